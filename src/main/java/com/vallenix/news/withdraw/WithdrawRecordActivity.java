/*
 * Withdraw history screen: onCreate sets up a vertical list and asks WithdrawRecordPresenter to
 * load the records, and setRecords stores the list and refreshes the adapter. The same
 * RecyclerView also serves as the success view, and the error view's button triggers a reload.
 */
package com.vallenix.news.withdraw;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.bean.WithdrawRecordBean;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;

import java.util.List;

public class WithdrawRecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.layout_head)
    CommonHead layout_head;
    /**
     * The list itself is the success view returned by getSuccessView.
     */
    @BindView(R.id.layout_success)
    RecyclerView layout_success;
    WithdrawRecordPresenter presenter;


    /**
     * Null until setRecords is called.
     */
    List<WithdrawRecordBean> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        layout_head.setTitle("提现记录");
        layout_head.setBtnLeftOnClickListener(this);

        findViewById(R.id.fail_btn).setOnClickListener(this);

        layout_success.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        layout_success.setAdapter(new WithdrawRecordAdapter(this));

        // The presenter is created after the adapter is set, so the first result can refresh the
        // list.
        presenter = new WithdrawRecordPresenter(this);
        presenter.loadRecords();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.fail_btn:
                // Reloads after the error view has been shown.
                presenter.loadRecords();
                break;
        }
    }

    public void setRecords(List<WithdrawRecordBean> records) {
        this.records = records;
        // The list is replaced by reference, so the adapter must be notified after each
        // assignment.
        layout_success.getAdapter().notifyDataSetChanged();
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

    /**
     * Inner holder that copies the title, subtitle, time and status of one record into its four
     * text views; bind overwrites all four, so no text from a recycled item remains.
     */
    class WithdrawRecordHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView timeView;
        TextView statusView;


        public WithdrawRecordHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_sub_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
        }

        public void bind(WithdrawRecordBean bean) {
            titleView.setText(bean.title);
            subtitleView.setText(bean.subTitle);
            timeView.setText(bean.time);
            statusView.setText(bean.status);
        }
    }
}
