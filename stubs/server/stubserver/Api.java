package stubserver;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The /app/... paths of the stand-in server: every reply is computed from the request and the
 * in-memory state (users, codes, ledgers), with the fixed content from content.json.
 */
final class Api {
    static final String REG = "typeverificationcode_regist", FIND = "typeverificationcode_findpwd";
    static final String SALT = "YOUR_PASSCODE_SALT";
    static final long CODE_TTL = 10 * 60 * 1000L;
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A refused request: code != 0 and the text the app toasts. */
    static final class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: its form params and the base URL the client reached us at. */
    static final class Req {
        final Map<String, String> p;
        final String base;
        UserRec user;
        Req(Map<String, String> p, String base) { this.p = p; this.base = base; }
        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    }

    static final class UserRec {
        long id, registeredAt, boxAt, signDay = Long.MIN_VALUE, withdrawDay = Long.MIN_VALUE;
        String phone, password, name, avatar, inviteCode, pjson, wxNick, wxAvatar, wxOpenId, realName;
        int gold, streak;
        long money, moneyTotal, withdrawn, inviteIncome; // cents
        boolean boxOpened, usedNewUser;
        Long invitedBy;
        final Set<String> paid = new HashSet<>();
        final List<String> read = new ArrayList<>();
        final List<Object> goldLog = new ArrayList<>(), moneyLog = new ArrayList<>(), msgs = new ArrayList<>(),
                withdrawals = new ArrayList<>(), invitees = new ArrayList<>();
    }

    final Content c;
    final Map<Long, UserRec> users = new LinkedHashMap<>();
    final Map<String, UserRec> byPhone = new HashMap<>(), byCode = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>(); // phone|type -> {code, issuedAt}
    final Set<String> wxCodes = new HashSet<>();
    final List<Object> feedback = new ArrayList<>();
    final Random rnd = new Random();
    long nextId = 10001, offset;

    Api(Content c) { this.c = c; }

    long now() { return Clock.systemUTC().millis() + offset; }
    long today() { return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate().toEpochDay(); }
    String time() { return FMT.format(Instant.ofEpochMilli(now()).atZone(ZONE)); }

    synchronized Object call(String path, Req r) {
        try {
            String id = r.p("userId");
            if (!id.isEmpty()) r.user = users.get(Long.parseLong(id));
        } catch (NumberFormatException e) { r.user = null; }
        switch (path) {
            case "/app/pass/vercode": return vercode(r);
            case "/app/pass/reg": return register(r);
            case "/app/pass/login": return login(r);
            case "/app/pass/changePassword": return changePassword(r);
            case "/app/pass/addInviteCode": return addInviteCode(r);
            case "/app/post/cataList": return categories();
            case "/app/post/postList": return postList(r);
            case "/app/web/baiduSearch": return obj("data", c.hotWords, "searchUrlPrefix", r.base + "/search?q=");
            case "/app/user/historyNews": return history(r);
            case "/app/user/msgList": return me(r).msgs;
            case "/app/post/reward": return readReward(r);
            case "/app/post/shareReward": return shareReward(r);
            case "/app/task/index": return taskIndex(r);
            case "/app/task/daySign": return daySign(r);
            case "/app/task/openBox": return openBox(r);
            case "/app/user/income": return income(r);
            case "/app/user/invitePage": return invitePage(r);
            case "/app/task/inviteRule": return inviteRule();
            case "/app/user/userInvite": return userInvite(r);
            case "/app/user/weixinBind": return weixinBind(r);
            case "/app/user/payOpen": return payOpen(r);
            case "/app/user/wxpay": return wxpay(r);
            case "/app/user/exchange": return me(r).withdrawals;
            case "/app/user/question": return question(r);
            default: throw new Refuse(404, "接口不存在");
        }
    }

    synchronized String lastCode(String phone, String type) {
        String[] k = codes.get(phone + "|" + type);
        return k == null ? null : k[0];
    }

    // ---- accounts

