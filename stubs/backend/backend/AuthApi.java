// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Fail;

/** Accounts, sessions and verification codes (login/*). */
class AuthApi {
    /** The user bean the app reads (UserBean): field names as its getters, password kept back. */
    static class User {
        long uid, id;
        String phone, realname, nickname, businessName, job, jobName, promotionCode;
        String email = "", headerImg = "", birthday = "";
        int sex;
        transient String password;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final BackendServer s;

    AuthApi(BackendServer s) {
        this.s = s;
        s.open("login/appLogin", this::login);
        s.open("login/getCaptcha", this::phoneCode);
        s.open("login/checkCaptcha", r -> check(r.need("phone"), r.need("captchaType"), r.need("captcha"), false));
        s.open("login/appEnroll", this::enroll);
        s.open("login/resetPassword", this::resetPassword);
        s.open("login/getEmailCaptcha", this::emailCode);
        s.open("login/checkEmailCaptcha", r -> check(r.need("email"), r.need("captchaType"), r.need("captcha"), false));
        s.on("login/bindEmail", this::bindEmail);
        s.on("login/logout", r -> {
            tokens.remove(Req.str(r.head, "token"));
            return null;
        });
    }

    /** The user of the session named by appHead's token (and uid, when sent), or null. */
    User user(Req r) {
        Long uid = tokens.get(Req.str(r.head, "token"));
        String headUid = Req.str(r.head, "uid");
        return uid == null || headUid != null && !headUid.equals(String.valueOf(uid)) ? null : users.get(uid);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private Object login(Req r) {
        User u = byPhone(r.need("phone"));
        if (u == null) throw new Fail("This phone number is not registered");
        if (!u.password.equals(r.need("password"))) throw new Fail("Wrong password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        JsonObject o = s.gson.toJsonTree(u).getAsJsonObject();
        o.addProperty("token", token);
        return o;
    }

    private Object phoneCode(Req r) {
        String phone = r.need("phone"), type = r.need("captchaType");
        boolean known = byPhone(phone) != null;
        if (known && (type.equals("1") || type.equals("3"))) throw new Fail("This phone number is already registered");
        if (!known && (type.equals("2") || type.equals("4"))) throw new Fail("This phone number is not registered");
        return send(phone, type);
    }

    private Object emailCode(Req r) {
        String email = r.need("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Invalid e-mail address");
        checkEmailFree(email, r.user);
        return send(email, r.need("captchaType"));
    }

    private Object send(String to, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to + "#" + type, code);
        lastCode.put(to, code);
        // Unlike a real verification service, the code reaches no phone or mailbox. It is only
        // printed and kept in codes and lastCode, where BackendServer.lastCode hands it to tests.
        System.out.println("[backend] code for " + to + " : " + code);
        return null;
    }

    /** Refuses a wrong code; a code that is used (consumed) can't serve again. */
    Object check(String to, String type, String code, boolean consume) {
        if (!code.equals(codes.get(to + "#" + type))) throw new Fail("Wrong verification code");
        if (consume) codes.remove(to + "#" + type);
        return null;
    }

    private void checkPasswords(Req r) {
        if (!r.need("password").equals(r.need("confirmPassword"))) throw new Fail("The two passwords differ");
    }

    void checkEmailFree(String email, User me) {
        for (User u : users.values()) {
            if (u != me && u.email.equalsIgnoreCase(email)) throw new Fail("This e-mail address is bound to another account");
        }
    }

    private Object enroll(Req r) {
        String phone = r.need("phone");
        if (byPhone(phone) != null) throw new Fail("This phone number is already registered");
        checkPasswords(r);
        String job = r.need("job");
        User u = add(phone, r.need("password"));
        u.realname = u.nickname = r.need("realName");
        u.businessName = r.need("businessName");
        u.job = job;
        for (JsonElement e : s.data.getAsJsonObject("dicts").getAsJsonArray("position")) {
            if (job.equals(Req.str(e.getAsJsonObject(), "dictValue"))) u.jobName = Req.str(e.getAsJsonObject(), "dictLabel");
        }
        if (u.jobName == null) throw new Fail("Unknown job");
        check(phone, "1", r.need("captcha"), true);
        u.promotionCode = r.s("promotionCode");
        users.put(u.uid, u);
        return u;
    }

    User add(String phone, String password) {
        User u = new User();
        u.uid = u.id = 10000 + users.size() + 1;
        u.phone = phone;
        u.password = password;
        return u;
    }

    private Object resetPassword(Req r) {
        String phone = r.need("phone");
        User u = byPhone(phone);
        if (u == null) throw new Fail("This phone number is not registered");
        checkPasswords(r);
        check(phone, "2", r.need("captcha"), true);
        u.password = r.need("password");
        return Collections.singletonMap("id", u.uid);
    }

    private Object bindEmail(Req r) {
        String email = r.need("email");
        checkEmailFree(email, r.user);
        check(email, "1", r.need("captcha"), true);
        r.user.email = email;
        return null;
    }
}
