/*
 * Click interceptor for the mine footer: when no user is logged in it opens the login screen and
 * returns true, and otherwise it returns false.
 */
package com.vallenix.news.maintab;

import android.content.Intent;

import com.vallenix.news.login.LoginActivity;
import com.obrevel.hook.ClickInterceptor;
import com.example.ace.common.bean.User;

class MineTabLoginGuard implements ClickInterceptor {

    final MainTabActivity activity;

    MineTabLoginGuard(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldIntercept() {
        boolean redirectToLogin = !User.isLogin();
        if (redirectToLogin) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return redirectToLogin;
    }
}
