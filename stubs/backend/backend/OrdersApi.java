// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Fail;

/**
 * The order store (orders placed from inquiry forms, in a project team) and what is computed from
 * it: the bills per project and order, and the product statistics per type, project, order and
 * product (MyMessage/*), over the viewer's teams and within the dates sent.
 */
class OrdersApi {
    /** A product line of an order: price is per piece, area (m²) of one piece. */
    static class Product {
        long productId, typeId;
        String productName, typeName, spec = "", unit = "pcs";
        int number;
        BigDecimal price, area;

        BigDecimal amount() {
            return price.multiply(BigDecimal.valueOf(number));
        }
    }

    static class Order {
        long id, sheetId, projectId, uid;
        String orderNumber, sheetName, projectName, createTime;
        String orderStatus = "0", status = "1", statePayment = "N";
        BigDecimal totalPrice = BigDecimal.ZERO;
        final List<Product> products = new ArrayList<>();

        BigDecimal paid() {
            return "Y".equals(statePayment) ? totalPrice : BigDecimal.ZERO;
        }
    }

    final List<Order> orders = new ArrayList<>();
    /** Ids of the product types and products named so far. */
    private final Map<String, Long> ids = new HashMap<>();
    private final BackendServer s;
    private long nextId = 1;

    OrdersApi(BackendServer s) {
        this.s = s;
        s.on("MyMessage/MyBillProjectList", this::billProjects);
        s.on("MyMessage/MyBillOrderList", this::billOrders);
        s.on("MyMessage/MyProductTypeList", r -> statistics(r, 0));
        s.on("MyMessage/MyProductProjectList", r -> statistics(r, 1));
        s.on("MyMessage/MyProductOrderList", r -> statistics(r, 2));
        s.on("MyMessage/MyProductList", r -> statistics(r, 3));
    }

    /** A new order of the user in the team, its total the sum of its lines. */
    Order add(AuthApi.User u, TeamsApi.Team team, String sheetName, String createTime, List<Product> products) {
        Order o = new Order();
        o.id = nextId++;
        o.sheetId = nextId++;
        o.orderNumber = "YC" + createTime.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", o.id);
        o.sheetName = sheetName;
        o.projectId = team.projectId;
        o.projectName = team.projectName;
        o.uid = u.uid;
        o.createTime = createTime;
        for (Product p : products) {
            p.typeId = id("type " + p.typeName);
            p.productId = id(p.productName);
            o.products.add(p);
            o.totalPrice = o.totalPrice.add(p.amount());
        }
        orders.add(o);
        return o;
    }

    private long id(String name) {
        Long id = ids.get(name);
        if (id == null) ids.put(name, id = nextId++);
        return id;
    }

    /** The viewer's permission code in the order's team, or null when not a member. */
    private String auth(AuthApi.User u, Order o) {
        for (TeamsApi.Team t : s.teams.of(u)) if (t.projectId == o.projectId) return t.member(u.uid).code;
        return null;
    }

    private static boolean hidesPrice(String code) {
        return code.isEmpty() || code.equals("tech");
    }

    /** A date field, yyyy-MM-dd; null when empty (no bound). */
    private static String day(Req r, String name) {
        String v = r.s(name);
        if (v == null || v.trim().isEmpty()) return null;
        if (!v.trim().matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("Wrong date: " + v);
        return v.trim();
    }

    /** The orders of the viewer's teams placed within the dates sent (both included), oldest first. */
    private List<Order> visible(Req r) {
        String from = day(r, "beginCreateTime"), to = day(r, "endCreateTime");
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            String d = o.createTime.substring(0, 10);
            if (auth(r.user, o) != null && (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0)) {
                list.add(o);
            }
        }
        return list;
    }

    private static void add(JsonObject row, String name, BigDecimal value) {
        row.addProperty(name, row.has(name) ? row.get(name).getAsBigDecimal().add(value) : value);
    }

