/*
 * Click interceptor for the task list footer with the same rule as the mine guard: with no
 * logged-in user it opens LoginActivity and returns true, otherwise false.
 */
package com.vallenix.news.maintab;

import android.content.Intent;

import com.vallenix.news.login.LoginActivity;
import com.obrevel.hook.ClickInterceptor;
import com.example.ace.common.bean.User;

class TaskTabLoginGuard implements ClickInterceptor {

    final MainTabActivity activity;

    TaskTabLoginGuard(MainTabActivity activity) {
        this.activity = activity;
    }

    public boolean shouldIntercept() {
        boolean redirectToLogin = !User.isLogin();
        if (redirectToLogin) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return redirectToLogin;
    }
}
