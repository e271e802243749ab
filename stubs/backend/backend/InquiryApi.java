// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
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
        String listName, teamName;
        int memberNum = 1;
        final List<Sheet> sheets = new ArrayList<>();
    }

    static class Sheet {
        long id;
        String sheetName, status = "0", isDefault = "N", createTime = Catalog.now();
        final List<Item> products = new ArrayList<>();
    }

    static class Item {
        long id, productId;
        String productType, skuId, remark;
        int num;
        BigDecimal price;
    }

    private final Map<Long, List<Group>> groups = new HashMap<>();
    private final Catalog catalog;
    private long nextId = 1;

    InquiryApi(BackendServer s, Catalog catalog) {
        this.catalog = catalog;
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
    }

    /** Adds a form to the user's group of that name (made when missing), as the inquiry screens do. */
    Sheet sheet(AuthApi.User u, String listName, String sheetName, String status) {
        Group group = null;
        for (Group g : own(u)) if (g.listName.equals(listName)) group = g;
        if (group == null) {
            group = new Group();
            group.id = nextId++;
            group.listName = listName;
            group.teamName = u.businessName;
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
            item = new Item();
            item.id = nextId++;
            item.productId = p.get("id").getAsLong();
            item.productType = Req.str(p, "type");
            item.skuId = skuId;
            item.remark = r.s("remark");
            item.price = p.get("gfPrice").getAsBigDecimal();
            sheet.products.add(item);
        }
        item.num += num;
        JsonObject o = new JsonObject();
        o.addProperty("sheetId", sheet.id);
        return o;
    }

    /** The id of the group holding the user's form. */
    long listIdOf(AuthApi.User u, Sheet sheet) {
        for (Group g : own(u)) if (g.sheets.contains(sheet)) return g.id;
        throw new Fail("No such inquiry form");
    }

    /** Puts a product line on the form, as on the order it is made again from. */
    void line(Sheet sheet, long productId, String productType, int num, BigDecimal price) {
        Item i = new Item();
        i.id = nextId++;
        i.productId = productId;
        i.productType = productType;
        i.skuId = "";
        i.num = num;
        i.price = price;
        sheet.products.add(i);
    }
}
