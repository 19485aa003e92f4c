// Stands in for the account part of the app's backend HTTP API (which can't be had here):
// SMS codes (a stand-in gateway that logs them), logins, tokens, profile and account security.
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

final class Accounts {
    static final long ACCESS_TTL = 2 * 3600_000L, REFRESH_TTL = 30 * 24 * 3600_000L, CODE_TTL = 10 * 60_000L;

    private static final class Tok {
        final String user, refresh;
        long expires;
        Tok(String user, String refresh, long expires) { this.user = user; this.refresh = refresh; this.expires = expires; }
    }

    private record Code(String code, int type, long expires) {}

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Tok> access = new HashMap<>(), refresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();  // by phone and type
    private final Map<String, String> lastSent = new HashMap<>();  // by phone
    private final SecureRandom rnd = new SecureRandom();
    private int nextId = 10001;

    void routes(Map<String, BackendServer.Handler> m) {
        m.put("sms_code", this::smsCode);
        m.put("login_sms", r -> {
            String mobile = r.need("mobile");
            checkCode(mobile, r.need("verify"), 1, 4);
            User u = find(x -> mobile.equals(x.mobile));
            if (u == null) { u = create(1); u.mobile = mobile; }
            return login(u, r);
        });
        m.put("login", r -> {
            String mobile = r.need("mobile"), pw = r.need("password");
            User u = find(x -> mobile.equals(x.mobile));
            if (u == null || u.pwHash == null || !u.pwHash.equals(hash(u, pw))) throw new Req.Fail(400, "手机号或密码错误");
            return login(u, r);
        });
        m.put("login_fast", r -> {
            // A real server would have the carrier turn this one-key token into a phone number; no
            // carrier can be asked here, so a stable user is derived from the token string itself.
            String key = sha256("fast:" + r.need("token")).substring(0, 24);
            User u = find(x -> key.equals(x.fastKey));
            if (u == null) { u = create(2); u.fastKey = key; }
            return login(u, r);
        });
        m.put("login_sso", r -> {
            String wx = r.str("weixin_id"), qq = r.str("qq_id");
            if (wx == null && qq == null) throw new Req.Fail(400, "缺少第三方账号");
            User u = wx != null ? find(x -> wx.equals(x.weixin)) : find(x -> qq.equals(x.qq));
            if (u == null) { u = create(wx != null ? 3 : 4); u.weixin = wx; u.qq = wx != null ? null : qq; }
            return login(u, r);
        });
        m.put("forget_password", r -> {
            String mobile = r.need("mobile"), pw = password(r.need("password"));
            User u = find(x -> mobile.equals(x.mobile));
            if (u == null) throw new Req.Fail(400, "该手机号未注册");
            checkCode(mobile, r.need("verify"), 2);
            setPassword(u, pw);
            return new Req.Ok("密码已重置", null);
        });
        m.put("refresh_token", r -> {
            Tok t = refresh.get(r.need("token"));
            if (t == null || t.expires < now() || !users.containsKey(t.user)) throw new Req.Fail(402, "登录已失效，请重新登录");
            return issueAccess(t.user, t.refresh);
        });
        m.put("my/ref_user", r -> { User u = need(r); return info(u, r.token, access.get(r.token).refresh, r); });
        m.put("my/safe", r -> {
            User u = need(r);
            return Req.map("bindMobile", u.mobile != null ? 1 : 0, "mobile", u.mobile == null ? "" : u.mobile,
                    "bindQQ", u.qq != null ? 1 : 0, "bindWechat", u.weixin != null ? 1 : 0, "isPwd", u.pwHash != null ? 1 : 0);
        });
        m.put("my/set_password", r -> {
            User u = need(r);
            String pw = password(r.need("password"));
            if (u.pwHash != null) throw new Req.Fail(400, "已设置过密码，请使用修改密码");
            setPassword(u, pw);
            return new Req.Ok("密码设置成功", null);
        });
        m.put("my/edit_password", r -> {
            User u = need(r);
            String pw = password(r.need("password"));
            if (u.mobile == null) throw new Req.Fail(400, "请先绑定手机号");
            checkCode(u.mobile, r.need("verify"), 4);
            setPassword(u, pw);
            return new Req.Ok("密码修改成功", null);
        });
        m.put("my/replay_mobile", r -> {
            User u = need(r);
            String mobile = r.need("mobile"), pw = r.str("password"), verify = r.need("verify");
            if (pw != null && (u.pwHash == null || !u.pwHash.equals(hash(u, pw)))) throw new Req.Fail(400, "密码错误");
            User other = find(x -> mobile.equals(x.mobile));
            if (other != null && other != u) throw new Req.Fail(400, "该手机号已被其他账号绑定");
            checkCode(mobile, verify, 3);
            u.mobile = mobile;
            touch(u);
            return new Req.Ok("手机号绑定成功", null);
        });
        m.put("my/bind_third_login", r -> {
            User u = need(r);
            String wx = r.str("weixin_id"), qq = r.str("qq_id");
            if (wx == null && qq == null) throw new Req.Fail(400, "缺少第三方账号");
            User other = wx != null ? find(x -> wx.equals(x.weixin)) : find(x -> qq.equals(x.qq));
            if (other != null && other != u) throw new Req.Fail(400, "该账号已绑定其他用户");
            if (wx != null) u.weixin = wx; else u.qq = qq;
            touch(u);
            return new Req.Ok("绑定成功", null);
        });
        m.put("my/unbind", r -> {
            User u = need(r);
            String type = r.need("type");
            boolean wx = "wechat".equals(type);
            if (!wx && !"qq".equals(type)) throw new Req.Fail(400, "参数错误 type");
            if ((wx ? u.weixin : u.qq) == null) throw new Req.Fail(400, "尚未绑定");
            if (u.mobile == null && (wx ? u.qq : u.weixin) == null) throw new Req.Fail(400, "请先绑定手机号，以免无法登录");
            if (wx) u.weixin = null; else u.qq = null;
            touch(u);
            return new Req.Ok("解绑成功", null);
        });
        m.put("my/edit_info", r -> {
            User u = need(r);
            String name = r.need("nickname"), sign = r.str("sign");
            int sex = r.num("sex", u.sex);
            if (name.length() > 20) throw new Req.Fail(400, "昵称最多20个字");
            if (sign != null && sign.length() > 60) throw new Req.Fail(400, "签名最多60个字");
            if (sex < 0 || sex > 2) throw new Req.Fail(400, "参数错误 sex");
            u.username = name;
            u.sex = sex;
            u.sign = sign == null ? "" : sign;
            u.profileDone = true;
            touch(u);
            return new Req.Ok("保存成功", null);
        });
        m.put("my/upload_headpic", r -> {
            User u = need(r);
            String url = r.need("url");
            if (!url.startsWith("http://") && !url.startsWith("https://")) throw new Req.Fail(400, "图片地址无效");
            u.thumb = url;
            touch(u);
            return new Req.Ok("头像已更新", null);
        });
        m.put("logout", r -> {
            need(r);
            String session = access.get(r.token).refresh;
            refresh.remove(session);
            access.values().removeIf(t -> t.refresh.equals(session));
            return new Req.Ok("已退出登录", null);
        });
        m.put("my/logout", r -> {  // account cancellation: the account and all its sessions go
            User u = need(r);
            users.remove(u.id);
            access.values().removeIf(t -> t.user.equals(u.id));
            refresh.values().removeIf(t -> t.user.equals(u.id));
            System.out.println("[backend] account " + u.id + " cancelled");
            return new Req.Ok("提交成功", null);
        });
    }

