// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;

/**
 * The home tab (advertising banners, product showcase, product search), the message centre
 * (message/*: the catalogue's messages and published notices, read or not per user) and share links.
 */
class HomeApi {
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<Long, Map<String, Integer>> status = new HashMap<>();

    HomeApi(BackendServer s, Catalog catalog, NewsApi news) {
        for (JsonElement e : Catalog.DATA.getAsJsonArray("messages")) messages.add(e.getAsJsonObject());
        s.open("advertising/getBanner", r -> r.urls(Catalog.DATA.get("adBanners")));
        s.open("product/getShowProduct", r -> showcase(catalog, r));
        s.open("product/searchProduct", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : catalog.products) if (Catalog.matches(p, "title", r.s("title"))) rows.add(Catalog.row(p, r));
            JsonObject o = new JsonObject();
            o.addProperty("total", rows.size());
            o.add("rows", Catalog.page(rows, r));
            return o;
        });
        s.on("message/messageCenter", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : messages) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"mesId", "mesType", "createTime", "mesContent"}) row.add(f, m.get(f));
                row.addProperty("messageStatus", own(r).getOrDefault(Req.str(m, "mesId"), 0));
                rows.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("rows", Catalog.page(rows, r));
            return o;
        });
        s.on("message/transactionDetails", r -> message(r.need("messageId"), 0));
        s.on("message/noticeDetails", r -> message(r.need("messageId"), 1));
        s.on("message/isMessageRead", r -> {
            for (JsonObject m : messages) if (own(r).getOrDefault(Req.str(m, "mesId"), 0) == 0) return true;
            return false;
        });
        s.on("message/updateMessage", r -> {
            own(r).put(Req.str(findMessage(r.need("mesId")), "mesId"), Integer.parseInt(r.need("messageStatus")));
            return null;
        });
        s.open("share/shareLink", r -> {
            String type = r.need("shareType"), id = r.need("infoId");
            if (type.equals("0") && catalog.product(id) == null) throw new Fail("No such product");
            if (type.equals("2")) news.find(id);
            return r.base + "/share/" + type + "/" + id;
        });
    }

    /** Publishes a system notice to every user, newest first. */
    void notice(String title, String text) {
        long id = 0;
        for (JsonObject m : messages) id = Math.max(id, m.get("mesId").getAsLong());
        JsonObject m = new JsonObject();
        m.addProperty("mesId", id + 1);
        m.addProperty("mesType", 1);
        m.addProperty("createTime", Catalog.now());
        m.addProperty("mesContent", title);
        m.addProperty("tite", title);
        m.addProperty("notificationContent", text);
        m.addProperty("content", "");
        messages.add(0, m);
    }

    private static Object showcase(Catalog catalog, Req r) {
        JsonArray answer = new JsonArray();
        for (JsonElement c : Catalog.DATA.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject p : catalog.products) {
                if (p.has("show") && Catalog.inCategory(p, Req.str(category, "menuId"))) list.add(Catalog.row(p, r));
            }
            if (list.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.add("menuId", category.get("menuId"));
            o.add("menuName", category.get("menuName"));
            o.add("showProductList", list);
            answer.add(o);
        }
        return answer;
    }

    /** The user's message statuses (0 unread, 1 read) by message id; unread when absent. */
    private Map<String, Integer> own(Req r) {
        return status.computeIfAbsent(r.user.uid, k -> new HashMap<>());
    }

    private JsonObject findMessage(String id) {
        for (JsonObject m : messages) if (Req.str(m, "mesId").equals(id)) return m;
        throw new Fail("No such message");
    }

    private JsonObject message(String id, int type) {
        JsonObject m = findMessage(id);
        if (m.get("mesType").getAsInt() != type) throw new Fail("No such message");
        return m;
    }
}
