/*
 * Assigns each bound view field of ChangePasswordActivity by looking up its id in the given root
 * view and casting it to the field's type. The quoted field name goes into the failure message
 * when a required view is missing or has another type. unbind only drops the reference to the
 * activity and leaves the views it assigned in place. Lookups need the layout already present in
 * source.
 */
package com.vallenix.news.change_password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;
import com.example.ace.common.custom_view.CountDownTextView;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder
{
    protected T target;

    public ChangePasswordActivity_ViewBinding(T target, View source)
    {
        this.target = target;
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.btn_get_verify_code = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code, "field 'btn_get_verify_code'", CountDownTextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
