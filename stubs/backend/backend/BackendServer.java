// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.ChatClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's JSON services (POST /app/&lt;path&gt;) in the envelope of YiChenBaseBean. Each area
 * class registers its paths with {@link #open} (no login needed) or {@link #on} (login needed).
 */
public class BackendServer {
    static final String TOKEN_ERROR = "Login has expired, please log in again";

    interface Api {
        Object handle(Req r);
    }

    /** A refusal: answered with status "0" and the message in info. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static class Route {
        final boolean login;
        final Api api;

        Route(boolean login, Api api) {
            this.login = login;
            this.api = api;
        }
    }

    final Gson gson = new Gson();
    final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> failNext = new HashSet<>(), emptyNext = new HashSet<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final HttpServer http;
    AuthApi auth;
    FileApi files;
    ChatApi chat;
    TeamsApi teams;
    RulesApi rules;
    OrdersApi orders;
    AfterSaleApi afterSales;
    HomeApi home;
    NewsApi news;
    Catalog catalog;
    InquiryApi inquiry;
    InquiryDetailsApi inquiryDetails;
    PlaceOrderApi place;

    private BackendServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream("/backend-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.createContext("/files/", ex -> {
            synchronized (this) {
                files.serve(ex);
            }
        });
        http.createContext(ChatApi.PREFIX, ex -> {
            synchronized (this) {
                chat.serve(ex);
            }
        });
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("[backend] listening on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Forgets everything users created: the area classes are made anew. */
    public synchronized void reset() {
        routes.clear();
        failNext.clear();
        emptyNext.clear();
        auth = new AuthApi(this);
        new BasicsApi(this);
        files = new FileApi(this);
        chat = new ChatApi();
        ChatClient.reset();
        new MineApi(this);
        teams = new TeamsApi(this);
        rules = new RulesApi(this);
        orders = new OrdersApi(this);
        afterSales = new AfterSaleApi(this);
        catalog = new Catalog();
        news = new NewsApi(this);
        home = new HomeApi(this, catalog, news);
        new CategoryApi(this, catalog);
        inquiry = new InquiryApi(this, catalog);
        new NonStandardApi(this, catalog, inquiry, rules);
        inquiryDetails = new InquiryDetailsApi(this);
        place = new PlaceOrderApi(this);
    }

    /** Adds a standard product to a category, as the back office does. */
    public synchronized void product(long cid, String title, double price, int sales) {
        catalog.add(cid, title, price, sales);
    }

    /** Gives the user of this phone an inquiry form with this status in the named group, as the inquiry screens do. */
    public synchronized void inquiryForm(String phone, String listName, String sheetName, String status) {
        inquiry.sheet(auth.byPhone(phone), listName, sheetName, status);
    }

    /** Publishes a system notice to every user's message centre, as the back office does. */
    public synchronized void notice(String title, String text) {
        home.notice(title, text);
    }

    /** Publishes a news flash, as the back office does. */
    public synchronized void newsFlash(String title) {
        news.publish(title);
    }

    /** The last verification code sent to a phone number or e-mail address (null if none). */
    public synchronized String lastCode(String phoneOrEmail) {
        return auth.lastCode.get(phoneOrEmail);
    }

    /** An account as registering makes it (for tests whose job is not registering); returns the uid. */
    public synchronized long user(String phone, String password, String email) {
        AuthApi.User u = auth.add(phone, password);
        u.realname = u.nickname = "User " + phone.substring(phone.length() - 4);
        u.businessName = "Wei Ducts";
        u.job = "2";
        u.jobName = "Project manager";
        u.email = email;
        auth.users.put(u.uid, u);
        return u.uid;
    }

    /** A user with an e-mail bound, so that login leads to the main screen. */
    public long user(String phone, String password) {
        return user(phone, password, phone + "@example.com");
    }

    /** A project team made by the user high, with the users buyers in it with the purchasing permission. */
    public synchronized void team(String name, long high, long... buyers) {
        TeamsApi.Team t = teams.create(name, auth.users.get(high));
        for (long uid : buyers) t.members.add(new TeamsApi.Member(auth.users.get(uid), "buy"));
    }

    /** A valuation rule of a user, as adding one in the app makes it; returns its id. */
    public synchronized long rule(long uid, String name, String type) {
        return rules.add(uid, name, type).id;
    }

    /** The user's permission code (e.g. "tech": no prices) in his project team of that name. */
    public synchronized void permission(long uid, String project, String code) {
        for (TeamsApi.Team t : teams.of(auth.users.get(uid))) if (t.projectName.equals(project)) t.member(uid).code = code;
    }

    /**
     * An order of the user in his project team of that name (made, with him as its high member, if he has none),
     * placed on the day (yyyy-MM-dd), paid or not; its products in fives: type, name, pieces, price and area (m²) of a piece.
     */
    public synchronized void order(long uid, String project, String sheet, String day, boolean paid, Object... products) {
        AuthApi.User u = auth.users.get(uid);
        TeamsApi.Team team = null;
        for (TeamsApi.Team t : teams.of(u)) if (t.projectName.equals(project)) team = t;
        List<OrdersApi.Product> lines = new ArrayList<>();
        for (int i = 0; i < products.length; i += 5) {
            OrdersApi.Product p = new OrdersApi.Product();
            p.typeName = (String) products[i];
            p.productName = (String) products[i + 1];
            p.number = (Integer) products[i + 2];
            p.price = new BigDecimal(products[i + 3].toString());
            p.area = new BigDecimal(products[i + 4].toString());
            lines.add(p);
        }
        orders.add(u, team != null ? team : teams.create(project, u), sheet, day + " 10:00:00", lines).statePayment = paid ? "Y" : "N";
    }

    /** Sets the status of the user's order of that sheet name, as the back office does (e.g. "2" received, "5" after-sale done, "6" completed; null keeps it); returns the order. */
    public synchronized JsonObject orderStatus(long uid, String sheet, String status) {
        for (OrdersApi.Order o : orders.orders) {
            if (o.uid == uid && o.sheetName.equals(sheet)) {
                if (status != null) o.status(status);
                return gson.toJsonTree(o).getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No order " + sheet);
    }

    /** Adds a choice (its value of that key) to the setup of the user's rule, as one set up elsewhere. */
    public synchronized void setupChoice(long uid, long rule, String keyId, String rangeMark) {
        JsonObject choice = new JsonObject();
        choice.addProperty("keyId", keyId);
        choice.addProperty("rangeMark", rangeMark);
        rules.rule(uid, String.valueOf(rule)).setup.add(choice);
    }

    /** Evaluation labels of that type are answered with no list (null). */
    public synchronized void noLabels(String type) {
        afterSales.noLabels.add(type);
    }

    /** Renames the user, as a profile edit on another device does. */
    public synchronized void rename(long uid, String realname) {
        auth.users.get(uid).realname = realname;
    }

    private OrdersApi.Order last(long uid) {
        for (int i = orders.orders.size() - 1; i >= 0; i--) if (orders.orders.get(i).uid == uid) return orders.orders.get(i);
        throw new IllegalStateException("no order of " + uid);
    }

    /**
     * The user's last order: its inquiry list, logistics status, spec (WxH) of its products and, when amounts are given,
     * in settlement by periods of those amounts, due monthly; returns its number.
     */
    public synchronized String orderState(long uid, String list, String orderStatus, String spec, int... periods) {
        OrdersApi.Order o = last(uid);
        o.listName = list;
        o.status(orderStatus);
        for (OrdersApi.Product p : o.products) p.spec = spec;
        for (int amount : periods) {
            OrdersApi.Period p = new OrdersApi.Period();
            p.periods = o.periods.size() + 1;
            p.accountPayable = BigDecimal.valueOf(amount);
            p.paymentTime = java.time.LocalDate.parse(o.createTime.substring(0, 10)).plusMonths(p.periods) + " 00:00:00";
            o.periods.add(p);
            o.status = "2";
        }
        return o.orderNumber;
    }

    /** Puts the user's last order in its list's cycle of the month (yyyy-MM), made with periods of those amounts; returns the cycle's number. */
    public synchronized String cycle(long uid, String month, int... periods) {
        OrdersApi.Order o = last(uid);
        o.isPeriod = "Y";
        o.status = "2";
        o.cycleOrderNumber = "ZQ" + month.replace("-", "") + o.projectId + o.listName.hashCode();
        if (!orders.cycles.containsKey(o.cycleOrderNumber)) {
            List<OrdersApi.Period> list = new ArrayList<>();
            for (int amount : periods) {
                OrdersApi.Period p = new OrdersApi.Period();
                p.periods = list.size() + 1;
                p.accountPayable = BigDecimal.valueOf(amount);
                p.paymentTime = java.time.YearMonth.parse(month).plusMonths(p.periods).atDay(1) + " 00:00:00";
                list.add(p);
            }
            orders.cycles.put(o.cycleOrderNumber, list);
            orders.cycleMonths.put(o.cycleOrderNumber, month);
        }
        return o.cycleOrderNumber;
    }

    /** A bill of parcels of the user's last order: its goods, and its driver (null: none yet). */
    public synchronized void parcel(long uid, String goods, String driver) {
        OrdersApi.Order o = last(uid);
        OrdersApi.Parcel b = new OrdersApi.Parcel();
        b.id = 900 + o.parcels.size() + 10 * o.id;
        b.gdName = goods;
        b.driver = driver;
        b.phone = driver == null ? null : "13800000000";
        b.carNumber = driver == null ? null : "A12345";
        o.parcels.add(b);
    }

    /** Refuses the next request to this path (as product/getList) as a failed request. */
    public synchronized void failNext(String path) {
        failNext.add("/app/" + path);
    }

    /** Answers the next request to this path as a success with an empty list. */
    public synchronized void emptyNext(String path) {
        emptyNext.add("/app/" + path);
    }

    /** Ends every session: the next request that needs a login is answered with the token error. */
    public synchronized void expireTokens() {
        auth.tokens.clear();
    }

    void open(String path, Api api) {
        routes.put("/app/" + path, new Route(false, api));
    }

    void on(String path, Api api) {
        routes.put("/app/" + path, new Route(true, api));
    }

    void route(String fullPath, boolean login, Api api) {
        routes.put(fullPath, new Route(login, api));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        JsonObject answer;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                Route route = routes.get(path);
                if (failNext.remove(path)) throw new Fail("Request failed");
                if (emptyNext.remove(path)) {
                    answer = envelope("1", "success", new JsonArray());
                } else if (route == null) {
                    System.out.println("[backend] no handler for " + ex.getRequestMethod() + " " + path);
                    code = 404;
                    answer = envelope("404", "No such path: " + path, null);
                } else {
                    r.user = auth.user(r);
                    if (route.login && r.user == null) throw new Fail(TOKEN_ERROR);
                    answer = envelope("1", "success", gson.toJsonTree(route.api.handle(r)));
                }
            }
        } catch (Fail f) {
            answer = envelope("0", f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer = envelope("500", String.valueOf(e), null);
        }
        send(ex, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(String status, String info, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sets a product's 3D model file, served under /files/ (bytes null: a file served already). */
    public synchronized void file3D(long productId, String name, byte[] bytes) {
        if (bytes != null) files.files.put(name, bytes);
        catalog.product(String.valueOf(productId)).addProperty("file3D", "/files/" + name);
    }

    /** The last product row of the user's only open inquiry form, as JSON (with the form's id as sheetId). */
    public synchronized JsonObject inquiryItem(String phone) {
        InquiryApi.Sheet sheet = inquiry.openSheet(auth.byPhone(phone), null);
        JsonObject o = gson.toJsonTree(sheet.products.get(sheet.products.size() - 1)).getAsJsonObject();
        o.addProperty("sheetId", sheet.id);
        return o;
    }

    /** Puts products on the user's inquiry form of that name, as adding them in the app does: in threes, catalogue id, value ids of its specification, pieces; returns the form's id. */
    public synchronized long inquiryProducts(String phone, String sheetName, Object... products) {
        for (InquiryApi.Group g : inquiry.groups(auth.byPhone(phone))) {
            for (InquiryApi.Sheet sheet : g.sheets) {
                if (sheet.sheetName.equals(sheetName)) {
                    for (int i = 0; i < products.length; i += 3) inquiryDetails.put(sheet, products[i].toString(), (String) products[i + 1], (Integer) products[i + 2]);
                    return sheet.id;
                }
            }
        }
        throw new IllegalArgumentException("No inquiry form " + sheetName);
    }

    /**
     * Quotes the user's form of that name as the back office does: status "2", priced products in threes (catalogue id,
     * value ids of its specification, pieces), valid for that many days from now (0: running out now; negative: marked
     * expired, "5"); returns its id.
     * Its group goes to the user's first project team when it has none.
     */
    public synchronized long quote(String phone, String sheetName, int validDays, Object... products) {
        AuthApi.User u = auth.byPhone(phone);
        for (InquiryApi.Group g : inquiry.groups(u)) {
            for (InquiryApi.Sheet sheet : g.sheets) {
                if (!sheet.sheetName.equals(sheetName)) continue;
                if (g.projectId == null) g.projectId = teams.of(u).get(0).projectId;
                for (int i = 0; i < products.length; i += 3) inquiryDetails.put(sheet, products[i].toString(), (String) products[i + 1], (Integer) products[i + 2]);
                sheet.status = validDays < 0 ? "5" : "2";
                if (sheet.xjTime == null) sheet.xjTime = sheet.createTime;
                sheet.bjTime = Catalog.now();
                sheet.validTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + validDays * 86400000L));
                return sheet.id;
            }
        }
        throw new IllegalArgumentException("No inquiry form " + sheetName);
    }

    /** Withdraws (or offers again) what the company offers for orders: "bankAccounts", "deliveryWays" or "packingWays". */
    public synchronized void offer(String kind, boolean on) {
        place.offer(kind, on);
    }

    /** The id of the user's inquiry form of that name. */
    public synchronized long formId(String phone, String sheetName) {
        for (InquiryApi.Group g : inquiry.groups(auth.byPhone(phone))) for (InquiryApi.Sheet sheet : g.sheets) if (sheet.sheetName.equals(sheetName)) return sheet.id;
        throw new IllegalArgumentException("No inquiry form " + sheetName);
    }

    /** The user's inquiry form of that id, with its group's id and project. */
    public synchronized JsonObject inquiryForm(String phone, long id) {
        for (InquiryApi.Group g : inquiry.groups(auth.byPhone(phone))) {
            for (InquiryApi.Sheet sheet : g.sheets) {
                if (sheet.id != id) continue;
                JsonObject o = gson.toJsonTree(sheet).getAsJsonObject();
                o.addProperty("sheetListId", g.id);
                o.addProperty("projectId", g.projectId);
                return o;
            }
        }
        throw new IllegalArgumentException("No inquiry form " + id);
    }
}
