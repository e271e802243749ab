/*
 * Rewrites each request before it leaves the OkHttp client: multipart bodies are kept, and any
 * other body is rebuilt by makeRequestBody as a JSON object. An appHead header is added, holding a
 * JSON sign, client details and the stored user's token and uid. makeRequestBody cleans form
 * fields through getRealValue and reads other bodies through bodyToString. The sign is an MD5 over
 * a fixed key plus the current time, and that same time is sent beside it.
 */
package com.telbetix.yichen.api;

import android.text.TextUtils;

import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.utils.SPManager;
import com.softgarden.baselibrary.BaseApplication;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.MD5Util;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于给头部添加公共参数
 */
public class FileParameterInterceptor implements Interceptor {
    private final static String TAG = FileParameterInterceptor.class.getSimpleName();
    private String version = AppUtil.getVersionName(BaseApplication.getInstance());

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder builder = request.url().newBuilder();

        RequestBody requestBody = null;
        //是文件上传的请求体
        if (request.body() instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) request.body();
            if (multipartBody != null) {
                multipartBody.parts();
                // Multipart bodies pass through untouched, so upload parts are neither re-encoded
                // nor covered by the sign.
                requestBody = request.body();

            }
        } else {
            requestBody = makeRequestBody(request);
        }

        Request newRequest = null;
        try {
            JSONObject header = new JSONObject();
            //定义传送参数
            long currentTimeMillis = System.currentTimeMillis();
            // Only the key and the timestamp are signed here, with an empty second argument, so
            // the request content has no effect on this sign value.
            header.put("sign", MD5Util.ToMD5(Constants.MD5_KEY_FILE + currentTimeMillis, ""));
            header.put("source", "android");
            header.put("version", version);
            header.put("area", "CN");
            header.put("time", currentTimeMillis);

            // token and uid are added only when a user is stored; an empty token or a uid of 0
            // counts as absent and is left out.
            UserBean bean = SPManager.getUserBean();
            if (bean != null) {
                if (EmptyUtil.isNotEmpty(bean.getToken())) {
                    header.put("token", bean.getToken());
                }
                if (bean.getUid() != 0) {
                    header.put("uid", bean.getUid());
                }
            }
            // Nothing was added to the URL builder, so this is the original URL; the
            // post(requestBody) call below then makes every request through this interceptor a
            // POST.
            HttpUrl httpUrl = builder.build();
            //构建新的请求体
            newRequest = request.newBuilder()
                    .url(httpUrl)
                    .addHeader("appHead", header.toString())
                    .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                    .post(requestBody)
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return chain.proceed(newRequest);
    }

    private RequestBody makeRequestBody(Request request) {
        request.url();
        JSONObject jo = new JSONObject();
        JSONObject header = new JSONObject();
        Request.Builder builder = request.newBuilder();
        try {
            String params = "";
            if (request.body() instanceof FormBody) {
                L.d(TAG,"instanceof FormBody");
                FormBody formBody = (FormBody) request.body();
                if (formBody != null) {
                    // Fields are read from last to first and JSONObject.put overwrites, so with
                    // duplicate names the first occurrence wins: a=1 followed by a=2 gives
                    // {"a":"1"}.
                    for (int i = formBody.size() - 1; i >= 0; i--) {
                        String name = formBody.name(i);
                        String value = getRealValue(formBody.value(i));
                        jo.put(name, value);
                        if (name.equals("params")) {//params 字段的值直接用于签名
                            params = value;
                        }
                    }
                }
            } else if (request.body() instanceof MultipartBody) {
                L.d(TAG,"instanceof MultipartBody");
            } else {
                String string = bodyToString(request.body());
                if (!TextUtils.isEmpty(string)) {
                    // A body that is not valid JSON throws here and jumps to the catch with jo
                    // still empty, so the rebuilt body becomes {}. The "did not work" text from
                    // bodyToString ends the same way.
                    jo = new JSONObject(string);

                }
            }
            if (TextUtils.isEmpty(params)) {
                params = jo.toString();
            }

            //定义传送参数
            long currentTimeMillis = System.currentTimeMillis();
            // An empty object is signed as an empty string, matching the empty second argument
            // used in intercept.
            header.put("sign", MD5Util.ToMD5(Constants.MD5_KEY_FILE + currentTimeMillis, params.equals("{}") ? "" : params));
            header.put("source", "android");
            header.put("version", version);
            header.put("area", "CN");
            header.put("time", currentTimeMillis);

            UserBean bean = SPManager.getUserBean();
            if (bean != null) {
                if (EmptyUtil.isNotEmpty(bean.getToken())) {
                    header.put("token", bean.getToken());
                }
                if (bean.getUid() != 0) {
                    header.put("uid", bean.getUid());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        //添加请求头
        builder.addHeader("appHead", header.toString()).addHeader("Content-Type", " application/json").addHeader("Accept", " application/json");
        // Form values are stored as JSON strings even when they look numeric, so pageNum=1 becomes
        // "pageNum":"1" in the UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
    }

    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }

    //去掉转义的制表符、回车、换行及反斜杠
    private String getRealValue(String value) {
        // Each escaped pair backslash-t, backslash-r and backslash-n is first widened to two
        // backslashes, and then every backslash is dropped, so a literal a\tb becomes ab. Real tab
        // or newline characters are untouched, and a backslash followed by s letters loses those
        // letters as well.
        return value.replaceAll("\\\\s*", "\\\\")
                .replaceAll("\\\\t", "\\\\\\\\")
                .replaceAll("\\\\r", "\\\\\\\\")
                .replaceAll("\\\\n", "\\\\\\\\")
                .replaceAll("\\\\", "");
    }

    /**
     * Removes every backslash and every whitespace character, so "a b\c" becomes "abc"; null gives
     * an empty string.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\\\|\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
