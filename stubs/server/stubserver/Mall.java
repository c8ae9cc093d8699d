package stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

/** Goods, normal sku orders (paid ones ship after an hour, shipped ones confirm after 7 days) and addresses. */
class Mall {
    static final long HOUR = 3600000L;
    static final long DAY = 24 * HOUR;
    static List<Sku> skus;
    static List<Order> orders;

    static class Sku {
        int sku_id;
        int category_id;
        String goods_name;
        String price;
        String market_price;
        int sale_num;
        int is_free_shipping;
        String goods_image;
        String app_goods_content;
        boolean recommend;
        boolean giftBag;
    }

    static class Order {
        int id;
        int userId;
        String no;
        Sku sku;
        BigDecimal price;
        int status;
        String payType;
        Map<String, Object> address;
        long created;
        long paidAt;
        long confirmBy;
        boolean extended;
    }

    static void register() {
        skus = new ArrayList<>();
        for (JsonElement e : seedList("skus")) {
            skus.add(GSON.fromJson(e, Sku.class));
        }
        orders = new ArrayList<>();
        TICKS.add(Mall::tick);

        post("app/Goodscategory/tree", false, r -> seedList("categories"));
        post("app/Goodssku/recommend", false, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Sku s : skus) {
                if (s.recommend) {
                    list.add(map("sku_id", s.sku_id, "sku_name", s.goods_name, "price", s.price, "sale_num", s.sale_num,
                            "goods_image", s.goods_image.split(",")[0]));
                }
            }
            return map("list", r.page(list, "page", "page_size"));
        });
        post("app/Goodssku/page", false, r -> {
            String keyword = r.opt("keyword", null);
            String category = r.opt("category_id", null);
            List<Sku> found = new ArrayList<>();
            for (Sku s : skus) {
                if ((keyword == null || s.goods_name.contains(keyword))
                        && (category == null || category.equals(String.valueOf(s.category_id)))) {
                    found.add(s);
                }
            }
            String order = r.opt("order", "");
            Comparator<Sku> by = order.equals("sale_num") ? Comparator.comparingInt((Sku s) -> s.sale_num)
                    : order.equals("discount_price") ? Comparator.comparing((Sku s) -> dec(s.price)) : null;
            if (by != null) {
                found.sort(r.opt("sort", "asc").equals("desc") ? by.reversed() : by);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Sku s : r.page(found, "page", "page_size")) {
                list.add(map("sku_id", s.sku_id, "goods_name", s.goods_name, "price", s.price, "sale_num", s.sale_num,
                        "goods_image", s.goods_image.split(",")[0]));
            }
            return map("list", list);
        });
        post("app/Goodssku/detail", false, r -> map("goods_info", info(sku(r.qi("sku_id")))));
        post("app/Goodssku/lbdetail", false, r -> {
            for (Sku s : skus) {
                if (s.giftBag) {
                    return map("goods_info", info(s));
                }
            }
            throw new Fail("暂无新人礼包");
        });

        post("app/ordercreate/create", true, r -> {
            Sku s = sku(r.qi("sku_id"));
            Map<String, Object> a;
            try {
                a = r.user.address(Integer.parseInt(r.opt("member_address", "0")));
            } catch (RuntimeException e) {
                throw new Fail("请选择收货地址");
            }
            if (s.giftBag) {
                for (Order o : orders) {
                    if (o.userId == r.user.id && o.sku.giftBag && o.status != -1) {
                        throw new Fail("新人礼包仅限购买一次");
                    }
                }
            }
            String pay = r.opt("pay_type", null);
            BigDecimal price = dec(s.price);
            if (pay == null) {
                if (!r.opt("is_balance", "0").equals("1")) {
                    throw new Fail("请选择支付方式");
                }
                StubServer.pay(r.user, price, "购买商品");
            }
            Order o = new Order();
            o.id = newId();
            o.userId = r.user.id;
            o.created = now();
            o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + o.id;
            o.sku = s;
            o.price = price;
            o.payType = pay == null ? "BALANCE" : pay;
            o.address = map("name", a.get("name"), "mobile", a.get("mobile"), "full_address", a.get("full_address"),
                    "address", a.get("address"));
            orders.add(o);
            String id = String.valueOf(o.id);
            if (pay == null) {
                o.status = 1;
                o.paidAt = now();
                s.sale_num++;
                paid(r.user, id, price, BigDecimal.ZERO);
                r.message = "支付成功";
                return map("order_id", id);
            }
            r.message = "下单成功";
            return map("order_id", id, "data", pay.equals("alipay") ? alipayOrder(id, price, s.goods_name) : wechatOrder(id, true));
        });
        post("app/order/lists", true, r -> {
            String st = r.opt("order_status", "all");
            Integer want = st.equals("waitpay") ? Integer.valueOf(0) : st.equals("waitsend") ? Integer.valueOf(1)
                    : st.equals("waitconfirm") ? Integer.valueOf(3) : st.equals("waitrate") ? Integer.valueOf(4) : null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId == r.user.id && (want == null || o.status == want)) {
                    list.add(map("order_id", o.id, "order_create_time", time(o.created), "order_status", o.status,
                            "goods_num", 1, "goods_money", money(o.price), "order_goods", goods(o)));
                }
            }
            return map("list", r.page(list, "page", "page_size"));
        });
        post("app/order/close", true, r -> {
            state(order(r), 0).status = -1;
            r.message = "订单已关闭";
            return null;
        });
        post("app/order/takeDelivery", true, r -> {
            state(order(r), 3).status = 4;
            r.message = "确认收货成功";
            return null;
        });
        post("app/order/extendtakedelivery", true, r -> {
            Order o = state(order(r), 3);
            if (o.extended) {
                throw new Fail("已延长过收货时间");
            }
            o.extended = true;
            o.confirmBy += 3 * DAY;
            r.message = "已延长收货时间";
            return null;
        });
        post("app/order/detail", true, r -> {
            Order o = order(r);
            Map<String, Object> m = map("order_id", o.id, "order_no", o.no);
            m.putAll(o.address);
            m.putAll(map("goods_num", 1, "goods_money", money(o.price), "order_create_time", time(o.created),
                    "order_pay_time", o.paidAt == 0 ? "" : time(o.paidAt), "pay_type", o.payType,
                    "delivery_type", "logistics", "order_goods", goods(o)));
            return m;
        });
        post("app/order/package", true, r -> {
            String id = r.q("order_id");
            for (Order o : orders) {
                if (id.equals(String.valueOf(o.id)) && o.userId != r.user.id) {
                    throw new Fail("订单不存在");
                }
            }
            Shipment s = shipments.get(id);
            if (s == null) {
                throw new Fail("暂无物流信息");
            }
            String[] steps = {"已揽收", "运输中", "派送中", "已签收"};
            int[] hours = {0, 6, 24, 30};
            List<Map<String, Object>> trace = new ArrayList<>();
            for (int i = 0; i < steps.length; i++) {
                long at = s.time + hours[i] * HOUR;
                if (at <= now()) {
                    trace.add(0, map("datetime", time(at), "remark", steps[i]));
                }
            }
            return map("express_company_name", s.company, "delivery_no", s.number, "trace", map("list", trace));
        });

        post("app/memberaddress/page", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : r.user.addresses) {
                list.add(addr(a));
            }
            return map("list", r.page(list, "page", "page_size"));
        });
        post("app/memberaddress/add", true, r -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", newId());
            fill(r, a);
            a.put("is_default", 0);
            r.user.addresses.add(a);
            if (r.user.addresses.size() == 1 || r.opt("is_default", "0").equals("1")) {
                setDefault(r.user, a);
            }
            r.message = "添加成功";
            return null;
        });
        post("app/memberaddress/edit", true, r -> {
            Map<String, Object> a = r.user.address(r.qi("id"));
            fill(r, a);
            if (r.opt("is_default", "0").equals("1")) {
                setDefault(r.user, a);
            }
            r.message = "修改成功";
            return null;
        });
        post("app/memberaddress/delete", true, r -> {
            List<Map<String, Object>> list = r.user.addresses;
            Map<String, Object> a = r.user.address(r.qi("id"));
            int i = list.indexOf(a);
            list.remove(i);
            if (num(a, "is_default") == 1 && !list.isEmpty()) {
                setDefault(r.user, list.get(Math.min(i, list.size() - 1)));
            }
            r.message = "删除成功";
            return null;
        });
        post("app/memberaddress/setdefault", true, r -> {
            setDefault(r.user, r.user.address(r.qi("id")));
            r.message = "设置成功";
            return null;
        });
        post("app/memberaddress/default", true, r -> {
            for (Map<String, Object> a : r.user.addresses) {
                if (num(a, "is_default") == 1) {
                    return addr(a);
                }
            }
            return null;
        });
    }

    /** Ships paid orders an hour after payment and confirms shipped ones when their deadline passes. */
    static void tick() {
        for (Order o : orders) {
            if (o.status == 1 && now() >= o.paidAt + HOUR) {
                String id = String.valueOf(o.id);
                ship(id);
                shipments.get(id).time = o.paidAt + HOUR;
                o.status = 3;
                o.confirmBy = o.paidAt + HOUR + 7 * DAY;
            }
            if (o.status == 3 && now() >= o.confirmBy) {
                o.status = 4;
            }
        }
    }

    static Sku sku(int id) {
        for (Sku s : skus) {
            if (s.sku_id == id) {
                return s;
            }
        }
        throw new Fail("商品不存在");
    }

    static Map<String, Object> info(Sku s) {
        return map("sku_id", s.sku_id, "goods_name", s.goods_name, "price", s.price, "market_price", s.market_price,
                "sale_num", s.sale_num, "is_free_shipping", s.is_free_shipping, "goods_image", s.goods_image,
                "app_goods_content", s.app_goods_content);
    }

    /** The caller's order named by order_id. */
    static Order order(Req r) {
        int id = r.qi("order_id");
        for (Order o : orders) {
            if (o.id == id && o.userId == r.user.id) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    static Order state(Order o, int status) {
        if (o.status != status) {
            throw new Fail("订单状态错误");
        }
        return o;
    }

    static List<Map<String, Object>> goods(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("sku_name", o.sku.goods_name, "price", money(o.price), "app_sku_image", o.sku.goods_image.split(",")[0]));
        return list;
    }

    /** Checks and copies the address fields of add/edit into a. */
    static void fill(Req r, Map<String, Object> a) {
        String name = r.opt("name", "");
        String mobile = r.opt("mobile", "");
        String area = r.opt("full_address", "");
        String address = r.opt("address", "");
        if (name.isEmpty()) {
            throw new Fail("请填写收货人");
        }
        if (!mobile.matches("\\d{11}")) {
            throw new Fail("手机号码格式不正确");
        }
        if (area.isEmpty()) {
            throw new Fail("请选择所在地区");
        }
        if (address.isEmpty()) {
            throw new Fail("请填写详细地址");
        }
        a.putAll(map("name", name, "mobile", mobile, "full_address", area, "address", address));
    }

    static void setDefault(User u, Map<String, Object> a) {
        for (Map<String, Object> x : u.addresses) {
            x.put("is_default", x == a ? 1 : 0);
        }
    }

    static int num(Map<String, Object> a, String key) {
        Object v = a.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    /** An address as the app reads it (ints as ints, whatever the seed parser made of them). */
    static Map<String, Object> addr(Map<String, Object> a) {
        return map("id", num(a, "id"), "name", a.get("name"), "mobile", a.get("mobile"), "full_address",
                a.get("full_address"), "address", a.get("address"), "is_default", num(a, "is_default"));
    }
}
