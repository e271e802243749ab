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
import java.util.List;

import backend.BackendServer.Fail;

/**
 * After-sale requests on the products of an order in the order store (the order then shows as
 * after-sale, status "4"; the back office completes them with status "5"), their evaluations, the
 * evaluations of completed orders (status "6") and the evaluation labels.
 */
class AfterSaleApi {
    private static class AfterSale {
        OrdersApi.Order order;
        OrdersApi.Product product;
        int num;
        String reason, description, documents, createTime;
        JsonObject evaluation;
    }

    private final JsonObject labels = json("/backend-aftersale.json").getAsJsonObject("labels");
    /** Label types the server answers with no list (null). */
    final List<String> noLabels = new ArrayList<>();
    private final JsonArray reasons = json("/backend-mine.json").getAsJsonObject("options").getAsJsonArray("shyy");
    private final List<AfterSale> afterSales = new ArrayList<>();
    private final List<JsonObject> evaluations = new ArrayList<>();
    private final BackendServer s;

    AfterSaleApi(BackendServer s) {
        this.s = s;
        s.open("basics/getLabelManage", r -> noLabels.contains(r.need("type")) ? null : labels(r.need("type")));
        s.on("afterSale/addAfterSale", this::addAfterSale);
        s.on("afterSale/getAfterDetails", this::details);
        s.on("afterEvaluation/addAfterEvaluation", this::addAfterEvaluation);
        s.on("afterEvaluation/getAfterEvaluation", r -> {
            AfterSale a = afterSale(order(r), r.need("sheetProductId"));
            return a == null ? null : a.evaluation;
        });
        s.on("evaluation/addEvaluation", this::addEvaluation);
        s.on("evaluation/getEvaluation", r -> {
            OrdersApi.Order o = order(r);
            for (JsonObject e : evaluations) if (e.get("sheetId").getAsLong() == o.sheetId) return e;
            return null;
        });
    }

