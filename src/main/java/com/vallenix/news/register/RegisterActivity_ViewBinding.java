/*
 * Assigns RegisterActivity's @BindView fields from views found by id under the given root, and
 * clears them again. The constructor looks up each id in source, and a missing id throws with the
 * field named in the message. unbind nulls every field and then the stored target, so a second
 * unbind hits the null check and throws IllegalStateException.
 */
package com.vallenix.news.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CountDownTextView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // iv_agreement needs no type argument because the field is declared as a plain View.
    target.iv_agreement = Utils.findRequiredView(source, R.id.iv_agreement, "field 'iv_agreement'");
    target.btn_get_verify_code = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code, "field 'btn_get_verify_code'", CountDownTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone_number = null;
    target.et_verify_code = null;
    target.et_password = null;
    target.iv_agreement = null;
    target.btn_get_verify_code = null;

    this.target = null;
  }
}
