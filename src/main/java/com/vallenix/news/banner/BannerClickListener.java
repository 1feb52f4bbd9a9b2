/*
 * Click handler for one banner page: it asks its entry for a launch intent, built with the banner
 * view's context, and starts that activity.
 */
package com.vallenix.news.banner;

import android.content.Intent;
import android.view.View;

import com.vallenix.news.bean.EntryBean;

class BannerClickListener implements View.OnClickListener {
    final EntryBean entry;
    final BannerView.BannerAdapter adapter;

    BannerClickListener(BannerView.BannerAdapter adapter, EntryBean entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        Intent intent = entry.getLaunchIntent(adapter.bannerView.context);
        // A null intent, as non-webview entries return, means the click does nothing.
        if (intent != null) {
            adapter.bannerView.context.startActivity(intent);
        }
    }
}
