package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.dec;
import static stubserver.StubServer.map;
import static stubserver.StubServer.money;
import static stubserver.StubServer.now;
import static stubserver.StubServer.user;

/** Group buy (pinGou): seeded goods, groups of orders (leader's orderId = group id), the draw, transfers, notices. */
class GroupBuy {
    static final long DAY = 86400000L;
    static Map<String, JsonObject> goods;
    static Map<String, Order> orders;
    /** Newest first. */
    static List<Notice> notices;

    static class Order {
        String id, group, goodsId, addressInfo, buyerMessage, code;
        int userId, size, status, isWin, payType;
        BigDecimal payPrice;
        long created, closes, shipAt;
        boolean deleted, offered;
    }

    /** type 1: a notice to userId; type 2: userId offers orderId, shown to everyone else. */
    static class Notice {
        int userId, type, pgType;
        String orderId, message;
    }

    static void register() {
        goods = new LinkedHashMap<>();
        orders = new LinkedHashMap<>();
        notices = new ArrayList<>();
        for (JsonElement e : StubServer.seedList("pgGoods")) {
            goods.put(s(e.getAsJsonObject(), "goodsId"), e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seedList("pgGroups")) {
            JsonObject g = e.getAsJsonObject();
            Order leader = null;
            for (JsonElement m : g.getAsJsonArray("members")) {
                StubServer.User u = user(m.getAsInt());
                Order o = order(u, s(g, "goodsId"), leader, g.get("size").getAsInt(), defaultAddress(u), "", 0);
                if (leader == null) {
                    leader = o;
                    o.closes = now() + g.get("closeIn").getAsLong() * 1000;
                    o.created = o.closes - DAY;
                }
                paid(o);
            }
        }
        StubServer.TICKS.add(GroupBuy::tick);

        StubServer.get("tytea/pgGoods/getHomePgGoods", false, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject g : goods.values()) {
                if (g.get("hot").getAsBoolean()) {
                    out.add(item(g, s(g, "goodsImgs")));
                }
            }
            return r.page(out, "pageNum", "pageSize");
        });
        StubServer.get("tytea/pgGoods/class/list", false, r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : StubServer.seedList("pgClasses")) {
                out.add(e);
            }
            return map("records", r.page(out, "pageNum", "pageSize"));
        });
        StubServer.get("tytea/pgGoods/list", false, r -> {
            String classId = r.q("classId");
            List<Object> out = new ArrayList<>();
            for (JsonObject g : goods.values()) {
                if (classId.equals(s(g, "classId"))) {
                    out.add(item(g, first(g)));
                }
            }
            return map("records", r.page(out, "pageNum", "pageSize"));
        });
        StubServer.get("tytea/pgGoods/info", false, r -> {
            JsonObject g = goods(r.q("goodsId"));
            return map("goodsId", s(g, "goodsId"), "goodsName", s(g, "goodsName"), "pgPrice", s(g, "pgPrice"),
                    "price", s(g, "price"), "saleNum", g.get("saleNum").getAsInt(), "subsidyPrice", s(g, "subsidyPrice"),
                    "giftName", s(g, "giftName"), "goodsImgs", s(g, "goodsImgs"), "goodsDetailImgs", s(g, "goodsDetailImgs"),
                    "pgPeopleArray", s(g, "pgPeopleArray"));
        });
        StubServer.get("tytea/pgOrder/getLaunchUser", false, r -> {
            String goodsId = r.q("goodsId");
            List<Object> out = new ArrayList<>();
            int people = 0;
            for (Order o : orders.values()) {
                if (o.id.equals(o.group) && o.goodsId.equals(goodsId) && o.status == 10) {
                    StubServer.User u = user(o.userId);
                    int n = members(o.id).size();
                    people += n;
                    out.add(0, map("orderId", o.id, "headimg", u.headimg, "nickname", u.nickname,
                            "differPeopleNum", o.size - n, "orderCloseTime", secondsLeft(o)));
                }
            }
            return map("launchUserNum", people, "list", r.page(out, "pageNum", "pageSize"));
        });
        StubServer.get("tytea/pgOrder/getLaunchOrderJoinUser", false, r -> {
            Order one = orders.get(r.q("orderId"));
            if (one == null) {
                throw new StubServer.Fail("拼团不存在");
            }
            List<Order> ms = members(one.group);
            List<Object> out = new ArrayList<>();
            for (Order o : ms) {
                StubServer.User u = user(o.userId);
                out.add(map("headimg", u.headimg, "nickname", u.nickname, "isLaunch", o.id.equals(o.group) ? 1 : 0));
            }
            int differ = orders.get(one.group).status == 10 ? one.size - ms.size() : 0;
            return map("differPeopleNum", differ, "list", r.page(out, "pageNum", "pageSize"));
        });
        StubServer.post("tytea/pgOrder/launchPg", true, r -> {
            JsonObject g = goods(r.q("goodsId"));
            int size = r.qi("goodPeople");
            if (!Arrays.asList(s(g, "pgPeopleArray").split(",")).contains(String.valueOf(size))) {
                throw new StubServer.Fail("暂无该拼团规格");
            }
            r.message = "发起拼团成功";
            return create(r, g, null, size);
        });
        StubServer.post("tytea/pgOrder/joinLaunchOrder", true, r -> {
            JsonObject g = goods(r.q("goodsId"));
            Order leader = orders.get(r.q("joinOrderId"));
            if (leader == null || !leader.id.equals(leader.group) || !leader.goodsId.equals(s(g, "goodsId"))) {
                throw new StubServer.Fail("拼团不存在");
            }
            if (leader.status != 10) {
                throw new StubServer.Fail("该团已结束");
            }
            for (Order o : members(leader.id)) {
                if (o.userId == r.user.id) {
                    throw new StubServer.Fail("您已参与该拼团");
                }
            }
            r.message = "参团成功";
            return create(r, g, leader, leader.size);
        });
        StubServer.get("tytea/pgOrder/getOrderList", true, r -> {
            String type = r.opt("type", "0");
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) {
                int st = o.status;
                if (o.userId == r.user.id && st != 0 && !o.deleted && (type.equals("0") || type.equals("1") && st == 10
                        || type.equals("2") && st == 30 || type.equals("3") && (st == 20 || st == 21) || type.equals("4") && st == 31)) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> a.created != b.created ? Long.compare(b.created, a.created) : Integer.compare(Integer.parseInt(b.id), Integer.parseInt(a.id)));
            List<Object> out = new ArrayList<>();
            for (Order o : r.page(mine, "pageNum", "pageSize")) {
                JsonObject g = goods.get(o.goodsId);
                out.add(map("id", o.id, "orderStatus", o.status, "createTime", StubServer.time(o.created),
                        "goodsName", s(g, "goodsName"), "goodsImgs", first(g), "peopleNum", o.size,
                        "subsidyPrice", s(g, "subsidyPrice"), "payPrice", money(o.payPrice), "price", s(g, "price")));
            }
            return out;
        });
        StubServer.get("tytea/pgOrder/getOrderInfo", true, r -> {
            Order o = own(r);
            JsonObject g = goods.get(o.goodsId);
            List<Object> users = new ArrayList<>();
            for (Order m : members(o.group)) {
                if (users.size() < 9) {
                    users.add(map("headImage", user(m.userId).headimg, "isWin", m.isWin));
                }
            }
            return map("orderCloseTime", o.status == 10 ? secondsLeft(orders.get(o.group)) : 0,
                    "orderInfo", map("id", o.id, "goodId", o.goodsId, "goodsName", s(g, "goodsName"), "goodsImgs", first(g),
                            "orderStatus", o.status, "payPrice", money(o.payPrice), "subsidyPrice", s(g, "subsidyPrice"),
                            "giftName", s(g, "giftName"), "giftUrl", s(g, "giftUrl"), "peopleNum", o.size,
                            "addressInfo", o.addressInfo, "createTime", StubServer.time(o.created), "payType", o.payType,
                            "buyerMessage", o.buyerMessage, "isLaunch", o.id.equals(o.group) ? 1 : 0),
                    "userLists", users);
        });
        StubServer.post("tytea/pgOrder/makeOverOrder", true, r -> {
            Order o = own(r);
            if (o.status != 30) {
                throw new StubServer.Fail("当前订单不可转让");
            }
            if (!o.offered) {
                o.offered = true;
                notice(o, 2, 1, user(o.userId).nickname + "转让拼中资格，接收需支付¥" + money(o.payPrice));
            }
            r.message = "转让已发布";
            return null;
        });
        StubServer.post("tytea/pgOrder/deleteOrderById", true, r -> {
            Order o = own(r);
            if (o.status == 10 || o.status == 30) {
                throw new StubServer.Fail("当前订单不可删除");
            }
            o.deleted = true;
            r.message = "删除成功";
            return null;
        });
        StubServer.post("tytea/pgOrder/receiveOrder", true, r -> {
            Order o = orders.get(r.q("orderId"));
            if (o == null || !o.offered) {
                throw new StubServer.Fail("该订单已被接收");
            }
            if (o.userId == r.user.id) {
                throw new StubServer.Fail("不能接收自己的订单");
            }
            StubServer.pay(r.user, o.payPrice, "接收拼团订单");
            user(o.userId).addMoney(o.payPrice, "拼团订单转让");
            notices.removeIf(n -> n.orderId.equals(o.id));
            o.userId = r.user.id;
            o.offered = false;
            o.shipAt = now() + DAY;
            if (defaultAddress(r.user) != null) {
                o.addressInfo = address(defaultAddress(r.user));
            }
            r.message = "接收成功";
            return null;
        });
        StubServer.get("tytea/pgOrder/getOrderReceiveCode", true, r -> {
            Order o = own(r);
            if (o.status != 30) {
                throw new StubServer.Fail("当前订单不可赠送");
            }
            if (o.code == null) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(StubServer.RANDOM.nextInt(32)));
                }
                o.code = b.toString();
            }
            return map("receiveCode", o.code);
        });
        StubServer.get("tytea/pgOrder/getMessageList", true, r -> {
            List<Object> out = new ArrayList<>();
            for (Notice n : notices) {
                if (n.type == 1 ? n.userId == r.user.id : n.userId != r.user.id) {
                    Order o = orders.get(n.orderId);
                    JsonObject g = goods.get(o.goodsId);
                    out.add(map("noticeType", n.type, "noticeContent", StubServer.json(map("orderId", o.id,
                            "goodsName", s(g, "goodsName"), "goodsImgs", first(g), "price", s(g, "price"),
                            "pgPrice", money(o.payPrice), "subsidyPrice", s(g, "subsidyPrice"), "pgType", n.pgType,
                            "message", n.message))));
                }
            }
            return r.page(out, "pageNum", "pageSize");
        });
    }

    /** Launch (leader null) or join: a new order paid from balance, or unpaid with the SDK's pay data. */
    static Object create(StubServer.Req r, JsonObject g, Order leader, int size) {
        Map<String, Object> a = r.user.address(r.qi("addressId"));
        String payType = r.opt("payType", null);
        BigDecimal price = dec(s(g, "pgPrice"));
        if (payType == null) {
            if (!r.q("isDeduction").equals("1")) {
                throw new StubServer.Fail("请选择支付方式");
            }
            StubServer.pay(r.user, price, "拼团支付");
        }
        Order o = order(r.user, s(g, "goodsId"), leader, size, a, r.opt("buyerMessage", ""), payType == null ? 0 : Integer.parseInt(payType));
        if (payType == null) {
            paid(o);
            return map("orderId", o.id);
        }
        return map("orderId", o.id, "payData", payType.equals("2") ? StubServer.wechatOrder(o.id, false)
                : StubServer.alipayOrder(o.id, price, s(g, "goodsName")));
    }

    /** A new unpaid order (status 0) in the leader's group, or a new group when leader is null. */
    static Order order(StubServer.User u, String goodsId, Order leader, int size, Map<String, Object> a, String msg, int payType) {
        Order o = new Order();
        o.id = String.valueOf(StubServer.newId());
        o.group = leader == null ? o.id : leader.id;
        o.goodsId = goodsId;
        o.userId = u.id;
        o.size = size;
        o.payType = payType;
        o.payPrice = dec(s(goods.get(goodsId), "pgPrice"));
        o.addressInfo = a == null ? "{}" : address(a);
        o.buyerMessage = msg;
        o.created = now();
        o.closes = leader == null ? o.created + DAY : leader.closes;
        orders.put(o.id, o);
        return o;
    }

    /** The order is paid: it joins its group (status 10); a full group is drawn. */
    static void paid(Order o) {
        o.status = 10;
        StubServer.paid(user(o.userId), o.id, o.payPrice, dec(s(goods.get(o.goodsId), "subsidyPrice")));
        List<Order> ms = members(o.group);
        if (ms.size() < o.size) {
            return;
        }
        Order win = ms.get(StubServer.RANDOM.nextInt(ms.size()));
        for (Order m : ms) {
            if (m == win) {
                m.status = 30;
                m.isWin = 1;
                m.shipAt = now() + DAY;
                notice(m, 1, 1, "恭喜您已拼中，可转让或赠送好友，24小时后发货");
            } else {
                StubServer.User u = user(m.userId);
                String subsidy = s(goods.get(m.goodsId), "subsidyPrice");
                m.status = 20;
                u.addMoney(m.payPrice, "拼团未中退款");
                u.addMoney(dec(subsidy), "拼团补贴");
                notice(m, 1, 2, "很遗憾未拼中，货款已退回余额，补贴¥" + subsidy + "已到账");
            }
        }
    }

    /** Open groups past their close time end (21, refunded); won orders ship 24 h after the draw. */
    static void tick() {
        for (Order o : orders.values()) {
            if (o.status == 10 && now() >= o.closes) {
                o.status = 21;
                user(o.userId).addMoney(o.payPrice, "拼团超时退款");
                notice(o, 1, 2, "拼团超时未成团，货款已退回余额");
            } else if (o.status == 30 && !o.offered && now() >= o.shipAt) {
                o.status = 31;
                StubServer.ship(o.id);
            }
        }
    }

    static void notice(Order o, int type, int pgType, String message) {
        Notice n = new Notice();
        n.userId = o.userId;
        n.type = type;
        n.pgType = pgType;
        n.orderId = o.id;
        n.message = message;
        notices.add(0, n);
    }

    /** The paid orders of the group, leader first. */
    static List<Order> members(String group) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.group.equals(group) && o.status != 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** The caller's order named by orderId. */
    static Order own(StubServer.Req r) {
        Order o = orders.get(r.q("orderId"));
        if (o == null || o.userId != r.user.id) {
            throw new StubServer.Fail("订单不存在");
        }
        return o;
    }

    static int secondsLeft(Order leader) {
        return (int) Math.max(0, (leader.closes - now()) / 1000);
    }

    static JsonObject goods(String id) {
        JsonObject g = goods.get(id);
        if (g == null) {
            throw new StubServer.Fail("商品不存在");
        }
        return g;
    }

    static Map<String, Object> item(JsonObject g, String imgs) {
        return map("goodsId", s(g, "goodsId"), "goodsName", s(g, "goodsName"), "goodsImgs", imgs,
                "pgPrice", s(g, "pgPrice"), "subsidyPrice", s(g, "subsidyPrice"), "saleNum", g.get("saleNum").getAsInt());
    }

    /** The user's default address (else the first), null when there is none. */
    static Map<String, Object> defaultAddress(StubServer.User u) {
        Map<String, Object> a = null;
        for (Map<String, Object> x : u.addresses) {
            a = a == null || ((Number) x.get("is_default")).intValue() == 1 ? x : a;
        }
        return a;
    }

    static String address(Map<String, Object> a) {
        return StubServer.json(map("name", a.get("name"), "mobile", a.get("mobile"), "fullAddress", a.get("full_address"),
                "address", a.get("address")));
    }

    static String first(JsonObject g) {
        return s(g, "goodsImgs").split(",")[0];
    }

    static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
