/*
 * Checks and masks mobile numbers given as digit strings.
 */
package com.veltatec.projects.tycb.utils;

/**
 * Mainland mobile number checks.
 */
public class PhoneUtil {
    public static boolean isMobileNumber(String phone) {
        // The whole string must be 11 digits, a 1 and then 3–9: 13812345678 passes, 12812345678
        // fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 隐藏部分手机号码: 13812345678 -> 138****5678 */
    public static String hidePhoneNumber(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
