/*
 * Re-filters the history list whenever the checked tab changes, by asking the activity to pick the
 * matching list and refresh the adapter; no new request is made.
 */
package com.vallenix.news.history;

import android.widget.RadioGroup;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
{
    HistoryActivity activity;

    RadioCheckListener(HistoryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        activity.refreshList();
    }
}
