/*
 * Rewrites each outgoing OkHttp request before it proceeds: form bodies become a JSON body, and
 * every request gets an appHead header holding a signature, client details, the timestamp and,
 * when a user is stored, the token and uid. The signature covers the same parameter text the body
 * carries.
 */
package com.telbetix.yichen.api;

import android.text.TextUtils;

import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.utils.SPManager;
import com.softgarden.baselibrary.BaseApplication;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.MD5Util;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于给头部添加公共参数: sends form fields as one JSON object and adds the signed appHead header,
 * as FileParameterInterceptor does for uploads. JSON bodies are sent as they are.
 */
public class JsonParameterInterceptor implements Interceptor {
    /**
     * Read once when the interceptor is created and reused for every request.
     */
    private String version = AppUtil.getVersionName(BaseApplication.getInstance());

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        try {
            String params = "";
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                JSONObject jo = new JSONObject();
                for (int i = 0; i < formBody.size(); i++) {
                    jo.put(formBody.name(i), formBody.value(i));
                }
                // A form field named params is signed by its own value; otherwise the whole JSON
                // text is, e.g. fields a=1 and b=2 give {"a":"1","b":"2"}.
                params = jo.has("params") ? jo.getString("params") : jo.toString();
                // builder.post also makes the request a POST, whatever its method was.
                builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString()));
            } else if (request.body() != null) {
                // Other bodies are only copied out for signing; the request keeps its original
                // body.
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                params = buffer.readUtf8();
            }

            long currentTimeMillis = System.currentTimeMillis();
            JSONObject header = new JSONObject();
            // The key plus the timestamp is hashed with the params, which count as empty when
            // blank or "{}".
            header.put("sign", MD5Util.ToMD5(Constants.MD5_KEY + currentTimeMillis, TextUtils.isEmpty(params) || params.equals("{}") ? "" : params));
            header.put("source", "android");
            header.put("version", version);
            header.put("area", "CN");
            header.put("time", currentTimeMillis);
            UserBean bean = SPManager.getUserBean();
            if (bean != null) {
                if (EmptyUtil.isNotEmpty(bean.getToken())) {
                    header.put("token", bean.getToken());
                }
                // A uid of 0 is treated as absent.
                if (bean.getUid() != 0) {
                    header.put("uid", bean.getUid());
                }
            }
            builder.header("appHead", header.toString());
        } catch (JSONException e) {
            // intercept may only throw IOException, so JSON errors are wrapped and the call fails.
            throw new IOException(e);
        }
        return chain.proceed(builder.build());
    }
}
