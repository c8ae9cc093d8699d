package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.map;
import static stubserver.StubServer.money;
import static stubserver.StubServer.now;

/** Bargain (kanJia): goods bought at kjPrice, then friends cut it down towards minPrice within 24 h; the cut is refunded. */
class Bargain {
    static final long WINDOW = 24 * 3600 * 1000L, SHIP_AFTER = 3600 * 1000L;
    static Map<String, Goods> goods;
    static List<Order> orders;

    static class Goods {
        String goodsId, classId, goodsName, goodsImgs, goodsDetailImgs, kjPrice, price, minPrice, giftName;
        int saleNum;
    }

    static class Cut {
        User helper;
        BigDecimal amount;
        long time;
    }

    static class Order {
        String id, addressInfo;
        User user;
        Goods goods;
        int status, payType;
        BigDecimal payPrice, cutPrice = BigDecimal.ZERO;
        long created, start, endAt;
        boolean deleted;
        List<Cut> cuts = new ArrayList<>();

        /** Seconds left of the 24 h window while bargaining, else 0. */
        int second() {
            return status == 10 ? (int) Math.max(0, (start + WINDOW - now()) / 1000) : 0;
        }

        String goodsInfo() {
            return StubServer.json(map("goodsId", goods.goodsId, "goodsName", goods.goodsName, "goodsImgs", goods.goodsImgs,
                    "kjPrice", Double.parseDouble(goods.kjPrice), "minPrice", goods.minPrice, "giftName", goods.giftName));
        }

        /** What is left to cut before minPrice is reached. */
        BigDecimal room() {
            return payPrice.subtract(StubServer.dec(goods.minPrice)).subtract(cutPrice);
        }
    }

