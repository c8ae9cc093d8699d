/*
 * Parses a response in which data holds a single goods_info object, beside a success flag. No
 * message field is declared, and Gson skips any JSON key without a matching field. Gson fills
 * fields from keys of the same name, and a missing goods_info leaves getGoods_info() null.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class ShopDetailBean {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private GoodsInfoBean goods_info;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        /**
         * Both prices stay strings as sent. is_free_shipping, sale_num and sku_id are ints that
         * read 0 when their keys are absent.
         */
        public static class GoodsInfoBean {
            private String app_goods_content;
            private String goods_image;
            private String goods_name;
            private int is_free_shipping;
            private String market_price;
            private String price;
            private int sale_num;
            private int sku_id;

            public String getApp_goods_content() {
                return app_goods_content;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getIs_free_shipping() {
                return is_free_shipping;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getPrice() {
                return price;
            }

            public int getSale_num() {
                return sale_num;
            }

            public int getSku_id() {
                return sku_id;
            }
        }
    }
}
