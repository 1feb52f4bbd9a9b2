/*
 * Task screen data: task list, earnings, banner entries, treasure countdown and sign-in state.
 */
package com.vallenix.news.bean;

import java.util.List;

public class TaskListActivityModelBean {

    public List<TaskListActivityItemBean> task_data; // 任务列表

    public String money; // 今日收益
    public String money_total; // 累计收益
    public String gold; // 金币数量
    public List<EntryBean> banner; // banner
    public int treasure_time; // 宝箱剩余时间

    public boolean signed_today; // 今日是否已签红包
    public String sign_btn_text; // 签到按钮文案
    public String hint_text; // 提醒文字
    public List<SignBean> sign_data; // 签到列表

    public boolean isTreasureAvailable() {
        // A countdown of 0 or below means the treasure can be opened; 30 means it cannot yet.
        return treasure_time <= 0;
    }
}
