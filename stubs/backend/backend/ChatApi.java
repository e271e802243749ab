// Stand-in for the app's backend server (which can't be had here): a small in-memory replacement.
package backend;

import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The helpdesk chat REST calls of ChatUtils: an app token, and setting a chat account's password in the chat stand-in's account store. */
class ChatApi {
    static final String PREFIX = "/YOUR_ORG_NAME/YOUR_APP_NAME/";

    private final Set<String> tokens = new HashSet<>();

    void serve(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        String rest = ex.getRequestURI().getPath().substring(PREFIX.length());
        Matcher password = Pattern.compile("users/([^/]+)/password").matcher(rest);
        JsonObject answer = new JsonObject();
        int code = 200;
        if (r.method.equals("POST") && rest.equals("token")) {
            // Any non-null client_id and client_secret get a token here, unlike the chat service,
            // which checks them against the app's credentials. A token issued here stays valid
            // until the server stops, though the answer says it expires.
            if (!"client_credentials".equals(r.s("grant_type")) || r.s("client_id") == null || r.s("client_secret") == null) {
                code = 400;
                answer.addProperty("error", "invalid_grant");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                answer.addProperty("access_token", token);
                answer.addProperty("expires_in", 5184000);
                answer.addProperty("application", "YOUR_APP_NAME");
            }
        } else if (r.method.equals("PUT") && password.matches()) {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            if (!auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                code = 401;
                answer.addProperty("error", "unauthorized");
            } else if (r.s("newpassword") == null || r.s("newpassword").isEmpty()) {
                code = 400;
                answer.addProperty("error", "illegal_argument");
            } else if (!ChatClient.resetPassword(password.group(1), r.s("newpassword"))) {
                code = 404;
                answer.addProperty("error", "service_resource_not_found");
            } else {
                answer.addProperty("action", "set user password");
                answer.addProperty("timestamp", System.currentTimeMillis());
            }
        } else {
            code = 404;
            answer.addProperty("error", "service_resource_not_found");
        }
        BackendServer.send(ex, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
