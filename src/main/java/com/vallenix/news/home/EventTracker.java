/*
 * Static hooks called when a news row is bound and when one is clicked.
 */
package com.vallenix.news.home;

import android.widget.TextView;

public class EventTracker {

    public static void trackView(TextView titleView, String url) {
    }

    public static void trackClick(String url) {
    }

}