    private Object smsCode(Req r) {
        String mobile = r.need("mobile");
        int type = r.needNum("type");
        if (!mobile.matches("1\\d{10}")) throw new Req.Fail(400, "手机号格式不正确");
        User owner = find(x -> mobile.equals(x.mobile));
        switch (type) {
            case 1: if (owner != null) throw new Req.Fail(400, "该手机号已注册"); break;
            case 2: if (owner == null) throw new Req.Fail(400, "该手机号未注册"); break;
            case 3: if (owner != null) throw new Req.Fail(400, "该手机号已被绑定"); break;
            case 4: break;
            default: throw new Req.Fail(400, "参数错误 type");
        }
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(mobile + "/" + type, new Code(code, type, now() + CODE_TTL));
        lastSent.put(mobile, code);
        System.out.println("[sms-gateway] to " + mobile + " (type " + type + "): 验证码 " + code);
        return new Req.Ok("验证码已发送", null);
    }

    // ---- sessions ----

    /** The caller's user; 400 without a token, 402 for a token never issued or revoked, 401 when expired. */
    User need(Req r) {
        if (r.token.isEmpty()) throw new Req.Fail(400, "请先登录");
        Tok t = access.get(r.token);
        if (t == null || !users.containsKey(t.user)) throw new Req.Fail(402, "登录已失效，请重新登录");
        if (t.expires < now()) throw new Req.Fail(401, "登录已过期");
        return users.get(t.user);
    }

