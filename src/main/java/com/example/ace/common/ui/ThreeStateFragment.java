/*
 * Fragment base that switches between three subclass-built views so that only one of them is
 * visible. Each getter creates its view once through the matching abstract factory and keeps it in
 * a field. Every show method goes through all three getters, so the first show call builds all
 * three views. Hidden views are set to GONE rather than INVISIBLE, so they take no layout space.
 */
package com.example.ace.common.ui;

import android.os.Bundle;
import android.view.View;

import com.example.ace.common.base.BaseFragment;

/**
 * 在三个视图之间切换显示的基类
 */

public abstract class ThreeStateFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 显示首选view
     */
    public void showFirst() {
        getFirstView().setVisibility(View.VISIBLE);
        getSecondView().setVisibility(View.GONE);
        getThirdView().setVisibility(View.GONE);
    }


    /**
     * 显示不是首选view
     */
    public void showThird() {
        getFirstView().setVisibility(View.GONE);
        getSecondView().setVisibility(View.GONE);
        getThirdView().setVisibility(View.VISIBLE);
    }

    /**
     * 显示不是首选view
     */
    public void showSecond() {
        getFirstView().setVisibility(View.GONE);
        getSecondView().setVisibility(View.VISIBLE);
        getThirdView().setVisibility(View.GONE);
    }

    /**
     * 创建一级界面
     */
    View firstView;

    /**
     * Returns the cached view and calls createFirstView only while the field is still null, so a
     * factory that returns null is called again on the next access.
     */
    public View getFirstView() {
        if (firstView == null) {
            firstView = createFirstView();
        }
        return firstView;
    }

    public abstract View createFirstView();

    View thirdView;

    public View getThirdView() {
        if (thirdView == null) {
            thirdView = createThirdView();
        }
        return thirdView;
    }

    public abstract View createThirdView();

    View secondView;

    public View getSecondView() {
        if (secondView == null) {
            secondView = createSecondView();
        }
        return secondView;
    }

    public abstract View createSecondView();
}
