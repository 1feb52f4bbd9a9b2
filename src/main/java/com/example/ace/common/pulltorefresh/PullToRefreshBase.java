/*
 * Stacks a header LoadingLayout above a subclass-made scrolling view in a vertical LinearLayout,
 * and lets a downward drag on that view grow the header to start a refresh. onInterceptTouchEvent
 * claims the gesture once the finger has moved down past the touch slop while isReadyForPullDown
 * holds; onTouchEvent then sizes the header to half the drag distance and, on release, either
 * collapses it or pins it at refreshHeight and calls the listener. The header stays pinned until
 * onPullDownRefreshComplete is called.
 */
package com.example.ace.common.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view T under a header; pulling down while T is at its top and releasing past
 * the header's height starts a refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * onPullUpToRefresh is not called in this class; a subclass that loads more at the end calls
     * it.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    final LoadingLayout headerLayout;
    final T refreshableView;
    OnRefreshListener<T> refreshListener;
    /**
     * Release threshold in pixels, 60dp; as the header grows at half the drag, the finger must
     * travel 120dp to reach it.
     */
    final int refreshHeight;
    final int touchSlop;
    /**
     * Set from release until onPullDownRefreshComplete; while set, no new pull can start.
     */
    boolean pullDownRefreshing;
    boolean pulling;
    float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context);
        headerLayout.setState(false, "下拉刷新");
        // Starts at height zero, so the header stays hidden until a drag.
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Runs from the superclass constructor, so a subclass's own fields are not yet assigned
        // when createRefreshableView is called.
        refreshableView = createRefreshableView(context, attrs);
        // Weight 1 with zero height lets the wrapped view fill the space left below the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the view shows its first content at the top, so a pull down may start.
     */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    /**
     * Hides the header after a pull-down refresh.
     */
    public void onPullDownRefreshComplete() {
        pullDownRefreshing = false;
        setHeaderHeight(0);
        headerLayout.setState(false, "下拉刷新");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !pulling && !pullDownRefreshing
                && ev.getY() - downY > touchSlop && isReadyForPullDown()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Runs the same state logic as interception, so a drag handled by this layout itself can
        // also begin a pull.
        onInterceptTouchEvent(ev);
        if (!pulling) return true;
        // Half the drag distance, never negative: a 300px drag on a density-3 screen gives 150px,
        // below the 180px refreshHeight, so release collapses the header.
        int height = (int) Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(height);
                headerLayout.setState(false, height >= refreshHeight ? "松开刷新" : "下拉刷新");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (height < refreshHeight) {
                    setHeaderHeight(0);
                    break;
                }
                // Pins the header at exactly refreshHeight however far the drag went.
                pullDownRefreshing = true;
                setHeaderHeight(refreshHeight);
                headerLayout.setState(true, "正在刷新...");
                if (refreshListener != null) refreshListener.onPullDownToRefresh(this);
                break;
        }
        return true;
    }

    /**
     * Sets the header's layout height directly and asks for a new layout; the params exist because
     * the constructor added the header with them.
     */
    void setHeaderHeight(int height) {
        headerLayout.getLayoutParams().height = height;
        headerLayout.requestLayout();
    }
}
