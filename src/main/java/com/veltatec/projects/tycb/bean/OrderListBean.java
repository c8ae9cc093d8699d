/*
 * Holds a parsed order list. The data object wraps a list of orders, and each order carries its
 * totals, creation time, id, status and its own list of ordered goods. Gson fills the private
 * fields by reflection from JSON keys of the same names, so the snake_case names must match the
 * server keys exactly. A missing key leaves its field null, 0 or false.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class OrderListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order. goods_num, order_id and order_status are ints, while money and time stay as
         * the server's strings, so any number or date parsing is left to the caller.
         */
        public static class ListBean {
            private String goods_money;
            private int goods_num;
            private String order_create_time;
            private List<OrderGoodsBean> order_goods;
            private int order_id;
            private int order_status;

            public String getGoods_money() {
                return goods_money;
            }

            public int getGoods_num() {
                return goods_num;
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

            public int getOrder_status() {
                return order_status;
            }

            /**
             * One line of an order, with the goods' image, price string and name.
             */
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
}
