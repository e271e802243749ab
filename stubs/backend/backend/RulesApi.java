// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;

/**
 * Valuation rules (duct/*): each user's rules by type ("rules_type"), their pricing setups as the app
 * saves them, the setup dictionaries and range tables (backend-rules.json), and share links. Other
 * areas read the rule store through {@link #rules}, {@link #rule} and {@link #forMenu}.
 */
class RulesApi {
    /** A rule as the app reads it (ValuationRulesBean); the owner and the setup are kept back. */
    static class Rule {
        long id;
        String name, type, content = "", isDefault = "N";
        transient long uid;
        transient JsonArray setup = new JsonArray();
    }

    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(RulesApi.class.getResourceAsStream("/backend-rules.json"),
            StandardCharsets.UTF_8)).getAsJsonObject();
    private final JsonObject dicts;
    private final List<Rule> rules = new ArrayList<>();
    private long nextId = 1;

    RulesApi(BackendServer s) {
        dicts = s.data.getAsJsonObject("dicts");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("dicts").entrySet()) dicts.add(e.getKey(), e.getValue());
        s.on("duct/ductRuteList", r -> rules(r.user.uid));
        s.on("duct/getDuctRuteDefault", r -> forMenu(r.user.uid, r.need("cid")));
        s.on("duct/addDuctRute", r -> {
            if (label("rules_type", r.need("type")) == null) throw new Fail("Unknown rule type");
            Rule rule = add(r.user.uid, r.need("name"), r.need("type"));
            if ("Y".equals(r.s("isDefault"))) makeDefault(rule);
            return null;
        });
        s.on("duct/updateDuctRute", r -> {
            Rule rule = rule(r.user.uid, r.need("id"));
            if (r.s("name") != null && !r.s("name").trim().isEmpty()) rule.name = r.s("name").trim();
            if (r.s("content") != null && !r.s("content").isEmpty()) rule.content = r.s("content");
            if ("Y".equals(r.s("isDefault"))) makeDefault(rule);
            return null;
        });
        s.on("duct/copyDuctRute", r -> {
            Rule from = rule(r.user.uid, r.need("userDuctRuteId"));
            Rule copy = add(r.user.uid, r.need("name"), from.type);
            copy.content = from.content;
            copy.setup = from.setup.deepCopy();
            return null;
        });
        s.on("duct/deleteDuctRute", r -> {
            List<Rule> gone = new ArrayList<>();
            for (String id : r.need("id").split(",")) gone.add(rule(r.user.uid, id));
            rules.removeAll(gone);
            return null;
        });
        s.on("duct/addRuteInfo", this::saveSetup);
        s.on("duct/updateRuteInfo", this::saveSetup);
        s.on("duct/getRuteInfo", r -> details(rule(r.user.uid, r.need("id"))));
        s.on("duct/getDuctRuteDataDefault", r -> {
            JsonObject byValue = data.getAsJsonObject("defaults").getAsJsonObject(r.need("type"));
            JsonElement rows = byValue == null ? null : byValue.get(r.need("value"));
            return rows == null ? new JsonArray() : rows;
        });
        s.on("duct/getKeyIdByRangeMark", this::dependentChoices);
    }

    /** The user's rules, oldest first. */
    List<Rule> rules(long uid) {
        List<Rule> list = new ArrayList<>();
        for (Rule rule : rules) if (rule.uid == uid) list.add(rule);
        return list;
    }

    /** The user's rule with this id; refused when there is none. */
    Rule rule(long uid, String id) {
        for (Rule rule : rules) if (rule.uid == uid && String.valueOf(rule.id).equals(id.trim())) return rule;
        throw new Fail("No such valuation rule");
    }

    /** The user's rules of the type that prices the products of a product menu (none for a menu without one). */
    List<Rule> forMenu(long uid, String cid) {
        JsonElement type = data.getAsJsonObject("menuRuleTypes").get(cid);
        List<Rule> list = new ArrayList<>();
        for (Rule rule : rules(uid)) if (type != null && type.getAsString().equals(rule.type)) list.add(rule);
        return list;
    }

    Rule add(long uid, String name, String type) {
        Rule rule = new Rule();
        rule.id = nextId++;
        rule.uid = uid;
        rule.name = name;
        rule.type = type;
        rules.add(rule);
        return rule;
    }

    private void makeDefault(Rule rule) {
        for (Rule other : rules(rule.uid)) if (other.type.equals(rule.type)) other.isDefault = "N";
        rule.isDefault = "Y";
    }

    /** The label of a value of a dictionary or of a range table's key; null if unknown. */
    private String label(String keyId, String value) {
        List<JsonElement> lists = new ArrayList<>();
        if (dicts.has(keyId)) lists.add(dicts.get(keyId));
        for (JsonElement range : data.getAsJsonArray("ranges")) {
            if (keyId.equals(Req.str(range.getAsJsonObject(), "keyId"))) lists.add(range.getAsJsonObject().get("dictDataVOList"));
        }
        for (JsonElement list : lists) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (String.valueOf(value).equals(Req.str(e.getAsJsonObject(), "dictValue"))) return Req.str(e.getAsJsonObject(), "dictLabel");
            }
        }
        return null;
    }

    /** The choices of the range table whose conditions (key and value pairs) the body's pairs all meet. */
    private Object dependentChoices(Req r) {
        JsonObject answer = new JsonObject();
        answer.add("dictDataVOList", new JsonArray());
        for (JsonElement range : data.getAsJsonArray("ranges")) {
            boolean met = true;
            for (Map.Entry<String, JsonElement> when : range.getAsJsonObject().getAsJsonObject("when").entrySet()) {
                boolean sent = false;
                for (Map.Entry<String, JsonElement> pair : r.params.entrySet()) {
                    JsonObject p = pair.getValue().isJsonObject() ? pair.getValue().getAsJsonObject() : new JsonObject();
                    sent |= when.getKey().equals(Req.str(p, "keyId")) && when.getValue().getAsString().equals(Req.str(p, "rangeMark"));
                }
                met &= sent;
            }
            if (met) {
                answer.addProperty("keyId", Req.str(range.getAsJsonObject(), "keyId"));
                answer.add("dictDataVOList", range.getAsJsonObject().get("dictDataVOList"));
                break;
            }
        }
        return answer;
    }

    /** duct/addRuteInfo and duct/updateRuteInfo: the setup replaces the rule's; every value must be known. */
    private Object saveSetup(Req r) {
        Rule rule = rule(r.user.uid, r.need("ruteId"));
        JsonArray list = r.body.getAsJsonObject().getAsJsonArray("list");
        if (list == null || list.size() == 0) throw new Fail("Missing list");
        List<String> labels = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject labelled = labelled(entry);
            if (labelled.has("dictLabel")) labels.add(labelled.get("dictLabel").getAsString());
            for (String nested : new String[]{"thicknessList", "interfaceList", "germanyFlangeTypeList", "angleIronFlangeTypeList", "reinforceTheArticleNumber"}) {
                if (entry.has(nested)) for (JsonElement x : entry.getAsJsonArray(nested)) labelled(x.getAsJsonObject());
            }
        }
        rule.setup = list.deepCopy();
        rule.content = String.join(", ", labels);
        return null;
    }

    /** An entry of the details (ListBean): the sent entry with the label of its value, its sub entries too. */
    private JsonObject labelled(JsonObject entry) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"keyId", "rangeA", "rangeB", "rangeC", "rangeMark"}) {
            if (entry.has(field)) o.add(field, entry.get(field));
        }
        if (entry.has("keyId") && !Req.str(entry, "keyId").isEmpty()) {
            String label = label(Req.str(entry, "keyId"), Req.str(entry, "rangeMark"));
            if (label == null) throw new Fail("Unknown value " + Req.str(entry, "rangeMark") + " of " + Req.str(entry, "keyId"));
            o.addProperty("dictLabel", label);
        }
        for (String child : new String[]{"ductInterfaceTechnology", "germanBoxThickness", "angleFlangeWeight"}) {
            if (entry.has(child)) o.add(child, labelled(entry.getAsJsonObject(child)));
        }
        return o;
    }

    /**
     * duct/getRuteInfo (AirDuctValuationRuleDetailsBean): the single choices in list (a fixed interface
     * type with its technology, the reinforcement type with its model), the range rows in their lists.
     */
    private JsonObject details(Rule rule) {
        JsonArray list = new JsonArray(), thickness = new JsonArray(), interfaceType = new JsonArray(),
                germanFlange = new JsonArray(), angleFlange = new JsonArray(), number = new JsonArray();
        for (JsonElement e : rule.setup) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("keyId")) list.add(labelled(entry));
            for (JsonElement x : array(entry, "thicknessList")) thickness.add(labelled(x.getAsJsonObject()));
            for (JsonElement x : array(entry, "interfaceList")) {
                (x.getAsJsonObject().has("rangeA") ? interfaceType : list).add(labelled(x.getAsJsonObject()));
            }
            for (JsonElement x : array(entry, "germanyFlangeTypeList")) germanFlange.add(labelled(x.getAsJsonObject()));
            for (JsonElement x : array(entry, "angleIronFlangeTypeList")) angleFlange.add(labelled(x.getAsJsonObject()));
            for (JsonElement x : array(entry, "reinforceTheArticleNumber")) number.add(labelled(x.getAsJsonObject()));
        }
        JsonObject type = null, model = null;
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if ("duct_finished_reinforce_type".equals(Req.str(o, "keyId"))) type = o;
            if ("duct_finished_reinforce_model".equals(Req.str(o, "keyId"))) {
                model = o;
                it.remove();
            }
        }
        if (type != null && model != null) type.add("ductFinishedReinforce", model);
        JsonObject o = new JsonObject();
        o.addProperty("ruteId", rule.id);
        o.addProperty("userId", rule.uid);
        o.add("list", list);
        o.add("thickness", thickness);
        o.add("interfaceType", interfaceType);
        o.add("germanFlange", germanFlange);
        o.add("angleFlange", angleFlange);
        o.add("number", number);
        return o;
    }

    private static JsonArray array(JsonObject entry, String name) {
        return entry.has(name) ? entry.getAsJsonArray(name) : new JsonArray();
    }
}
