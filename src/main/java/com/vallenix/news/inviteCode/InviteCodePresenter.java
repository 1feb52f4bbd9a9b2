/*
 * Validates and dispatches invite-code submissions for InviteCodeActivity. An empty code only
 * triggers a toast. Otherwise a loading dialog is shown and a SubmitInviteCodeTask is queued on
 * the shared executor; the result task it posts later dismisses that dialog.
 */
package com.vallenix.news.inviteCode;

import com.example.ace.common.app.AppContext;
import com.example.ace.common.util.LoadingDialog;
import com.example.ace.common.util.StringUtils;
import com.example.ace.common.util.ToastUtil;

class InviteCodePresenter {
    final InviteCodeActivity activity;
    InviteCodeApi api;

    public InviteCodePresenter(InviteCodeActivity activity) {
        this.activity = activity;
        api = new InviteCodeApi();
    }

    public void submit() {
        String code = activity.getInviteCode();
        // Empty input stops here, so neither a network call nor a loading dialog is started.
        if (StringUtils.isEmpty(code)) {
            ToastUtil.show("请输入邀请码");
        } else {
            LoadingDialog.show(activity);
            AppContext.getInstance().getExecutor().execute(new SubmitInviteCodeTask(this));
        }

    }
}
