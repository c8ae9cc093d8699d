package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Payment;
import stubserver.StubServer.Req;
import stubserver.StubServer.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.map;
import static stubserver.StubServer.money;
import static stubserver.StubServer.now;

/** Team (the users invited down the caller's chain, their payments and the commission on them) and wallet (details, withdrawal, Alipay binding). */
class TeamWallet {
    static void register() {
        // Seeded wallet details carry their time in seconds relative to now, newest first.
        for (User u : StubServer.users.values()) {
            for (Map<String, Object> d : u.details) {
                d.put("create_time", StubServer.time(now() + ((Number) d.remove("time")).longValue() * 1000));
            }
        }
        StubServer.get("tytea/userTeam/getTeamData", true, r -> {
            Map<User, Integer> team = team(r.user);
            long today = Lottery.start(1, now());
            int todayReg = 0;
            for (User u : team.keySet()) {
                todayReg += u.regTime >= today ? 1 : 0;
            }
            BigDecimal sum = BigDecimal.ZERO, subsidy = BigDecimal.ZERO;
            List<Payment> list = payments(team, Lottery.start(2, now()), Long.MAX_VALUE);
            for (Payment p : list) {
                sum = sum.add(p.amount);
                subsidy = subsidy.add(commission(p, team));
            }
            return map("ownCode", r.user.own_code, "todayRegNum", todayReg, "teamOrderNum", list.size(), "teamOrderMoney", money(sum),
                    "subsidyPrice", money(subsidy), "teamNum", team.size());
        });
        StubServer.get("tytea/userTeam/getTodayRegUserList", true, r -> {
            long today = Lottery.start(1, now());
            List<Object> list = new ArrayList<>();
            for (Map.Entry<User, Integer> e : newest(team(r.user)).entrySet()) {
                if (e.getKey().regTime >= today) {
                    list.add(map("headimg", e.getKey().headimg, "nickname", e.getKey().nickname,
                            "reg_time", StubServer.time(e.getKey().regTime), "lev", e.getValue()));
                }
            }
            return r.page(list, "pageNum", "pageSize");
        });
        StubServer.get("tytea/userTeam/getTeamUserFeat", true, r -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
            f.setLenient(false);
            long from;
            try {
                from = f.parse(r.q("date").substring(0, 7)).getTime();
            } catch (Exception e) {
                throw new Fail("参数错误: date");
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(from);
            c.add(Calendar.MONTH, 1);
            Map<User, Integer> team = team(r.user);
            BigDecimal sum = BigDecimal.ZERO, subsidy = BigDecimal.ZERO;
            List<Object> rows = new ArrayList<>();
            for (Payment p : payments(team, from, c.getTimeInMillis())) {
                User u = StubServer.user(p.userId);
                sum = sum.add(p.amount);
                subsidy = subsidy.add(commission(p, team));
                rows.add(0, map("headimg", u.headimg, "nickname", u.nickname, "createTime", StubServer.time(p.time),
                        "subsidyPrice", money(commission(p, team)), "payPrice", money(p.amount)));
            }
            return map("teamOrderNum", rows.size(), "teamOrderMoney", money(sum), "subsidyPrice", money(subsidy),
                    "list", r.page(rows, "pageNum", "pageSize"));
        });
        StubServer.get("tytea/userTeam/getTeamUserList", true, r -> members(r, r.user));
        StubServer.get("tytea/userTeam/getNextOneLevel", true, r -> {
            User u = StubServer.user(r.qi("userId"));
            if (!team(r.user).containsKey(u)) {
                throw new Fail("该用户不在您的团队中");
            }
            return members(r, u);
        });

        StubServer.post("app/user/detailed", true, r -> {
            String type = r.q("type");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : r.user.details) {
                if (type.equals(d.get("type"))) {
                    // The app prefixes "+" to non-negative amounts itself.
                    list.add(map("type_name", d.get("type_name"), "create_time", d.get("create_time"),
                            "account_data", ((String) d.get("account_data")).replaceFirst("^\\+", "")));
                }
            }
            return map("list", r.page(list, "page", "page_size"));
        });
        StubServer.post("app/memberwithdraw/info", true, r -> {
            JsonObject w = StubServer.seed.getAsJsonObject("withdraw");
            return map("config", map("rate", w.get("rate").getAsString(), "min", w.get("min").getAsString()));
        });
        StubServer.post("app/memberwithdraw/apply", true, r -> {
            JsonObject w = StubServer.seed.getAsJsonObject("withdraw");
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.q("apply_money"));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: apply_money");
            }
            String type = r.q("transfer_type");
            if (amount.compareTo(StubServer.dec(w.get("min").getAsString())) < 0) {
                throw new Fail("提现金额不能小于最小金额");
            }
            if (amount.compareTo(r.user.balance()) > 0) {
                throw new Fail("余额不足");
            }
            if ("alipay".equals(type) && !r.user.alipayBound) {
                throw new Fail("请先绑定支付宝");
            }
            StubServer.pay(r.user, amount, "提现");
            r.user.withdraw_money = money(StubServer.dec(r.user.withdraw_money).add(amount));
            BigDecimal fee = amount.multiply(StubServer.dec(w.get("rate").getAsString())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            r.message = "提现申请成功，手续费" + w.get("rate").getAsString() + "%（" + money(fee) + "元），实际到账" + money(amount.subtract(fee)) + "元";
            return null;
        });
        StubServer.post("app/memberbankaccount/alipayInfo", true, r -> map("status", r.user.alipayBound ? 1 : 0));
        StubServer.post("app/memberbankaccount/alipayBind", true, r -> {
            r.q("auth_code");
            if (r.user.alipayBound) {
                throw new Fail("请勿重复绑定");
            }
            r.user.alipayBound = true;
            r.message = "绑定成功";
            return null;
        });
    }

    /** Everyone whose inviter chain leads to u, with the level (1 = invited by u). */
    static Map<User, Integer> team(User u) {
        Map<User, Integer> team = new LinkedHashMap<>();
        add(team, u, 1);
        return team;
    }

    static void add(Map<User, Integer> team, User of, int lev) {
        for (User v : StubServer.users.values()) {
            if (v.inviter == of.id && !team.containsKey(v)) {
                team.put(v, lev);
                add(team, v, lev + 1);
            }
        }
    }

    /** The team sorted by registration, newest first. */
    static Map<User, Integer> newest(Map<User, Integer> team) {
        List<User> list = new ArrayList<>(team.keySet());
        list.sort((a, b) -> Long.compare(b.regTime, a.regTime));
        Map<User, Integer> out = new LinkedHashMap<>();
        for (User u : list) {
            out.put(u, team.get(u));
        }
        return out;
    }

    /** The team members' payments between from (inclusive) and to (exclusive), oldest first. */
    static List<Payment> payments(Map<User, Integer> team, long from, long to) {
        List<Payment> list = new ArrayList<>();
        for (Payment p : StubServer.payments) {
            if (p.time >= from && p.time < to && team.containsKey(StubServer.users.get(p.userId))) {
                list.add(p);
            }
        }
        return list;
    }

    /** 5% of a direct member's payment, 2% of a deeper one's. */
    static BigDecimal commission(Payment p, Map<User, Integer> team) {
        int lev = team.get(StubServer.users.get(p.userId));
        return p.amount.multiply(new BigDecimal(lev == 1 ? "0.05" : "0.02")).setScale(2, RoundingMode.HALF_UP);
    }

    /** The direct members of u, newest first, one page. */
    static List<Object> members(Req r, User u) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<User, Integer> e : newest(team(u)).entrySet()) {
            if (e.getValue() == 1) {
                User v = e.getKey();
                list.add(map("userId", v.id, "headimg", v.headimg, "nickname", v.nickname, "reg_time", StubServer.time(v.regTime),
                        "teamNum", team(v).size()));
            }
        }
        return r.page(list, "pageNum", "pageSize");
    }
}
