/*
 * Binds only the header. qrCodeImage and inviteCodeView are found with findViewById in onCreate
 * instead. unbind clears the target reference without touching the activity's field.
 */
package com.vallenix.news.myQRCode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CommonHead;

public class MyQRcodeActivity_ViewBinding<T extends MyQRcodeActivity> implements Unbinder {
  protected T target;

  public MyQRcodeActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.layout_head = Utils.findRequiredViewAsType(view, R.id.layout_head, "field 'layout_head'", CommonHead.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