    private static JsonObject json(String file) {
        return JsonParser.parseReader(new InputStreamReader(AfterSaleApi.class.getResourceAsStream(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonArray labels(String type) {
        return labels.has(type) ? labels.getAsJsonArray(type) : new JsonArray();
    }

    /** The names of the label ids sent (comma-joined, at least one), each of that type. */
    private JsonArray labelNames(Req r, String field, String type) {
        JsonArray names = new JsonArray();
        for (String id : r.need(field).split(",")) {
            String name = null;
            for (JsonElement e : labels(type)) if (Req.str(e.getAsJsonObject(), "id").equals(id.trim())) name = Req.str(e.getAsJsonObject(), "lableName");
            if (name == null) throw new Fail("Unknown label " + id);
            names.add(name);
        }
        return names;
    }

    private static int stars(Req r, String field) {
        int n = Integer.parseInt(r.need(field));
        if (n < 1 || n > 5) throw new Fail("Please give 1 to 5 stars");
        return n;
    }

    /** The order of that sheet id in one of the user's teams. */
    private OrdersApi.Order order(long sheetId, AuthApi.User u) {
        for (OrdersApi.Order o : s.orders.orders) {
            if (o.sheetId != sheetId) continue;
            for (TeamsApi.Team t : s.teams.of(u)) if (t.projectId == o.projectId) return o;
        }
        throw new Fail("No such order");
    }

    private OrdersApi.Order order(Req r) {
        OrdersApi.Order o = order(Long.parseLong(r.need("sheetId")), r.user);
        if (r.s("orderNumber") != null && !o.orderNumber.equals(r.s("orderNumber"))) throw new Fail("No such order");
        return o;
    }

    private AfterSale afterSale(OrdersApi.Order o, String productId) {
        for (AfterSale a : afterSales) if (a.order == o && String.valueOf(a.product.rowId()).equals(productId)) return a;
        return null;
    }

    private Object addAfterSale(Req r) {
        List<AfterSale> added = new ArrayList<>();
        for (JsonElement dto : r.body.getAsJsonObject().getAsJsonArray("afterSaleDtoList")) {
            for (JsonElement e : dto.getAsJsonObject().getAsJsonArray("afterSaleList")) {
                JsonObject item = e.getAsJsonObject();
                OrdersApi.Order o = order(item.get("sheetId").getAsLong(), r.user);
                if (!o.orderNumber.equals(Req.str(item, "orderNumber"))) throw new Fail("No such order");
                if (!o.orderStatus.equals("2") && !o.orderStatus.equals("4")) throw new Fail("The goods of this order are not received");
                String productId = Req.str(item, "sheetProductId");
                if (afterSale(o, productId) != null) throw new Fail("This product is already in after-sale");
                AfterSale a = new AfterSale();
                a.order = o;
                for (OrdersApi.Product p : o.products) if (String.valueOf(p.rowId()).equals(productId)) a.product = p;
                if (a.product == null) throw new Fail("No such product in the order");
                a.num = item.get("num").getAsInt();
                if (a.num < 1 || a.num > a.product.number) throw new Fail("Wrong quantity");
                for (JsonElement reason : reasons) {
                    if (Req.str(reason.getAsJsonObject(), "id").equals(Req.str(item, "afterWhy"))) a.reason = Req.str(reason.getAsJsonObject(), "optionName");
                }
                if (a.reason == null) throw new Fail("Please select the after-sale reason");
                a.documents = Req.str(item, "documents");
                if (a.documents == null || a.documents.isEmpty()) throw new Fail("Please upload credentials");
                a.description = Req.str(item, "description");
                a.createTime = Catalog.now();
                added.add(a);
            }
        }
        if (added.isEmpty()) throw new Fail("Nothing to apply for");
        afterSales.addAll(added);
        for (AfterSale a : added) a.order.status("4");
        return null;
    }

    private Object details(Req r) {
        OrdersApi.Order o = order(r);
        JsonArray list = new JsonArray();
        int sort = 0;
        for (AfterSale a : afterSales) {
            if (a.order != o) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sheetId", o.sheetId);
            row.addProperty("sheetName", o.sheetName);
            row.addProperty("sheetListName", o.projectName);
            row.addProperty("orderNumber", o.orderNumber);
            InquiryApi.Item item = a.product.item;
            row.addProperty("productId", item != null ? item.productId : a.product.productId);
            row.addProperty("sheetProductId", a.product.rowId());
            row.addProperty("productName", a.product.productName);
            row.addProperty("productType", item != null ? item.productType : "standard");
            if (item != null && item.userDuctRuteId != null) {
                row.addProperty("userDuctRuteId", item.userDuctRuteId);
                try {
                    row.addProperty("userDuctRuteName", s.rules.rule(o.uid, String.valueOf(item.userDuctRuteId)).name);
                    row.addProperty("userDuctRuteIsDelete", "0");
                } catch (Fail e) {
                    row.addProperty("userDuctRuteIsDelete", "1");
                }
            }
            row.addProperty("sort", ++sort);
            row.addProperty("num", a.num);
            row.addProperty("remark", a.description);
            row.addProperty("optionName", a.reason);
            row.addProperty("createTime", a.createTime);
            row.addProperty("refundAmount", a.product.price.multiply(BigDecimal.valueOf(a.num)));
            row.addProperty("orderStatus", o.orderStatus);
            row.addProperty("isComments", a.evaluation == null ? "1" : "0");
            row.add("productPropertyKeyVOList", new JsonArray());
            list.add(row);
        }
        return list;
    }

    private Object addAfterEvaluation(Req r) {
        OrdersApi.Order o = order(r);
        AfterSale a = afterSale(o, r.need("sheetProductId"));
        if (a == null || !o.orderStatus.equals("5")) throw new Fail("The after-sale is not completed");
        if (a.evaluation != null) throw new Fail("Already evaluated");
        JsonObject e = new JsonObject();
        e.addProperty("csi", stars(r, "csi"));
        e.add("lableName", labelNames(r, "labelId", "shpj"));
        e.addProperty("evaluation", r.s("evaluation"));
        e.addProperty("suggest", r.s("suggest"));
        a.evaluation = e;
        return null;
    }

    private Object addEvaluation(Req r) {
        OrdersApi.Order o = order(r);
        if (!o.orderStatus.equals("6")) throw new Fail("The order is not completed");
        for (JsonObject e : evaluations) if (e.get("sheetId").getAsLong() == o.sheetId) throw new Fail("Already evaluated");
        JsonObject e = new JsonObject();
        e.addProperty("sheetId", o.sheetId);
        e.addProperty("orderNumber", o.orderNumber);
        String[][] parts = {{"log", "logCsi", "flwf"}, {"sq", "sqCsi", "sqgdpj"}, {"sh", "shCsi", "shgdpj"}, {"product", "productSci", "sppj"}};
        for (String[] p : parts) {
            e.addProperty(p[1], stars(r, p[1]));
            e.addProperty(p[0] + "LabelId", r.need(p[0] + "LabelId"));
            e.add(p[0] + "LabelList", labelNames(r, p[0] + "LabelId", p[2]));
            e.addProperty(p[0] + "Suggest", r.s(p[0] + "Suggest"));
        }
        e.addProperty("evaluation", r.s("evaluation"));
        e.addProperty("img", r.s("img"));
        evaluations.add(e);
        o.oecount = "1";
        return null;
    }
}
