// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Catalogue data read from backend-data.json: rich texts, splash/guide pages, dictionaries. */
class BasicsApi {
    BasicsApi(BackendServer s) {
        s.open("basics/getRichTxt", r -> {
            JsonArray list = new JsonArray();
            JsonElement text = s.data.getAsJsonObject("richTexts").get(r.need("type"));
            if (text != null) list.add(r.urls(text));
            return list;
        });
        s.open("basics/getGuidePage", r -> listOf(s.data.getAsJsonObject("guidePages"), r.need("type"), r));
        s.open("dict/getDictByType", r -> listOf(s.data.getAsJsonObject("dicts"), r.need("dictType"), r));
    }

    private static JsonElement listOf(JsonObject lists, String key, Req r) {
        JsonElement list = lists.get(key);
        return list == null ? new JsonArray() : r.urls(list);
    }
}
