/*
 * Invite-record list screen with pull-down refresh and pull-up paging. onCreate wires the header,
 * retry button and ListView, then has InviteRecordPresenter load the first page. Worker tasks
 * report back on the main thread through setRecords, addRecords, finishRefresh, onLoadComplete and
 * setCurrentPage. InviteRecordAdapter reads the records list directly, so every change to it is
 * followed by notifyDataSetChanged. currentPage tracks the last page that added rows, and a
 * pull-up asks for the one after it.
 */
package com.vallenix.news.inviteRecord;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.bean.BaseItemBean;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;
import com.example.ace.common.pulltorefresh.LoadingLayout;
import com.example.ace.common.pulltorefresh.MyPullToRefreshView;
import com.example.ace.common.pulltorefresh.PullToRefreshBase;

import java.util.List;

public class InviteRecordActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * 记录头
     */
    @BindView(R.id.layout_head)
    CommonHead layout_head;
    /**
     * 列表容器
     */
    @BindView(R.id.layout_success)
    MyPullToRefreshView layout_success;
    /**
     * Taken from layout_success in onCreate rather than bound by view id.
     */
    ListView listView;
    /**
     * list适配器
     */

    BaseAdapter adapter;
    InviteRecordPresenter presenter;
    /**
     * Starts at 0, equal to startPage, so the first pull-up requests page 1.
     */
    private int currentPage;
    /**
     * Index of the first page; the initial load, retry and pull-down refresh all request it, and a
     * successful refresh resets currentPage to it.
     */
    public static int startPage = 0;


    /**
     * Null until the first successful load; the adapter counts null as zero rows.
     */
    List<BaseItemBean> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);

        findViewById(R.id.fail_btn).setOnClickListener(this);
        layout_head.setTitle("邀请记录");
        layout_head.setBtnLeftOnClickListener(this);

        // Turns on pull-up loading, which reaches onPullUpToRefresh below.
        layout_success.setScrollLoadEnabled(true);
        layout_success.setOnRefreshListener(this);
        listView = layout_success.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new InviteRecordAdapter(this);
        listView.setAdapter(adapter);

        presenter = new InviteRecordPresenter(this);
        // false selects the full-screen loading state instead of the pull-down header.
        presenter.loadRecords(false);
    }

    public void setRecords(List<BaseItemBean> records) {
        this.records = records;
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends only items not already present, judged by contains and so by BaseItemBean's equals,
     * and redraws only if something was added. Example: with [a, b] shown, incoming [b, c] adds c
     * and returns true; incoming [a] adds nothing and returns false, which keeps the page number
     * from advancing.
     */
    public boolean addRecords(List<BaseItemBean> records) {
        boolean added = false;
        for (int i = 0; i < records.size(); i++) {
            BaseItemBean item = records.get(i);
            if (!this.records.contains(item)) {
                this.records.add(item);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();

        }
        return added;
    }

    /**
     * Closes the pull-down header, resets the pull-up footer so paging can run again after a
     * refresh, and stamps the update time.
     */
    public void finishRefresh() {
        layout_success.onPullDownRefreshComplete();
        layout_success.resetPullUpState();
        LoadingLayout.setLastUpdateTime(layout_success);
    }

    /**
     * Closes the pull-up footer; hasMoreData false marks the list as fully loaded.
     */
    public void onLoadComplete(boolean hasMoreData) {
        layout_success.onPullUpRefreshComplete();
        layout_success.setHasMoreData(hasMoreData);
        LoadingLayout.setLastUpdateTime(layout_success);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase ptrBase) {
        presenter.loadRecords(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase ptrBase) {
        // Requests the page after the last one that added rows; for example, currentPage 2 asks
        // for page 3.
        presenter.loadPage(currentPage + 1);
    }

    /**
     * Called only after a page added rows or after a successful refresh, never for a page that
     * came back empty or held only duplicates.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Supplies the progress bar as the loading-state view; the two overrides below supply the list
     * container and the error layout that holds the retry button.
     */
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

    @Override
    public void onClick(View v) {
        // The header's back arrow closes the screen; the error layout's retry button repeats the
        // first-page load with the full loading state.
        switch (v.getId()) {
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.fail_btn:
                presenter.loadRecords(false);
        }
    }


    /**
     * Row holder for the ListView adapter; it stores itself as the row's tag so getView can reuse
     * it with a recycled row instead of repeating the findViewById lookups.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subTitleView;
        TextView contentView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subTitleView = (TextView) itemView.findViewById(R.id.tv_sub_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.setTag(this);
        }

        /**
         * Fills the three text views from one record; called for both new and recycled rows.
         */
        public void bind(BaseItemBean bean) {
            titleView.setText(bean.title);
            subTitleView.setText(bean.subTitle);
            contentView.setText(bean.content);
        }
    }

}
