/*
 * Shows entries as swipeable image pages with a row of dot indicators, and rotates them on a
 * timer. setEntries builds one ImageView and one dot per entry, installs a BannerAdapter and posts
 * AutoScrollTask with an 8-second delay. The task sends message 0 through a SafeHandler, whose
 * onMessage callback here moves to the next page, wrapping to the first. Each time scrolling goes
 * idle the task is posted again, and onPageSelected widens the current page's dot. The handler
 * holds this view weakly, and the task holds the handler weakly.
 */
package com.vallenix.news.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.news.R;
import com.vallenix.news.bean.EntryBean;
import com.example.ace.common.util.DensityUtil;
import com.ff.imgloader.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends LinearLayout implements ViewPager.OnPageChangeListener, SafeHandler.MessageListener {
    Context context;
    List<EntryBean> entries;
    List<ImageView> imageViews;
    ImageView[] dots;
    ViewGroup dotsContainer;
    int intervalMs = 8000;

    public BannerView(Context context) {
        super(context);
    }

    MyViewPager viewPager;
    /**
     * Field initializers run before the constructor body, so the handler and the task already
     * exist when the constructor calls setEntries.
     */
    private SafeHandler handler = new SafeHandler<>(this);

    /**
     * One shared instance, so removeCallbacks can cancel a pending run before it is posted again.
     */
    AutoScrollTask autoScrollTask = new AutoScrollTask(handler);

    @SuppressLint("WrongCall")
    public BannerView(Context context, List<EntryBean> entries, int ratio) {
        super(context);
        this.context = context;
        View view = View.inflate(this.context, R.layout.shop_banner, this);
        viewPager = (MyViewPager) view.findViewById(R.id.imgnavigationviewpager);
        // A positive ratio makes the pager derive its height from its width; otherwise the
        // layout's height stands.
        if (ratio>0) {
            viewPager.heightRatio = ratio;
            viewPager.onMeasure(-1,-1);
        }
        dotsContainer = (ViewGroup) view.findViewById(R.id.viewGroup);
        setEntries(entries);
    }

    public void setEntries(List<EntryBean> entries) {
        this.entries = entries;
        // A null list leaves pages, dots and timer untouched.
        if (this.entries != null) {
            if (entries.size() == 1) {// 一张不需要循环，关闭小点
                dotsContainer.setVisibility(View.GONE);
            } else {
                dotsContainer.setVisibility(View.VISIBLE);
            }

            buildPages();
            // Removing first keeps a single run pending, so repeated calls do not shorten the
            // interval.
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, intervalMs);
        }
    }

    /**
     * 产生图片和小点列表
     */
    private void buildPages() {
        // Page i shows entries.get(i), so views are built in entry order.
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < entries.size(); i++) {
            ImageView banner = new ImageView(context);
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            banner.setLayoutParams(params);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(banner);
        }
        viewPager.setAdapter(new BannerAdapter(imageViews));
        viewPager.setOnPageChangeListener(this);
        // Keeps up to four pages on each side of the current one attached instead of destroying
        // them.
        viewPager.setOffscreenPageLimit(4);
        dots = new ImageView[imageViews.size()];
        // A second setEntries replaces the dots of the first.
        dotsContainer.removeAllViews();
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView bannerdot = new ImageView(context);
            // Layout params go on first because setViewWidth edits the existing params; each dot
            // is 5dp with 2dp side margins.
            LayoutParams dotsParams = new LayoutParams(DensityUtil.getInstance().dp2px(5), DensityUtil.getInstance().dp2px(5));
            dotsParams.setMargins(DensityUtil.getInstance().dp2px(2),0,  DensityUtil.getInstance().dp2px(2),0);
            bannerdot.setLayoutParams(dotsParams);
            dots[i] = bannerdot;

            // Page 0 is shown first, so its dot starts 11dp wide with the pressed image.
            if (i == 0) {
                setViewWidth(dots[i], DensityUtil.getInstance().dp2px(11));
                dots[i].setBackgroundResource(R.mipmap.public_spot_pressed);
            } else {
                setViewWidth(dots[i], DensityUtil.getInstance().dp2px(5));
                dots[i].setBackgroundResource(R.mipmap.public_spot_normal);
            }
            dotsContainer.addView(dots[i]);
        }

    }

    public class BannerAdapter extends PagerAdapter {
        /**
         * Lets BannerClickListener reach the enclosing view's context.
         */
        final BannerView bannerView = BannerView.this;
        List<ImageView> imageViews;

        BannerAdapter(List<ImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews == null ? 0 : imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own ImageView, because instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ImageView banner = imageViews.get(position);
            EntryBean entry = entries.get(position);
            // 调用image loader
            ImageLoader.getInstance().loadIcon(entry.image_url, banner, ImageLoader.FULLWIDTH,
                    ImageLoader.FULLWIDTH, false);
            banner.setTag(R.id.tag1, entry);
            banner.setOnClickListener(new BannerClickListener(this, entry));
            ((ViewPager) container).addView(banner);
            return banner;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewGroup) container).removeView((View) object);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Changes the width on the view's existing params, so params must already be set.
     */
    void setViewWidth(View view, int widthInPx) {
        android.view.ViewGroup.LayoutParams p = view.getLayoutParams();
        p.width = widthInPx;
    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot to 5dp normal, then widens the selected one; position 2 of 4 leaves
        // dots 0, 1 and 3 narrow.
        for (int i = 0; i < dots.length; i++) {
            setViewWidth(dots[i], DensityUtil.getInstance().dp2px(5));
            dots[i].setBackgroundResource(R.mipmap.public_spot_normal);
            if (position == i) {
                setViewWidth(dots[position], DensityUtil.getInstance().dp2px(11));
                dots[position].setBackgroundResource(R.mipmap.public_spot_pressed);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Idle follows both swipes and automatic changes, so reposting here keeps the rotation
            // going and gives a full interval after a user swipe.
            case ViewPager.SCROLL_STATE_IDLE:
                // 使handler重新开始，
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, intervalMs);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 切换到下一个
                int currentItem = viewPager.getCurrentItem();
                int nextItem = currentItem + 1;
                // With 3 pages, current 2 gives next 3, which is out of range, so page 0 follows.
                if (nextItem >= imageViews.size()) {
                    // 已经是最后一个了，切换回第一页
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(nextItem);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Holds the handler weakly so a pending task does not keep it reachable.
     */
    static class AutoScrollTask implements Runnable {
        WeakReference<Handler> handlerRef;

        AutoScrollTask(Handler handler) {
            this.handlerRef = new WeakReference<Handler>(handler);
        }

        @Override
        public void run() {
            if (handlerRef.get() != null) {
                handlerRef.get().sendEmptyMessage(0);
            }
        }
    }
}
