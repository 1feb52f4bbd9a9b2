/*
 * Binds the reward banner and its text view from the source view onto a NewsWebView; unbind clears
 * both fields and drops the target.
 */
package com.vallenix.news.webview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;

public class NewsWebView_ViewBinding<T extends NewsWebView> implements Unbinder {
    protected T target;

    public NewsWebView_ViewBinding(T target, View source) {
        this.target = target;

        target.layout_reward = Utils.findRequiredView(source, R.id.layout_reward, "field 'layout_reward'");
        target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind returns here because the target was already cleared.
        if (target == null) return;
        target.layout_reward = null;
        target.tv_reward = null;
        this.target = null;
    }
}
