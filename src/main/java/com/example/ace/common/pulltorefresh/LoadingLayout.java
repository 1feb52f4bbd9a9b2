package com.example.ace.common.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header or footer of a pull-to-refresh view: a spinner, a hint and, in the header, the last update
 * time.
 */
public class LoadingLayout extends LinearLayout {

    final ProgressBar progressBar;
    final TextView hintView;
    final TextView timeView;

    public LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10 dp in pixels, truncated; at density 2.0 that is 20 px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(padding, 0, 0, 0);
        hintView = new TextView(context);
        timeView = new TextView(context);
        // Hidden until setLastUpdateTime stamps it. That method only reaches a header, so a footer
        // never shows a time.
        timeView.setVisibility(GONE);
        texts.addView(hintView);
        texts.addView(timeView);
        addView(texts);
    }

    /**
     * Shows the hint, with the spinner only while loading.
     */
    void setState(boolean loading, String hint) {
        // GONE rather than INVISIBLE frees the spinner's space, so the texts centre on their own.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        hintView.setText(hint);
    }

    /**
     * Stamps the view's header with the current time.
     */
    public static void setLastUpdateTime(PullToRefreshBase<?> view) {
        // Month-day and 24-hour hour:minute, formatted in the device locale.
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
        view.headerLayout.timeView.setText("最后更新：" + time);
        view.headerLayout.timeView.setVisibility(VISIBLE);
    }
}
