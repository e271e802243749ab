// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;

/**
 * Each user's inquiries (inquiry/*): groups (sheet lists) of forms (sheets, status "0" not inquired,
 * "1" being quoted, "2" quoted, "3" cancelled, "4" ordered, "5" expired) holding products with their
 * specification, number and price.
 */
class InquiryApi {
    /** Forms in these states take products (Constants.getInquiryableStatuss). */
    static final List<String> OPEN = Arrays.asList("0", "3");

    static class Group {
        long id;
        Long projectId;
        String listName, teamName, type;
        int memberNum = 1;
        final List<Sheet> sheets = new ArrayList<>();
    }

    static class Sheet {
        long id;
        String sheetName, status = "0", isDefault = "N", createTime = Catalog.now(), xjTime;
        Long userDuctRuteId;
        final List<Item> products = new ArrayList<>();
        /** Quote time and the end of the quotation's validity (null: no end), order time. */
        String bjTime, validTime, xdTime;

        BigDecimal price() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Item i : products) sum = sum.add(i.price.multiply(BigDecimal.valueOf(i.num)));
            return sum;
        }
    }

    static class Item {
        long id, productId;
        String productType, skuId, remark;
        int num;
        BigDecimal price;
        /** Non-standard products: the valuation rule, the spec as sent (SpecSizeAttrBean list), its connectors (SpecificationConnectorBean list). */
        Long userDuctRuteId;
        JsonArray sheetNonStandardProductList, specificationConnectorVOList;
    }

    private final Map<Long, List<Group>> groups = new HashMap<>();
    private final Catalog catalog;
    private final BackendServer s;
    private long nextId = 1;

    InquiryApi(BackendServer s, Catalog catalog) {
        this.catalog = catalog;
        this.s = s;
        s.on("inquiry/showSheetDefault", r -> {
            for (Group g : own(r.user)) {
                for (Sheet sheet : g.sheets) {
                    if (sheet.isDefault.equals("Y") && OPEN.contains(sheet.status)) return form(g, sheet);
                }
            }
            return null;
        });
        s.on("inquiry/getUserBySheetCount", r -> open(r.user).size());
        s.on("inquiry/getJoinInquirySheetList", r -> {
            List<String> states = Arrays.asList(r.need("status").split(","));
            JsonArray answer = new JsonArray();
            for (Group g : own(r.user)) {
                JsonArray sheets = new JsonArray();
                for (Sheet sheet : g.sheets) {
                    if (!states.contains(sheet.status)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", sheet.id);
                    o.addProperty("isDefault", sheet.isDefault);
                    o.addProperty("sheetName", sheet.sheetName);
                    sheets.add(o);
                }
                if (sheets.size() == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id);
                o.addProperty("projectId", g.projectId);
                o.addProperty("listName", g.listName);
                o.add("joinInquirySheetVOList", sheets);
                answer.add(o);
            }
            return answer;
        });
        s.on("inquiry/getSheetListDetails", r -> {
            Group g = group(r.user, Long.parseLong(r.need("sheetListId")));
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("listName", g.listName);
            o.addProperty("teamName", g.teamName);
            o.addProperty("memberNum", g.memberNum);
            return o;
        });
        s.on("inquiry/addInquirySheetProduct", this::addProduct);
        s.on("inquiry/getInquirySheetList", this::list);
        s.on("inquiry/addInquirySheetList", r -> {
            Group g = new Group();
            g.id = nextId++;
            g.listName = r.need("listName");
            g.type = r.s("type");
            g.teamName = r.user.businessName;
            if (r.s("projectId") != null && !r.s("projectId").isEmpty()) {
                TeamsApi.Team t = s.teams.team(r, "projectId");
                g.projectId = t.projectId;
                g.teamName = t.projectName;
                g.memberNum = t.members.size();
            }
            own(r.user).add(g);
            return null;
        });
        s.on("inquiry/updateInquirySheetList", r -> {
            group(r.user, Long.parseLong(r.need("id"))).listName = r.need("listName");
            return null;
        });
        s.on("inquiry/removeInquirySheetList", r -> {
            Group g = group(r.user, Long.parseLong(r.need("inquirySheetListId")));
            for (Sheet sheet : g.sheets) if (!deletable(sheet)) throw new Fail("This group holds forms being quoted or ordered");
            own(r.user).remove(g);
            return null;
        });
        s.on("inquiry/addInquirySheet", r -> {
            Group g = group(r.user, Long.parseLong(r.need("sheetListId")));
            Sheet sheet = new Sheet();
            sheet.id = nextId++;
            sheet.sheetName = r.need("sheetName");
            if ("Y".equals(r.s("isDefault"))) sheet.isDefault = "Y";
            g.sheets.add(sheet);
            return null;
        });
        s.on("inquiry/copyInquirySheet", r -> {
            for (String id : r.need("InquirySheetId").split(",")) {
                Sheet from = sheet(r.user, id);
                Sheet copy = new Sheet();
                copy.id = nextId++;
                copy.sheetName = from.sheetName + " (copy)";
                copy.userDuctRuteId = from.userDuctRuteId;
                for (Item i : from.products) copy(copy, i);
                groupOf(r.user, from).sheets.add(copy);
            }
            return null;
        });
        s.on("inquiry/removeInquirySheet", r -> {
            List<Sheet> sheets = new ArrayList<>();
            for (String id : r.need("sheetId").split(",")) sheets.add(sheet(r.user, id));
            for (Sheet sheet : sheets) if (!deletable(sheet)) throw new Fail("A form being quoted or ordered can't be deleted");
            for (Sheet sheet : sheets) groupOf(r.user, sheet).sheets.remove(sheet);
            return null;
        });
        s.on("inquiry/inquirySheetMove", r -> {
            for (JsonElement e : updates(r)) {
                JsonObject u = e.getAsJsonObject();
                Sheet sheet = sheet(r.user, Req.str(u, "id"));
                Group to = group(r.user, u.get("sheetListId").getAsLong());
                groupOf(r.user, sheet).sheets.remove(sheet);
                to.sheets.add(sheet);
            }
            return null;
        });
        s.on("inquiry/updateInquirySheet", r -> {
            for (JsonElement e : updates(r)) {
                JsonObject u = e.getAsJsonObject();
                Sheet sheet = sheet(r.user, Req.str(u, "id"));
                String name = Req.str(u, "sheetName"), rule = Req.str(u, "userDuctRuteId");
                if (name != null) {
                    if (name.trim().isEmpty()) throw new Fail("Enter a name");
                    sheet.sheetName = name.trim();
                }
                if (rule != null) sheet.userDuctRuteId = Long.valueOf(rule);
            }
            return null;
        });
        s.on("inquiry/submitInquirySheet", r -> status(r, Arrays.asList("0", "2", "3", "5"), "1"));
        s.on("inquiry/cancelInquirySheet", r -> status(r, Arrays.asList("1", "2"), "3"));
        s.on("inquiry/getInquirySheetTempImg", r -> {
            Sheet sheet = sheet(r.user, r.need("inquirySheetId"));
            if (!Arrays.asList("2", "4", "5").contains(sheet.status)) throw new Fail("This form has no quotation yet");
            String name = "quotation-" + sheet.id + ".png";
            s.files.files.computeIfAbsent(name, k -> FileApi.png(java.awt.Color.WHITE));
            List<String> urls = new ArrayList<>();
            urls.add(r.base + "/files/" + name);
            return urls;
        });
    }

    /** The groups with their forms, filtered by status codes (comma-separated; empty: all) and a name (of the group or form). */
    private Object list(Req r) {
        String status = r.s("status") == null ? "" : r.s("status").trim(), name = r.s("listName") == null ? "" : r.s("listName").trim();
        List<String> states = Arrays.asList(status.split(","));
        JsonArray answer = new JsonArray();
        for (Group g : own(r.user)) {
            JsonArray sheets = new JsonArray();
            for (Sheet sheet : g.sheets) {
                if (!status.isEmpty() && !states.contains(sheet.status)) continue;
                if (!name.isEmpty() && !g.listName.contains(name) && !sheet.sheetName.contains(name)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", sheet.id);
                o.addProperty("sheetListId", g.id);
                o.addProperty("sheetName", sheet.sheetName);
                o.addProperty("inquirySheetStatus", sheet.status);
                o.addProperty("createTime", sheet.createTime);
                o.addProperty("price", sheet.price());
                int num = 0;
                for (Item i : sheet.products) num += i.num;
                o.addProperty("num", num);
                sheets.add(o);
            }
            if (sheets.size() == 0 && !(status.isEmpty() && name.isEmpty())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("projectId", g.projectId);
            o.addProperty("listName", g.listName);
            o.addProperty("authId", authId(r.user, g));
            o.add("sheetVOList", sheets);
            answer.add(o);
        }
        return answer;
    }

    /** The user's permission in the group's project team ("high" for his own groups without a team). */
    String authId(AuthApi.User u, Group g) {
        if (g.projectId != null) {
            for (TeamsApi.Team t : s.teams.of(u)) if (t.projectId == g.projectId) return t.member(u.uid).code;
        }
        return "high";
    }

    private static boolean deletable(Sheet sheet) {
        return !Arrays.asList("1", "2", "4").contains(sheet.status);
    }

    /** Moves the forms of the body's sheetId list from the given states to another; all or none. */
    private Object status(Req r, List<String> from, String to) {
        JsonElement ids = r.params.get("sheetId");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Fail("Choose an inquiry form");
        List<Sheet> sheets = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            Sheet sheet = sheet(r.user, id.getAsString());
            if (!from.contains(sheet.status)) throw new Fail("\"" + sheet.sheetName + "\" can't be changed in its state");
            if (to.equals("1") && sheet.products.isEmpty()) throw new Fail("\"" + sheet.sheetName + "\" has no products");
            sheets.add(sheet);
        }
        for (Sheet sheet : sheets) {
            sheet.status = to;
            if (to.equals("1")) sheet.xjTime = Catalog.now();
        }
        return null;
    }

    private static JsonArray updates(Req r) {
        JsonElement list = r.params.get("updateInquirySheetDtoList");
        if (list == null || !list.isJsonArray()) throw new Fail("Missing updateInquirySheetDtoList");
        return list.getAsJsonArray();
    }

    /** The user's form of that id. */
    Sheet sheet(AuthApi.User u, String id) {
        for (Group g : own(u)) for (Sheet sheet : g.sheets) if (String.valueOf(sheet.id).equals(id.trim())) return sheet;
        throw new Fail("No such inquiry form");
    }

    Group groupOf(AuthApi.User u, Sheet sheet) {
        for (Group g : own(u)) if (g.sheets.contains(sheet)) return g;
        throw new Fail("No such inquiry form");
    }

    /** Adds a form to the user's group of that name (made when missing), as the inquiry screens do. */
    Sheet sheet(AuthApi.User u, String listName, String sheetName, String status) {
        Group group = null;
        for (Group g : own(u)) if (g.listName.equals(listName)) group = g;
        if (group == null) {
            group = new Group();
            group.id = nextId++;
            group.listName = listName;
            List<TeamsApi.Team> teams = s.teams.of(u);
            TeamsApi.Team t = teams.isEmpty() ? s.teams.create(u.businessName == null ? "My project" : u.businessName, u) : teams.get(0);
            group.projectId = t.projectId;
            group.teamName = t.projectName;
            group.memberNum = t.members.size();
            own(u).add(group);
        }
        Sheet sheet = new Sheet();
        sheet.id = nextId++;
        sheet.sheetName = sheetName;
        sheet.status = status;
        group.sheets.add(sheet);
        return sheet;
    }

    private List<Group> own(AuthApi.User u) {
        return groups.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    private List<Sheet> open(AuthApi.User u) {
        List<Sheet> sheets = new ArrayList<>();
        for (Group g : own(u)) for (Sheet sheet : g.sheets) if (OPEN.contains(sheet.status)) sheets.add(sheet);
        return sheets;
    }

    private Group group(AuthApi.User u, long id) {
        for (Group g : own(u)) if (g.id == id) return g;
        throw new Fail("No such inquiry group");
    }

    private JsonObject form(Group g, Sheet sheet) {
        JsonObject o = new JsonObject();
        o.addProperty("id", sheet.id);
        o.addProperty("sheetListId", g.id);
        o.addProperty("projectId", g.projectId);
        o.addProperty("sheetName", sheet.sheetName);
        o.addProperty("status", sheet.status);
        o.addProperty("createTime", sheet.createTime);
        return o;
    }

    /**
     * Adds a standard product in one specification to a form that takes products. Without a form:
     * the user's only open form, or a first form made for it; several open forms need a choice.
     * The same product and specification again adds to its number.
     */
    private Object addProduct(Req r) {
        JsonObject p = CategoryApi.product(catalog, r.need("productId"));
        if (!Req.str(p, "type").equals(r.need("productType"))) throw new Fail("Wrong product type");
        String skuId = r.s("skuId") == null ? "" : r.s("skuId");
        int stock = CategoryApi.sku(p, skuId).get("stock").getAsInt(), num = Integer.parseInt(r.need("num"));
        if (num < 1) throw new Fail("Enter a quantity");
        Sheet sheet = null;
        List<Sheet> open = open(r.user);
        if (r.s("sheetId") != null && !r.s("sheetId").isEmpty()) {
            for (Sheet o : open) if (String.valueOf(o.id).equals(r.s("sheetId"))) sheet = o;
            if (sheet == null) throw new Fail("This inquiry form can't take products");
        } else if (open.size() == 1) {
            sheet = open.get(0);
        } else if (open.size() > 1) {
            throw new Fail("Choose an inquiry form");
        }
        Item item = null;
        if (sheet != null) for (Item i : sheet.products) if (i.productId == p.get("id").getAsLong() && i.skuId.equals(skuId)) item = i;
        if ((item == null ? 0 : item.num) + num > stock) throw new Fail("Only " + stock + " in stock");
        if (sheet == null) {
            sheet = sheet(r.user, "My inquiries", "Inquiry form 1", "0");
            sheet.isDefault = "Y";
        }
        if (item == null) {
            item = newItem(sheet);
            item.productId = p.get("id").getAsLong();
            item.productType = Req.str(p, "type");
            item.skuId = skuId;
            item.remark = r.s("remark");
            item.price = p.get("gfPrice").getAsBigDecimal();
        }
        item.num += num;
        JsonObject o = new JsonObject();
        o.addProperty("sheetId", sheet.id);
        return o;
    }

    /** The user's form with this id that takes products; without an id his only such form, or a first one made. */
    Sheet openSheet(AuthApi.User u, String sheetId) {
        List<Sheet> open = open(u);
        if (sheetId != null && !sheetId.isEmpty()) {
            for (Sheet o : open) if (String.valueOf(o.id).equals(sheetId)) return o;
            throw new Fail("This inquiry form can't take products");
        }
        if (open.size() > 1) throw new Fail("Choose an inquiry form");
        if (!open.isEmpty()) return open.get(0);
        Sheet sheet = sheet(u, "My inquiries", "Inquiry form 1", "0");
        sheet.isDefault = "Y";
        return sheet;
    }

    /** A new product row of the form. */
    Item newItem(Sheet sheet) {
        Item item = new Item();
        item.id = nextId++;
        sheet.products.add(item);
        return item;
    }

    /** A copy of the row (its spec too) on that form. */
    Item copy(Sheet sheet, Item from) {
        Item item = newItem(sheet);
        item.productId = from.productId;
        item.productType = from.productType;
        item.skuId = from.skuId;
        item.remark = from.remark;
        item.num = from.num;
        item.price = from.price;
        item.userDuctRuteId = from.userDuctRuteId;
        item.sheetNonStandardProductList = from.sheetNonStandardProductList;
        item.specificationConnectorVOList = from.specificationConnectorVOList;
        return item;
    }

    /** The user's form holding the product row with this id. */
    Sheet sheetOf(AuthApi.User u, String itemId) {
        for (Group g : own(u)) for (Sheet sheet : g.sheets) for (Item i : sheet.products) if (String.valueOf(i.id).equals(itemId)) return sheet;
        throw new Fail("No such product in your inquiry forms");
    }

    /** The user's group holding the form with this id; refused when there is none. */
    Group groupOf(AuthApi.User u, long sheetId) {
        for (Group g : own(u)) for (Sheet sheet : g.sheets) if (sheet.id == sheetId) return g;
        throw new Fail("No such inquiry form");
    }

    List<Group> groups(AuthApi.User u) {
        return own(u);
    }
}
