/*
 * Runs when MyApp.handler delivers it. It appends the invite code to the share page address and
 * lets QRCodeEncoder render that URL into the activity's image view.
 */
package com.vallenix.news.myQRCode;

import com.example.ace.common.app.AppContext;
import com.google.zxing.encode.QRCodeEncoder;

class QrCodeTask implements Runnable {

    final String inviteCode;
    final MyQRcodeActivity activity;

    QrCodeTask(MyQRcodeActivity activity, String inviteCode) {
        this.activity = activity;
        this.inviteCode = inviteCode;
    }

    @Override
    public void run() {
        String qrCodeUrl = "http://news.example/share.html?id=" + inviteCode;
        QRCodeEncoder.setQRCode(AppContext.getInstance().getContext(), activity.qrCodeImage, qrCodeUrl);
    }

}