    /** The caller's user, or null when not (validly) logged in: for endpoints open to everyone. */
    User maybe(Req r) {
        try {
            return need(r);
        } catch (Req.Fail f) {
            return null;
        }
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw new IllegalArgumentException("no user " + id);
        return u;
    }

    String lastCode(String mobile) { return lastSent.get(mobile); }

    void expire(String token) {
        Tok t = access.get(token);
        if (t == null) throw new IllegalArgumentException("unknown access token");
        t.expires = 0;
    }

    private Map<String, Object> login(User u, Req r) {
        String session = token(20);
        refresh.put(session, new Tok(u.id, session, now() + REFRESH_TTL));
        return info(u, issueAccess(u.id, session), session, r);
    }

    private String issueAccess(String userId, String session) {
        String t = token(16);
        access.put(t, new Tok(userId, session, now() + ACCESS_TTL));
        return t;
    }

    /** UserInfo as the app reads it. */
    Map<String, Object> info(User u, String accessToken, String refreshToken, Req r) {
        return Req.map("id", u.id, "username", u.username,
                "thumb", u.thumb != null ? u.thumb : r.img(120, 120, "90a4ae", "avatar/" + u.id),
                "cover_img", r.img(750, 300, "b0bec5", "cover_img/" + u.id), "mobile", u.mobile == null ? "" : u.mobile,
                "sign", u.sign, "idnumber", u.idnumber, "password", "", "token", accessToken,
                "access_token", accessToken, "refresh_token", refreshToken,
                "vipstime", u.vip() ? u.vipStart.toString() : "", "vipetime", u.vip() ? u.vipEnd.toString() : "",
                "status", 1, "sex", u.sex, "isvip", u.vip() ? 2 : 0, "score", u.score, "auto_buy", 0,
                "ispassword", u.pwHash != null ? 1 : 0, "type", u.type, "todaySign", u.signedToday() ? 1 : 0,
                "create_time", u.created, "update_time", u.updated);
    }

    // ---- helpers ----

    private User create(int type) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.idnumber = String.valueOf(8_000_000 + rnd.nextInt(1_000_000));
        u.username = "漫友" + u.id;
        u.type = type;
        u.created = now() / 1000;
        users.put(u.id, u);
        System.out.println("[backend] new user " + u.id + " (login type " + type + ")");
        return u;
    }

    private User find(Predicate<User> p) {
        for (User u : users.values()) if (p.test(u)) return u;
        return null;
    }

    private void checkCode(String mobile, String verify, Integer... types) {
        for (int type : types) {
            Code c = codes.get(mobile + "/" + type);
            if (c != null && c.expires() >= now() && c.code().equals(verify)) {
                codes.remove(mobile + "/" + type);
                return;
            }
        }
        throw new Req.Fail(400, "验证码错误或已过期");
    }

    private static String password(String pw) {
        if (pw.length() < 6 || pw.length() > 20) throw new Req.Fail(400, "密码长度为6-20位");
        return pw;
    }

    private void setPassword(User u, String pw) { u.pwHash = hash(u, pw); touch(u); }

    private static String hash(User u, String pw) { return sha256(u.id + ":" + pw); }

    private static void touch(User u) { u.updated = now() / 1000; }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String sha256(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                out.append(String.format("%02x", x));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() { return System.currentTimeMillis(); }
}
