/*
 * Activity base that keeps three subclass-built views (content, empty and error) and shows only
 * one of them at a time. Each getter builds its view through the matching abstract factory on
 * first use and caches it in a field. Because each show method goes through all three getters, the
 * first show call builds all three views.
 */
package com.example.ace.common.ui;

import android.os.Bundle;
import android.view.View;

import com.example.ace.common.base.BaseActivity;

public abstract class BaseActivity2 extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each show method sets all three visibilities, so the result does not depend on which state
     * was shown before.
     */
    public void showContent() {
        getContentView().setVisibility(View.VISIBLE);
        getErrorView().setVisibility(View.GONE);
        getEmptyView().setVisibility(View.GONE);
    }


    public void showEmpty() {
        getContentView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
        getEmptyView().setVisibility(View.VISIBLE);
    }

    public void showError() {
        getContentView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.VISIBLE);
        getEmptyView().setVisibility(View.GONE);
    }

    View contentView;
    /**
     * The factory is called only while the field is null, so a factory that returns null is called
     * again on the next access.
     */
    public View getContentView() {
        if (contentView == null) {
            contentView = createContentView();
        }
        return contentView;
    }

    public abstract View createContentView();

    View emptyView;
    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();
        }
        return emptyView;
    }


    View errorView;
    public View getErrorView() {
        if (errorView == null) {
            errorView = createErrorView();
        }
        return errorView;
    }


    public abstract View createEmptyView();

    public abstract View createErrorView();


}
