/*
 * Shows the invite rules: three HTML-formatted texts and a list of title and subtitle rule items.
 * onCreate attaches the adapter and starts the presenter's background load. On success the result
 * task sets the rule list, then the three texts, then switches to the success view. The adapter
 * reads rules directly from this activity, so setRules stores the list and refreshes the adapter
 * together.
 */
package com.vallenix.news.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.example.ace.common.base.BaseActivity;
import com.vallenix.news.bean.BaseItemBean;

import java.util.List;

public class InviteRuleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;

    @BindView(R.id.layout_success)
    View layout_success;
    @BindView(R.id.rv)
    RecyclerView rv;

    InviteRulePresenter presenter;
    /**
     * Read directly by InviteRuleAdapter; null before the first success, which shows as an empty
     * list.
     */
    List<BaseItemBean> rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rule);

        findViewById(R.id.fail_btn).setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new InviteRuleAdapter(this));

        presenter = new InviteRulePresenter(this);
        presenter.load();
    }

    /**
     * The text is rendered as HTML; any exception while converting or setting it is caught and
     * ignored, so the view keeps its earlier text.
     */
    public void setText1(String text) {
        try {
            text1.setText(Html.fromHtml(text));
        } catch (Exception e) {
        }
    }

    public void setText2(String text) {
        try {
            text2.setText(Html.fromHtml(text));
        } catch (Exception e) {
        }
    }

    public void setText3(String text) {
        try {
            text3.setText(Html.fromHtml(text));
        } catch (Exception e) {
        }
    }

    /**
     * Stores the list before notifying, because the adapter reads this field when it counts and
     * binds rows.
     */
    public void setRules(List<BaseItemBean> rules) {
        this.rules = rules;
        rv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This screen closes from btn_close; it has no title bar back button.
            case R.id.btn_close:// 返回按钮
                finish();
                break;

            case R.id.fail_btn:
                presenter.load();
                break;
        }
    }

    /**
     * Inner holder built by InviteRuleAdapter through the activity instance; bind sets only the
     * two texts, and the adapter handles the divider.
     */
    class RuleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subTitleView;
        View dividerView;

        public RuleViewHolder(View v) {
            super(v);
            dividerView = v.findViewById(R.id.divider_top);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            subTitleView = (TextView) v.findViewById(R.id.tv_sub_title);
        }

        public void bind(BaseItemBean item) {
            titleView.setText(item.title);
            subTitleView.setText(item.subTitle);
        }
    }

    @Override
    public View getLoadingView() {
        return findViewById(R.id.pb);
    }

    @Override
    public View getSuccessView() {
        return layout_success;
    }

    @Override
    public View getErrorView() {
        return findViewById(R.id.layout_error);
    }
}
