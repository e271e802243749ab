// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import backend.BackendServer.Fail;

/**
 * A form's details (inquiry/sheetDetails: its products grouped by top category with the category's
 * valuation rule) and the changes made to a form before it is submitted: products' number, spec,
 * remark, deletion, and accessories for its non-standard products (backend-accessories.json).
 */
class InquiryDetailsApi {
    private static final JsonObject ACCESSORIES = JsonParser.parseReader(new InputStreamReader(
            InquiryDetailsApi.class.getResourceAsStream("/backend-accessories.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    /** Per form: the product rows its last accessories saving added. */
    private final Map<Long, List<Long>> accessories = new HashMap<>();
    private final BackendServer s;

    InquiryDetailsApi(BackendServer s) {
        this.s = s;
        s.on("inquiry/sheetDetails", r -> details(r, r.need("sheetId")));
        s.on("inquiry/updateSheetProduct", r -> {
            InquiryApi.Sheet sheet = open(r, r.need("sheetId"));
            InquiryApi.Item item = item(sheet, r.need("id"));
            int num = Integer.parseInt(r.need("num"));
            if (num < 1) throw new Fail("Enter a quantity");
            String skuId = r.s("skuId") == null || r.s("skuId").isEmpty() ? item.skuId : r.s("skuId");
            if ("standard".equals(item.productType)) {
                int stock = CategoryApi.sku(CategoryApi.product(s.catalog, String.valueOf(item.productId)), skuId).get("stock").getAsInt();
                if (num > stock) throw new Fail("Only " + stock + " in stock");
            }
            item.num = num;
            item.skuId = skuId;
            if (r.s("remark") != null && !r.s("remark").isEmpty()) item.remark = r.s("remark");
            return null;
        });
        s.on("inquiry/addRemark", r -> {
            String remark = r.need("remark");
            for (String id : r.need("ids").split(",")) rowOf(r, id).remark = remark;
            return null;
        });
        s.on("inquiry/delSheetProduct", r -> {
            InquiryApi.Sheet sheet = open(r, r.need("sheetId"));
            List<InquiryApi.Item> gone = new ArrayList<>();
            for (String id : r.need("ids").split(",")) gone.add(item(sheet, id));
            sheet.products.removeAll(gone);
            return null;
        });
        s.on("accessories/isGain", r -> accessories.containsKey(open(r, r.need("sheetId")).id));
        s.on("accessories/getAccessories", this::accessories);
        s.on("accessories/saveAccessories", r -> {
            InquiryApi.Sheet sheet = open(r, r.need("sheetId"));
            List<Long> before = accessories.get(sheet.id);
            if (before != null) sheet.products.removeIf(i -> before.contains(i.id));
            List<Long> added = new ArrayList<>();
            for (JsonElement e : r.params.getAsJsonArray("inquirySheetProductDtoList")) {
                JsonObject o = e.getAsJsonObject();
                added.add(put(sheet, Req.str(o, "productId"), Req.str(o, "skuId"), o.get("num").getAsInt()).id);
            }
            accessories.put(sheet.id, added);
            return null;
        });
    }

    /** Adds a standard product in a specification to a form, or more of it when the form has it. */
    InquiryApi.Item put(InquiryApi.Sheet sheet, String productId, String skuId, int num) {
        JsonObject p = CategoryApi.product(s.catalog, productId);
        if (num < 1) throw new Fail("Enter a quantity");
        if ("standard".equals(Req.str(p, "type")) && CategoryApi.sku(p, skuId).get("stock").getAsInt() < num) throw new Fail("Not enough in stock");
        for (InquiryApi.Item i : sheet.products) {
            if (String.valueOf(i.productId).equals(productId) && Objects.equals(i.skuId, skuId)) {
                i.num += num;
                return i;
            }
        }
        InquiryApi.Item item = s.inquiry.newItem(sheet);
        item.productId = p.get("id").getAsLong();
        item.productType = Req.str(p, "type");
        item.skuId = skuId;
        item.num = num;
        item.price = p.get("gfPrice").getAsBigDecimal();
        return item;
    }

    /** A form whose products may still be changed (not inquired, or cancelled). */
    private InquiryApi.Sheet open(Req r, String id) {
        InquiryApi.Sheet sheet = s.inquiry.sheet(r.user, id);
        if (!InquiryApi.OPEN.contains(sheet.status)) throw new Fail("This inquiry form can no longer be changed");
        return sheet;
    }

    private static InquiryApi.Item item(InquiryApi.Sheet sheet, String id) {
        for (InquiryApi.Item i : sheet.products) if (String.valueOf(i.id).equals(id.trim())) return i;
        throw new Fail("No such product in this inquiry form");
    }

    /** A product row of any of the user's forms that may still be changed. */
    private InquiryApi.Item rowOf(Req r, String id) {
        for (InquiryApi.Group g : s.inquiry.groups(r.user)) {
            for (InquiryApi.Sheet sheet : g.sheets) {
                for (InquiryApi.Item i : sheet.products) if (String.valueOf(i.id).equals(id.trim()) && InquiryApi.OPEN.contains(sheet.status)) return i;
            }
        }
        throw new Fail("No such product in an inquiry form");
    }

    /** The form as InquiryFormDetailsBean, in a list; an empty list for a form without products. */
    private JsonArray details(Req r, String sheetId) {
        InquiryApi.Sheet sheet = s.inquiry.sheet(r.user, sheetId);
        InquiryApi.Group g = s.inquiry.groupOf(r.user, sheet);
        JsonArray answer = new JsonArray();
        if (sheet.products.isEmpty()) return answer;
        boolean quoted = Arrays.asList("2", "4", "5").contains(sheet.status);
        Map<String, JsonObject> menus = new LinkedHashMap<>();
        int num = 0, sort = 0;
        for (InquiryApi.Item item : sheet.products) {
            JsonObject p = CategoryApi.product(s.catalog, String.valueOf(item.productId));
            JsonObject category = topCategory(Req.str(p, "cid"));
            JsonObject menu = menus.computeIfAbsent(Req.str(category, "menuId"), id -> {
                JsonObject m = new JsonObject();
                m.addProperty("menuId", Long.parseLong(id));
                m.addProperty("menuName", Req.str(category, "menuName"));
                m.add("sheetDuctRuteVO", rule(r.user.uid, sheet, id));
                m.add("inquirySheetProductVOList", new JsonArray());
                return m;
            });
            JsonObject o = s.gson.toJsonTree(item).getAsJsonObject();
            for (String f : new String[]{"productId", "skuId", "remark", "price"}) o.remove(f);
            o.addProperty("sheetId", sheet.id);
            o.addProperty("sheetProductId", item.productId);
            o.addProperty("productName", Req.str(p, "title"));
            o.addProperty("img", Req.str(p, "img").split(",")[0]);
            o.addProperty("sort", ++sort);
            o.addProperty("productRemark", item.remark);
            o.addProperty("status", "0");
            if (quoted) o.addProperty("price", item.price);
            o.add("productPropertyKeyVOList", properties(p, item.skuId));
            menu.getAsJsonArray("inquirySheetProductVOList").add(o);
            menu.addProperty("num", (menu.has("num") ? menu.get("num").getAsInt() : 0) + item.num);
            num += item.num;
        }
        JsonObject o = s.gson.toJsonTree(sheet).getAsJsonObject();
        for (String f : new String[]{"id", "status", "isDefault", "createTime", "products"}) o.remove(f);
        o.addProperty("sheetId", sheet.id);
        o.addProperty("sheetStatus", sheet.status);
        o.addProperty("sheetListId", g.id);
        o.addProperty("sheetListName", g.listName);
        o.addProperty("sheetProjectId", g.projectId);
        o.addProperty("authId", s.inquiry.authId(r.user, g));
        o.addProperty("num", num);
        if (quoted) o.addProperty("price", sheet.price());
        for (RulesApi.Rule rule : s.rules.rules(r.user.uid)) if (sheet.userDuctRuteId != null && rule.id == sheet.userDuctRuteId) o.addProperty("userDuctRuteName", rule.name);
        JsonArray list = new JsonArray();
        for (JsonObject m : menus.values()) list.add(m);
        o.add("sheetDetailsMenuVOS", list);
        answer.add(r.urls(o));
        return answer;
    }

    /** The rule pricing a menu's products: the form's when it is of the menu's type, else the user's default (or first) of that type. */
    private JsonObject rule(long uid, InquiryApi.Sheet sheet, String menuId) {
        List<RulesApi.Rule> rules = s.rules.forMenu(uid, menuId);
        if (rules.isEmpty()) return null;
        RulesApi.Rule chosen = rules.get(0);
        for (RulesApi.Rule rule : rules) if ("Y".equals(rule.isDefault)) chosen = rule;
        for (RulesApi.Rule rule : rules) if (sheet.userDuctRuteId != null && rule.id == sheet.userDuctRuteId) chosen = rule;
        JsonObject o = new JsonObject();
        o.addProperty("userDuctRuteId", chosen.id);
        o.addProperty("userDuctRuteName", chosen.name);
        o.addProperty("userDuctRuteIsDelete", "0");
        o.add("ductRuteDescribeList", new JsonArray());
        return o;
    }

    private static JsonObject topCategory(String cid) {
        for (JsonElement c : Catalog.DATA.getAsJsonArray("categories")) {
            JsonObject top = c.getAsJsonObject();
            if (Req.str(top, "menuId").equals(cid)) return top;
            for (JsonElement child : top.getAsJsonArray("childMenuList")) if (Req.str(child.getAsJsonObject(), "menuId").equals(cid)) return top;
        }
        throw new Fail("No such category");
    }

    /** The spec values (ProductPropertyBean) of a specification's value ids, in spec order. */
    private static JsonArray properties(JsonObject p, String skuId) {
        JsonArray a = new JsonArray();
        List<String> ids = Arrays.asList(String.valueOf(skuId).split(","));
        if (p.has("specs")) {
            for (JsonElement spec : p.getAsJsonArray("specs")) {
                for (JsonElement v : spec.getAsJsonObject().getAsJsonArray("productPropertyValueList")) {
                    if (!ids.contains(Req.str(v.getAsJsonObject(), "id"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("keyName", Req.str(spec.getAsJsonObject(), "keyName"));
                    o.addProperty("valueName", Req.str(v.getAsJsonObject(), "valueName"));
                    o.add("pvId", v.getAsJsonObject().get("id"));
                    a.add(o);
                }
            }
        }
        return a;
    }

    /** Per non-standard row sent: the accessories its product needs for its number of pieces, in a first specification in stock. */
    private Object accessories(Req r) {
        InquiryApi.Sheet sheet = open(r, r.need("sheetId"));
        JsonArray answer = new JsonArray();
        for (JsonElement e : r.params.getAsJsonArray("inquirySheetProductVOList")) {
            JsonObject row = e.getAsJsonObject();
            InquiryApi.Item item = item(sheet, Req.str(row, "id"));
            JsonArray needs = ACCESSORIES.getAsJsonArray(String.valueOf(item.productId));
            if (needs == null) continue;
            JsonArray list = new JsonArray();
            for (JsonElement n : needs) {
                JsonObject p = CategoryApi.product(s.catalog, Req.str(n.getAsJsonObject(), "productId"));
                int pieces = n.getAsJsonObject().get("each").getAsInt() * row.get("num").getAsInt();
                String skuId = "";
                for (JsonElement sku : p.getAsJsonArray("skus")) {
                    if (skuId.isEmpty() && sku.getAsJsonObject().get("stock").getAsInt() >= pieces) skuId = Req.str(sku.getAsJsonObject(), "valueIds");
                }
                JsonObject o = new JsonObject();
                o.add("productId", p.get("id"));
                o.addProperty("productName", Req.str(p, "title"));
                o.addProperty("unit", Req.str(p, "unit"));
                o.addProperty("num", pieces);
                o.add("productPropertyKeyVOList", properties(p, skuId));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("interfaceTypeName", Req.str(CategoryApi.product(s.catalog, String.valueOf(item.productId)), "title"));
            o.add("interfaceAccessoriesVOList", list);
            answer.add(o);
        }
        return answer;
    }
}
