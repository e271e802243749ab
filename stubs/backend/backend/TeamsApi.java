// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Fail;

/**
 * Project teams and their members' permissions (project/*), regions, shipping addresses and invoice
 * headers. The team store is read by other areas too (the inquiry groups are per team).
 */
class TeamsApi {
    static class Member {
        final AuthApi.User user;
        String code;

        Member(AuthApi.User user, String code) {
            this.user = user;
            this.code = code;
        }

        boolean high() {
            return code.contains("high");
        }
    }

    static class Team {
        long projectId;
        String projectName;
        final List<Member> members = new ArrayList<>();

        Member member(long uid) {
            for (Member m : members) if (m.user.uid == uid) return m;
            return null;
        }
    }

    /** An address or an invoice header: the fields of AddressBean / InvoiceBean, with its owner kept back. */
    static class Entry {
        long id;
        String consignee, phone, address, addressDetail, type, typeName, businessName, taxNumber, bankAccount, isDefault;
        transient long uid;
    }

    final List<Team> teams = new ArrayList<>();
    private final List<Entry> addresses = new ArrayList<>(), invoices = new ArrayList<>();
    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(TeamsApi.class.getResourceAsStream("/backend-teams.json"),
            StandardCharsets.UTF_8)).getAsJsonObject();
    private final BackendServer s;
    private long nextId = 1;

    TeamsApi(BackendServer s) {
        this.s = s;
        s.on("project/projectList", r -> {
            JsonArray list = new JsonArray();
            for (Team t : of(r.user)) list.add(json(t));
            return list;
        });
        s.on("project/createProject", r -> {
            create(r.need("projectName"), r.user);
            return null;
        });
        s.on("project/updateProject", r -> {
            manager(r, "id").projectName = r.need("projectName");
            return null;
        });
        s.on("project/removeProject", r -> {
            teams.remove(manager(r, "projectId"));
            return null;
        });
        s.on("project/serachUserByPhone", this::searchUser);
        s.on("project/authList", this::permissions);
        s.on("project/addMember", r -> {
            Team t = manager(r, "projectId");
            AuthApi.User u = s.auth.users.get(Long.parseLong(r.need("userId")));
            if (u == null) throw new Fail("This user is not registered");
            if (t.member(u.uid) != null) throw new Fail("This user is already in the team");
            t.members.add(new Member(u, code(r)));
            return null;
        });
        s.on("project/updateMemberAuth", r -> {
            member(manager(r, "projectId"), r).code = code(r);
            return null;
        });
        s.on("project/removeMember", r -> {
            Team t = manager(r, "projectId");
            Member m = member(t, r);
            if (m.user == r.user) throw new Fail("You cannot remove yourself; leave the team instead");
            t.members.remove(m);
            return null;
        });
        s.on("project/meQuit", r -> {
            Team t = team(r, "projectId");
            t.members.remove(t.member(r.user.uid));
            if (t.members.isEmpty()) teams.remove(t);
            return null;
        });

        s.open("regionInfo/getRegionInfoByType", r -> regions("type", r.need("type")));
        s.open("regionInfo/getRegionInfoByParentId", r -> regions("parentId", r.need("parentId")));
        s.on("basics/shippingAddressList", r -> mine(addresses, r));
        s.on("basics/addShippingAddress", r -> put(addresses, null, r));
        s.on("basics/updateShippingAddress", r -> update(addresses, r));
        s.on("basics/invoicePayableList", r -> mine(invoices, r));
        s.on("basics/addInvoicePayable", r -> put(invoices, null, r));
        s.on("basics/updateInvoicePayable", r -> update(invoices, r));
        s.on("basics/invoicePayableById", r -> {
            for (Entry e : invoices) if (String.valueOf(e.id).equals(r.need("InvoicePayableId"))) return e;
            return null;
        });
    }

    /** A new team with its maker as its high-permission member. */
    Team create(String name, AuthApi.User maker) {
        Team t = new Team();
        t.projectId = nextId++;
        t.projectName = name;
        t.members.add(new Member(maker, "high"));
        teams.add(t);
        return t;
    }

    /** The user's teams, in the order they were made. */
    List<Team> of(AuthApi.User u) {
        List<Team> list = new ArrayList<>();
        for (Team t : teams) if (t.member(u.uid) != null) list.add(t);
        return list;
    }

    /** The user's team named by the field; refused when the user is not in it. */
    Team team(Req r, String field) {
        for (Team t : of(r.user)) if (String.valueOf(t.projectId).equals(r.need(field))) return t;
        throw new Fail("No such project team");
    }

    private Team manager(Req r, String field) {
        Team t = team(r, field);
        if (!t.member(r.user.uid).high()) throw new Fail("Only a member with high permission can do this");
        return t;
    }

    private static Member member(Team t, Req r) {
        Member m = t.member(Long.parseLong(r.need("userId")));
        if (m == null) throw new Fail("This user is not in the team");
        return m;
    }

    private String code(Req r) {
        String codes = r.need("codeList");
        for (String code : codes.split(",")) {
            boolean known = false;
            for (JsonElement p : data.getAsJsonArray("permissions")) known |= code.equals(Req.str(p.getAsJsonObject(), "code"));
            if (!known) throw new Fail("Unknown permission " + code);
        }
        return codes;
    }

    private static JsonObject json(Team t) {
        JsonObject o = new JsonObject();
        o.addProperty("projectId", t.projectId);
        o.addProperty("projectName", t.projectName);
        JsonArray members = new JsonArray();
        for (Member m : t.members) {
            JsonObject u = new JsonObject();
            u.addProperty("id", m.user.uid);
            u.addProperty("headerImg", m.user.headerImg);
            u.addProperty("realname", m.user.realname);
            u.addProperty("nickname", m.user.nickname);
            u.addProperty("phone", m.user.phone);
            u.addProperty("job", m.user.jobName);
            u.addProperty("highAuth", m.high());
            members.add(u);
        }
        o.add("memberList", members);
        return o;
    }

    private Object searchUser(Req r) {
        Team t = manager(r, "projectId");
        AuthApi.User u = s.auth.byPhone(r.need("phone"));
        if (u == null) throw new Fail("No user is registered with this phone number");
        if (t.member(u.uid) != null) throw new Fail("This user is already in the team");
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.uid);
        o.addProperty("headerImg", u.headerImg);
        o.addProperty("nickname", u.nickname);
        o.addProperty("job", u.jobName);
        o.addProperty("businessName", u.businessName);
        return o;
    }

    /** The permissions a team grants, the user's own (if a member) marked open. */
    private JsonArray permissions(Req r) {
        Member m = team(r, "projectId").member(Long.parseLong(r.need("userId")));
        JsonArray list = new JsonArray();
        for (JsonElement p : data.getAsJsonArray("permissions")) {
            JsonObject o = p.getAsJsonObject().deepCopy();
            o.addProperty("isOpen", m != null && m.code.equals(Req.str(o, "code")));
            list.add(o);
        }
        return list;
    }

    private JsonArray regions(String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("regions")) {
            if (value.equals(Req.str(e.getAsJsonObject(), field))) list.add(e);
        }
        return list;
    }

    private static List<Entry> mine(List<Entry> entries, Req r) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries) if (e.uid == r.user.uid) list.add(e);
        return list;
    }

    /** Adds or replaces (old) one of the user's entries from the request; only one of them is the default. */
    private Object put(List<Entry> entries, Entry old, Req r) {
        Entry e = new Entry();
        if (entries == addresses) {
            e.consignee = r.need("consignee");
            e.phone = r.need("phone");
            e.address = r.need("address");
            e.addressDetail = r.need("addressDetail");
        } else {
            e.businessName = r.need("businessName");
            e.taxNumber = r.need("taxNumber");
            e.address = r.s("address");
            e.phone = r.s("phone");
            e.bankAccount = r.s("bankAccount");
            e.type = r.need("type");
            for (JsonElement d : s.data.getAsJsonObject("dicts").getAsJsonArray("invoice_type")) {
                if (e.type.equals(Req.str(d.getAsJsonObject(), "dictValue"))) e.typeName = Req.str(d.getAsJsonObject(), "dictLabel");
            }
            if (e.typeName == null) throw new Fail("Unknown invoice type");
        }
        e.isDefault = "Y".equals(r.s("isDefault")) ? "Y" : "N";
        if (e.isDefault.equals("Y")) for (Entry other : mine(entries, r)) other.isDefault = "N";
        e.uid = r.user.uid;
        if (old == null) {
            e.id = nextId++;
            entries.add(e);
        } else {
            e.id = old.id;
            entries.set(entries.indexOf(old), e);
        }
        return null;
    }

    /** Changes one of the user's entries, or deletes it when isDelete is "1". */
    private Object update(List<Entry> entries, Req r) {
        for (Entry e : mine(entries, r)) {
            if (!String.valueOf(e.id).equals(r.need("id"))) continue;
            if ("1".equals(r.s("isDelete"))) {
                entries.remove(e);
                return null;
            }
            return put(entries, e, r);
        }
        throw new Fail("Not found");
    }

    /** The user's address (or invoice header) of that id, or null. */
    Entry entry(boolean address, AuthApi.User u, String id) {
        for (Entry e : address ? addresses : invoices) if (e.uid == u.uid && String.valueOf(e.id).equals(id)) return e;
        return null;
    }
}
