// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;

/**
 * Non-standard (made to size) products (backend-nonstandard.json): their size templates and 3D files,
 * the sheet thickness, area and price worked out from the sizes sent, and their rows in inquiry forms
 * (an InquiryApi.Item with the valuation rule, the spec sent and its connectors).
 */
class NonStandardApi {
    static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(NonStandardApi.class.getResourceAsStream("/backend-nonstandard.json"),
            StandardCharsets.UTF_8)).getAsJsonObject();
    static final String DIFFERENT_RULE = "The product uses a different valuation rule from the inquiry form";

    private final Catalog catalog;
    private final InquiryApi inquiry;
    private final RulesApi rules;
    private final JsonObject dicts;

    NonStandardApi(BackendServer s, Catalog catalog, InquiryApi inquiry, RulesApi rules) {
        this.catalog = catalog;
        this.inquiry = inquiry;
        this.rules = rules;
        dicts = s.data.getAsJsonObject("dicts").deepCopy();
        for (Map.Entry<String, JsonElement> e : DATA.getAsJsonObject("dicts").entrySet()) dicts.add(e.getKey(), e.getValue());
        for (JsonElement f : DATA.getAsJsonArray("files")) {
            try {
                s.files.files.put(f.getAsString(), Files.readAllBytes(Paths.get("stubs/backend/files", f.getAsString())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        s.open("product/getNonStandardProduct", r -> {
            JsonObject p = product(r.need("productId"));
            RulesApi.Rule rule = r.user == null ? null : rule(r.user, p);
            JsonObject o = new JsonObject();
            o.add("productId", p.get("id"));
            o.add("productName", p.get("title"));
            o.addProperty("userDuctRuteId", rule == null ? null : rule.id);
            o.addProperty("userDuctRuteName", rule == null ? null : rule.name);
            JsonArray groups = template(p).deepCopy();
            for (JsonElement g : groups) {
                for (JsonElement a : g.getAsJsonObject().getAsJsonArray("productYxAttrVOList")) complete(p, g.getAsJsonObject(), a.getAsJsonObject());
            }
            o.add("groupProductYxAttrVOList", groups);
            return r.urls(o);
        });
        s.open("product/productYXDynamicSelect", this::dependent);
        s.open("product/productYXTechnologySelect", r -> {
            JsonObject a = attr(null, r.need("id"));
            String value = r.s("attrValue") == null ? "" : r.s("attrValue");
            if (dataId(a, value) == null) throw new Fail("Choose a known " + Req.str(a, "attrName"));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "attrAnotherName", "attrKey"}) o.add(f, a.get(f));
            o.addProperty("attrValue", value);
            o.addProperty("dataId", dataId(a, value));
            o.add("dictDataList", dict(a));
            return o;
        });
        s.on("inquiry/judgeDuctRute", r -> {
            if (r.s("userDuctRuteId") == null || r.s("userDuctRuteId").isEmpty()) throw new Fail("Set up a valuation rule for this product first");
            long rule = rules.rule(r.user.uid, r.s("userDuctRuteId")).id;
            if (r.s("sheetId") == null || r.s("sheetId").isEmpty()) return true;
            Long own = ruleOf(inquiry.openSheet(r.user, r.s("sheetId")));
            return own == null || own == rule;
        });
        s.on("inquiry/addNotStandardInquirySheetProduct", r -> {
            JsonObject p = product(r.need("productId"));
            if (!"Non-standard".equals(r.s("productType"))) throw new Fail("Wrong product type");
            int num = Integer.parseInt(r.need("num"));
            if (num < 1) throw new Fail("Enter a quantity");
            long rule = rules.rule(r.user.uid, r.need("userDuctRuteId")).id;
            JsonArray spec = spec(p, r);
            InquiryApi.Sheet sheet = inquiry.openSheet(r.user, r.s("sheetId"));
            Long own = ruleOf(sheet);
            if (own != null && own != rule) throw new Fail(DIFFERENT_RULE);
            InquiryApi.Item item = inquiry.newItem(sheet);
            item.productId = p.get("id").getAsLong();
            item.productType = "Non-standard";
            item.skuId = "";
            item.remark = r.s("remark") == null ? "" : r.s("remark");
            item.num = num;
            item.userDuctRuteId = rule;
            store(p, item, spec);
            JsonObject o = new JsonObject();
            o.addProperty("sheetId", sheet.id);
            return o;
        });
        s.on("inquiry/showSheetNonStandardProductByInquirySheetProductId", r -> {
            InquiryApi.Item item = item(inquiry.sheetOf(r.user, r.need("inquirySheetProductId")), r.need("inquirySheetProductId"));
            JsonObject p = product(String.valueOf(item.productId));
            JsonObject product = new JsonObject();
            List<String> images = new ArrayList<>();
            for (String img : Req.str(p, "img").split(",")) images.add(r.urls(new JsonPrimitive(img)).getAsString());
            product.addProperty("img", String.join(",", images));
            product.add("file3D", r.urls(p.get("file3D")));
            JsonArray values = new JsonArray();
            for (JsonElement e : item.sheetNonStandardProductList) {
                JsonObject v = e.getAsJsonObject(), o = new JsonObject();
                for (String f : new String[]{"attrName", "attrKey", "attrValue", "dataId"}) if (v.has(f)) o.add(f, v.get(f));
                o.add("dictDataList", dict(attr(p, Req.str(v, "productYxAttrId"))));
                values.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("product", product);
            o.add("sheetNonStandardProductVOList", values);
            return o;
        });
        s.on("inquiry/updateSheetProductNotStandard", r -> {
            InquiryApi.Sheet sheet = inquiry.sheetOf(r.user, r.need("inquirySheetProductId"));
            if (!InquiryApi.OPEN.contains(sheet.status) || !String.valueOf(sheet.id).equals(r.s("sheetId"))) throw new Fail("This inquiry form can't be changed");
            InquiryApi.Item item = item(sheet, r.need("inquirySheetProductId"));
            JsonObject p = product(String.valueOf(item.productId));
            store(p, item, spec(p, r));
            item.remark = r.s("remark") == null ? "" : r.s("remark");
            return null;
        });
    }

    private JsonObject product(String id) {
        JsonObject p = CategoryApi.product(catalog, id);
        if (!"Non-standard".equals(Req.str(p, "type"))) throw new Fail("Not a made-to-size product");
        return p;
    }

    private static JsonArray template(JsonObject p) {
        return DATA.getAsJsonObject("templates").getAsJsonArray(DATA.getAsJsonObject("products").get(Req.str(p, "id")).getAsString());
    }

    /** The user's valuation rule for the product's top category: his default one, else his first. */
    private RulesApi.Rule rule(AuthApi.User u, JsonObject p) {
        String top = Req.str(p, "cid");
        for (JsonElement c : Catalog.DATA.getAsJsonArray("categories")) {
            if (Catalog.inCategory(p, Req.str(c.getAsJsonObject(), "menuId"))) top = Req.str(c.getAsJsonObject(), "menuId");
        }
        List<RulesApi.Rule> list = rules.forMenu(u.uid, top);
        for (RulesApi.Rule rule : list) if ("Y".equals(rule.isDefault)) return rule;
        return list.isEmpty() ? null : list.get(0);
    }

    /** A template attribute as the app reads it (ProductYxAttrBean). */
    private void complete(JsonObject p, JsonObject group, JsonObject a) {
        a.add("productId", p.get("id"));
        a.add("parentId", group.get("groupId"));
        a.add("group", group.get("groupName"));
        for (String f : new String[]{"isHide", "isDisable", "isInducerWide", "isMain"}) if (!a.has(f)) a.addProperty(f, "N");
        if (!a.has("attrKey")) a.add("attrKey", a.get("attrAnotherName"));
        a.addProperty("templateAttrName", Req.str(a, "id"));
        a.addProperty("dataId", dataId(a, Req.str(a, "attrValue")));
        a.add("dictDataList", dict(a));
    }

    /** The product's template attribute with this id, completed (any made-to-size product's when p is null). */
    private JsonObject attr(JsonObject p, String id) {
        for (Map.Entry<String, JsonElement> e : DATA.getAsJsonObject("products").entrySet()) {
            JsonObject product = p != null ? p : catalog.product(e.getKey());
            for (JsonElement g : template(product)) {
                for (JsonElement a : g.getAsJsonObject().getAsJsonArray("productYxAttrVOList")) {
                    if (Req.str(a.getAsJsonObject(), "id").equals(id)) {
                        JsonObject copy = a.getAsJsonObject().deepCopy();
                        complete(product, g.getAsJsonObject(), copy);
                        return copy;
                    }
                }
            }
        }
        throw new Fail("No such size attribute");
    }

    private JsonArray dict(JsonObject a) {
        JsonElement d = dicts.get(Req.str(a, "attrKey"));
        return d == null ? new JsonArray() : d.getAsJsonArray().deepCopy();
    }

    /** The dictionary entry's id of a single value, or null when the value is not in the attribute's dictionary. */
    private Long dataId(JsonObject a, String value) {
        JsonArray d = dict(a);
        for (int i = 0; i < d.size(); i++) {
            if (Req.str(d.get(i).getAsJsonObject(), "dictValue").equals(value)) return a.get("id").getAsLong() * 100 + i + 1;
        }
        return null;
    }

    /**
     * product/productYXDynamicSelect: the changed attribute (checked, its number tidied) and the values that
     * follow from all the attributes sent: sheet thickness by the larger side, area and unit price.
     */
    private Object dependent(Req r) {
        if (r.body == null || !r.body.isJsonObject()) throw new Fail("Send the attributes as JSON");
        JsonObject b = r.body.getAsJsonObject();
        JsonObject p = product(Req.str(b, "productId"));
        JsonObject changed = attr(p, Req.str(b, "id"));
        String value = Req.str(b, "attrValue") == null ? "" : Req.str(b, "attrValue").trim();
        if (!value.isEmpty() && Arrays.asList(0, 1, 6, 7).contains(changed.get("inputType").getAsInt())) {
            BigDecimal n;
            try {
                n = new BigDecimal(value);
            } catch (NumberFormatException e) {
                throw new Fail(Req.str(changed, "attrName") + " must be a number");
            }
            if (n.signum() <= 0 || changed.get("inputType").getAsInt() == 1 && n.stripTrailingZeros().scale() > 0) {
                throw new Fail(Req.str(changed, "attrName") + " must be a positive " + (changed.get("inputType").getAsInt() == 1 ? "whole " : "") + "number");
            }
            value = n.stripTrailingZeros().toPlainString();
        }
        Map<String, String> values = new HashMap<>();
        JsonObject dto = b.getAsJsonObject("groupProductYxAttrDto");
        if (dto != null && dto.has("productYxAttrVOList")) {
            for (JsonElement e : dto.getAsJsonArray("productYxAttrVOList")) values.put(Req.str(e.getAsJsonObject(), "attrAnotherName"), Req.str(e.getAsJsonObject(), "attrValue"));
        }
        values.put(Req.str(changed, "attrAnotherName"), value);
        JsonArray answer = new JsonArray();
        changed.addProperty("attrValue", value);
        changed.addProperty("dataId", dataId(changed, value));
        answer.add(changed);
        for (JsonElement g : template(p)) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("productYxAttrVOList")) {
                String name = Req.str(e.getAsJsonObject(), "attrAnotherName");
                if (!computed(p, values).containsKey(name) || name.equals(Req.str(changed, "attrAnotherName"))) continue;
                JsonObject a = attr(p, Req.str(e.getAsJsonObject(), "id"));
                a.addProperty("attrValue", computed(p, values).get(name));
                answer.add(a);
            }
        }
        return answer;
    }

    /** Sheet thickness, area (m²) and unit price of the sizes (mm) and technology given ("" while unknown). */
    private static Map<String, String> computed(JsonObject p, Map<String, String> v) {
        BigDecimal w = number(v.get("wide")), h = number(v.get("high")), l = number(v.get("length"));
        String thickness = "", area = "", price = "";
        if (w != null && h != null) {
            for (JsonElement row : DATA.getAsJsonArray("thickness")) {
                if (w.max(h).compareTo(row.getAsJsonArray().get(0).getAsBigDecimal()) <= 0) {
                    thickness = row.getAsJsonArray().get(1).getAsString();
                    break;
                }
            }
            if (l != null) {
                BigDecimal a = w.add(h).multiply(l).multiply(BigDecimal.valueOf(2)).movePointLeft(6);
                area = a.setScale(2, RoundingMode.HALF_UP).toPlainString();
                JsonElement flange = DATA.getAsJsonObject("flangeCost").get(String.valueOf(v.get("interface")));
                price = a.multiply(p.get("gfPrice").getAsBigDecimal()).multiply(new BigDecimal(thickness)).divide(new BigDecimal("0.5"))
                        .add(BigDecimal.valueOf(flange == null ? 0 : flange.getAsInt() * 2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("thickness", thickness);
        m.put("area", area);
        m.put("price", price);
        return m;
    }

    private static BigDecimal number(String s) {
        try {
            return s == null || s.isEmpty() ? null : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The spec sent (sheetNonStandardProductList); refused while a required attribute has no value. */
    private JsonArray spec(JsonObject p, Req r) {
        JsonArray spec = r.body.getAsJsonObject().getAsJsonArray("sheetNonStandardProductList");
        Map<String, String> values = new HashMap<>();
        if (spec != null) for (JsonElement e : spec) values.put(Req.str(e.getAsJsonObject(), "productYxAttrId"), Req.str(e.getAsJsonObject(), "attrValue"));
        for (JsonElement g : template(p)) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("productYxAttrVOList")) {
                JsonObject a = attr(p, Req.str(e.getAsJsonObject(), "id"));
                String v = values.get(Req.str(a, "id"));
                if ("N".equals(Req.str(a, "isDisable")) && a.get("inputType").getAsInt() != 5 && (v == null || v.isEmpty())) {
                    throw new Fail((a.get("inputType").getAsInt() >= 3 ? "Please select: " : "Please enter: ") + Req.str(a, "attrName"));
                }
            }
        }
        return spec.deepCopy();
    }

    /** Keeps the spec on the row with its price and its connector (the duct's ends: size and interface type). */
    private void store(JsonObject p, InquiryApi.Item item, JsonArray spec) {
        Map<String, String> values = new HashMap<>();
        JsonObject connector = new JsonObject();
        for (JsonElement e : spec) {
            JsonObject v = e.getAsJsonObject();
            values.put(Req.str(v, "attrAnotherName"), Req.str(v, "attrValue"));
            if ("interface".equals(Req.str(v, "attrAnotherName"))) {
                connector.add("connector", v.get("attrValue"));
                connector.add("connectorKey", v.get("attrKey"));
                for (JsonElement d : dict(attr(p, Req.str(v, "productYxAttrId")))) {
                    if (Req.str(d.getAsJsonObject(), "dictValue").equals(Req.str(v, "attrValue"))) connector.add("connectorName", d.getAsJsonObject().get("dictLabel"));
                }
                connector.add("productYxAttrId", v.get("productYxAttrId"));
                connector.add("productYxAttrParentId", v.get("productYxAttrParentId"));
            }
        }
        connector.addProperty("width", values.get("wide"));
        connector.addProperty("high", values.get("high"));
        connector.addProperty("isInducerWide", "N");
        connector.addProperty("isMain", "Y");
        item.sheetNonStandardProductList = spec;
        item.specificationConnectorVOList = new JsonArray();
        item.specificationConnectorVOList.add(connector);
        String price = computed(p, values).get("price");
        item.price = price.isEmpty() ? null : new BigDecimal(price);
    }

    private static InquiryApi.Item item(InquiryApi.Sheet sheet, String id) {
        for (InquiryApi.Item i : sheet.products) if (String.valueOf(i.id).equals(id)) return i;
        throw new Fail("No such product in the inquiry form");
    }

    /** The valuation rule of the form's non-standard products (null while it has none). */
    private static Long ruleOf(InquiryApi.Sheet sheet) {
        for (InquiryApi.Item i : sheet.products) if (i.userDuctRuteId != null) return i.userDuctRuteId;
        return null;
    }
}
