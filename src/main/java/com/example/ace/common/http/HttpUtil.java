/*
 * Sends form-encoded POST requests to the server and turns each JSON reply into an
 * HttpResponseBean. post builds a URL-encoded body from the params and the logged-in user's id,
 * writes it over HttpURLConnection, reads the whole reply and parses it with Gson; request only
 * delegates to post. getBaseUrl reads the server address from the default shared preferences, so
 * AppContext.init must have run first.
 */
package com.example.ace.common.http;

import android.preference.PreferenceManager;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.example.ace.common.util.Logger;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking form POSTs to the server; call them off the main thread.
 */
public class HttpUtil {

    /**
     * The server address, from the default preferences key base_url.
     */
    public static String getBaseUrl() {
        // Falls back to the local address when the key was never stored; each call reads
        // preferences again, so a changed value applies from the next call.
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getContext())
                .getString("base_url", "http://127.0.0.1:8080");
    }

    public static HttpResponseBean request(String url, Map<String, String> params) {
        return post(url, params);
    }

    /**
     * Sends params, plus userId when logged in, and parses the reply. Any failure gives an
     * unsuccessful bean.
     */
    public static HttpResponseBean post(String url, Map<String, String> params) {
        try {
            StringBuilder body = new StringBuilder();
            // Each pair becomes key=value with both sides URL-encoded in UTF-8, joined by '&'; a
            // null key or value makes the encoder throw, which lands in the catch.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                append(body, entry.getKey(), entry.getValue());
            }
            // Appended after the caller's params, so if params already holds a userId key the body
            // carries both.
            if (User.isLogin()) append(body, "userId", User.getUserId());

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Fifteen-second limits on connecting and on each read; a timeout throws and ends in
            // the fallback bean.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // Status 400 and above read the error stream, so a JSON error body from the server is
            // still parsed into a bean with its own code and msg.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) reply.write(buffer, 0, n);
            in.close();
            conn.disconnect();

            HttpResponseBean bean = new Gson().fromJson(reply.toString("UTF-8"), HttpResponseBean.class);
            // Gson returns null for an empty reply; that case falls through to the fallback bean,
            // as an exception does.
            if (bean != null) return bean;
        } catch (Exception e) {
            Logger.error(e);
        }
        // A fresh bean keeps code -1, so success() is false, and msg carries the network-error
        // text for display.
        HttpResponseBean bean = new HttpResponseBean();
        bean.msg = "网络异常，请稍后重试";
        return bean;
    }

    private static void append(StringBuilder body, String key, String value) throws UnsupportedEncodingException {
        if (body.length() > 0) body.append('&');
        body.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }
}
