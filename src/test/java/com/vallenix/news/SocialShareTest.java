/*
 * Tests the share and login paths to WeChat and QQ, and WXEntryActivity, which turns a reply
 * Intent into a toast and a listener callback. A share or login call starts a screen, and
 * nextStarted waits for that Intent on the application shadow. reply then hands it to a freshly
 * built WXEntryActivity, which is how WeChat's answer comes back. A single Recorder implements
 * every listener interface involved and appends one word per callback. Each test therefore checks
 * its whole sequence of callbacks, in order, as one string.
 */
package com.vallenix.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.example.ace.common.bean.HttpResponseBean;
import com.example.ace.common.bean.User;
import com.obrevel.social_lib.wxutils.TencentUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.vallenix.news.wxapi.WXEntryActivity;
import com.vallenix.news.wxapi.WXUtil;
import com.vallenix.news.wxapi.WxAuthHelper;
import com.vallenix.news.wxapi.WxAuthResultListener;
import com.vallenix.news.wxapi.WxBindCallback;
import com.vallenix.news.wxapi.WxShareTextParams;
import com.vallenix.news.wxapi.WxShareUrlParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SocialShareTest extends AppTest {

    /** Job 26: a share's reply reaches its listener with its toast, and only once. */
    @Test
    public void replyReachesListenerOnce() {
        Recorder listener = new Recorder();
        WxShareTextParams params = new WxShareTextParams().setText("好文");
        params.setListener(listener);
        WXUtil.shareTextToSession(host(), params);
        // The started Intent carries the reply to this share. Building WXEntryActivity with it
        // delivers that reply, shows the success toast and leaves the screen finishing.
        Intent reply = nextStarted();
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get().isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The same reply is delivered a second time, yet calls must still hold a single ok: a
        // share's listener answers only once.
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        assertEquals("ok ", listener.calls.toString());
    }

    /** Cancel and the failure codes reach their listeners with their toasts. */
    @Test
    public void replyBranches() {
        Recorder listener = new Recorder();
        // Each code goes out under its own transaction, tx-0 to tx-2, registered just before its
        // reply. ERR_USER_CANCEL maps to cancel and its toast. ERR_COMM and ERR_AUTH_DENIED both
        // map to fail, with the same failure toast.
        int[] codes = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] toasts = {"操作取消", "操作失败", "操作失败"};
        for (int i = 0; i < codes.length; i++) {
            WXEntryActivity.registerListener("tx-" + i, listener);
            // Builds the reply by hand from the extras WXAPIFactory defines: response type,
            // transaction id and error code.
            Intent reply = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                    .putExtra(WXAPIFactory.EXTRA_RESP_TYPE, WXAPIFactory.TYPE_MESSAGE)
                    .putExtra(WXAPIFactory.EXTRA_TRANSACTION, "tx-" + i)
                    .putExtra(WXAPIFactory.EXTRA_ERRCODE, codes[i]);
            Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("cancel fail fail ", listener.calls.toString());
    }

    /** Job 27: text, url and image shares reach WeChat; text+image opens WeChat's own screen; login binds. */
    @Test
    public void sharesAndLogin() {
        registerAndLogin();
        Activity host = host();
        Recorder listener = new Recorder();
        String image = server.baseUrl() + "/img/share.png";
        // The text params also feed the image shares below, and carry the image url as their
        // description.
        WxShareTextParams text = new WxShareTextParams().setText("好文").setDescription(image);
        text.setListener(listener);
        WxShareUrlParams url = new WxShareUrlParams();
        url.setUrl(server.baseUrl() + "/share.html?id=1");
        url.setImageUrl(image);
        url.setListener(listener);

        // Each of the five shares is answered by reply before the next begins, so the five oks in
        // calls match the shares in this order.
        WXUtil.shareTextToTimeline(host, text);
        reply();
        WXUtil.shareUrlToSession(host, url);
        reply();
        WXUtil.shareUrlToTimeline(host, url);
        reply();
        WXUtil.shareImageToSession(host, text);
        reply();
        WXUtil.shareImageToTimeline(host, text);
        reply();
        assertEquals("ok ok ok ok ok ", listener.calls.toString());

        // With WeChat absent, the direct share only toasts, and waitFor polls until that toast
        // appears. Once a package named com.tencent.mm is registered, the same call starts
        // WeChat's timeline screen itself. The text is in the Kdescription extra and an image Uri
        // is in EXTRA_STREAM.
        WXUtil.shareTextImageToTimelineWithoutSDK(host, text);
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(weChat);
        WXUtil.shareTextImageToTimelineWithoutSDK(host, text);
        Intent send = nextStarted();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", send.getComponent().getClassName());
        assertEquals("好文", send.getStringExtra("Kdescription"));
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));

        WxAuthHelper.loginWithWeChat(host, listener);
        // The login Intent carries a code beginning with wxcode-. Feeding it to WXEntryActivity
        // makes the app bind that code, and the Recorder records a successful bind. No ok is added
        // for the login itself.
        Intent auth = nextStarted();
        assertTrue(auth.getStringExtra(WXAPIFactory.EXTRA_CODE).startsWith("wxcode-"));
        Robolectric.buildActivity(WXEntryActivity.class, auth).setup();
        settle();
        assertEquals("ok ok ok ok ok bound ", listener.calls.toString());
        // Reloads the user saved on disk, whose name and avatar must now come from the WeChat
        // profile.
        User.loadFromLocal();
        assertTrue(User.getInstance().getName().startsWith("微信用户"));
        assertTrue(User.getInstance().getAvatar().startsWith(server.baseUrl() + "/img/wx_"));
    }

    /** Job 28: a url share to QQ and to Qzone completes through the QQ stand-in. */
    @Test
    public void qqShares() {
        Recorder listener = new Recorder();
        String image = server.baseUrl() + "/img/share.png";
        // The two calls differ only in their target constant. onComplete must run once for each
        // after the main looper drains.
        TencentUtil.shareUrlType(host(), TencentUtil.SHARE_TO_QQ, "标题", "摘要", server.baseUrl() + "/share.html?id=1", image, "新闻", null, listener);
        TencentUtil.shareUrlType(host(), TencentUtil.SHARE_TO_QQ_ZONE, "标题", "摘要", server.baseUrl() + "/share.html?id=1", image, "新闻", null, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done done ", listener.calls.toString());
    }

    private static Activity host() {
        // A bare Activity is enough as the share host; each call builds a new one.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Delivers WeChat's answer to the share just sent. */
    private static void reply() {
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
    }

    /** The share threads start their screen off the main thread: wait for it, bounded. */
    private static Intent nextStarted() {
        // getNextStartedActivity removes the Intent it returns, so the condition stores it in this
        // one-element array instead of asking twice.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void waitFor(BooleanSupplier done) {
        // Runs up to 500 rounds, each draining the main looper and then sleeping 10 ms of real
        // time, about 5 seconds in all. If done is still false after them, the assertion fails the
        // test. An interrupt is rethrown unchecked.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 500);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Serves as listener for WeChat replies, WeChat binding and QQ UI callbacks alike, appending
     * one word and a space per call. A bind result becomes bound or unbound according to
     * result.success().
     */
    static class Recorder implements WxAuthResultListener, WxBindCallback, IUiListener {
        final StringBuilder calls = new StringBuilder();

        @Override public void onSuccess(BaseResp resp) { calls.append("ok "); }
        @Override public void onCancel() { calls.append("cancel "); }
        @Override public void onFail() { calls.append("fail "); }
        @Override public void onBindResult(HttpResponseBean result) { calls.append(result.success() ? "bound " : "unbound "); }
        @Override public void onComplete(Object response) { calls.append("done "); }
        @Override public void onError(UiError error) { calls.append("error "); }
    }
}
