// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Fail;

/** The catalogue's categories and products (product/*): lists sorted, filtered and paged, details, specifications and stock. */
class CategoryApi {
    CategoryApi(BackendServer s, Catalog catalog) {
        s.open("product/getMenu", r -> r.urls(Catalog.DATA.get("categories")));
        s.open("product/getList", r -> list(catalog, r));
        s.open("product/getProductById", r -> {
            JsonObject p = product(catalog, r.need("pid")).deepCopy();
            int stock = 0;
            if (p.has("skus")) for (JsonElement sku : p.getAsJsonArray("skus")) stock += sku.getAsJsonObject().get("stock").getAsInt();
            for (String f : new String[]{"specs", "skus", "show"}) p.remove(f);
            p.addProperty("stock", stock);
            List<String> images = new ArrayList<>();
            for (String img : Req.str(p, "img").split(",")) images.add(r.urls(new JsonPrimitive(img)).getAsString());
            p.addProperty("img", String.join(",", images));
            return r.urls(p);
        });
        s.open("product/getSpecifications", r -> {
            JsonObject p = product(catalog, r.need("pid"));
            return p.has("specs") ? p.get("specs") : new JsonArray();
        });
        s.open("product/getSpecificationByPropertyValue", r -> {
            JsonArray answer = new JsonArray();
            JsonObject p = product(catalog, r.need("pid"));
            List<String> wanted = ids(r.s("valueId"));
            if (p.has("skus")) {
                for (JsonElement e : p.getAsJsonArray("skus")) {
                    JsonObject sku = e.getAsJsonObject();
                    if (sku.get("stock").getAsInt() > 0 && ids(Req.str(sku, "valueIds")).containsAll(wanted)) {
                        JsonObject o = new JsonObject();
                        o.add("valueIds", sku.get("valueIds"));
                        answer.add(o);
                    }
                }
            }
            return answer;
        });
        s.open("product/getStockBySpecification", r -> {
            int stock = sku(product(catalog, r.need("pid")), r.need("valueId")).get("stock").getAsInt();
            return stock >= Integer.parseInt(r.need("stock")) ? (Object) true : stock;
        });
    }

    static JsonObject product(Catalog catalog, String id) {
        JsonObject p = catalog.product(id);
        if (p == null) throw new Fail("No such product");
        return p;
    }

    /** The product's specification (stock keeping unit) with these value ids, in spec order. */
    static JsonObject sku(JsonObject p, String valueIds) {
        if (p.has("skus")) {
            for (JsonElement e : p.getAsJsonArray("skus")) {
                if (Req.str(e.getAsJsonObject(), "valueIds").equals(valueIds)) return e.getAsJsonObject();
            }
        }
        throw new Fail("No such specification");
    }

    private static List<String> ids(String valueIds) {
        List<String> ids = new ArrayList<>();
        if (valueIds != null) for (String id : valueIds.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    private static Object list(Catalog catalog, Req r) {
        String cid = r.need("cid");
        boolean known = false;
        for (JsonElement c : Catalog.DATA.getAsJsonArray("categories")) {
            known |= Req.str(c.getAsJsonObject(), "menuId").equals(cid);
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("childMenuList")) known |= Req.str(child.getAsJsonObject(), "menuId").equals(cid);
        }
        if (!known) throw new Fail("No such category");
        String min = r.s("minPrice"), max = r.s("maxPrice");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : catalog.products) {
            BigDecimal price = p.get("gfPrice").getAsBigDecimal();
            if (Catalog.inCategory(p, cid) && (min == null || min.isEmpty() || price.compareTo(new BigDecimal(min)) >= 0)
                    && (max == null || max.isEmpty() || price.compareTo(new BigDecimal(max)) <= 0)) {
                rows.add(p);
            }
        }
        sort(rows, "recordNum", r.s("recordNumOrderBy"));
        sort(rows, "gfPrice", r.s("gfPriceOrderBy"));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject p : rows) shown.add(Catalog.row(p, r));
        JsonObject o = new JsonObject();
        o.addProperty("total", shown.size());
        o.add("rows", Catalog.page(shown, r));
        return o;
    }

    private static void sort(List<JsonObject> rows, String field, String order) {
        Comparator<JsonObject> by = Comparator.comparing(p -> p.get(field).getAsBigDecimal());
        if ("ASC".equals(order)) rows.sort(by);
        if ("DESC".equals(order)) rows.sort(by.reversed());
    }
}
