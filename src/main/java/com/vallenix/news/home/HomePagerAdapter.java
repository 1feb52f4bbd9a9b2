/*
 * Gives the pager one HomeFragment per entry of the activity's categories, with zero pages until
 * they load. FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment
 * for that position yet.
 */
package com.vallenix.news.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HomePagerAdapter extends FragmentPagerAdapter {

    final HomeActivity activity;

    HomePagerAdapter(HomeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override public Fragment getItem(int position) {
        return HomeFragment.newInstance(activity.categories.get(position));
    }

    @Override public int getCount() {
        return activity.categories == null ? 0 : activity.categories.size();
    }
}
