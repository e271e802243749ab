// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The catalogue read from backend-catalog.json (banners, news, categories, messages) and this
 * server's products (the file's, and those the back office adds), with list paging.
 */
class Catalog {
    static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(Catalog.class.getResourceAsStream("/backend-catalog.json"),
            StandardCharsets.UTF_8)).getAsJsonObject();

    final List<JsonObject> products = new ArrayList<>();

    Catalog() {
        for (JsonElement e : DATA.getAsJsonArray("products")) products.add(e.deepCopy().getAsJsonObject());
    }

    JsonObject product(String id) {
        for (JsonObject p : products) if (Req.str(p, "id").equals(id)) return p;
        return null;
    }

    /** A standard product of one specification, as the back office adds it. */
    void add(long cid, String title, double price, int sales) {
        JsonObject p = products.get(0).deepCopy();
        long id = 0;
        for (JsonObject o : products) id = Math.max(id, o.get("id").getAsLong());
        p.addProperty("id", id + 1);
        p.addProperty("cid", cid);
        p.remove("show");
        p.addProperty("title", title);
        p.addProperty("gfPrice", price);
        p.addProperty("originalPrice", price);
        p.addProperty("recordNum", sales);
        products.add(p);
    }

    /** True when the product is in the category or in one of its sub-categories. */
    static boolean inCategory(JsonObject p, String cid) {
        String own = Req.str(p, "cid");
        if (own.equals(cid)) return true;
        for (JsonElement c : DATA.getAsJsonArray("categories")) {
            if (!Req.str(c.getAsJsonObject(), "menuId").equals(cid)) continue;
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("childMenuList")) {
                if (Req.str(child.getAsJsonObject(), "menuId").equals(own)) return true;
            }
        }
        return false;
    }

    /** A product as the lists show it (ProductBean): its first image only. */
    static JsonObject row(JsonObject p, Req r) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "type", "title", "gfPrice", "isShowPrice"}) o.add(f, p.get(f));
        o.addProperty("img", Req.str(p, "img").split(",")[0]);
        return r.urls(o).getAsJsonObject();
    }

    /** Page pageNum (from 1) of pageSize items. */
    static JsonArray page(List<? extends JsonElement> items, Req r) {
        int size = Integer.parseInt(r.need("pageSize")), from = (Integer.parseInt(r.need("pageNum")) - 1) * size;
        JsonArray a = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, items.size()); i++) a.add(r.urls(items.get(i)));
        return a;
    }

    static boolean matches(JsonObject o, String field, String keyword) {
        return Req.str(o, field).toLowerCase().contains(keyword == null ? "" : keyword.trim().toLowerCase());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
