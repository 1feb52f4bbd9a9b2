/*
 * Binder for SettingsActivity in the ButterKnife style: the constructor finds the required
 * cache-size TextView in the source view and assigns it to the target. unbind nulls that field and
 * drops the target reference.
 */
package com.vallenix.news.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.news.R;

public class SettingsActivity_ViewBinding<T extends com.vallenix.news.setting.SettingsActivity> implements Unbinder {
    protected T target;

    public SettingsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_cache_size = null;

        this.target = null;
    }
}
