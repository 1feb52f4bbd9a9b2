/*
 * Hosts the home screen: category tabs above a pager with one news fragment per category, plus a
 * red envelope button and dialog. onCreate points both adapters at the shared categories field and
 * starts a CategoryLoader, and setCategories refreshes both adapters when the categories arrive.
 * Tabs and pager stay in step through selectedHolder and the pager's current item.
 */
package com.vallenix.news.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.bean.HomeCategoryBean;
import com.vallenix.news.search.SearchActivity;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.bean.User;

import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read directly by both adapters; null until the first successful load, so both show nothing
     * before it.
     */
    List<HomeCategoryBean> categories;

    CategoryLoader categoryLoader;

    /**
     * The tab drawn as selected; while it is null, CategoryAdapter clicks the first tab in code
     * when it binds that tab.
     */
    CategoryHolder selectedHolder;
    RecyclerView.Adapter<CategoryHolder> categoryAdapter;
    @BindView(R.id.red_envelope) View red_envelope;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.vp) ViewPager vp;

    @BindView(R.id.layout_success) View layout_success;

    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_home);

        findViewById(R.id.fail_btn).setOnClickListener(this);

        categoryAdapter = new CategoryAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(categoryAdapter);
        vp.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager()));
        // Keeps three pages on each side of the current one alive, so nearby fragments keep their
        // loaded lists while the user swipes.
        vp.setOffscreenPageLimit(3);

        categoryLoader = new CategoryLoader(this);
        categoryLoader.load();
    }

    /**
     * Shows the red envelope button only when no user is logged in; onResume calls this so the
     * check repeats each time the screen returns to the front.
     */
    public void updateRedEnvelope() {
        if (User.isLogin()) {
            red_envelope.setVisibility(View.GONE);
        } else {
            red_envelope.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onResume() {
        super.onResume();

        updateRedEnvelope();
    }

    /**
     * Shows the dialog only while the stored flag is false and then sets the flag, so later
     * successful loads skip the dialog, also after a restart.
     */
    public void checkFirstShowRedEnvelope() {
        boolean shown = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("home_show_red_envelope_dialog", false);
        if (!shown) {
            showRedEnvelopeDialog();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("home_show_red_envelope_dialog", true).apply();
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.layout_search:
                SearchActivity.start(this);
                break;
            case R.id.red_envelope:
                showRedEnvelopeDialog();
                break;
            case R.id.fail_btn:
                categoryLoader.load();
                break;
        }
    }

    /**
     * The layout is set after show because showing runs the AlertDialog's own setup, which would
     * replace content set before it; the buttons are then found in that content.
     */
    private void showRedEnvelopeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(R.layout.home_red_envelope_dialog);
        dialog.findViewById(R.id.btn_open_red_envelope).setOnClickListener(new OpenEnvelopeListener(this, dialog));
        dialog.findViewById(R.id.btn_close).setOnClickListener(new CloseEnvelopeListener(this, dialog));
    }

    /**
     * Both adapters take their count from this field, so both are notified after it changes.
     */
    public void setCategories(List<HomeCategoryBean> categories) {
        this.categories = categories;
        categoryAdapter.notifyDataSetChanged();
        vp.getAdapter().notifyDataSetChanged();
    }

    @Override public View getLoadingView() {
        return findViewById(R.id.pb);
    }

    @Override public View getSuccessView() {
        return layout_success;
    }

    @Override public View getErrorView() {
        return findViewById(R.id.layout_error);
    }

    /**
     * A category tab; its selection is the text view's selected state, and the activity's
     * selectedHolder points at the holder that shows it.
     */
    class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;

        HomeCategoryBean category;
        int position;

        public CategoryHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            nameView.setOnClickListener(this);
        }

        public void bind(HomeCategoryBean category, int position) {
            this.category = category;
            this.position = position;
            nameView.setText(category.name);
            // A recycled holder shows the selection of the category it now holds.
            nameView.setSelected(selectedHolder != null && position == vp.getCurrentItem());
            // Rebinding the selected position moves selectedHolder to the holder now showing it,
            // so the next click clears the right view.
            if (nameView.isSelected()) selectedHolder = this;
        }

        /**
         * Clears the previous tab before marking this one, so only one tab looks selected, then
         * pages the pager to this tab's category.
         */
        @Override public void onClick(View view) {
            if (selectedHolder != null) selectedHolder.nameView.setSelected(false);
            selectedHolder = this;
            nameView.setSelected(true);
            vp.setCurrentItem(position);
        }

        @Override public boolean equals(Object o) {
            return TextUtils.equals(category.id, ((CategoryHolder) o).category.id);
        }
    }

}
