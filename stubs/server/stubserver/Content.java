package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The stand-in server's fixed content, read from content.json on the classpath root. */
final class Content {
    static final class Category { String id, name; boolean all; }
    static final class News { String id, cat, title, source, time, body; int type; List<String> images; }
    static final class Banner { String image, news; }
    static final class Task { String task_id, type, param, rewardType, title, subTitle, btnText, doneText; int gold; }
    static final class Amount { int amount, invites; boolean newUser; }
    static final class Rule { String title, subTitle; }
    static final class InviteRule { String text1, text2, text3; List<Rule> rules; }
    static final class Rewards {
        String register, inviteeMoney, inviterMoney;
        int inviterGold, read, shareNews, box, bindWX, boxHours, readSeconds, pageSize;
        int[] sign;
    }

    List<Category> categories;
    List<News> news;
    List<String> pushed, hotWords;
    List<Banner> banner;
    Rewards rewards;
    List<Task> tasks;
    List<Amount> withdraw;
    String shareText, shareSubText;
    InviteRule inviteRule;

    static Content load() {
        try (InputStream in = StubServer.class.getResourceAsStream("/content.json")) {
            if (in == null) throw new IllegalStateException("content.json not on the classpath");
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Content.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    News news(String id) {
        for (News n : news) if (n.id.equals(id)) return n;
        return null;
    }

    Category category(String id) {
        for (Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    Task task(String id) {
        for (Task t : tasks) if (t.task_id.equals(id)) return t;
        return null;
    }

    List<News> newsOf(Category c) {
        List<News> out = new ArrayList<>();
        for (News n : news) if (c.all || c.id.equals(n.cat)) out.add(n);
        return out;
    }

    /** Fills the {name} placeholders of a text with the reward settings. */
    String fill(String s) {
        if (s == null) return "";
        return s.replace("{inviterMoney}", rewards.inviterMoney).replace("{inviteeMoney}", rewards.inviteeMoney)
                .replace("{inviterGold}", "" + rewards.inviterGold).replace("{read}", "" + rewards.read)
                .replace("{shareNews}", "" + rewards.shareNews);
    }
}
