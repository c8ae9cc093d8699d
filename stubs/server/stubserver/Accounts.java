package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.*;

/** Login, account, WeChat binding, Qiniu uploads, feedback, version check and banners. */
class Accounts {
    /** Phones that passed findpassword/verifyCode. */
    static Set<String> resetOk;
    /** Users that checked a code to their own phone (for editPassword). */
    static Set<Integer> verified;
    /** WeChat openids waiting for a phone, by random; and the checked new phone, by random. */
    static Map<String, String> pendingWx, pendingMobile;
    static Set<String> upTokens;
    /** Uploaded files by key: size and hash. */
    static Map<String, Map<String, Object>> uploads;

    static void register() {
        resetOk = new HashSet<>();
        verified = new HashSet<>();
        pendingWx = new HashMap<>();
        pendingMobile = new HashMap<>();
        upTokens = new HashSet<>();
        uploads = new HashMap<>();

        post("app/login/mobileCode", false, r -> sent(r, "login", r.q("mobile")));
        post("app/login/mobile", false, r -> {
            String phone = r.q("mobile");
            useCode("login", phone, r.q("code"));
            User u = byPhone(phone);
            return token(r, u == null ? newUser(phone, null) : u);
        });
        post("app/login/login", false, r -> {
            User u = byPhone(r.q("username"));
            if (u == null || u.password == null || !u.password.equals(r.q("password"))) {
                throw new Fail("账号或密码错误");
            }
            return token(r, u);
        });
        post("app/findpassword/mobileCode", false, r -> {
            if (byPhone(r.q("mobile")) == null) {
                throw new Fail("该手机号未注册");
            }
            return sent(r, "reset", r.q("mobile"));
        });
        post("app/findpassword/verifyCode", false, r -> {
            useCode("reset", r.q("mobile"), r.q("code"));
            resetOk.add(r.q("mobile"));
            return null;
        });
        post("app/findpassword/mobile", false, r -> {
            String password = r.q("password");
            if (!resetOk.remove(r.q("mobile"))) {
                throw new Fail("请先验证手机号");
            }
            User u = byPhone(r.q("mobile"));
            u.password = password;
            r.message = "密码设置成功";
            return map("token", login(u));
        });
        post("app/wechat/auth", false, r -> {
            String openId = r.q("auth_code");
            for (User u : users.values()) {
                if (openId.equals(u.wxOpenId)) {
                    return map("status", 1, "random", "", "token", login(u));
                }
            }
            if (r.user != null) {
                r.user.wxOpenId = openId;
                return map("status", 1, "random", "", "token", login(r.user));
            }
            String random = Long.toHexString(RANDOM.nextLong());
            pendingWx.put(random, openId);
            return map("status", 0, "random", random, "token", "");
        });
        post("app/wechat/mobileCode", false, r -> sent(r, "wechat", r.q("mobile")));
        post("app/wechat/checkCode", false, r -> {
            String phone = r.q("mobile"), random = r.q("random"), openId = pendingWx.get(random);
            if (openId == null) {
                throw new Fail("授权已失效，请重新登录");
            }
            useCode("wechat", phone, r.q("code"));
            User u = byPhone(phone);
            if (u == null) {
                pendingMobile.put(random, phone);
                return "";
            }
            u.wxOpenId = openId;
            pendingWx.remove(random);
            return login(u);
        });
        post("app/wechat/inviteCode", false, r -> {
            String phone = r.q("mobile"), random = r.q("random"), openId = pendingWx.get(random);
            if (openId == null) {
                throw new Fail("授权已失效，请重新登录");
            }
            if (!phone.equals(pendingMobile.get(random))) {
                throw new Fail("请先验证手机号");
            }
            User inviter = null;
            for (User u : users.values()) {
                if (r.q("invite_code").equals(u.own_code)) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw new Fail("邀请码不存在");
            }
            User u = newUser(phone, inviter);
            u.wxOpenId = openId;
            pendingWx.remove(random);
            pendingMobile.remove(random);
            return token(r, u);
        });
        post("app/user/info", true, r -> {
            User u = r.user;
            return map("member_id", u.id, "nickname", u.nickname, "headimg", u.headimg == null ? "" : u.headimg,
                    "mobile", u.mobile, "own_code", u.own_code, "member_level", u.member_level,
                    // An empty balance is "0": the app's withdraw-all check looks for that text.
                    "balance_money", u.balance().signum() == 0 ? "0" : u.balance_money,
                    "tea", u.tea, "app_point", u.app_point, "tea_release", u.tea_release,
                    "withdraw_money", u.withdraw_money, "wxbind_status", u.wxOpenId == null ? 0 : 1,
                    "loginPwdSetted", u.password == null ? 0 : 1);
        });
        post("app/user/editNickName", true, r -> {
            r.user.nickname = r.q("nickname");
            r.message = "修改成功";
            return null;
        });
        post("app/user/editHeadImg", true, r -> {
            r.user.headimg = r.q("head_img");
            r.message = "修改成功";
            return null;
        });
        post("app/getQiniuToken/gettoken", true, r -> {
            String policy = Base64.getUrlEncoder().encodeToString(
                    json(map("scope", "tycb", "deadline", now() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
            // Qiniu signs the encoded policy with HMAC-SHA1 keyed by the secret key and URL-safe
            // Base64 encodes that signature. Here the secret and the policy are concatenated and
            // hashed, so only tokens this stub issued pass the check in upload.
            String token = "stubAccessKey:" + sha1(("stubSecret" + policy).getBytes(StandardCharsets.UTF_8)) + ":" + policy;
            upTokens.add(token);
            return token;
        });
        post("app/user/mobileCode", true, r -> {
            if (!"2".equals(r.q("type"))) {
                return sent(r, "verify", r.user.mobile);
            }
            if (byPhone(r.q("mobile")) != null) {
                throw new Fail("该手机号已被注册");
            }
            return sent(r, "verify", r.q("mobile"));
        });
        post("app/user/mobile", true, r -> {
            String phone = r.q("mobile");
            useCode("verify", phone, r.q("code"));
            if (phone.equals(r.user.mobile)) {
                verified.add(r.user.id);
            } else {
                r.user.mobile = phone;
            }
            r.message = "验证成功";
            return null;
        });
        post("app/user/editPassword", true, r -> {
            String password = r.q("new_password");
            if (!verified.remove(r.user.id)) {
                throw new Fail("请先验证手机号");
            }
            r.user.password = password;
            r.message = "修改成功";
            return null;
        });
        post("app/user/wxunbind", true, r -> {
            r.user.wxOpenId = null;
            r.message = "解绑成功";
            return null;
        });
        post("", false, Accounts::upload);
        post("tytea/suggestion/add", true, r -> {
            String content = r.opt("content", null);
            if (content == null) {
                throw new Fail("请填写反馈内容");
            }
            feedbacks.add(map("userId", r.user.id, "content", content, "images", r.opt("images", ""),
                    "mobileType", r.opt("mobileType", ""), "time", time(now())));
            r.message = "提交成功";
            return null;
        });
        get("tytea/version/check", false, r -> {
            JsonObject v = seed.getAsJsonObject("version");
            if (compare(r.q("versionCode"), v.get("versionName").getAsString()) >= 0) {
                return null;
            }
            r.code = v.get("force").getAsBoolean() ? 11114 : 11113;
            r.message = "发现新版本";
            return map("versionName", v.get("versionName").getAsString(), "content", v.get("content").getAsString(),
                    "downloadUrl", v.get("downloadUrl").getAsString());
        });
        get("tytea/activity/list", false, r -> {
            int type = r.qi("type");
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : seedList("banners")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    all.add(e);
                }
            }
            boolean camel = r.params.containsKey("pageSize") || r.params.containsKey("pageNum");
            return map("records", camel ? r.page(all, "pageNum", "pageSize") : r.page(all, "page", "page_size"),
                    "total", all.size());
        });
    }

    /** Sends the SMS code and says so. */
    static Object sent(Req r, String purpose, String phone) {
        sendCode(purpose, phone);
        r.message = "验证码已发送";
        return null;
    }

    static Object token(Req r, User u) {
        r.message = "登录成功";
        return map("token", login(u));
    }

    /** Compares dotted version names ("1.0.0") part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static int part(String[] v, int i) {
        return i < v.length ? Integer.parseInt(("0" + v[i]).replaceAll("\\D", "")) : 0;
    }

    /** The Qiniu form upload: multipart fields token, key, file. */
    static Object upload(Req r) {
        String boundary = "--" + r.contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        for (int at = body.indexOf(boundary); at >= 0; ) {
            int next = body.indexOf("\r\n" + boundary, at + boundary.length());
            int head = body.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String name = body.substring(at, head).replaceFirst("(?s).*?; name=\"([^\"]*)\".*", "$1");
            fields.put(name, body.substring(head + 4, next));
            at = next + 2;
        }
        // Qiniu verifies the token's signature and rejects it once the deadline has passed. The
        // stub only checks that it issued the token and never looks at the deadline.
        if (!upTokens.contains(fields.get("token"))) {
            return new Raw(401, map("error", "bad token"));
        }
        byte[] file = fields.getOrDefault("file", "").getBytes(StandardCharsets.ISO_8859_1);
        // A form without a key field fails here, while Qiniu then names the file by its content
        // hash.
        String key = new String(fields.get("key").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        uploads.put(key, map("size", file.length, "hash", sha1(file)));
        return new Raw(200, map("key", key, "hash", sha1(file)));
    }
}
