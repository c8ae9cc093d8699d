/*
 * Reads success and message and, three levels down, one sku_id int under data and goods_info.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class NewGiftBagBean {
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
        private GoodsInfoBean goods_info;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public static class GoodsInfoBean {
            /**
             * Reached through getData().getGoods_info().getSku_id(); each step can be null, and a
             * missing sku_id reads 0.
             */
            private int sku_id;

            public int getSku_id() {
                return sku_id;
            }
        }
    }
}
