/*
 * Models an order detail response: top-level success and msg and, under data, an order close time,
 * the order itself and a list of participating users. Only OrderInfoBean is Serializable, so it
 * alone can go through Java serialization apart from its parent. All members have getters only and
 * default to null, 0 or false when the JSON omits them.
 */
package com.veltatec.projects.tycb.bean;

import java.io.Serializable;
import java.util.List;

/** Gson model of a server response. */
public class CenterOrderBean {
    private DataBean data;
    private String msg;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        /**
         * Read as an int; a JSON value with a fraction or beyond int range makes Gson fail the
         * whole parse rather than this field alone.
         */
        private int orderCloseTime;
        private OrderInfoBean orderInfo;
        private List<UserListsBean> userLists;

        public int getOrderCloseTime() {
            return orderCloseTime;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public List<UserListsBean> getUserLists() {
            return userLists;
        }

        /**
         * Declares no serialVersionUID, so the JVM derives one from the class shape; adding or
         * removing fields changes it and makes older serialized copies unreadable.
         */
        public static class OrderInfoBean implements Serializable {
            private String addressInfo;
            private String buyerMessage;
            private String createTime;
            private String giftName;
            private String giftUrl;
            private String goodId;
            private String goodsImgs;
            private String goodsName;
            private String id;
            /**
             * isLaunch, orderStatus, payType and peopleNum are raw ints whose values come from the
             * server and are not checked here.
             */
            private int isLaunch;
            private int orderStatus;
            /**
             * payPrice and subsidyPrice are strings, so comparisons or sums need explicit parsing.
             */
            private String payPrice;
            private int payType;
            private int peopleNum;
            private String subsidyPrice;

            public String getAddressInfo() {
                return addressInfo;
            }

            public String getBuyerMessage() {
                return buyerMessage;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getGiftUrl() {
                return giftUrl;
            }

            public String getGoodId() {
                return goodId;
            }

            public String getGoodsImgs() {
                return goodsImgs;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getId() {
                return id;
            }

            public int getIsLaunch() {
                return isLaunch;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public int getPayType() {
                return payType;
            }

            public int getPeopleNum() {
                return peopleNum;
            }

            public String getSubsidyPrice() {
                return subsidyPrice;
            }
        }

        public static class UserListsBean {
            private String headImage;
            /**
             * An int rather than a boolean, so callers compare it against the server's values
             * instead of testing truth.
             */
            private int isWin;

            public String getHeadImage() {
                return headImage;
            }

            public int getIsWin() {
                return isWin;
            }
        }
    }
}
