/*
 * Builds a title-less Dialog from the common_confirm_dialog layout and exposes setters for its
 * title, message and the two buttons' texts and click listeners. Views are looked up once in the
 * constructor, so the setters work before or after show, and a listener calls dismiss when the
 * dialog should close.
 */
package com.example.ace.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vallenix.news.R;

/**
 * A dialog with a title, a message and two buttons; the buttons do only what their listeners do.
 */
public class ConfirmDialog {

    final Dialog dialog;
    final TextView titleView;
    final TextView messageView;
    final TextView negativeButton;
    final TextView positiveButton;

    public ConfirmDialog(Context context) {
        dialog = new Dialog(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.common_confirm_dialog, null);
        dialog.setContentView(view);
        titleView = (TextView) view.findViewById(R.id.common_dialog_title);
        messageView = (TextView) view.findViewById(R.id.common_dialog_message);
        negativeButton = (TextView) view.findViewById(R.id.common_dialog_negative);
        positiveButton = (TextView) view.findViewById(R.id.common_dialog_positive);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * A button whose setter is never called keeps the layout's text and has no listener.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
