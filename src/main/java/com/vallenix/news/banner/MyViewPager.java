/*
 * A ViewPager that decides, from the direction of each drag, whether it or its parent scrolls, and
 * that can size its height from its width. Every touch event first stops the parent from
 * intercepting; a mostly vertical drag past the touch slop hands events back to the parent.
 */
package com.vallenix.news.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MyViewPager extends ViewPager {

    public int heightRatio;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the slop; with the other one touchSlop stays 0.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int touchSlop;
    float startX;
    float startY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        setParentScrollAble(false);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX=ev.getX();
                startY=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                    float endX=ev.getX();
                    float endY=ev.getY();
                    float distanceX=Math.abs(endX - startX);
                    float distanceY=Math.abs(endY - startY);
                    // Horizontal is tested first, so a drag past the slop on both axes goes to the
                    // pager.
                    if (distanceX>touchSlop){
                        return true;
                        }else if (distanceY>touchSlop){
                        setParentScrollAble(true);
                        return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                setParentScrollAble(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void setParentScrollAble(boolean flag) {
        getParent().requestDisallowInterceptTouchEvent(!flag);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width=getDefaultSize(0, widthMeasureSpec);
        // Height is in proportion to 720: width 1080 with heightRatio 360 gives 540, and integer
        // division drops any fraction.
        int height =width*heightRatio/720;
        // Without a ratio the pager measures as a plain ViewPager.
        super.onMeasure(widthMeasureSpec, heightRatio > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }
}
