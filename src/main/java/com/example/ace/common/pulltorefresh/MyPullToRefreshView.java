package com.example.ace.common.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView; with scroll loading on, scrolling to the list's end loads
 * more while there is more data.
 */
public class MyPullToRefreshView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    final LoadingLayout footerLayout;
    boolean scrollLoadEnabled;
    /**
     * Starts true so the first scroll to the end may load.
     */
    boolean hasMoreData = true;
    /**
     * Blocks a second load while one is running, until onPullUpRefreshComplete.
     */
    boolean pullUpRefreshing;

    public MyPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerLayout = new LoadingLayout(context);
        footerLayout.setState(false, "加载更多");
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Called from the base constructor before this class's fields are set, so it must not use
        // them.
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        // An empty list counts as being at the top. Otherwise the first row must be showing with
        // its top not above the list's top padding.
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    /**
     * Adds or removes the footer; call it before setting the adapter.
     */
    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
        if (enabled) getRefreshableView().addFooterView(footerLayout, null, false);
        else getRefreshableView().removeFooterView(footerLayout);
    }

    public void onPullUpRefreshComplete() {
        pullUpRefreshing = false;
        footerLayout.setState(false, hasMoreData ? "加载更多" : "没有更多数据了");
    }

    /**
     * With false, reaching the end loads nothing until resetPullUpState.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        // While a load runs, only the flag changes; the footer text follows when
        // onPullUpRefreshComplete is called.
        if (!pullUpRefreshing) onPullUpRefreshComplete();
    }

    public void resetPullUpState() {
        hasMoreData = true;
        onPullUpRefreshComplete();
    }

    /**
     * Ends both refreshes after a full reload, so paging starts over.
     */
    public void completeRefresh() {
        onPullDownRefreshComplete();
        resetPullUpState();
    }

    /**
     * Loads more only when the user's scroll stops at the end, not on every layout, so a failed
     * page waits for the next pull-up.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when the list holds more than its footer and the last position, the footer,
        // is visible. A list holding only the footer never loads.
        if (scrollState == SCROLL_STATE_IDLE && scrollLoadEnabled && hasMoreData && !pullUpRefreshing
                && refreshListener != null && view.getCount() > getRefreshableView().getFooterViewsCount()
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            // Set before calling the listener, so a listener that finishes at once can clear it
            // again.
            pullUpRefreshing = true;
            footerLayout.setState(true, "正在加载...");
            refreshListener.onPullUpToRefresh(this);
        }
    }

    /**
     * Required by the interface; nothing happens while scrolling.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
