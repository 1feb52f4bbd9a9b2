package com.example.ace.common.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.news.R;

/**
 * Screen header: a back button (id btn_head_left) on the left, a centred title and a slot on the
 * right.
 */
public class CommonHead extends RelativeLayout {

    final TextView titleView;
    final ViewGroup rightLayout;

    public CommonHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view before the lookups below, so the ids resolve inside it.
        inflate(context, R.layout.common_head, this);
        // The layout's own background wins; the default keeps the white texts readable.
        if (getBackground() == null) setBackgroundColor(0xfff04142);
        titleView = (TextView) findViewById(R.id.common_head_title);
        rightLayout = (ViewGroup) findViewById(R.id.common_head_right);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBtnLeftOnClickListener(OnClickListener listener) {
        // Looked up on each call; a new listener replaces the earlier one.
        findViewById(R.id.btn_head_left).setOnClickListener(listener);
    }

    /**
     * Replaces whatever the right slot held.
     */
    public void setRightLayout(View view) {
        // Clearing first means this method leaves exactly one view in the slot.
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }
}
