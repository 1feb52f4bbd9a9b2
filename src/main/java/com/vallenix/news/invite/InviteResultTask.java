/*
 * Applies a finished invite-page fetch on the main thread. On success it loads the rule image and
 * sets the income, gold, person count and invite code, then shows the success view. Otherwise it
 * shows the error view, whose retry button calls load again. The model is read only after a
 * successful fetch.
 */
package com.vallenix.news.invite;

import com.example.ace.common.bean.HttpResponseBean;

class InviteResultTask implements Runnable {
    final InviteFetchTask fetchTask;
    final HttpResponseBean response;

    InviteResultTask(InviteFetchTask fetchTask, HttpResponseBean response) {
        this.fetchTask = fetchTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.success()) {
            fetchTask.presenter.activity.loadRewardRuleImage(fetchTask.presenter.request.model.img_reward_rule);
            fetchTask.presenter.activity.setInviteIncome(fetchTask.presenter.request.model.income_invite);
            fetchTask.presenter.activity.setGold(fetchTask.presenter.request.model.gold);
            fetchTask.presenter.activity.setPersonCount(fetchTask.presenter.request.model.invitePerson);
            fetchTask.presenter.activity.setInviteCode(fetchTask.presenter.request.model.inviteCode);
            fetchTask.presenter.activity.showSuccess();
        } else {
            fetchTask.presenter.activity.showError();
        }
    }
}
