// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
        /** The inquiry form's row it was ordered from (null for orders not placed from a form). */
        InquiryApi.Item item;

        /** The line's id (order details, after-sale): its form row's, else its product's. */
        long rowId() {
            return item != null ? item.id : productId;
        }

        BigDecimal amount() {
            return price.multiply(BigDecimal.valueOf(number));
        }
    }

    static class Order {
        long id, sheetId, projectId, uid;
        /** statusTime: when orderStatus last changed (the creation time until then). */
        String orderNumber, sheetName, projectName, createTime, statusTime;
        String orderStatus = "0", status = "1", statePayment = "N";
        BigDecimal totalPrice = BigDecimal.ZERO;
        final List<Product> products = new ArrayList<>();
        /** The inquiry list (group) of the sheet; settlement: by periods ("N") or in a monthly cycle ("Y", periods on the cycle). */
        long listId, invoiceId;
        String deliveryName = "Delivered to site", packingName = "Standard packing";
        String afterStatus = "1", listName = "Inquiry list", isPeriod = "N", cycleOrderNumber, isDelete = "0", statusBeforeClosing, oecount = "0";
        final List<Period> periods = new ArrayList<>();
        final List<Parcel> parcels = new ArrayList<>();

        void status(String status) {
            if (!status.equals(orderStatus)) statusTime = Catalog.now();
            orderStatus = status;
        }

        BigDecimal paid() {
            return "Y".equals(statePayment) ? totalPrice : BigDecimal.ZERO;
        }
    }

    /** A period to pay: status "1" unpaid, "2" paid with its vouchers (in audit). */
    static class Period {
        int periods;
        BigDecimal accountPayable;
        String status = "1", paymentTime, paymentDocument;
    }

    /** A bill of parcels (a delivery of some of an order's goods), with its driver once one is known. */
    static class Parcel {
        long id;
        String gdName, driver, phone, carNumber;
    }

    final List<Order> orders = new ArrayList<>();
    /** The periods of each cycle (cycleOrderNumber), and its month. */
    final Map<String, List<Period>> cycles = new LinkedHashMap<>();
    final Map<String, String> cycleMonths = new HashMap<>();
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
        s.on("order/orderList", this::orderList);
        s.on("order/getOrderListByMM", this::cycleList);
        s.on("order/orderDetails", this::details);
        s.on("order/updateOrder", this::updateOrder);
        s.on("order/updateOrderDetails", r -> {
            Order o = order(r, r.need("orderNumber"));
            if (r.s("invoiceId") != null) o.invoiceId = Long.parseLong(r.s("invoiceId"));
            return null;
        });
        s.on("order/cancelCloseOrder", r -> {
            Order o = order(r, r.need("orderNumber"));
            if (!"7".equals(o.orderStatus)) throw new Fail("The order is not closing");
            o.status(o.statusBeforeClosing);
            return null;
        });
        s.on("order/repurchase", this::repurchase);
        s.on("payment/getPaymentScheduleByOrderNumber", this::schedules);
        s.on("payment/addPayOrder", this::pay);
        s.on("template/invoiceList", r -> {
            Order o = bySheet(r, Long.parseLong(r.need("iqSheetId")));
            JsonArray list = new JsonArray();
            for (Parcel b : o.parcels) {
                JsonObject row = new JsonObject();
                row.addProperty("gdName", b.gdName);
                row.addProperty("sheetId", o.sheetId);
                row.addProperty("sheetTakedownOrderId", b.id);
                if (b.driver != null) row.addProperty("shipperInformationSheetId", b.id);
                list.add(row);
            }
            return list;
        });
        s.on("template/deliverMessage", r -> {
            long id = Long.parseLong(r.need("sheetTakedownOrderId"));
            for (Order o : visible(r)) for (Parcel b : o.parcels) {
                if (b.id != id || b.driver == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("sheetTakedownOrderId", id);
                row.addProperty("name", b.driver);
                row.addProperty("phoneNumber", b.phone);
                row.addProperty("carNumber", b.carNumber);
                return row;
            }
            throw new Fail("No such delivery");
        });
        s.on("template/formTemplate", this::parcelSheet);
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
        o.createTime = o.statusTime = createTime;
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

    /** The inquiry form of the user that the order was placed from (in its list), or null. */
    private InquiryApi.Sheet form(AuthApi.User u, Order o) {
        for (InquiryApi.Group g : s.inquiry.groups(u)) {
            for (InquiryApi.Sheet f : g.sheets) if (g.listName.equals(o.listName) && f.id == o.sheetId) return f;
        }
        return null;
    }

    /** The inquiry list holding the form ordered (filed there, as ordered, when the order came from none). */
    private long listId(Order o) {
        if (o.listId == 0) {
            AuthApi.User u = s.auth.users.get(o.uid);
            InquiryApi.Sheet f = form(u, o);
            o.listId = s.inquiry.groupOf(u, (f != null ? f : s.inquiry.sheet(u, o.listName, o.sheetName, "4")).id).id;
        }
        return o.listId;
    }

    /** The viewer's order of that number (not deleted). */
    private Order order(Req r, String number) {
        for (Order o : visible(r)) if (o.orderNumber.equals(number) && "0".equals(o.isDelete)) return o;
        throw new Fail("No such order: " + number);
    }

    private Order bySheet(Req r, long sheetId) {
        for (Order o : visible(r)) if (o.sheetId == sheetId && "0".equals(o.isDelete)) return o;
        throw new Fail("No such order");
    }

    /** Whether the value is among the comma-separated values sent (none sent: any). */
    private static boolean in(String values, String v) {
        return values == null || values.isEmpty() || Arrays.asList(values.split(",")).contains(v);
    }

    private static boolean matches(Req r, Order o) {
        String kw = r.s("sheetName") == null ? "" : r.s("sheetName").trim();
        return "0".equals(o.isDelete) && (o.sheetName.contains(kw) || o.listName.contains(kw)) && in(r.s("statePayment"), o.statePayment);
    }

    private JsonObject group(Req r, Order o) {
        JsonObject g = new JsonObject();
        g.addProperty("id", listId(o));
        g.addProperty("listName", o.listName);
        g.addProperty("projectId", o.projectId);
        g.addProperty("userId", o.uid);
        g.addProperty("authId", auth(r.user, o));
        g.add("inquirySheetVOList", new JsonArray());
        return g;
    }

    private JsonObject sheet(Order o) {
        JsonObject c = new JsonObject();
        c.addProperty("id", o.sheetId);
        c.addProperty("orderId", o.id);
        c.addProperty("sheetListId", listId(o));
        c.addProperty("orderNumber", o.orderNumber);
        c.addProperty("sheetName", o.sheetName);
        c.addProperty("createTime", o.createTime);
        c.addProperty("orderStatus", o.orderStatus);
        c.addProperty("statePayment", o.statePayment);
        c.addProperty("oecount", o.oecount);
        c.addProperty("afterStatus", o.afterStatus);
        c.addProperty("userId", o.uid);
        c.addProperty("price", o.totalPrice);
        int num = 0;
        for (Product p : o.products) num += p.number;
        c.addProperty("num", num);
        if (o.orderStatus.matches("[012]")) {
            c.addProperty("backgroundOrderStatus", Integer.parseInt(o.orderStatus));
            JsonObject l = new JsonObject();
            l.addProperty("orderNumber", o.orderNumber);
            l.addProperty("epcTime", o.statusTime);
            c.add("logisticsInfoVO", l);
        }
        c.add("paymenyScheduleVOList", schedule(o, o.periods));
        return c;
    }

    private static JsonArray schedule(Order o, List<Period> periods) {
        JsonArray list = new JsonArray();
        for (Period p : periods) {
            JsonObject row = new JsonObject();
            row.addProperty("periods", p.periods);
            row.addProperty("accountPayable", p.accountPayable);
            row.addProperty("status", p.status);
            row.addProperty("paymentTime", p.paymentTime);
            row.addProperty("orderNumber", o.orderNumber);
            row.addProperty("cycleOrderNumber", o.cycleOrderNumber);
            list.add(row);
        }
        return list;
    }

    /** Orders by keyword and filters (status "2": in settlement), grouped by inquiry list. */
    private Object orderList(Req r) {
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        for (Order o : visible(r)) {
            if (!matches(r, o) || !in(r.s("orderStatus"), o.orderStatus) || !in(r.s("isPeriod"), o.isPeriod)
                    || "2".equals(r.s("status")) && !"2".equals(o.status)) continue;
            JsonObject g = groups.get(listId(o));
            if (g == null) groups.put(listId(o), g = group(r, o));
            g.getAsJsonArray("inquirySheetVOList").add(sheet(o));
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        return list;
    }

    /** Cycle orders by month, then by cycle (a list's orders of that month) with the cycle's periods. */
    private Object cycleList(Req r) {
        Map<String, JsonObject> months = new LinkedHashMap<>(), groups = new HashMap<>();
        for (Order o : visible(r)) {
            if (o.cycleOrderNumber == null || !matches(r, o)) continue;
            String month = cycleMonths.get(o.cycleOrderNumber);
            JsonObject m = months.get(month);
            if (m == null) {
                months.put(month, m = new JsonObject());
                m.addProperty("paymentTime", month);
                m.add("inquirySheetListVOList", new JsonArray());
            }
            JsonObject g = groups.get(o.cycleOrderNumber);
            if (g == null) {
                groups.put(o.cycleOrderNumber, g = group(r, o));
                g.add("paymenyScheduleVOList", schedule(o, cycles.get(o.cycleOrderNumber)));
                m.getAsJsonArray("inquirySheetListVOList").add(g);
            }
            g.getAsJsonArray("inquirySheetVOList").add(sheet(o));
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : months.values()) list.add(m);
        return list;
    }

    private Object details(Req r) {
        Order o = bySheet(r, Long.parseLong(r.need("sheetId")));
        JsonObject d = sheet(o);
        d.addProperty("sheetId", o.sheetId);
        d.addProperty("sheetListName", o.listName);
        d.addProperty("projectId", o.projectId);
        d.addProperty("status", o.orderStatus);
        d.addProperty("authId", auth(r.user, o));
        d.addProperty("costAmount", o.totalPrice);
        d.addProperty("invoiceId", o.invoiceId);
        d.addProperty("xdTime", o.createTime);
        d.addProperty("bjTime", o.createTime);
        d.addProperty("xjTime", o.createTime);
        d.addProperty("deliveryName", o.deliveryName);
        d.addProperty("packingName", o.packingName);
        d.add("paymenyScheduleVOList", schedule(o, o.cycleOrderNumber != null ? cycles.get(o.cycleOrderNumber) : o.periods));
        Map<Long, JsonObject> menus = new LinkedHashMap<>();
        int sort = 0;
        for (Product p : o.products) {
            JsonObject m = menus.get(p.typeId);
            if (m == null) {
                menus.put(p.typeId, m = new JsonObject());
                m.addProperty("menuId", p.typeId);
                m.addProperty("menuName", p.typeName);
                m.add("inquirySheetProductVOList", new JsonArray());
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", p.rowId());
            line.addProperty("sheetId", o.sheetId);
            line.addProperty("sheetProductId", p.item != null ? p.item.productId : p.productId);
            line.addProperty("productName", p.productName);
            line.addProperty("productType", p.item != null ? p.item.productType : "standard");
            line.addProperty("sort", ++sort);
            line.addProperty("num", p.number);
            line.addProperty("price", p.price);
            line.addProperty("status", "0");
            JsonArray specs = new JsonArray();
            if (p.spec.contains("x")) {
                JsonObject spec = new JsonObject();
                spec.addProperty("width", p.spec.split("x")[0]);
                if (!p.spec.endsWith("x")) spec.addProperty("high", p.spec.split("x")[1]);
                specs.add(spec);
            }
            line.add("specificationConnectorVOList", specs);
            m.getAsJsonArray("inquirySheetProductVOList").add(line);
            m.addProperty("num", m.getAsJsonArray("inquirySheetProductVOList").size());
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : menus.values()) list.add(m);
        d.add("orderDetailsMenuVOList", list);
        JsonArray answer = new JsonArray();
        answer.add(d);
        return answer;
    }

    /** Status "3" receives (awaiting receipt), "7" closes (confirmed or produced); isDelete "1" deletes (received, completed, closing, closed). */
    private Object updateOrder(Req r) {
        for (com.google.gson.JsonElement e : r.body.getAsJsonObject().getAsJsonArray("orderList")) {
            JsonObject x = e.getAsJsonObject();
            Order o = order(r, x.get("orderNumber").getAsString());
            String status = x.has("status") ? x.get("status").getAsString() : "";
            if ("1".equals(x.has("isDelete") ? x.get("isDelete").getAsString() : "")) {
                if (!in("3,6,7,11", o.orderStatus)) throw new Fail("The order can't be deleted");
                o.isDelete = "1";
            } else if (status.equals("3")) {
                if (!in("2,4", o.orderStatus)) throw new Fail("The order is not awaiting receipt");
                o.status("3");
            } else if (status.equals("7")) {
                if (!in("0,1", o.orderStatus)) throw new Fail("The order can't be cancelled");
                o.statusBeforeClosing = o.orderStatus;
                o.status("7");
            } else throw new Fail("Wrong status: " + status);
        }
        return null;
    }

    /** Makes the order's form again in its inquiry list, with the products of the form it came from (or of the order); the new form's id. */
    private Object repurchase(Req r) {
        Order o = order(r, r.need("orderNumber"));
        InquiryApi.Sheet from = form(r.user, o), sheet = s.inquiry.sheet(r.user, o.listName, o.sheetName, "0");
        if (from != null) {
            for (InquiryApi.Item i : from.products) s.inquiry.copy(sheet, i);
        } else {
            for (Product p : o.products) {
                InquiryApi.Item i = s.inquiry.newItem(sheet);
                i.productId = p.productId;
                i.productType = "standard";
                i.skuId = "";
                i.num = p.number;
                i.price = p.price;
            }
        }
        JsonArray ids = new JsonArray();
        ids.add(sheet.id);
        return ids;
    }

    /** The periods of a single order, or of a cycle (by its number). */
    private List<Period> periods(Req r, String number) {
        if (cycles.containsKey(number)) {
            for (Order o : visible(r)) if (number.equals(o.cycleOrderNumber)) return cycles.get(number);
            throw new Fail("No such order: " + number);
        }
        return order(r, number).periods;
    }

    /** The sheets (or cycles) and periods asked for, grouped by inquiry list, with the amounts to pay. */
    private Object schedules(Req r) {
        Map<Long, JsonObject> groups = new LinkedHashMap<>();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (com.google.gson.JsonElement e : r.body.getAsJsonObject().getAsJsonArray("paymenyScheduleDtoList")) {
            String number = e.getAsJsonObject().get("orderNumber").getAsString();
            int period = Integer.parseInt(e.getAsJsonObject().get("periods").getAsString());
            List<Period> periods = periods(r, number);
            Order o = null;
            BigDecimal price = BigDecimal.ZERO;
            for (Order x : visible(r)) {
                if (number.equals(x.orderNumber) || number.equals(x.cycleOrderNumber)) {
                    if (o == null) o = x;
                    price = price.add(x.totalPrice);
                }
            }
            Period p = null;
            for (Period x : periods) if (x.periods == period && "1".equals(x.status)) p = x;
            if (p == null) throw new Fail("No period " + period + " to pay on " + number);
            JsonObject row = rows.get(number);
            if (row == null) {
                JsonObject g = groups.get(listId(o));
                if (g == null) {
                    groups.put(listId(o), g = new JsonObject());
                    g.addProperty("sheetListId", listId(o));
                    g.addProperty("sheetListName", o.listName);
                    g.addProperty("authId", auth(r.user, o));
                    g.add("paymentScheduleAndSheetVOList", new JsonArray());
                }
                rows.put(number, row = new JsonObject());
                row.addProperty("orderNumber", number);
                row.addProperty("sheetId", o.sheetId);
                row.addProperty("sheetName", o.cycleOrderNumber != null ? o.listName : o.sheetName);
                row.addProperty("price", BigDecimal.ZERO);
                row.addProperty("accountPayable", BigDecimal.ZERO);
                row.add("periodsAccountPayableVO", new JsonArray());
                g.getAsJsonArray("paymentScheduleAndSheetVOList").add(row);
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("periods", p.periods);
            vo.addProperty("accountPayable", p.accountPayable);
            row.getAsJsonArray("periodsAccountPayableVO").add(vo);
            row.addProperty("periods", row.has("periods") ? row.get("periods").getAsString() + "," + period : String.valueOf(period));
            add(row, "accountPayable", p.accountPayable);
            add(row, "price", p.accountPayable);
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        return list;
    }

    /** Pays periods with their vouchers (then in audit): each earlier unpaid period must be paid with it. */
    private Object pay(Req r) {
        for (com.google.gson.JsonElement e : r.body.getAsJsonObject().getAsJsonArray("payOrderDtos")) {
            JsonObject x = e.getAsJsonObject();
            String number = x.get("orderNumber").getAsString(), document = x.has("paymentDocument") ? x.get("paymentDocument").getAsString() : "";
            if (document.trim().isEmpty()) throw new Fail("A payment voucher is needed for " + number);
            List<Period> periods = periods(r, number);
            Set<Integer> paying = new HashSet<>();
            for (com.google.gson.JsonElement p : x.getAsJsonArray("periods")) paying.add(Integer.parseInt(p.getAsString()));
            for (Period p : periods) {
                if (!"1".equals(p.status)) continue;
                if (paying.isEmpty()) break;
                if (!paying.remove(p.periods)) throw new Fail("Period " + p.periods + " must be paid first");
                p.status = "2";
                p.paymentDocument = document;
                p.paymentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            if (!paying.isEmpty()) throw new Fail("No such period to pay: " + paying);
        }
        return new JsonArray();
    }

    /** The bill-of-parcels document (form type 2): a section per product type, a row per product (name, spec, pieces, no drawing). */
    private Object parcelSheet(Req r) {
        if (!"2".equals(r.s("formType"))) return s.place.sheet(r);
        Order o = bySheet(r, Long.parseLong(r.need("iqSheetId")));
        long parcel = Long.parseLong(r.need("sheetTakedownOrderId"));
        for (Parcel b : o.parcels) {
            if (b.id != parcel) continue;
            JsonObject sheet = new JsonObject();
            sheet.addProperty("formType", 2);
            sheet.addProperty("authId", auth(r.user, o));
            sheet.addProperty("reminder", b.gdName);
            Map<Long, JsonObject> sections = new LinkedHashMap<>();
            for (Product p : o.products) {
                JsonObject t = sections.get(p.typeId);
                if (t == null) {
                    sections.put(p.typeId, t = new JsonObject());
                    t.addProperty("summaryId", p.typeId);
                    t.addProperty("summaryName", p.typeName);
                    JsonObject sub = new JsonObject();
                    sub.addProperty("unit", p.unit);
                    sub.addProperty("plateNumber", 0);
                    sub.addProperty("unitprice", BigDecimal.ZERO);
                    t.add("subtotal", sub);
                    JsonArray columns = new JsonArray();
                    for (String[] c : new String[][]{{"productName", "Product"}, {"spec", "Specification"}, {"number", "Pieces"}}) {
                        JsonObject col = new JsonObject();
                        col.addProperty("attrAnotherName", c[0]);
                        col.addProperty("inputName", c[1]);
                        columns.add(col);
                    }
                    t.add("temList", columns);
                    t.add("dataList", new JsonArray());
                }
                JsonObject sub = t.getAsJsonObject("subtotal");
                sub.addProperty("plateNumber", sub.get("plateNumber").getAsInt() + p.number);
                sub.addProperty("unitprice", sub.get("unitprice").getAsBigDecimal().add(p.amount()));
                JsonArray line = new JsonArray();
                line.add(p.productName);
                line.add(p.spec);
                line.add(String.valueOf(p.number));
                line.add("");
                t.getAsJsonArray("dataList").add(line);
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : sections.values()) list.add(t);
            sheet.add("templateDataList", list);
            return sheet;
        }
        throw new Fail("No such bill of parcels");
    }
}
