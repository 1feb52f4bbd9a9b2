/*
 * Click listener for the header's record entry that starts WithdrawRecordActivity, leaving the
 * withdraw screen underneath it on the back stack.
 */
package com.vallenix.news.withdraw;

import android.content.Intent;
import android.view.View;

class OpenRecordClickListener implements View.OnClickListener{
    final TransferOutToWXActivity activity;
    OpenRecordClickListener(TransferOutToWXActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WithdrawRecordActivity.class));
    }
}
