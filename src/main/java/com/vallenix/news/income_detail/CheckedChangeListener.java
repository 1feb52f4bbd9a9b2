/*
 * Calls the activity's refreshList on every tab change of its radio group; refreshList reads the
 * checked tab itself, so checkedId goes unused.
 */
package com.vallenix.news.income_detail;

import android.widget.RadioGroup;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final IncomeDetailActivity activity;

    CheckedChangeListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.refreshList();
    }
}
