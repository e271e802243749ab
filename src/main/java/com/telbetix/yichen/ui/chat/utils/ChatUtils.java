/*
 * Connects app users to Hyphenate ChatClient accounts. Register and logout go straight to the SDK.
 * Login recovers from two error codes: on 204 it registers the account and logs in again, and on
 * 202 it resets the password over REST and logs in again. The reset is two chained asynchronous
 * OkHttp calls: a POST for an access token, then a PUT of the new password under that token. The
 * caller's callback receives a failure from either step, or the final PUT response.
 */
package com.telbetix.yichen.ui.chat.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telbetix.yichen.api.HostUrl;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.telbetix.yichen.ui.chat.bean.HuanXinTokenBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ChatUtils {

    /**
     * 注册用户
     *
     * @param userId   用户id
     * @param password 用户密码
     */
    public static void register(String userId, String password) {
        ChatClient.getInstance().register(userId, password, new CustomEMCallBack());
    }

    /**
     * 环信账户登录
     *
     * @param userId   用户id
     * @param password 用户密码
     */
    public static void login(String userId, String password) {
        // A successful login needs no further action, so onSuccess is empty.
        ChatClient.getInstance().login(userId, password, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int error, String errorMsg) {
                // Registers with the same credentials and, once that succeeds, logs in again with
                // no callback; a failed registration is ignored. Error codes other than 204 and
                // 202 are also ignored.
                if (error == 204) {// 创建账号
                    ChatClient.getInstance().register(userId, password, new Callback() {
                        @Override
                        public void onSuccess() {
                            ChatClient.getInstance().login(userId, password, null);
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
                } else if (error == 202) {// 重置密码
                    // Sets the server-side password to the one just tried, then logs in again when
                    // the PUT response arrives; onResponse does not check the PUT's HTTP status
                    // before retrying.
                    alterPassword(userId, password, new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            ChatClient.getInstance().login(userId, password, null);
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * 环信账户退出
     */
    public static void logout() {
        ChatClient.getInstance().logout(true, new CustomEMCallBack());
    }


    /**
     * Starts a reset whose callback ignores both failure and response.
     */
    public static void alterPassword(String userId, String password) {
        alterPassword(userId, password, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }
        });
    }

    /**
     * 密码重置必须在环信的登录错误回调中才能触发，reset错误码是202，表示密码错误，确保账号是正确的才能reset密码
     *
     * @param userId   用户id
     * @param password 用户密码
     */
    public static void alterPassword(String userId, String password, okhttp3.Callback callback) {
        // A new OkHttpClient is built on every call, so no client is shared between resets.
        OkHttpClient clientToken = new OkHttpClient();
        MediaType mediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        // The body requests a client_credentials grant, which yields the token that the second
        // request needs.
        RequestBody requestBodyToken
                = RequestBody.create(mediaTypeJson, "{\"grant_type\":\"client_credentials\"," +
                "\"client_id\":\"YOUR_CLIENT_ID\"," +
                "\"client_secret\":\"YOUR_CLIENT_SECRET\"}");
        Request requestToken = new Request.Builder()
                .header("content-type", "application/json")
                .post(requestBodyToken)
                .url(HostUrl.local("http://203.0.113.10:80/YOUR_ORG_NAME/YOUR_APP_NAME/token"))
                .build();
        // The call runs asynchronously, and OkHttp invokes these callbacks on a background thread,
        // so the retried login in login also runs off the main thread.
        clientToken.newCall(requestToken).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and reported to the caller as a failure, so the
                // password PUT is never sent; for example, status 401 becomes IOException
                // "Unexpected code 401".
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    callback.onFailure(call, new IOException("Unexpected code " + code));
                    return;
                }
                // The token JSON is parsed into HuanXinTokenBean, and the caller's callback is
                // handed on, so it sees the outcome of the PUT rather than this token step.
                String result = response.body().string();
                Gson gson = new Gson();
                HuanXinTokenBean tokenBean = gson.fromJson(result, HuanXinTokenBean.class);
                alterPassword(userId, password, tokenBean, callback);
            }
        });
    }

    /**
     * 重置对应ID的账号密码。
     *
     * @param userId   用户id
     * @param password 用户密码
     * @param bean     环信返回的token
     */
    private static void alterPassword(String userId, String password, HuanXinTokenBean bean, okhttp3.Callback callback) {
        // userId is placed directly into the URL path of the password endpoint.
        OkHttpClient client = new OkHttpClient();
        String url = HostUrl.local("http://203.0.113.10:80/YOUR_ORG_NAME/YOUR_APP_NAME/users/" + userId + "/password");
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // 通过 JsonObject 构造请求体，保证密码中的特殊字符被正确转义
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("newpassword", password);
        String jsonStr = jsonBody.toString();
        RequestBody requestBody = RequestBody.create(mediaType, jsonStr);
        String access_token = bean.getAccess_token();
        // The access token goes into a Bearer Authorization header, and enqueue passes the PUT
        // result straight to the caller's callback.
        Request request = new Request.Builder()
                .addHeader("Authorization", "Bearer " + access_token)
                .url(url)
                .put(requestBody)
                .build();
        client.newCall(request).enqueue(callback);
    }
}
