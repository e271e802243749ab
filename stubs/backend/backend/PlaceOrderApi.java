// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;

/**
 * Ordering quoted inquiry forms (order/placeOrder, inquiry/judgeSheetDate) with what the company
 * offers (receiving bank accounts, delivery and packing ways: backend-place.json), and the
 * quotation and product sheets (template/formTemplate, formType 0 and 1) of a form or an order.
 */
class PlaceOrderApi {
    private static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            PlaceOrderApi.class.getResourceAsStream("/backend-place.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /** A product line of a sheet. */
    private static class Line {
        String section, name, spec, unit, image = "";
        int num;
        BigDecimal price;
        InquiryApi.Item item;
    }

    /** What the back office offers now, by the data file's names (a kind may be withdrawn). */
    private final Map<String, JsonArray> offers = new HashMap<>();
    /** The delivery way each ordered form was placed with. */
    private final Map<Long, String> deliveries = new HashMap<>();
    private final BackendServer s;

    PlaceOrderApi(BackendServer s) {
        this.s = s;
        for (String kind : DATA.keySet()) offer(kind, true);
        s.on("bankAccount/getBankAccount", r -> offers.get("bankAccounts"));
        s.on("basics/getDeliveryManage", r -> offers.get("deliveryWays"));
        s.on("basics/getPackingManage", r -> offers.get("packingWays"));
        s.on("inquiry/judgeSheetDate", r -> valid(form(r.user, r.need("sheetId"))));
        s.on("order/placeOrder", this::place);
    }

    void offer(String kind, boolean on) {
        offers.put(kind, on ? DATA.getAsJsonArray(kind).deepCopy() : new JsonArray());
    }

    private InquiryApi.Group group(AuthApi.User u, long sheetId) {
        for (InquiryApi.Group g : s.inquiry.groups(u)) for (InquiryApi.Sheet x : g.sheets) if (x.id == sheetId) return g;
        return null;
    }

    private InquiryApi.Sheet form(AuthApi.User u, String id) {
        return s.inquiry.sheet(u, id == null ? "" : id);
    }

    /** Quoted, and the quotation not expired. */
    private static boolean valid(InquiryApi.Sheet sheet) {
        return "2".equals(sheet.status) && (sheet.validTime == null || sheet.validTime.compareTo(Catalog.now()) > 0);
    }

    /** The user's permission code in that project team, or null when not a member. */
    private String code(AuthApi.User u, long projectId) {
        for (TeamsApi.Team t : s.teams.of(u)) if (t.projectId == projectId) return t.member(u.uid).code;
        return null;
    }

    private JsonObject offered(String kind, JsonObject dto, String field, String refusal) {
        for (JsonElement e : offers.get(kind)) if (Req.str(e.getAsJsonObject(), "id").equals(Req.str(dto, field))) return e.getAsJsonObject();
        throw new Fail(refusal);
    }

    /** Every form of the body is checked before any is ordered; each becomes an order, the form "4" (ordered). */
    private Object place(Req r) {
        JsonElement dtos = r.params.get("orderDtoList");
        if (dtos == null || !dtos.isJsonArray() || dtos.getAsJsonArray().size() == 0) throw new Fail("Choose an inquiry form");
        List<Runnable> orders = new ArrayList<>();
        for (JsonElement e : dtos.getAsJsonArray()) {
            JsonObject dto = e.getAsJsonObject();
            InquiryApi.Sheet sheet = form(r.user, Req.str(dto, "sheetId"));
            if (!valid(sheet)) throw new Fail("\"" + sheet.sheetName + "\" has no valid quotation");
            TeamsApi.Team team = null;
            for (TeamsApi.Team t : s.teams.of(r.user)) if (String.valueOf(t.projectId).equals(Req.str(dto, "projectId"))) team = t;
            if (team == null) throw new Fail("No such project team");
            if (s.teams.entry(true, r.user, Req.str(dto, "addressId")) == null) throw new Fail("Choose a delivery address");
            offered("bankAccounts", dto, "bankId", "Choose a receiving account");
            JsonObject delivery = offered("deliveryWays", dto, "deliveryId", "Choose a delivery method");
            JsonObject packing = offered("packingWays", dto, "packingId", "Choose a packing method");
            String invoice = Req.str(dto, "invoiceId") == null ? "0" : Req.str(dto, "invoiceId");
            if (!invoice.equals("0") && s.teams.entry(false, r.user, invoice) == null) throw new Fail("No such invoice title");
            String list = group(r.user, sheet.id).listName;
            TeamsApi.Team project = team;
            orders.add(() -> {
                List<OrdersApi.Product> products = new ArrayList<>();
                for (Line l : lines(r, sheet)) {
                    OrdersApi.Product p = new OrdersApi.Product();
                    p.typeName = l.section;
                    p.productName = l.name;
                    p.spec = l.spec;
                    p.unit = l.unit;
                    p.number = l.num;
                    p.price = l.price;
                    p.area = BigDecimal.ZERO;
                    p.item = l.item;
                    products.add(p);
                }
                OrdersApi.Order o = s.orders.add(r.user, project, sheet.sheetName, Catalog.now(), products);
                o.sheetId = sheet.id;
                o.listName = list;
                o.invoiceId = Long.parseLong(invoice);
                o.deliveryName = Req.str(delivery, "name");
                o.packingName = Req.str(packing, "name");
                o.totalPrice = o.totalPrice.add(delivery.get("price").getAsBigDecimal()).add(packing.get("price").getAsBigDecimal());
                sheet.status = "4";
                sheet.xdTime = o.createTime;
                deliveries.put(sheet.id, Req.str(delivery, "name"));
            });
        }
        for (Runnable order : orders) order.run();
        return null;
    }

    /** The form's products, by top category of the catalogue; drawings for non-standard ones. */
    private List<Line> lines(Req r, InquiryApi.Sheet sheet) {
        List<Line> lines = new ArrayList<>();
        for (InquiryApi.Item i : sheet.products) {
            JsonObject p = CategoryApi.product(s.catalog, String.valueOf(i.productId));
            Line l = new Line();
            l.section = "";
            for (JsonElement c : Catalog.DATA.getAsJsonArray("categories")) {
                for (JsonElement child : c.getAsJsonObject().getAsJsonArray("childMenuList")) {
                    if (Req.str(child.getAsJsonObject(), "menuId").equals(Req.str(p, "cid"))) l.section = Req.str(c.getAsJsonObject(), "menuName");
                }
            }
            l.name = Req.str(p, "title");
            List<String> values = new ArrayList<>();
            if (p.has("specs") && i.skuId != null) {
                for (String id : i.skuId.split(",")) {
                    for (JsonElement spec : p.getAsJsonArray("specs")) {
                        for (JsonElement v : spec.getAsJsonObject().getAsJsonArray("productPropertyValueList")) {
                            if (Req.str(v.getAsJsonObject(), "id").equals(id.trim())) values.add(Req.str(v.getAsJsonObject(), "valueName"));
                        }
                    }
                }
            }
            l.spec = String.join(", ", values);
            l.unit = p.has("unit") ? Req.str(p, "unit") : "pcs";
            l.num = i.num;
            l.price = i.price;
            l.item = i;
            if ("Non-standard".equals(i.productType)) l.image = r.urls(p.get("img")).getAsString().split(",")[0];
            lines.add(l);
        }
        return lines;
    }

    private static JsonObject column(String key, String name, boolean price, boolean image) {
        JsonObject c = new JsonObject();
        c.addProperty("attrAnotherName", key);
        c.addProperty("inputName", name);
        c.addProperty("isPrice", price);
        c.addProperty("isImage", image);
        c.addProperty("temTypeId", key);
        return c;
    }

    /** The quotation sheet (0: with prices and a summary) or the product sheet (1) of the user's form, or of an order's sheet. */
    Object sheet(Req r) {
        String type = r.need("formType");
        if (!type.equals("0") && !type.equals("1")) throw new Fail("Wrong form type");
        long id = Long.parseLong(r.need("iqSheetId"));
        List<Line> lines = new ArrayList<>();
        String authId = null, reminder = "";
        InquiryApi.Group g = group(r.user, id);
        if (g != null) {
            InquiryApi.Sheet form = form(r.user, String.valueOf(id));
            if ("0".equals(form.status) || "1".equals(form.status) || "3".equals(form.status)) throw new Fail("This form has no quotation yet");
            lines = lines(r, form);
            authId = s.inquiry.authId(r.user, g);
            if (form.validTime != null) reminder = "Quotation valid until " + form.validTime;
        } else {
            for (OrdersApi.Order o : s.orders.orders) {
                if (o.sheetId != id || code(r.user, o.projectId) == null) continue;
                authId = code(r.user, o.projectId);
                for (OrdersApi.Product p : o.products) {
                    Line l = new Line();
                    l.section = p.typeName;
                    l.name = p.productName;
                    l.spec = p.spec;
                    l.unit = p.unit;
                    l.num = p.number;
                    l.price = p.price;
                    lines.add(l);
                }
            }
            if (authId == null) throw new Fail("No such inquiry form");
        }
        boolean quotation = type.equals("0");
        JsonArray columns = new JsonArray();
        columns.add(column("product_name", "Product", false, false));
        columns.add(column("specification", "Specification", false, false));
        columns.add(column("number", "Quantity", false, false));
        columns.add(column("unit", "Unit", false, false));
        if (quotation) {
            columns.add(column("unitprice", "Unit price", true, false));
            columns.add(column("amount", "Amount", true, false));
        }
        Map<String, JsonObject> sections = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Line l : lines) {
            JsonObject section = sections.get(l.section);
            if (section == null) {
                sections.put(l.section, section = new JsonObject());
                JsonObject subtotal = new JsonObject();
                subtotal.addProperty("unitprice", BigDecimal.ZERO);
                subtotal.addProperty("unit", "pcs");
                subtotal.addProperty("plateNumber", 0);
                subtotal.addProperty("materialAcreage", BigDecimal.ZERO);
                section.add("subtotal", subtotal);
                section.addProperty("summaryId", sections.size());
                section.addProperty("summaryName", l.section);
                section.add("temList", columns.deepCopy());
                section.add("dataList", new JsonArray());
            }
            BigDecimal amount = l.price.multiply(BigDecimal.valueOf(l.num));
            total = total.add(amount);
            JsonObject subtotal = section.getAsJsonObject("subtotal");
            subtotal.addProperty("unitprice", subtotal.get("unitprice").getAsBigDecimal().add(amount));
            subtotal.addProperty("plateNumber", subtotal.get("plateNumber").getAsInt() + l.num);
            JsonArray row = new JsonArray();
            row.add(l.name);
            row.add(l.spec);
            row.add(String.valueOf(l.num));
            row.add(l.unit);
            if (quotation) {
                row.add(l.price.toPlainString());
                row.add(amount.toPlainString());
            }
            row.add(l.image);
            section.getAsJsonArray("dataList").add(row);
        }
        JsonObject late = new JsonObject();
        late.addProperty("summaryName", "Summary");
        JsonArray summary = new JsonArray();
        if (quotation) {
            summary.add(column("unitprice_total", "Total amount", true, false));
            summary.add(column("delivery_form", "Delivery", false, false));
            summary.add(column("trade_condition", "Trade terms", false, false));
        }
        late.add("temList", summary);
        JsonObject data = new JsonObject();
        data.addProperty("unitprice_total", total.toPlainString());
        data.addProperty("delivery_form", deliveries.containsKey(id) ? deliveries.get(id) : "To be agreed");
        data.addProperty("trade_condition", "Payment before delivery");
        late.add("dataMap", data);
        JsonObject answer = new JsonObject();
        answer.addProperty("formType", Integer.parseInt(type));
        answer.addProperty("authId", authId);
        answer.addProperty("reminder", reminder);
        answer.add("templateLateMap", late);
        JsonArray list = new JsonArray();
        for (JsonObject section : sections.values()) list.add(section);
        answer.add("templateDataList", list);
        return answer;
    }
}
