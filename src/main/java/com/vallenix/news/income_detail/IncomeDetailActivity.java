/*
 * Shows an income breakdown screen: four totals in text views and a list that switches between
 * gold and money entries by radio tab. onCreate wires the views, the adapter and the tab listener,
 * then has the presenter start a background load. On success the result task calls the four text
 * setters, then setModel, which stores the model and picks the list for the current tab. The
 * adapter reads items straight from this activity, so every change to items must be followed by
 * notifyDataSetChanged. The error layout's retry button calls load again on the same presenter.
 */
package com.vallenix.news.income_detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.bean.IncomeDetailBean;
import com.vallenix.news.bean.IncomeDetailModelBean;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;

import java.util.List;

/**
 * 收益明细
 */

public class IncomeDetailActivity extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.layout_head)
    CommonHead layout_head;

    @BindView(R.id.layout_success)
    View layout_success;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_money_total)
    TextView tv_money_total;
    @BindView(R.id.tv_my_gold)
    TextView tv_my_gold;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_withdrawn)
    TextView tv_money_withdrawn;
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * Last successfully fetched data; null until the first success, and refreshList does nothing
     * while it is null.
     */
    IncomeDetailModelBean model;
    /**
     * Rows shown by IncomeDetailAdapter, taken from one of the model's two lists; null before any
     * model arrives, which the adapter counts as zero rows.
     */
    List<IncomeDetailBean> items;
    IncomeDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);

        layout_head.setTitle("收支明细");
        layout_head.setBtnLeftOnClickListener(this);

        rv.setNestedScrollingEnabled(false);
        findViewById(R.id.fail_btn).setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new IncomeDetailAdapter(this));

        // The listener is registered before loading, so a tab switch during loading reaches
        // refreshList and returns early because model is still null.
        rg.setOnCheckedChangeListener(new CheckedChangeListener(this));

        presenter = new IncomeDetailPresenter(this);
        presenter.load();
    }

    public void setMoneyTotal(String money_total) {
        tv_money_total.setText(money_total);
    }

    public void setMoney(String money) {
        tv_money.setText(money);
    }

    public void setGold(String gold) {
        tv_my_gold.setText(gold);
    }

    public void setMoneyWithdrawn(String moneyWithdrawn) {
        tv_money_withdrawn.setText(moneyWithdrawn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_left:// 返回按钮
                finish();
                break;

            // Retry reuses the same presenter and request, so a later success overwrites the
            // stored model.
            case R.id.fail_btn:
                presenter.load();
                break;
        }
    }

    /**
     * Stores the model first because refreshList reads the field, not an argument.
     */
    public void setModel(IncomeDetailModelBean model) {
        this.model = model;
        refreshList();
    }

    public void refreshList() {
        // A tab restored with the screen before the first success has no model yet; setModel
        // calls this again.
        if (model == null) return;
        // Tab rb1 selects list_gold and rb2 selects list_money; any other id, such as -1 when
        // nothing is checked, leaves items as it was.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rb1:
                items = model.list_gold;
                break;

            case R.id.rb2:
                items = model.list_money;
                break;
        }
        // A full refresh is used because the new list can differ from the old one in both content
        // and length.
        rv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Inner class, so the adapter builds it through the activity instance; it finds the row views
     * once, and bind sets only the three texts, leaving the divider to the adapter.
     */
    class IncomeDetailViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView subTitleView;
        View dividerView;

        public IncomeDetailViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            timeView = (TextView) v.findViewById(R.id.tv_time);
            subTitleView = (TextView) v.findViewById(R.id.tv_sub_title);
            dividerView = v.findViewById(R.id.divider_top);
        }

        public void bind(IncomeDetailBean item) {
            titleView.setText(item.title);
            timeView.setText(item.time);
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