    static void register() {
        goods = new LinkedHashMap<>();
        orders = new ArrayList<>();
        for (JsonElement e : StubServer.seedList("kjGoods")) {
            Goods g = StubServer.GSON.fromJson(e, Goods.class);
            goods.put(g.goodsId, g);
        }
        for (JsonElement e : StubServer.seedList("kjOrders")) {
            JsonObject o = e.getAsJsonObject();
            User u = StubServer.user(o.get("userId").getAsInt());
            Map<String, Object> a = defaultAddress(u);
            Order ord = create(u, goods(o.get("goodsId").getAsString()), a == null ? "" : addressInfo(a), 0);
            paid(ord, now() - o.get("startedAgo").getAsLong() * 1000);
        }
        StubServer.TICKS.add(Bargain::tick);

        StubServer.get("tytea/kjGoods/class/list", false, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : StubServer.seedList("kjClasses")) {
                list.add(e.getAsJsonObject());
            }
            return map("records", r.page(list, "page", "page_size"));
        });
        StubServer.get("tytea/kjGoods/list", false, r -> {
            String classId = r.opt("classId", null);
            List<Goods> list = new ArrayList<>();
            for (Goods g : goods.values()) {
                if (classId == null || g.classId.equals(classId)) {
                    list.add(g);
                }
            }
            if ("1".equals(r.opt("orderType", ""))) {
                list.sort(Comparator.comparingInt((Goods g) -> g.saleNum).reversed());
            }
            List<Object> out = new ArrayList<>();
            for (Goods g : r.page(list, "pageNum", "pageSize")) {
                out.add(map("goodsId", g.goodsId, "goodsName", g.goodsName, "goodsImgs", g.goodsImgs.split(",")[0], "minPrice", g.minPrice,
                        "price", g.price, "saleNum", g.saleNum));
            }
            return map("records", out);
        });
        StubServer.get("tytea/kjGoods/info", false, r -> {
            Goods g = goods(r.q("goodsId"));
            return map("goodsId", g.goodsId, "goodsName", g.goodsName, "kjPrice", g.kjPrice, "price", g.price, "minPrice", g.minPrice,
                    "giftName", g.giftName, "goodsImgs", g.goodsImgs, "goodsDetailImgs", g.goodsDetailImgs == null ? "" : g.goodsDetailImgs);
        });
        StubServer.get("tytea/kjOrder/goods/cutting", false, r -> {
            Goods g = goods(r.q("goodsId"));
            List<Order> list = new ArrayList<>();
            for (Order o : newest()) {
                if (o.goods == g && o.status == 10) {
                    list.add(o);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Order o : r.page(list, "pageNum", "pageSize")) {
                out.add(map("orderId", o.id, "headimg", o.user.headimg, "nickName", o.user.nickname, "second", String.valueOf(o.second()),
                        "payPrice", money(o.payPrice), "cutPrice", money(o.cutPrice), "minPrice", g.minPrice));
            }
            return map("total", list.size(), "records", out);
        });
        StubServer.post("tytea/kjOrder/create", true, r -> {
            Goods g = goods(r.q("goodsId"));
            String addressInfo = addressInfo(r.user.address(r.qi("addressId")));
            String payType = r.opt("payType", null);
            BigDecimal price = StubServer.dec(g.kjPrice);
            if (payType == null) {
                StubServer.pay(r.user, price, "砍价下单");
                Order o = create(r.user, g, addressInfo, 0);
                paid(o, now());
                r.message = "支付成功，砍价已开始";
                return map("orderId", o.id);
            }
            Order o = create(r.user, g, addressInfo, Integer.parseInt(payType));
            r.message = "下单成功";
            return map("orderId", o.id, "payData", "1".equals(payType)
                    ? StubServer.alipayOrder(o.id, price, g.goodsName) : StubServer.wechatOrder(o.id, false));
        });
        StubServer.get("tytea/kjOrder/info", false, r -> {
            Order o = order(r.q("orderId"));
            return map("orderId", o.id, "userId", o.user.id, "headimg", o.user.headimg, "nickName", o.user.nickname,
                    "goodsInfo", o.goodsInfo(), "cutNum", o.cuts.size(), "cutPrice", money(o.cutPrice), "payPrice", money(o.payPrice),
                    "second", o.second(), "addressInfo", o.addressInfo, "createTime", StubServer.time(o.created), "payType", o.payType);
        });
        StubServer.get("tytea/kjOrder/cutdetail/list", false, r -> {
            Order o = order(r.q("orderId"));
            List<Object> list = new ArrayList<>();
            for (Cut c : o.cuts) {
                list.add(0, map("headimg", c.helper.headimg, "nickName", c.helper.nickname, "cutPrice", money(c.amount)));
            }
            return map("total", list.size(), "records", r.page(list, "pageNum", "pageSize"));
        });
        StubServer.post("tytea/kjOrder/helpCut", true, r -> helpCut(r.user, order(r.q("orderId"))));
        StubServer.get("tytea/kjOrder/list", true, r -> {
            String status = r.opt("orderStatus", "");
            List<Order> list = new ArrayList<>();
            for (Order o : newest()) {
                if (o.user == r.user && o.status != 0 && (status.isEmpty() || status.equals(String.valueOf(o.status)))) {
                    list.add(o);
                }
            }
            List<Object> out = new ArrayList<>();
            for (Order o : r.page(list, "pageNum", "pageSize")) {
                out.add(map("orderId", o.id, "orderStatus", o.status, "second", o.second(), "goodsInfo", o.goodsInfo(),
                        "cutNum", o.cuts.size(), "payPrice", money(o.payPrice), "cutPrice", money(o.cutPrice)));
            }
            return map("records", out);
        });
        StubServer.post("tytea/kjOrder/delete", true, r -> {
            Order o = own(r.user, r.q("orderId"));
            if (o.status == 10) {
                throw new Fail("砍价中订单不可删除");
            }
            o.deleted = true;
            r.message = "删除成功";
            return null;
        });
        StubServer.post("tytea/kjOrder/confirmDelivery", true, r -> {
            Order o = own(r.user, r.q("orderId"));
            if (o.status != 30) {
                throw new Fail("当前订单不可确认收货");
            }
            o.status = 31;
            r.message = "确认收货成功";
            return null;
        });
    }

    static Goods goods(String id) {
        Goods g = goods.get(id);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    static Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id) && !o.deleted) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    static Order own(User u, String id) {
        Order o = order(id);
        if (o.user != u) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    static List<Order> newest() {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (!o.deleted) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** The user's default address (else the first one), or null. */
    static Map<String, Object> defaultAddress(User u) {
        Map<String, Object> a = null;
        for (Map<String, Object> x : u.addresses) {
            if (a == null || ((Number) x.get("is_default")).intValue() == 1) {
                a = x;
            }
        }
        return a;
    }

    /** The embedded address JSON of a User.addresses row. */
    static String addressInfo(Map<String, Object> a) {
        return StubServer.json(map("name", a.get("name"), "mobile", a.get("mobile"), "fullAddress", a.get("full_address"),
                "address", a.get("address")));
    }

    static Order create(User u, Goods g, String addressInfo, int payType) {
        Order o = new Order();
        o.id = String.valueOf(StubServer.newId());
        o.user = u;
        o.goods = g;
        o.addressInfo = addressInfo;
        o.payType = payType;
        o.payPrice = StubServer.dec(g.kjPrice);
        o.created = now();
        orders.add(o);
        return o;
    }

    /** Paid at this time: the 24 h bargaining window starts. */
    static void paid(Order o, long at) {
        o.status = 10;
        o.start = at;
        o.created = at;
        o.goods.saleNum++;
        StubServer.paid(o.user, o.id, o.payPrice, BigDecimal.ZERO);
        StubServer.payments.get(StubServer.payments.size() - 1).time = at;
    }

    static Object helpCut(User u, Order o) {
        if (o.status != 10) {
            throw new Fail("该订单砍价已结束");
        }
        if (o.user == u) {
            throw new Fail("不能帮自己砍价");
        }
        long midnight = Lottery.start(1, now());
        int today = 0;
        for (Order x : orders) {
            for (Cut k : x.cuts) {
                if (k.helper == u && x == o) {
                    throw new Fail("您已帮TA砍过价了");
                }
                if (k.helper == u && k.time >= midnight) {
                    today++;
                }
            }
        }
        if (today >= 10) {
            throw new Fail("今日助力次数已用完");
        }
        BigDecimal room = o.room();
        double share = 0.01 + StubServer.RANDOM.nextDouble() * 0.19;
        BigDecimal cut = room.multiply(BigDecimal.valueOf(share)).setScale(2, RoundingMode.DOWN).max(new BigDecimal("0.01")).min(room);
        if (room.subtract(cut).compareTo(new BigDecimal("0.01")) < 0) {
            cut = room;
        }
        Cut k = new Cut();
        k.helper = u;
        k.amount = cut;
        k.time = now();
        o.cuts.add(k);
        o.cutPrice = o.cutPrice.add(cut);
        if (o.room().signum() <= 0) {
            end(o, now());
        }
        return map("cutPrice", money(cut));
    }

    /** Bargaining over: awaiting shipment, the cut amount goes back to the owner's balance. */
    static void end(Order o, long at) {
        o.status = 20;
        o.endAt = at;
        if (o.cutPrice.signum() > 0) {
            o.user.addMoney(o.cutPrice, "砍价返还");
        }
    }

    static void tick() {
        for (Order o : orders) {
            if (o.status == 10 && now() >= o.start + WINDOW) {
                end(o, o.start + WINDOW);
            }
            if (o.status == 20 && now() >= o.endAt + SHIP_AFTER) {
                o.status = 30;
                StubServer.ship(o.id);
            }
        }
    }
}
