/*
 * Message-list screen: onCreate hooks a vertical RecyclerView to a MsgAdapter that reads msgList
 * straight from this activity, then asks MsgPresenter to load. The result comes back later on the
 * main thread through setMsgList and the BaseActivity show methods. The error view's retry button
 * calls loadMessages again along the same path. msgList stays null until the first successful
 * load, and the adapter counts a null list as zero rows.
 */
package com.vallenix.news.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.bean.MsgBean;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;

import java.util.List;

/**
 * Shows a message list fetched off the main thread; switches between loading, list and error views
 * through the BaseActivity views.
 */
public class MsgActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read directly by MsgAdapter for both count and binding, and replaced as a whole by
     * setMsgList.
     */
    List<MsgBean> msgList;

    @BindView(R.id.layout_head)
    CommonHead layout_head;

    @BindView(R.id.layout_success)
    RecyclerView layout_success;

    MsgPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg);

        layout_head.setTitle("消息");
        layout_head.setBtnLeftOnClickListener(this);
        // The retry button lives in the error layout and is routed through onClick like the
        // header's back button.
        findViewById(R.id.fail_btn).setOnClickListener(this);

        layout_success.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached before any data exists, which getItemCount allows by returning 0
        // for a null list.
        layout_success.setAdapter(new MsgAdapter(this));

        presenter = new MsgPresenter(this);
        // loadMessages switches to the loading view at once; the list is filled only when
        // MsgResultTask calls setMsgList.
        presenter.loadMessages();
    }

    /**
     * Inner, not static, so MsgAdapter builds it as activity.new MsgViewHolder.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView timeView;
        TextView contentView;

        public MsgViewHolder(View itemView) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }

        public void bindData(MsgBean bean) {
            titleView.setText(bean.title);
            timeView.setText(bean.time);
            // Content the HTML conversion can't take is shown as it is, so the row never keeps
            // the text of the message it held before.
            try {
                contentView.setText(Html.fromHtml(bean.content));
            } catch (Exception e) {
                contentView.setText(bean.content);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Ids other than the two cases are ignored.
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.fail_btn:
                // Retry shows the loading view again and repeats the full request, so a second
                // failure returns to the error view.
                presenter.loadMessages();
                break;
        }
    }

    /**
     * Called on the main thread by MsgResultTask; since the whole list is swapped, a full
     * notifyDataSetChanged is used. Null gives zero rows.
     */
    public void setMsgList(List<MsgBean> msgList) {
        this.msgList = msgList;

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

}
