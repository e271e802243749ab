// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Fail;

/** The Mine area: profile, account changes, app version, feedback, the app's QR code. */
class MineApi {
    private static final String QR_CODE = "app-qrcode.png";
    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(MineApi.class.getResourceAsStream("/backend-mine.json"),
            StandardCharsets.UTF_8)).getAsJsonObject();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final BackendServer s;

    MineApi(BackendServer s) {
        this.s = s;
        JsonObject version = data.getAsJsonObject("appVersion");
        byte[] apk = ("apk of YiChen version " + version.get("version")).getBytes(StandardCharsets.UTF_8);
        s.files.files.put(version.get("fileName").getAsString(), apk);
        s.files.files.put(QR_CODE, FileApi.png(Color.BLACK));
        version.addProperty("md5", md5(apk));
        s.open("appUpdateManage/getLastVersion", r -> {
            JsonObject answer = version.deepCopy();
            answer.addProperty("url", r.base + "/files/" + version.get("fileName").getAsString());
            return answer;
        });
        s.open("basics/getRichTxt1", r -> r.base + "/files/" + QR_CODE);
        s.open("basics/getOptionManage", r -> options(r.need("type")));
        s.on("feedback/addFeedback", this::addFeedback);
        s.on("memberInfo/updateAccountInfo", this::updateAccountInfo);
        s.on("login/updatePwd", this::updatePassword);
        s.on("login/updatePhone", this::updatePhone);
        s.on("login/updateEmail", this::updateEmail);
    }

    private JsonArray options(String type) {
        JsonElement list = data.getAsJsonObject("options").get(type);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private Object addFeedback(Req r) {
        String type = r.need("opinionType");
        boolean known = false;
        for (JsonElement e : options("yjlx")) known |= type.equals(e.getAsJsonObject().get("id").getAsString());
        if (!known) throw new Fail("Unknown question type");
        JsonObject o = new JsonObject();
        o.addProperty("uid", r.user.uid);
        o.addProperty("opinionType", type);
        o.addProperty("questionsComments", r.need("questionsComments"));
        o.addProperty("phone", r.s("phone"));
        feedback.add(o);
        return null;
    }

    private Object updateAccountInfo(Req r) {
        String job = r.need("job"), jobName = null;
        for (JsonElement e : s.data.getAsJsonObject("dicts").getAsJsonArray("position")) {
            if (job.equals(Req.str(e.getAsJsonObject(), "dictValue"))) jobName = Req.str(e.getAsJsonObject(), "dictLabel");
        }
        if (jobName == null) throw new Fail("Unknown job");
        AuthApi.User u = r.user;
        if (r.s("headerImg") != null) u.headerImg = r.s("headerImg");
        u.realname = r.need("realname");
        u.sex = Integer.parseInt(r.need("sex"));
        u.businessName = r.s("businessName");
        u.job = job;
        u.jobName = jobName;
        u.birthday = r.need("birthday") + " 00:00:00";
        return null;
    }

    private Object updatePassword(Req r) {
        String password = r.need("password");
        if (!r.user.password.equals(r.need("oldPassword"))) throw new Fail("Wrong old password");
        if (!password.equals(r.need("confirmPassword"))) throw new Fail("The two passwords differ");
        r.user.password = password;
        return null;
    }

    private Object updatePhone(Req r) {
        String phone = r.need("phone");
        if (s.auth.byPhone(phone) != null) throw new Fail("This phone number is already registered");
        s.auth.check(phone, "3", r.need("captcha"), true);
        r.user.phone = phone;
        return null;
    }

    private Object updateEmail(Req r) {
        String email = r.need("email");
        s.auth.checkEmailFree(email, r.user);
        s.auth.check(email, "2", r.need("captcha"), true);
        r.user.email = email;
        return null;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
