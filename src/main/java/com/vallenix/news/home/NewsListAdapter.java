/*
 * Adapts the fragment's newsList to the ListView, inflating one of three row layouts by news type
 * and reusing rows through the NewsHolder kept in each row's tag.
 */
package com.vallenix.news.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vallenix.news.R;
import com.vallenix.news.bean.HomeNewsBean;

class NewsListAdapter extends BaseAdapter {

    final HomeFragment fragment;

    NewsListAdapter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public int getCount() {
        return fragment.newsList == null ? 0 : fragment.newsList.size();
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    /**
     * ListView requires getItemViewType to return values from 0 to 2 here, so the three
     * HomeNewsBean layout type constants must lie in that range.
     */
    @Override public int getViewTypeCount() {
        return 3;
    }

    /**
     * With the news type as the view type, ListView only offers a row of the same layout for
     * reuse, so a reused row has the views that bind expects.
     */
    @Override public int getItemViewType(int position) {
        return fragment.newsList.get(position).type;
    }

    @Override public View getView(int position, View convertView, ViewGroup viewGroup) {
        HomeFragment.NewsHolder holder;
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case HomeNewsBean.LAY_TYPE_1:
                    convertView = View.inflate(fragment.getActivity(), R.layout.activity_home_news_item_lay1, null);
                    break;
                case HomeNewsBean.LAY_TYPE_3:
                    convertView = View.inflate(fragment.getActivity(), R.layout.activity_home_news_item_lay3, null);
                    break;
                case HomeNewsBean.LAY_TYPE_AD:
                    convertView = View.inflate(fragment.getActivity(), R.layout.activity_home_news_item_lay_ad, null);
                    break;
            }
            holder = fragment.new NewsHolder(convertView);
        } else {
            holder = (HomeFragment.NewsHolder) convertView.getTag();
        }
        // Binding runs for new and reused rows alike, so every row shows the news at its position.
        holder.bind(fragment.newsList.get(position));

        return convertView;
    }
}
