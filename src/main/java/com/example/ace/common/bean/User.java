package com.example.ace.common.bean;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.StringUtils;
import com.google.gson.Gson;

/**
 * The logged-in user, as parsed from the server's reply and kept in the app's preferences.
 */
public class User {

    private static final String KEY = "user";

    /**
     * Set by setInstance, clearUserInfo and loadFromLocal, and read by isLogin without creating a
     * user.
     */
    private static volatile User instance;

    public String userId;
    public String phoneNumber;
    public String name;
    public String avatar;
    public String gold;
    public String money;
    public String money_total;

    /**
     * Never null: an empty user stands for no login.
     */
    public static User getInstance() {
        if (instance == null) instance = new User();
        return instance;
    }

    public static void setInstance(User user) {
        instance = user;
    }

    public static boolean isLogin() {
        // Reads the field once and never creates an empty user just to answer; null or an empty
        // userId means logged out.
        User user = instance;
        return user != null && !StringUtils.isEmpty(user.userId);
    }

    public static String getUserId() {
        return getInstance().userId;
    }

    public static void clearUserInfo() {
        // The next getInstance then creates a fresh empty user.
        instance = null;
        prefs().edit().remove(KEY).apply();
    }

    /**
     * Called by the application at start to restore the user saved by saveToLocal.
     */
    public static void loadFromLocal() {
        // With nothing saved, the string is null and Gson returns null, so instance stays null
        // until getInstance fills it.
        instance = new Gson().fromJson(prefs().getString(KEY, null), User.class);
    }

    public void saveToLocal() {
        // Gson writes the public fields, userId included, and skips the static ones.
        prefs().edit().putString(KEY, new Gson().toJson(this)).apply();
    }

    private static SharedPreferences prefs() {
        // Needs AppContext.init first.
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getContext());
    }

    /**
     * Money as a number; 0 when it is missing or not a number.
     */
    public double getNumericMoney() {
        try {
            // A null money throws and is caught as well: "12.5" gives 12.5, while null or "abc"
            // gives 0.
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_total() {
        return money_total;
    }

    public void setMoney_total(String money_total) {
        this.money_total = money_total;
    }
}
