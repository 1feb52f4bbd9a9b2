/*
 * Receives WeChat's callbacks for the share and login requests in this package. It matches each
 * response to the listener registered under the request's transaction, shows a toast for the
 * outcome, notifies the listener and then closes itself. The listener map is static and
 * synchronized because share threads register from the background while responses arrive on the
 * main thread.
 */
package com.vallenix.news.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  // Callbacks keyed by request transaction, consumed when the response arrives
  private static HashMap<String, WxAuthResultListener> listeners;

  public static String appId;

  static {
    // Runs once, when the class is first loaded, so AppContext must already hold a context. The id
    // comes from default shared preferences under wx_appid, with a fixed fallback string when the
    // key is absent.
    if (appId == null) {
      appId = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getContext())
          .getString("wx_appid", "YOUR_WX_APP_ID");
    }
  }

  private IWXAPI api;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    api = WXAPIFactory.createWXAPI(this, appId);
    api.registerApp(appId);

    // handleIntent dispatches the launching intent to onReq or onResp.
    api.handleIntent(getIntent(), this);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // setIntent keeps getIntent in step with the newest intent when the running activity is
    // reused.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  /**
   * A null listener is dropped without creating the map. An existing entry under the same tag is
   * replaced.
   */
  public static synchronized void registerListener(String tag,WxAuthResultListener listener){
    if (listener != null) {
      if (listeners == null) {
        listeners = new HashMap<>();
      }
      listeners.put(tag, listener);
    }
  }

  /**
   * Removing on lookup means each listener is called at most once. Synchronized with
   * registerListener, which the share threads call from the background.
   */
  private static synchronized WxAuthResultListener removeListener(String tag) {
    if (listeners != null){
      WxAuthResultListener listener = listeners.remove(tag);
      if (listener != null){
        return listener;
      }
    }
    return null;
  }

  @Override public void onReq(BaseReq baseReq) {
  }

  @Override public void onResp(BaseResp baseResp) {
    // The listener is removed before the switch, so a repeated response for the same transaction
    // finds none.
    WxAuthResultListener listener = removeListener(baseResp.transaction);
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        ToastUtil.show("操作取消",Toast.LENGTH_LONG);
        // With no registered listener, the call throws and the empty catch absorbs it, so the
        // toast still shows and finish still runs. All three branches behave this way.
        try {
          listener.onCancel();
        } catch (Exception e) {
        }
        break;
      case BaseResp.ErrCode.ERR_OK:
        ToastUtil.show("操作成功",Toast.LENGTH_LONG);
        try {
          listener.onSuccess(baseResp);
        } catch (Exception e) {
        }
        break;
      default:
        ToastUtil.show("操作失败",Toast.LENGTH_LONG);
        try {
          listener.onFail();
        } catch (Exception e) {
        }
        break;
    }
    finish();
  }

}
