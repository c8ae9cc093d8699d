package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.map;
import static stubserver.StubServer.now;

/** Points lottery: one period per day/month/quarter/year; joining costs points and gives a code; drawn at the period's end. */
class Lottery {
    static final long SHOW_RESULT = 3600 * 1000L;
    static Map<Integer, JsonObject> kinds;
    static Map<String, Period> periods;
    static List<Win> wins;

    static class Period {
        String id;
        JsonObject kind;
        long start, end;
        boolean drawn;
        List<Join> joins = new ArrayList<>();
        List<String> winnerCodes = new ArrayList<>();
    }

    static class Join {
        User user;
        String code;
        int cost;
        long time;
    }

    static class Win {
        User user;
        Map<String, Object> row;
    }

    static void register() {
        kinds = new HashMap<>();
        periods = new HashMap<>();
        wins = new ArrayList<>();
        for (JsonElement e : StubServer.seedList("lotteries")) {
            kinds.put(e.getAsJsonObject().get("type").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seedList("lotteryPastEntries")) {
            JsonObject o = e.getAsJsonObject();
            int type = o.get("type").getAsInt();
            Period p = period(type, start(type, now()) - 1);
            join(p, StubServer.user(o.get("userId").getAsInt()), 0, p.start);
            draw(p);
        }
        StubServer.TICKS.add(() -> {
            for (Period p : new ArrayList<>(periods.values())) {
                if (!p.drawn && p.end <= now()) {
                    draw(p);
                }
            }
        });

        StubServer.get("tytea/pointLottery/info", false, r -> {
            int type = r.qi("type");
            Period cur = period(type, now());
            Period prev = period(type, cur.start - 1);
            boolean showPrev = now() - cur.start < SHOW_RESULT;
            Period p = showPrev ? prev : cur;
            return map("pointLotteryId", p.id, "lotteryName", p.kind.get("lotteryName").getAsString(),
                    "goodsImg", p.kind.get("goodsImg").getAsString(), "isEnd", showPrev ? 1 : 0,
                    "second", showPrev ? 0 : (int) ((cur.end - now()) / 1000), "winnerCodes", prev.winnerCodes);
        });
        StubServer.get("tytea/pointLottery/myCode", true, r -> {
            List<String> codes = new ArrayList<>();
            for (Join j : byId(r.q("pointLotteryId")).joins) {
                if (j.user == r.user) {
                    codes.add(j.code);
                }
            }
            return codes;
        });
        StubServer.post("tytea/pointLottery/join", true, r -> {
            Period p = byId(r.q("pointLotteryId"));
            if (p.drawn || now() < p.start || now() >= p.end) {
                throw new Fail("本期抽奖已结束");
            }
            int cost = p.kind.get("cost").getAsInt();
            if (r.user.points() < cost) {
                throw new Fail("积分不足");
            }
            r.user.addPoints(-cost, "积分抽奖");
            r.message = "参与成功，您的抽奖号码：" + join(p, r.user, cost, now()).code;
            return null;
        });
        StubServer.get("tytea/memberAccount/getAppPointHistory", true, r -> {
            long day = start(1, now());
            return map("dayPoint", spent(r.user, start(1, day - 1), day), "monthPoint", spent(r.user, start(2, now()), Long.MAX_VALUE),
                    "quarterPoint", spent(r.user, start(3, now()), Long.MAX_VALUE), "yearPoint", spent(r.user, start(4, now()), Long.MAX_VALUE));
        });
        StubServer.get("tytea/pointLottery/winRecord", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Win w : wins) {
                if (w.user == r.user) {
                    list.add(0, w.row);
                }
            }
            return map("records", r.page(list, "page", "page_size"));
        });
        StubServer.get("tytea/pointLottery/winInfo", true, r -> win(r.user, r.q("winnerId")).row);
        StubServer.post("tytea/pointLottery/updateWinnerAddress", true, r -> {
            Win w = win(r.user, r.q("winnerId"));
            Map<String, Object> a;
            try {
                a = r.user.address(r.qi("addressId"));
            } catch (Fail f) {
                throw new Fail("参数错误");
            }
            w.row.put("addressInfo", addressInfo(a));
            w.row.put("isDeliver", 1);
            r.message = "提交成功";
            return null;
        });
    }

    /** Start of the day/month/quarter/year (type 1..4) that holds this time. */
    static long start(int type, long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (type > 1) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (type == 3) {
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        }
        if (type == 4) {
            c.set(Calendar.MONTH, 0);
        }
        return c.getTimeInMillis();
    }

    /** The period of this type that holds this time, made on first use. */
    static Period period(int type, long t) {
        JsonObject kind = kinds.get(type);
        if (kind == null) {
            throw new Fail("参数错误");
        }
        long start = start(type, t);
        Period p = periods.get(type + ":" + start);
        if (p == null) {
            p = new Period();
            p.id = String.valueOf(StubServer.newId());
            p.kind = kind;
            p.start = start;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(start);
            c.add(type == 1 ? Calendar.DAY_OF_MONTH : type == 4 ? Calendar.YEAR : Calendar.MONTH, type == 3 ? 3 : 1);
            p.end = c.getTimeInMillis();
            p.drawn = p.end <= now();
            periods.put(type + ":" + start, p);
        }
        return p;
    }

    static Period byId(String id) {
        for (Period p : periods.values()) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Fail("抽奖活动不存在");
    }

    /** A new 8-digit code of this period for the user. */
    static Join join(Period p, User u, int cost, long time) {
        Join j = new Join();
        j.user = u;
        j.cost = cost;
        j.time = time;
        do {
            j.code = String.format("%08d", StubServer.RANDOM.nextInt(100000000));
        } while (codeTaken(p, j.code));
        p.joins.add(j);
        return j;
    }

    static boolean codeTaken(Period p, String code) {
        for (Join j : p.joins) {
            if (j.code.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the winning codes among the period's codes; each winner gets a win record. */
    static void draw(Period p) {
        p.drawn = true;
        List<Join> pool = new ArrayList<>(p.joins);
        Collections.shuffle(pool, StubServer.RANDOM);
        for (Join j : pool.subList(0, Math.min(pool.size(), p.kind.get("winners").getAsInt()))) {
            p.winnerCodes.add(j.code);
            Map<String, Object> a = Bargain.defaultAddress(j.user);
            Win w = new Win();
            w.user = j.user;
            w.row = map("winnerId", String.valueOf(StubServer.newId()), "pointLotteryId", p.id, "winCode", j.code, "isDeliver", 0,
                    "pointLotteryInfo", StubServer.json(map("lotteryName", p.kind.get("lotteryName").getAsString(),
                            "goodsImg", p.kind.get("goodsImg").getAsString())),
                    "addressInfo", a == null ? "" : addressInfo(a));
            wins.add(w);
        }
    }

    static String addressInfo(Map<String, Object> a) {
        return StubServer.json(map("id", ((Number) a.get("id")).intValue(), "name", a.get("name"), "mobile", a.get("mobile"),
                "fullAddress", a.get("full_address"), "address", a.get("address")));
    }

    static Win win(User u, String winnerId) {
        for (Win w : wins) {
            if (w.user == u && w.row.get("winnerId").equals(winnerId)) {
                return w;
            }
        }
        throw new Fail("参数错误");
    }

    /** Points the user spent on joins between from (inclusive) and to (exclusive). */
    static int spent(User u, long from, long to) {
        int sum = 0;
        for (Period p : periods.values()) {
            for (Join j : p.joins) {
                if (j.user == u && j.time >= from && j.time < to) {
                    sum += j.cost;
                }
            }
        }
        return sum;
    }
}
