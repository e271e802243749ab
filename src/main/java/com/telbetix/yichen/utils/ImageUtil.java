package com.telbetix.yichen.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.HostUrl;

import java.io.File;

/**
 * Image loading through Glide. Server addresses may come without a host; checkUrl makes them
 * absolute against the file server.
 */
public class ImageUtil {

    /**
     * The file server, as FileRetrofitClient reaches it.
     */
    private static final String FILE_HOST = "http://upload.api-host.example/";

    /**
     * Null or empty gives "". Addresses with a scheme and paths of files on this device are kept;
     * anything else is taken as a path on the file server.
     */
    public static String checkUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        url = url.trim();
        if (url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") || (url.startsWith("/") && new File(url).exists())) {
            return url;
        }
        return HostUrl.local(FILE_HOST) + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * The first of several comma-separated images, made absolute by checkUrl.
     */
    public static String cutOnlyOne(Context context, String url) {
        if (TextUtils.isEmpty(url)) return "";
        return checkUrl(url.split(context.getString(R.string.comma))[0]);
    }

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(checkUrl(url)).into(imageView);
    }

    /**
     * The placeholder stands while loading, and for an empty or failed url.
     */
    public static void load(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(TextUtils.isEmpty(url) ? null : checkUrl(url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    public static void load(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void loadCenterCrop(ImageView imageView, String url) {
        Glide.with(imageView).load(checkUrl(url)).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * error stands for an empty or failed url.
     */
    public static void loadCenterCrop(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView).load(TextUtils.isEmpty(url) ? null : checkUrl(url))
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(error).fallback(error))
                .into(imageView);
    }

    public static void loadFitCenter(ImageView imageView, String url) {
        Glide.with(imageView).load(checkUrl(url)).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }

    public static void loadFitCenterAsGif(ImageView imageView, String url) {
        Glide.with(imageView).asGif().load(checkUrl(url)).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }
}
