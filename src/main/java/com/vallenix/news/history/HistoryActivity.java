/*
 * Lists the user's past news under two radio tabs, loading both lists in one request through
 * HistoryPresenter. The base activity's showLoading, showSuccess and showError switch between the
 * views returned here. The error view's retry button starts the load again. After a load, model
 * holds both lists and newsList points at the one for the checked tab; HistoryAdapter reads
 * newsList directly, and each row opens its item in NewsWebView.
 */
package com.vallenix.news.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.news.R;
import com.vallenix.news.bean.HistoryModelBean;
import com.vallenix.news.bean.NewsBean;
import com.vallenix.news.webview.NewsWebView;
import com.example.ace.common.base.BaseActivity;
import com.example.ace.common.custom_view.CommonHead;

import java.util.List;

public class HistoryActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Holds both lists from the last successful load; refreshList picks one of them.
     */
    HistoryModelBean model;
    /**
     * The list now shown; the adapter treats null as empty, which is the state until the first
     * load.
     */
    List<NewsBean> newsList;
    HistoryPresenter presenter;

    @BindView(R.id.layout_head)
    CommonHead layout_head;
    @BindView(R.id.layout_success)
    View layout_success;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        layout_head.setTitle("历史新闻");
        layout_head.setBtnLeftOnClickListener(this);

        findViewById(R.id.fail_btn).setOnClickListener(this);

        // Nested scrolling is off, so the list does not run its own nested scroll inside the
        // surrounding layout.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new HistoryAdapter(this));

        // Each tab change re-runs refreshList, switching newsList without a new request.
        rg.setOnCheckedChangeListener(new RadioCheckListener(this));

        presenter = new HistoryPresenter(this);
        // Started after the adapter and listener exist, because the result calls refreshList,
        // which notifies the adapter.
        presenter.load();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_head_left:
                finish();
                break;
            case R.id.fail_btn:
                // Retry repeats the whole fetch and shows the loading view again.
                presenter.load();
                break;
        }
    }

    @Override
    public View getLoadingView()
    {
        return findViewById(R.id.pb);
    }

    @Override
    public View getSuccessView()
    {
        return layout_success;
    }

    @Override
    public View getErrorView()
    {
        return findViewById(R.id.layout_error);
    }

    /***************************************************************************************************************************
     * presenter回调方法
     ***************************************************************************************************************************/

    public void onHistoryLoaded(HistoryModelBean model)
    {
        // Called by HistoryResultTask on the main thread before showSuccess.
        this.model = model;
        refreshList();
    }

    public void refreshList()
    {
        // Any other checked id, including none, leaves newsList as it was but still refreshes the
        // adapter.
        switch (rg.getCheckedRadioButtonId())
        {
            case R.id.rb1:
                newsList = this.model.list_push;
                break;
            case R.id.rb2:
                newsList = this.model.list_read;
                break;
        }

        // A full refresh, because the whole list object may have been swapped.
        rv.getAdapter().notifyDataSetChanged();
    }


    /**
     * Row holder, kept as an inner class so that its click can start NewsWebView from this
     * activity.
     */
    class HistoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        NewsBean news;
        TextView title;
        TextView subTitle;
        View dividerTop;

        public HistoryItemHolder(View itemView)
        {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            subTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            dividerTop = itemView.findViewById(R.id.divider_top);

            // The whole row is clickable; the item bound last decides what opens.
            itemView.setOnClickListener(this);
        }

        public void bind(NewsBean news)
        {
            this.news = news;

            this.title.setText(news.title);
            this.subTitle.setText(news.subTitle);
        }

        @Override
        public void onClick(View v)
        {
            // Uses the news from the latest bind, so a recycled row opens the item it now shows.
            NewsWebView.start(HistoryActivity.this, news.id, news.target_url, news.shareText, news.shareImage);
        }
    }

}
