package com.example.ace.common.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.vallenix.news.R;

import butterknife.ButterKnife;

/**
 * Binds the subclass's views when its layout is set, and switches among the loading, success and
 * error views: each show method makes exactly one of them visible.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes after the layout is set so ButterKnife can find the subclass's views. Only
        // this overload of setContentView binds.
        ButterKnife.bind(this);
    }

    /**
     * The show methods need the layout to hold pb, layout_success and layout_error; findViewById
     * returns null for any that is missing.
     */
    public View getLoadingView() {
        return findViewById(R.id.pb);
    }

    public View getSuccessView() {
        return findViewById(R.id.layout_success);
    }

    public View getErrorView() {
        return findViewById(R.id.layout_error);
    }

    public void showLoading() {
        getLoadingView().setVisibility(View.VISIBLE);
        getSuccessView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
    }

    public void showSuccess() {
        getLoadingView().setVisibility(View.GONE);
        getSuccessView().setVisibility(View.VISIBLE);
        getErrorView().setVisibility(View.GONE);
    }

    public void showError() {
        getLoadingView().setVisibility(View.GONE);
        getSuccessView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.VISIBLE);
    }
}
