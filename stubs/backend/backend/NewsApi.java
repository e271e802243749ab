// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Fail;

/** News flashes (newsFlash/*): the catalogue's news, newest first, with their read counts. */
class NewsApi {
    private final List<JsonObject> news = new ArrayList<>();

    NewsApi(BackendServer s) {
        for (JsonElement e : Catalog.DATA.getAsJsonArray("news")) news.add(e.deepCopy().getAsJsonObject());
        news.sort((a, b) -> Req.str(b, "updateTime").compareTo(Req.str(a, "updateTime")));
        s.open("newsFlash/getBanner", r -> r.urls(Catalog.DATA.get("newsBanners")));
        s.open("newsFlash/getNewsFlash", r -> {
            JsonObject o = new JsonObject();
            o.add("rows", Catalog.page(news, r));
            return o;
        });
        s.open("newsFlash/viewFlash", r -> {
            JsonObject n = find(r.need("id"));
            n.addProperty("viewNum", n.get("viewNum").getAsInt() + 1);
            return r.urls(n);
        });
        s.open("newsFlash/searchFlash", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject n : news) if (Catalog.matches(n, "title", r.s("title"))) a.add(r.urls(n));
            return a;
        });
    }

    JsonObject find(String id) {
        for (JsonObject n : news) if (Req.str(n, "id").equals(id)) return n;
        throw new Fail("No such news flash");
    }

    void publish(String title) {
        JsonObject n = news.get(news.size() - 1).deepCopy();
        long id = 0;
        for (JsonObject o : news) id = Math.max(id, o.get("id").getAsLong());
        n.addProperty("id", id + 1);
        n.addProperty("title", title);
        n.addProperty("describes", title);
        n.addProperty("content", "data:text/html,<h3>" + title + "</h3>");
        n.addProperty("updateTime", Catalog.now());
        n.addProperty("viewNum", 0);
        news.add(0, n);
    }
}
