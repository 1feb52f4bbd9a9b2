// Stand-in for WeChat's SDK factory (com.tencent.mm.sdk.openapi.WXAPIFactory), written from this
// app's callers. The API it makes also plays the WeChat app's part: a request is answered at once
// by starting the calling app's own wxapi.WXEntryActivity with the reply in plain extras.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WXAPIFactory {

    /** Reply extras: type ("auth" or "message"), transaction, error code (int), login code. */
    public static final String EXTRA_RESP_TYPE = "_wxapi_resp_type";
    public static final String EXTRA_TRANSACTION = "_wxapi_transaction";
    public static final String EXTRA_ERRCODE = "_wxapi_errcode";
    public static final String EXTRA_CODE = "_wxapi_code";
    public static final String TYPE_AUTH = "auth";
    public static final String TYPE_MESSAGE = "message";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    static final class Api implements IWXAPI {
        final Context context;
        String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null;
        }

        @Override public boolean sendReq(BaseReq req) {
            Intent reply = new Intent();
            if (req instanceof SendAuth.Req) {
                reply.putExtra(EXTRA_RESP_TYPE, TYPE_AUTH);
                // The login code is made up from a random UUID rather than issued by WeChat.
                reply.putExtra(EXTRA_CODE, "wxcode-" + UUID.randomUUID().toString().replace("-", ""));
            } else if (req instanceof SendMessageToWX.Req && ((SendMessageToWX.Req) req).message != null) {
                reply.putExtra(EXTRA_RESP_TYPE, TYPE_MESSAGE);
            } else {
                return false;
            }
            String pkg = context.getPackageName();
            reply.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
            reply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reply.putExtra(EXTRA_TRANSACTION, req.transaction);
            // Every reply reports ERR_OK, so the handler never sees the cancel or denial codes
            // that the WeChat app can return.
            reply.putExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_OK);
            context.startActivity(reply);
            return true;
        }

        @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent == null ? null : intent.getStringExtra(EXTRA_RESP_TYPE);
            if (type == null || handler == null) {
                return false;
            }
            BaseResp resp;
            if (TYPE_AUTH.equals(type)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else {
                resp = new BaseResp();
            }
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
