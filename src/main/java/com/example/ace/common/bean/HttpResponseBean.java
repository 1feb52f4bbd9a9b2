package com.example.ace.common.bean;

import com.google.gson.JsonElement;

/**
 * The server's reply envelope: code 0 is success, msg is the text shown to the user.
 */
public class HttpResponseBean {

    /**
     * Starts at -1, so a reply without a code field counts as unsuccessful.
     */
    public int code = -1;
    public String msg;
    public JsonElement data;

    public boolean success() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A string as its plain text, an object or array as its JSON text, null when absent.
     */
    public String getData() {
        if (data == null || data.isJsonNull()) return null;
        // A string comes back without its quotes, and the number 5 comes back as "5".
        if (data.isJsonPrimitive()) return data.getAsString();
        return data.toString();
    }
}
