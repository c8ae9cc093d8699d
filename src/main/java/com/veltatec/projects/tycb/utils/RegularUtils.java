package com.veltatec.projects.tycb.utils;

/**
 * Input checks.
 */
public class RegularUtils {
    /** True if the text holds an emoji: any code point outside the BMP or in the symbol/dingbat ranges. */
    public static boolean hasEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2190 && cp <= 0x2BFF) || cp == 0x200D || cp == 0xFE0F
                    || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
