/*
 * Formats a duration given in seconds as Chinese text with day, hour, minute and second units,
 * starting from the largest unit that is above zero.
 */
package com.veltatec.projects.tycb.utils;

public class TimeFenMUtils {

    public static String formatDateTime(long second){
        long minute = 60;
        long hour = 60 * minute;
        long day = 24 * hour;
        String fen = "分钟";
        String miao = "秒";
        String dday = "天";
        String hhour = "小时";
        long day1;
        long hour1;
        long minute1;
        long second1;
        day1 = second/day; //天
        hour1 = (second%day)/hour; //小时
        minute1 = (second%hour)/minute; //分钟
        second1 = second%minute; //秒
        // Leading zero units are dropped but inner ones are kept: 3725 gives 1小时2分钟5秒 and 3605
        // gives 1小时0分钟5秒. Negative input makes no unit positive, so only the seconds remainder
        // prints, e.g. -65 gives -5秒.
        if (day1 > 0){
            return day1 + dday + hour1 + hhour + minute1 + fen + second1 + miao;
        }else if (hour1 > 0){
            return hour1 + hhour + minute1 + fen + second1 + miao;
        }else if (minute1 > 0){
            return minute1 + fen + second1 + miao;
        }else {
            return second1 + miao;
        }
    }
}
