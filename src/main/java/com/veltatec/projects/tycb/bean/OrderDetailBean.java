/*
 * Models an order detail response: success and message at top level and, under data, the
 * recipient, address, money, timestamps, payment and delivery labels, and a list of ordered goods.
 * Field names keep the server's snake_case keys, so they must not be renamed, and every value is
 * read-only after parsing.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class OrderDetailBean {
    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private String address;
        /**
         * delivery_type and pay_type are strings here, not int codes, so compare them as text.
         */
        private String delivery_type;
        private String full_address;
        /**
         * goods_money is a string; goods_num is an int count that defaults to 0.
         */
        private String goods_money;
        private int goods_num;
        private String mobile;
        private String name;
        private String order_create_time;
        /**
         * Null when the key is absent; each element carries image, price and name strings for one
         * line.
         */
        private List<OrderGoodsBean> order_goods;
        /**
         * order_id is an int while order_no is a string, so one cannot be passed where the other's
         * type is expected.
         */
        private int order_id;
        private String order_no;
        private String order_pay_time;
        private String pay_type;

        public String getAddress() {
            return address;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public String getFull_address() {
            return full_address;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOrder_create_time() {
            return order_create_time;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_pay_time() {
            return order_pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public static class OrderGoodsBean {
            private String app_sku_image;
            private String price;
            private String sku_name;

            public String getApp_sku_image() {
                return app_sku_image;
            }

            public String getPrice() {
                return price;
            }

            public String getSku_name() {
                return sku_name;
            }
        }
    }
}
