/*
 * Shows one category's news as a pull-to-refresh list. onCreateView binds the views, attaches a
 * NewsListAdapter that reads newsList from this fragment, and starts a full load through
 * NewsLoader. Pull-down reloads the start page without the spinner, and pull-up asks for the page
 * after the stored one. Loader results arrive on the main thread through setNewsList, setPage,
 * appendNews and the two complete callbacks.
 */
package com.vallenix.news.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.news.R;
import com.vallenix.news.bean.HomeCategoryBean;
import com.vallenix.news.bean.HomeNewsBean;
import com.vallenix.news.webview.NewsWebView;
import com.example.ace.common.base.BaseFragment;
import com.example.ace.common.util.Logger;
import com.example.ace.common.pulltorefresh.LoadingLayout;
import com.example.ace.common.pulltorefresh.MyPullToRefreshView;
import com.example.ace.common.pulltorefresh.PullToRefreshBase;
import com.ff.imgloader.ImageLoader;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    NewsLoader newsLoader;
    HomeCategoryBean category;
    /**
     * Replaced whole by each successful full load and grown by appendNews; null before the first
     * one, when the adapter shows no rows.
     */
    List<HomeNewsBean> newsList;

    BaseAdapter adapter;
    ListView listView;
    /**
     * The last page loaded: a full load resets it to the start page, and a pull-up that adds items
     * moves it to that page.
     */
    private int page;

    /**
     * The category travels in the arguments bundle, which the framework restores when it recreates
     * the fragment, so onCreate can read it back.
     */
    public static Fragment newInstance(HomeCategoryBean bean) {
        Fragment f = new HomeFragment();
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        f.setArguments(b);
        return f;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            category = (HomeCategoryBean) getArguments().getSerializable("bean");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied; ButterKnife
        // then fills the bound fields from this view.
        rootView = View.inflate(getActivity(), R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);

        Logger.log(category.name);

        rootView.findViewById(R.id.fail_btn).setOnClickListener(this);

        layout_success.setScrollLoadEnabled(true);
        layout_success.setOnRefreshListener(this);
        listView = layout_success.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        // A transparent selector hides the default press highlight on rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new NewsListAdapter(this);
        listView.setAdapter(adapter);

        newsLoader = new NewsLoader(this);
        newsLoader.loadNews(false);

        return rootView;
    }

    public HomeCategoryBean getCategory() {
        return category;
    }

    /**
     * Adds only the items newsList does not already contain, judged by HomeNewsBean.equals, and
     * notifies the adapter only when one was added; it expects newsList to have been set by an
     * earlier full load. Example: a page of five with two already present adds three and returns
     * true, while a page of only duplicates returns false and so keeps the page number.
     */
    public boolean appendNews(List<HomeNewsBean> list) {
        boolean update = false;
        for (int i = 0; i < list.size(); i++) {
            HomeNewsBean item = list.get(i);
            if (!newsList.contains(item)) {
                newsList.add(item);
                update = true;
            }
        }
        if (update) adapter.notifyDataSetChanged();
        return update;
    }

    /**
     * Ends the pull-down state and stamps the update time; it runs after every full load,
     * including one not started by a pull.
     */
    public void onRefreshComplete() {
        layout_success.onPullDownRefreshComplete();
        layout_success.completeRefresh();
        LoadingLayout.setLastUpdateTime(layout_success);
    }

    /**
     * hasMore is false only when a successful page came back empty, which tells the view there are
     * no further pages.
     */
    public void onLoadComplete(boolean hasMore) {
        layout_success.onPullUpRefreshComplete();
        layout_success.setHasMoreData(hasMore);
        LoadingLayout.setLastUpdateTime(layout_success);
    }

    @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        newsLoader.loadNews(true);
    }

    /**
     * Example: with page 1 stored this requests page 2. If page 2 brings only duplicates, the
     * stored page stays 1, so the next pull-up requests page 2 again.
     */
    @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        newsLoader.loadPage(page + 1);
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fail_btn:
                newsLoader.loadNews(false);
                break;
        }
    }

    public void setNewsList(List<HomeNewsBean> newsList) {
        this.newsList = newsList;
        adapter.notifyDataSetChanged();
    }

    ////////////////////// loading ///////////////////////////
    @BindView(R.id.pb) View pb;
    @BindView(R.id.layout_error) View layout_error;

    @BindView(R.id.layout_success)
    MyPullToRefreshView layout_success;

    /**
     * Each of these three methods leaves exactly one of the spinner, the error layout and the list
     * visible.
     */
    public void showLoading() {
        pb.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        layout_success.setVisibility(View.GONE);
    }

    public void showContent() {
        pb.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        layout_success.setVisibility(View.VISIBLE);
    }

    public void showError() {
        pb.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
        layout_success.setVisibility(View.GONE);
    }

    ////////////////////// item list ///////////////////////////
    class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        HomeNewsBean news;

        ImageView image1;
        ImageView image2;
        ImageView image3;
        View adSymbolView;
        TextView titleView;
        TextView sourceView;
        TextView timeView;

        public NewsHolder(View view) {
            super(view);

            // findViewById returns null for ids the row's layout lacks; bind uses image2 and
            // image3 only for the three-image type.
            image1 = (ImageView) view.findViewById(R.id.iv);
            image2 = (ImageView) view.findViewById(R.id.iv2);
            image3 = (ImageView) view.findViewById(R.id.iv3);
            adSymbolView =  view.findViewById(R.id.symbol_ad);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            sourceView = (TextView) view.findViewById(R.id.tv_source);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(this);
            view.setOnClickListener(this);
        }

        public void bind(HomeNewsBean news) {
            this.news = news;
            titleView.setText(news.title);
            EventTracker.trackView(titleView, news.target_url);
            // A recycled row keeps no picture of the news it showed before.
            image1.setImageDrawable(null);
            // The cases use the same type constants that NewsListAdapter uses to choose the
            // layout, so each case sets only views of that layout; any other type sets just the
            // title.
            switch (news.type) {
                case HomeNewsBean.LAY_TYPE_1:
                    timeView.setText(news.time);
                    sourceView.setText(news.source);
                    try {
                    ImageLoader.getInstance().loadIcon(news.image.get(0), image1, ImageLoader.PREVIEWPICSIZE, ImageLoader.PREVIEWPICSIZE, false);
                    } catch (Exception e) {
                    }
                    break;
                case HomeNewsBean.LAY_TYPE_3:
                    sourceView.setText(news.source);
                    timeView.setText(news.time);
                    // Cleared first so a recycled row shows none of its old pictures.
                    image2.setImageDrawable(null);
                    image3.setImageDrawable(null);
                    // With only two image URLs, get(2) throws and the catch ends the case, so the
                    // first two pictures load and the third stays empty.
                    try {
                    ImageLoader.getInstance().loadIcon(news.image.get(0), image1, ImageLoader.PREVIEWPICSIZE, ImageLoader.PREVIEWPICSIZE, false);
                    ImageLoader.getInstance().loadIcon(news.image.get(1), image2, ImageLoader.PREVIEWPICSIZE, ImageLoader.PREVIEWPICSIZE, false);
                    ImageLoader.getInstance().loadIcon(news.image.get(2), image3, ImageLoader.PREVIEWPICSIZE, ImageLoader.PREVIEWPICSIZE, false);
                    } catch (Exception e) {
                    }
                    break;
                case HomeNewsBean.LAY_TYPE_AD:
                    try {
                    ImageLoader.getInstance().loadIcon(news.image.get(0), image1, ImageLoader.PREVIEWPICSIZE, ImageLoader.PREVIEWPICSIZE, false);
                    } catch (Exception e) {
                    }
                    break;
            }
        }

        /**
         * Opens the article with its id, URL and share data, then records the click.
         */
        @Override public void onClick(View view) {
            NewsWebView.start(getActivity(), news.id, news.target_url, news.shareText, news.shareImage);
            EventTracker.trackClick(news.target_url);
        }

    }
}
