/*
 * Models the current user's profile response: success and message at top level and, under data,
 * balances, identity fields and binding flags. Field names mirror the server's mixed snake_case
 * and camelCase keys because Gson maps by field name.
 */
package com.veltatec.projects.tycb.bean;

/** Gson model of a server response. */
public class CenterUserBean {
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
        /**
         * Amount fields such as app_point, balance_money and withdraw_money arrive as strings and
         * are returned unparsed.
         */
        private String app_point;
        private String balance_money;
        private String headimg;
        /**
         * loginPwdSetted and wxbind_status are int flags; an absent key reads as 0, which cannot
         * be told apart from an explicit 0.
         */
        private int loginPwdSetted;
        /**
         * A numeric id held as an int; a value above Integer.MAX_VALUE would fail the parse.
         */
        private int member_id;
        private int member_level;
        private String mobile;
        private String nickname;
        private String own_code;
        private String tea;
        private String tea_release;
        private String withdraw_money;
        private int wxbind_status;

        public String getApp_point() {
            return app_point;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getLoginPwdSetted() {
            return loginPwdSetted;
        }

        public int getMember_id() {
            return member_id;
        }

        public int getMember_level() {
            return member_level;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOwn_code() {
            return own_code;
        }

        public String getTea() {
            return tea;
        }

        public String getTea_release() {
            return tea_release;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }

        public int getWxbind_status() {
            return wxbind_status;
        }
    }
}