    Object vercode(Req r) {
        String phone = phone(r), type = r.p("type");
        if (!REG.equals(type) && !FIND.equals(type)) throw no("验证码类型错误");
        if (REG.equals(type) && byPhone.containsKey(phone)) throw no("该手机号已注册，请直接登录");
        if (FIND.equals(type) && !byPhone.containsKey(phone)) throw no("该手机号尚未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "|" + type, new String[]{code, "" + now()});
        System.out.println("[SMS] to " + phone + ": 您的" + (REG.equals(type) ? "注册" : "找回密码") + "验证码是 " + code + "，10分钟内有效");
        return "";
    }

    Object register(Req r) {
        String phone = phone(r);
        if (byPhone.containsKey(phone)) throw no("该手机号已注册，请直接登录");
        String pw = password(r);
        useCode(phone, REG, r.p("verifyCode"));
        UserRec u = new UserRec();
        u.id = nextId++;
        u.phone = phone;
        u.password = pw;
        u.pjson = r.p("pjson");
        u.name = "用户" + phone.substring(7);
        u.avatar = "avatar_" + u.id;
        u.registeredAt = now();
        do u.inviteCode = randomCode(); while (byCode.containsKey(u.inviteCode));
        users.put(u.id, u);
        byPhone.put(phone, u);
        byCode.put(u.inviteCode, u);
        long reward = cents(c.rewards.register);
        addMoney(u, reward, "新人红包");
        msg(u, "欢迎加入", "<p>注册成功！新人红包<font color='#ff4a4a'>" + yuan(reward) + "元</font>已存入您的零钱，满1元即可提现到微信。</p>"
                + "<p>您的邀请码是<b>" + u.inviteCode + "</b>，邀请好友一起赚钱吧。</p>");
        return obj("user", userJson(u, r.base), "reward", yuan(reward));
    }

    Object login(Req r) {
        String phone = r.p("phoneNumber"), pw = r.p("password");
        if (phone.isEmpty()) throw no("请输入手机号");
        if (pw.isEmpty()) throw no("请输入密码");
        UserRec u = byPhone.get(phone);
        if (u == null) throw no("该手机号尚未注册");
        if (!u.password.equals(pw)) throw no("密码错误");
        return userJson(u, r.base);
    }

    Object changePassword(Req r) {
        String phone = phone(r);
        UserRec u = byPhone.get(phone);
        if (u == null) throw no("该手机号尚未注册");
        String pw = password(r);
        useCode(phone, FIND, r.p("verifyCode"));
        u.password = pw;
        return "";
    }

    Object addInviteCode(Req r) {
        UserRec u = me(r);
        String code = r.p("inviteCode").toUpperCase();
        if (code.isEmpty()) throw no("请输入邀请码");
        if (u.invitedBy != null) throw no("您已经填写过邀请码了");
        UserRec owner = byCode.get(code);
        if (owner == null) throw no("邀请码不存在");
        if (owner == u) throw no("不能填写自己的邀请码");
        if (owner.invitedBy != null && owner.invitedBy == u.id) throw no("不能填写您邀请的好友的邀请码");
        u.invitedBy = owner.id;
        long mine = cents(c.rewards.inviteeMoney), theirs = cents(c.rewards.inviterMoney);
        addMoney(u, mine, "填写邀请码奖励");
        msg(u, "邀请码奖励", "<p>您填写了好友的邀请码，获得<font color='#ff4a4a'>" + yuan(mine) + "元</font>红包。</p>");
        addMoney(owner, theirs, "邀请好友奖励");
        addGold(owner, c.rewards.inviterGold, "邀请好友奖励");
        owner.inviteIncome += theirs;
        owner.invitees.add(0, obj("title", mask(u.phone), "subTitle", "邀请时间 " + time(),
                "content", "+" + yuan(theirs) + "元"));
        msg(owner, "邀请奖励", "<p>好友" + mask(u.phone) + "填写了您的邀请码，您获得<font color='#ff4a4a'>" + yuan(theirs)
                + "元</font>和" + c.rewards.inviterGold + "金币。</p>");
        return "";
    }

    // ---- content

    Object categories() {
        List<Object> out = new ArrayList<>();
        for (Content.Category k : c.categories) out.add(obj("id", k.id, "name", k.name));
        return out;
    }

    Object postList(Req r) {
        Content.Category k = c.category(r.p("id"));
        if (k == null) throw no("分类不存在");
        int page = intParam(r, "pageIndex", "页码错误");
        List<Content.News> all = c.newsOf(k);
        List<Object> out = new ArrayList<>();
        for (int i = page * c.rewards.pageSize; i < all.size() && i < (page + 1) * c.rewards.pageSize; i++) {
            Content.News n = all.get(i);
            List<String> imgs = new ArrayList<>();
            for (String s : n.images) imgs.add(img(r, s));
            out.add(obj("type", n.type, "id", n.id, "title", n.title, "time", n.time, "image", imgs,
                    "target_url", newsUrl(r, n), "source", n.source, "shareImage", imgs.get(0), "shareText", n.title));
        }
        return out;
    }

    Object history(Req r) {
        UserRec u = me(r);
        List<Object> push = new ArrayList<>(), read = new ArrayList<>();
        for (String id : c.pushed) push.add(newsBean(r, c.news(id), "推送 · " + c.news(id).time));
        for (int i = u.read.size() - 1; i >= 0; i--) {
            String[] e = u.read.get(i).split("\\|", 2);
            read.add(newsBean(r, c.news(e[0]), "阅读于 " + e[1]));
        }
        return obj("list_push", push, "list_read", read);
    }

    // ---- coins

    Object readReward(Req r) {
        UserRec u = me(r);
        String id = checkPasscode(r, u);
        Content.News n = c.news(id);
        if (n == null) throw no("新闻不存在");
        if (!u.paid.add("read:" + id)) throw no("这篇新闻已经领取过阅读奖励了");
        u.read.add(id + "|" + time());
        addGold(u, c.rewards.read, "阅读新闻");
        return obj("reward", "" + c.rewards.read, "gold", "" + u.gold);
    }

    Object shareReward(Req r) {
        UserRec u = me(r);
        String id = checkPasscode(r, u);
        Content.Task t = c.task(id);
        int gold;
        String title;
        if (t != null && "share".equals(t.type)) { gold = t.gold; title = t.title; }
        else if (c.news(id) != null) { gold = c.rewards.shareNews; title = "分享新闻"; }
        else throw no("没有这个分享任务");
        if (!u.paid.add("share:" + id)) throw no("该分享奖励已经领取过了");
        addGold(u, gold, title);
        return obj("reward", "" + gold, "gold", "" + u.gold);
    }

    Object taskIndex(Req r) {
        UserRec u = me(r);
        int[] sign = c.rewards.sign;
        long today = today();
        boolean signed = u.signDay == today;
        int cur = (signed || u.signDay == today - 1) ? u.streak : 0;
        if (!signed && cur >= sign.length) cur = 0;
        List<Object> grid = new ArrayList<>();
        for (int i = 0; i < sign.length; i++) grid.add(obj("day", "" + (i + 1), "amount", "" + sign[i], "signed", i < cur));
        String hint;
        if (signed) hint = "已连续签到" + cur + "天，明天签到可领" + sign[cur % sign.length] + "金币";
        else if (cur == 0) hint = "今日签到可领" + sign[0] + "金币，连续签到奖励更多";
        else hint = "已连续签到" + cur + "天，今日签到可领" + sign[cur] + "金币";
        List<Object> banner = new ArrayList<>();
        for (Content.Banner b : c.banner)
            banner.add(obj("type", "webview", "image_url", img(r, b.image), "link_url", newsUrl(r, c.news(b.news))));
        List<Object> tasks = new ArrayList<>();
        for (Content.Task t : c.tasks) tasks.add(taskRow(r, u, t));
        return obj("task_data", tasks, "money", yuan(u.money), "money_total", yuan(u.moneyTotal), "gold", u.gold,
                "banner", banner, "treasure_time", boxSeconds(u), "signed_today", signed,
                "sign_btn_text", signed ? "今日已签到" : "签到领" + sign[cur] + "金币", "hint_text", hint, "sign_data", grid);
    }

    Object taskRow(Req r, UserRec u, Content.Task t) {
        boolean done = false;
        String sub = c.fill(t.subTitle), reward, param = t.param;
        if ("money".equals(t.rewardType)) {
            String m = "inviteCode".equals(t.type) ? c.rewards.inviteeMoney : "invite".equals(t.type) ? c.rewards.inviterMoney : null;
            reward = m == null ? "现金" : "+" + m + "元";
        } else {
            int g = t.type.startsWith("read") ? c.rewards.read : "bindWX".equals(t.type) ? c.rewards.bindWX
                    : "shareArticle".equals(t.type) ? c.rewards.shareNews : t.gold;
            reward = g > 0 ? "+" + g + "金币" : "金币";
        }
        switch (t.type) {
            case "inviteCode": done = u.invitedBy != null; param = c.rewards.inviteeMoney; break;
            case "invite": sub += "，已邀请" + u.invitees.size() + "人"; break;
            case "read": sub += "，已读" + u.read.size() + "篇"; break;
            case "bindWX": done = u.wxNick != null; break;
            case "share": done = u.paid.contains("share:" + t.task_id); break;
            case "withdraw": sub += "，当前零钱" + yuan(u.money) + "元"; break;
        }
        Map<String, Object> row = obj("task_id", t.task_id, "type", t.type, "param", param, "rewardType", t.rewardType,
                "title", t.title, "subTitle", sub, "btnText", done && t.doneText != null ? t.doneText : t.btnText, "reward", reward);
        if ("share".equals(t.type)) {
            row.put("shareTargetUrl", r.base + "/share.html?id=" + u.inviteCode);
            row.put("shareText", shareText(u));
            row.put("shareSubText", c.shareSubText);
            row.put("shareImage", img(r, "share"));
        }
        return row;
    }

    Object daySign(Req r) {
        UserRec u = me(r);
        long today = today();
        if (u.signDay == today) throw no("今天已经签到过了，明天再来吧");
        int[] sign = c.rewards.sign;
        int cur = u.signDay == today - 1 && u.streak < sign.length ? u.streak : 0;
        u.streak = cur + 1;
        u.signDay = today;
        addGold(u, sign[cur], "第" + u.streak + "天签到");
        List<Object> news = new ArrayList<>();
        int n = c.news.size();
        for (int i = 0; i < 3; i++) {
            Content.News x = c.news.get((int) ((today * 3 + i) % n));
            news.add(newsBean(r, x, x.source + " · " + x.time));
        }
        return obj("reward", "" + sign[cur], "newsData", news);
    }

    Object openBox(Req r) {
        UserRec u = me(r);
        long left = boxSeconds(u);
        if (left > 0) throw no("宝箱还没准备好，" + (left / 3600) + "小时" + (left % 3600 / 60) + "分钟后再来吧");
        u.boxOpened = true;
        u.boxAt = now();
        addGold(u, c.rewards.box, "开宝箱");
        return obj("reward", "" + c.rewards.box, "shareImage", img(r, "share"), "shareText", shareText(u));
    }

    Object income(Req r) {
        UserRec u = me(r);
        return obj("gold", u.gold, "money", yuan(u.money), "money_total", yuan(u.moneyTotal),
                "money_withdrawn", yuan(u.withdrawn), "list_gold", u.goldLog, "list_money", u.moneyLog);
    }

    // ---- invites

    Object invitePage(Req r) {
        UserRec u = me(r);
        return obj("gold", "" + c.rewards.inviterGold, "inviteCode", u.inviteCode, "income_invite", yuan(u.inviteIncome),
                "img_reward_rule", img(r, "invite_rule"), "shareImage", img(r, "share"), "shareText", shareText(u),
                "invitePerson", "" + u.invitees.size());
    }

    Object inviteRule() {
        List<Object> rules = new ArrayList<>();
        for (Content.Rule x : c.inviteRule.rules) rules.add(obj("title", x.title, "subTitle", x.subTitle, "content", ""));
        return obj("text1", c.fill(c.inviteRule.text1), "text2", c.fill(c.inviteRule.text2),
                "text3", c.fill(c.inviteRule.text3), "rule_data", rules);
    }

    Object userInvite(Req r) {
        UserRec u = me(r);
        int page = intParam(r, "pageIndex", "页码错误"), size = 10;
        List<Object> out = new ArrayList<>();
        for (int i = page * size; i < u.invitees.size() && i < (page + 1) * size; i++) out.add(u.invitees.get(i));
        return out;
    }

    // ---- withdraw

    Object weixinBind(Req r) {
        UserRec u = me(r);
        String code = r.p("code");
        if (!code.startsWith("wxcode-") || code.length() < 12) throw no("微信授权失败，请重试");
        if (!wxCodes.add(code)) throw no("授权码已使用，请重新授权");
        String h = md5(code);
        boolean first = u.wxNick == null;
        u.wxOpenId = "o" + h.substring(0, 16);
        u.wxNick = "微信用户" + h.substring(0, 4).toUpperCase();
        u.wxAvatar = "wx_" + h.substring(0, 6);
        u.name = u.wxNick;
        u.avatar = u.wxAvatar;
        if (first && c.rewards.bindWX > 0) addGold(u, c.rewards.bindWX, "绑定微信");
        return obj("openid", u.wxOpenId, "nickname", u.wxNick, "headimgurl", img(r, u.wxAvatar));
    }

    Object payOpen(Req r) {
        UserRec u = me(r);
        List<Object> amounts = new ArrayList<>();
        for (Content.Amount a : c.withdraw) {
            if (a.newUser && u.usedNewUser) continue;
            int status = a.newUser ? 1 : u.invitees.size() < a.invites ? 2 : 3;
            amounts.add(obj("status", status, "amount", a.amount, "amount_show", a.amount + "元"));
        }
        return obj("avatar", u.wxAvatar == null ? "" : img(r, u.wxAvatar), "nickName", u.wxNick == null ? "" : u.wxNick,
                "realName", u.realName == null ? "" : u.realName, "data", amounts, "withdrawn_today", u.withdrawDay == today());
    }

    Object wxpay(Req r) {
        UserRec u = me(r);
        if (u.wxNick == null) throw no("请先微信授权");
        String name = r.p("realName");
        if (name.isEmpty()) throw no("请输入真实姓名");
        if (u.realName != null && !u.realName.equals(name)) throw no("真实姓名与已绑定的不一致");
        int amount = intParam(r, "amount", "请选择提现金额");
        Content.Amount a = null;
        boolean usedNew = false;
        for (Content.Amount x : c.withdraw) {
            if (x.amount != amount) continue;
            if (x.newUser && u.usedNewUser) usedNew = true;
            else if (a == null) a = x;
        }
        if (a == null) throw no(usedNew ? "新人专享提现只能使用一次" : "请选择提现金额");
        if (u.invitees.size() < a.invites) throw no("邀请" + a.invites + "位好友后可提现" + amount + "元");
        long cents = amount * 100L;
        if (u.money < cents) throw no("零钱余额不足");
        if (u.withdrawDay == today()) throw no("今天已经提现过了，请明天再来");
        u.realName = name;
        u.money -= cents;
        u.withdrawn += cents;
        u.withdrawDay = today();
        if (a.newUser) u.usedNewUser = true;
        u.moneyLog.add(0, obj("title", "微信提现", "subTitle", "-" + yuan(cents) + "元", "time", time()));
        u.withdrawals.add(0, obj("title", "提现到微信（" + u.wxNick + "）", "subTitle", yuan(cents) + "元", "time", time(), "status", "已到账"));
        msg(u, "提现成功", "<p>您申请的<font color='#ff4a4a'>" + yuan(cents) + "元</font>微信提现已到账，请在微信零钱中查看。</p>");
        return yuan(u.money);
    }

    Object question(Req r) {
        String content = r.p("content");
        if (content.isEmpty()) throw no("请输入反馈内容");
        feedback.add(obj("userId", r.user == null ? null : r.user.id, "content", content, "email", r.p("email"), "time", time()));
        System.out.println("[feedback] " + (r.user == null ? "guest" : "" + r.user.id) + " <" + r.p("email") + ">: " + content);
        return "";
    }

    // ---- pages for the WebViews

    synchronized String newsPage(String id, String base) {
        Content.News n = c.news(id);
        if (n == null) return null;
        return page(n.title, "<p style='color:#888'>" + esc(n.source) + " · " + esc(n.time) + "</p><img src='" + base + "/img/"
                + n.images.get(0) + ".png' style='width:100%'><p>" + esc(n.body) + "</p>"
                + "<script>if(window.Android&&window.Android.countDown){window.Android.countDown(" + c.rewards.readSeconds + ");}</script>");
    }

    synchronized String searchPage(String q, String base) {
        StringBuilder b = new StringBuilder();
        for (Content.News n : c.news)
            if (!q.isEmpty() && n.title.contains(q)) b.append("<p><a href='").append(base).append("/news/").append(n.id).append(".html'>").append(esc(n.title)).append("</a></p>");
        return page("搜索：" + q, b.length() == 0 ? "<p>没有找到与“" + esc(q) + "”相关的新闻</p>" : b.toString());
    }

    String sharePage(String code) {
        return page("一起看新闻领红包", "<p>下载应用并注册，填写邀请码<b>" + esc(code) + "</b>，立得" + c.rewards.inviteeMoney + "元红包。</p>");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    // ---- helpers

    UserRec me(Req r) {
        if (r.user == null) throw new Refuse(2, "请先登录");
        return r.user;
    }

    static Refuse no(String msg) { return new Refuse(1, msg); }

    String phone(Req r) {
        String phone = r.p("phoneNumber");
        if (!phone.matches("\\d{11}")) throw no("请输入正确的11位手机号");
        return phone;
    }

    String password(Req r) {
        String pw = r.p("password");
        if (!pw.matches("[A-Za-z0-9]{6,14}")) throw no("密码须为6-14位字母或数字");
        return pw;
    }

    void useCode(String phone, String type, String code) {
        String[] k = codes.get(phone + "|" + type);
        if (code.isEmpty()) throw no("请输入验证码");
        if (k == null || !k[0].equals(code)) throw no("验证码错误");
        if (now() - Long.parseLong(k[1]) > CODE_TTL) throw no("验证码已过期，请重新获取");
        codes.remove(phone + "|" + type);
    }

    String checkPasscode(Req r, UserRec u) {
        String id = r.p("task_id");
        if (id.isEmpty() || !md5(u.id + id + SALT).equalsIgnoreCase(r.p("passcode"))) throw no("请求校验失败");
        return id;
    }

    static int intParam(Req r, String k, String msg) {
        try {
            int v = Integer.parseInt(r.p(k));
            if (v < 0) throw no(msg);
            return v;
        } catch (NumberFormatException e) { throw no(msg); }
    }

    long boxSeconds(UserRec u) {
        if (!u.boxOpened) return 0;
        long left = u.boxAt + c.rewards.boxHours * 3600000L - now();
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    void addGold(UserRec u, int n, String title) {
        u.gold += n;
        u.goldLog.add(0, obj("title", title, "subTitle", "+" + n + "金币", "time", time()));
    }

    void addMoney(UserRec u, long cents, String title) {
        u.money += cents;
        u.moneyTotal += cents;
        u.moneyLog.add(0, obj("title", title, "subTitle", "+" + yuan(cents) + "元", "time", time()));
    }

    void msg(UserRec u, String title, String html) { u.msgs.add(0, obj("title", title, "content", html, "time", time())); }

    Map<String, Object> userJson(UserRec u, String base) {
        return obj("userId", u.id, "phoneNumber", u.phone, "name", u.name, "avatar", base + "/img/" + u.avatar + ".png",
                "gold", u.gold, "money", yuan(u.money), "money_total", yuan(u.moneyTotal), "inviteCode", u.inviteCode);
    }

    Object newsBean(Req r, Content.News n, String sub) {
        String image = img(r, n.images.get(0));
        return obj("id", n.id, "img_url", image, "title", n.title, "subTitle", sub, "target_url", newsUrl(r, n),
                "shareText", n.title, "shareImage", image);
    }

    String shareText(UserRec u) { return c.shareText.replace("{code}", u.inviteCode); }

    static String img(Req r, String name) { return r.base + "/img/" + name + ".png"; }
    static String newsUrl(Req r, Content.News n) { return r.base + "/news/" + n.id + ".html"; }

    String randomCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
        return b.toString();
    }

    static String mask(String phone) { return phone.substring(0, 3) + "****" + phone.substring(7); }
    static String yuan(long cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }
    static long cents(String yuan) { return new BigDecimal(yuan).movePointRight(2).longValueExact(); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;"); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