    private Object billProjects(Req r) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (Order o : visible(r)) {
            JsonObject row = rows.get(o.projectId);
            if (row == null) {
                rows.put(o.projectId, row = new JsonObject());
                row.addProperty("projectId", o.projectId);
                row.addProperty("projectName", o.projectName);
                row.addProperty("authId", auth(r.user, o));
            }
            add(row, "orderCount", BigDecimal.ONE);
            add(row, "totalPrice", o.totalPrice);
            add(row, "amountPaid", o.paid());
            add(row, "amountUnpaid", o.totalPrice.subtract(o.paid()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.values()) list.add(row);
        JsonObject answer = new JsonObject();
        answer.add("myBillProjectVOList", list);
        return answer;
    }

    private Object billOrders(Req r) {
        long project = s.teams.team(r, "projectId").projectId;
        JsonArray list = new JsonArray();
        for (Order o : visible(r)) {
            if (o.projectId != project) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sheetName", o.sheetName);
            row.addProperty("status", "Y".equals(o.statePayment) ? "Paid" : "Unpaid");
            row.addProperty("authId", auth(r.user, o));
            row.addProperty("totalPrice", o.totalPrice);
            row.addProperty("accountPayable", o.totalPrice.subtract(o.paid()));
            row.addProperty("amountUnpaid", o.totalPrice.subtract(o.paid()));
            JsonArray products = new JsonArray();
            for (Product p : o.products) {
                JsonObject line = new JsonObject();
                line.addProperty("productName", p.productName);
                line.addProperty("number", p.number);
                line.addProperty("unit", p.unit);
                products.add(line);
            }
            row.add("productBillVOs", products);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("myBillOrderVOList", list);
        return answer;
    }

    /** Sums over product lines: their orders and projects, pieces, area, amount, and the strictest permission among them. */
    private static class Sum {
        final JsonObject row;
        final Set<Long> orders = new HashSet<>(), projects = new HashSet<>();
        int number;
        BigDecimal area = BigDecimal.ZERO, total = BigDecimal.ZERO;
        String authId;

        Sum(JsonObject row) {
            this.row = row;
        }

        void add(Order o, Product p, String code) {
            orders.add(o.id);
            projects.add(o.projectId);
            number += p.number;
            area = area.add(p.area.multiply(BigDecimal.valueOf(p.number)));
            total = total.add(p.amount());
            if (authId == null || !hidesPrice(authId) && hidesPrice(code)) authId = code;
        }
    }

    /**
     * Level 0: per product type; 1: per project, of a type; 2: per order, of a type and project;
     * 3: per product, of a type, project and order.
     */
    private Object statistics(Req r, int level) {
        long type = level > 0 ? Long.parseLong(r.need("productMenuId")) : 0;
        long project = level > 1 ? Long.parseLong(r.need("projectId")) : 0;
        long order = level > 2 ? Long.parseLong(r.need("orderId")) : 0;
        Map<Long, Sum> sums = new LinkedHashMap<>();
        for (Order o : visible(r)) {
            if (level > 1 && o.projectId != project || level > 2 && o.id != order) continue;
            for (Product p : o.products) {
                if (level > 0 && p.typeId != type) continue;
                long key = level == 0 ? p.typeId : level == 1 ? o.projectId : level == 2 ? o.id : p.productId;
                Sum sum = sums.get(key);
                if (sum == null) sums.put(key, sum = new Sum(row(level, o, p)));
                sum.add(o, p, auth(r.user, o));
            }
        }
        JsonArray list = new JsonArray();
        for (Sum sum : sums.values()) {
            JsonObject row = sum.row;
            row.addProperty("authId", sum.authId);
            row.addProperty("orderCount", sum.orders.size());
            row.addProperty("projectCount", sum.projects.size());
            row.addProperty("prouductNum", sum.number);
            row.addProperty("productArea", sum.area);
            row.addProperty(level == 3 ? "productPrice" : "totalPrice", sum.total);
            list.add(row);
        }
        return list;
    }

    private static JsonObject row(int level, Order o, Product p) {
        JsonObject row = new JsonObject();
        row.addProperty("productMenuId", p.typeId);
        if (level == 0) row.addProperty("productMenuName", p.typeName);
        if (level > 0) row.addProperty("projectId", o.projectId);
        if (level == 1) row.addProperty("projectName", o.projectName);
        if (level == 2) {
            row.addProperty("orderId", o.id);
            row.addProperty("orderNumber", o.orderNumber);
            row.addProperty("sheetName", o.sheetName);
        }
        if (level == 3) {
            row.addProperty("productId", p.productId);
            row.addProperty("productName", p.productName);
        }
        return row;
    }
}
