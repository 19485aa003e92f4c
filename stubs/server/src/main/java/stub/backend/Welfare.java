// Stands in for the welfare, pay and misc part of the app's backend HTTP API (which can't be had
// here): sign-in streaks, coin tasks, pay items and unpaid orders (billing is a stand-in: only
// BackendServer.markOrderPaid pays one), app config, ad slots, notices and feedback.
package stub.backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Welfare {
    private static final class Order {
        String id, user, title, payType;
        Data.PayItem item;
        boolean paid;
    }

    private final Data data;
    private final Accounts accounts;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private int orderSeq;
    boolean adsOn;

    Welfare(Data data, Accounts accounts) {
        this.data = data;
        this.accounts = accounts;
    }

    void routes(Map<String, BackendServer.Handler> m) {
        m.put("my/sign_detail", r -> signIn(accounts.need(r)));
        m.put("my/sign", r -> {
            User u = accounts.need(r);
            if (u.signedToday()) throw new Req.Fail(400, "今天已经签到过了");
            u.streak = User.today().minusDays(1).equals(u.lastSign) ? u.streak + 1 : 1;
            u.lastSign = User.today();
            u.score += reward(u.streak);
            return new Req.Ok("签到成功", signIn(u));
        });
        m.put("gold/task_list", r -> {
            User u = accounts.need(r);
            List<Object> novice = new ArrayList<>(), normal = new ArrayList<>();
            for (Data.Task t : data.tasks) {
                int num = progress(u, t), st = claimed(u, t) ? 2 : !"client".equals(t.check) && num >= t.max_num ? 1 : 0;
                ("novice".equals(t.group) ? novice : normal).add(Req.map("icon", r.img(64, 64, "ffb300", "task/" + t.task_id),
                        "task_id", t.task_id, "title", t.title, "msg", st == 0 ? "去完成" : st == 1 ? "领取" : "已完成",
                        "desc", t.desc, "highlight", t.highlight, "type", t.group, "complete_num", Math.min(num, t.max_num),
                        "max_num", t.max_num, "complete_status", st));
            }
            return Req.map("novice", novice, "normal", normal);
        });
        m.put("gold/add", r -> {
            User u = accounts.need(r);
            String id = r.need("task_id");
            Data.Task t = data.tasks.stream().filter(x -> x.task_id.equals(id)).findFirst()
                    .orElseThrow(() -> new Req.Fail(404, "任务不存在"));
            if (claimed(u, t)) throw new Req.Fail(400, "奖励已领取");
            // "client" tasks (share, store rating, video) happen in the app and cannot be checked here.
            if (!"client".equals(t.check) && progress(u, t) < t.max_num) throw new Req.Fail(400, "任务未完成");
            if (t.daily) u.claimedOn.put(t.task_id, User.today()); else u.claimedOnce.add(t.task_id);
            u.score += t.coin;
            return new Req.Ok("领取成功，获得" + t.coin + "金币", t.coin);
        });
        m.put("pay/list", r -> {
            int type = r.needNum("type");
            if (type != 1 && type != 2) throw new Req.Fail(400, "参数错误 type");
            return data.pay.stream().filter(p -> p.type == type).map(p -> Req.map("type", p.type, "title", p.title,
                    "price", p.price, "send_coin", p.send_coin, "center_info", p.center_info, "is_first", p.is_first))
                    .collect(Collectors.toList());
        });
        m.put("pay/index", r -> {
            User u = accounts.need(r);
            int type = r.needNum("type"), money = r.needNum("money"), payType = r.needNum("pay_type");
            Data.PayItem item = data.pay.stream().filter(p -> p.type == type && p.price.equals(String.valueOf(money)))
                    .findFirst().orElseThrow(() -> new Req.Fail(400, "没有该充值项"));
            if (payType != 2 && payType != 3) throw new Req.Fail(400, "不支持的支付方式");
            Order o = new Order();
            o.id = "P" + LocalDateTime.now(User.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++orderSeq);
            o.user = u.id;
            o.item = item;
            o.title = item.title;
            o.payType = payType == 2 ? "h5" : "app";
            orders.put(o.id, o);
            System.out.println("[billing] order " + o.id + " created for user " + u.id + ": " + item.title + " ¥" + money + " (unpaid)");
            if (payType == 2) return new Req.Ok("订单已创建", r.base + "pay/h5?order=" + o.id);
            return new Req.Ok("订单已创建", "order_id=" + o.id + "&total_amount=" + money + ".00&subject="
                    + URLEncoder.encode(item.title, StandardCharsets.UTF_8) + "&status=WAIT_BUYER_PAY");
        });
        m.put("about/config", r -> {
            int on = adsOn ? 1 : 0;
            return Req.map("adStatus", on, "adDisplay", Req.map("ad887327976", on, "ad945395011", on, "video", on, "chapter", on),
                    "serviceQQ", data.serviceQQ);
        });
        m.put("ad", r -> {
            List<Data.Ad> ads = data.ads.getOrDefault(r.need("id"), List.of());
            return ads.stream().map(a -> Req.map("id", a.id, "title", a.title, "icon", r.img(750, 300, a.color, "ad/" + a.id),
                    "type", 1, "bookId", a.bookId, "url", "")).collect(Collectors.toList());
        });
        m.put("about/message", r -> {
            int type = r.needNum("type");
            User u = accounts.maybe(r);
            List<Object> out = new ArrayList<>(u == null ? List.of() : u.messages);
            if (type == 4) for (Data.Note n : data.messages) out.add(Req.map("title", n.title, "content", n.content, "date", n.date));
            return out;
        });
        m.put("about/feedback", r -> {
            String content = r.need("content"), email = r.need("email");
            if (content.length() < 10) throw new Req.Fail(400, "反馈内容至少10个字");
            if (email.length() < 6) throw new Req.Fail(400, "请填写正确的联系方式");
            User u = accounts.maybe(r);
            feedback.add(Req.map("user", u == null ? null : u.id, "content", content, "email", email));
            System.out.println("[backend] feedback #" + feedback.size() + " from " + (u == null ? "guest" : u.id) + ": " + content);
            if (u != null) u.notify("反馈已收到", "感谢你的反馈，我们会尽快处理。");
            return new Req.Ok("提交成功", null);
        });
    }

    /** Pays an order: coins or VIP days go to its user (the billing stand-in's callback). */
    void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("unknown order " + orderId);
        if (o.paid) return;
        o.paid = true;
        User u = accounts.user(o.user);
        if (o.item.type == 1) {
            u.recharged = true;
            u.score += o.item.coins + Integer.parseInt(o.item.send_coin);
        } else {
            if (!u.vip()) u.vipStart = User.today();
            u.vipEnd = (u.vip() ? u.vipEnd : User.today()).plusDays(o.item.days);
        }
        u.notify("充值成功", "订单 " + o.id + "（" + o.title + "）已支付。");
        System.out.println("[billing] order " + o.id + " paid");
    }

    String lastOrder(String userId) {
        String last = null;
        for (Order o : orders.values()) if (o.user.equals(userId)) last = o.id;
        return last;
    }

    /** The H5 pay page (pay_type 2): shows the order; paying happens only through markOrderPaid. */
    String payPage(String orderId) {
        Order o = orderId == null ? null : orders.get(orderId);
        String body = o == null ? "订单不存在" : "订单 " + o.id + "：" + o.title + "（¥" + o.item.price + "）" + (o.paid ? "已支付" : "待支付");
        return "<!doctype html><meta charset=utf-8><title>支付</title><p>" + body + "</p>";
    }

    private Map<String, Object> signIn(User u) {
        boolean today = u.signedToday();
        int days = today || User.today().minusDays(1).equals(u.lastSign) ? u.streak : 0;
        return Req.map("todaySign", today ? 1 : 0, "uid", u.id, "days", days, "score_list", data.signScores,
                "currentScore", reward(today ? days : days + 1), "nextScore", String.valueOf(reward(today ? days + 1 : days + 2)),
                "score", u.score);
    }

    private int reward(int day) {
        return Integer.parseInt(data.signScores.get(Math.max(0, Math.min(day, data.signScores.size()) - 1)));
    }

    private static boolean claimed(User u, Data.Task t) {
        return t.daily ? User.today().equals(u.claimedOn.get(t.task_id)) : u.claimedOnce.contains(t.task_id);
    }

    private int progress(User u, Data.Task t) {
        switch (t.check) {
            case "mobile": return u.mobile != null ? 1 : 0;
            case "profile": return u.profileDone ? 1 : 0;
            case "read": return u.readCountToday();
            case "recharge": return u.recharged ? 1 : 0;
            default: return claimed(u, t) ? t.max_num : 0;
        }
    }
}
