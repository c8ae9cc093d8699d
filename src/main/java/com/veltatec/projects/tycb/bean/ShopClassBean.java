/*
 * Parses a response of code, message and a list of categories, each with an int id, a name and an
 * image string. Gson matches keys to field names.
 */
package com.veltatec.projects.tycb.bean;

import java.util.List;

/** Gson model of a server response. */
public class ShopClassBean {
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private int category_id;
        private String category_name;
        private String image;

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        /**
         * Unlike the other fields, name and image can be replaced after parsing, so a caller may
         * change a parsed category in place.
         */
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
