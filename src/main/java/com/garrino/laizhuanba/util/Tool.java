package com.garrino.laizhuanba.util;

import com.garrino.utils.StringUtil;

public class Tool {

    /**
     * Masks the middle four digits of an 11-digit number: 138****8000. Null or shorter input is
     * returned as it is.
     */
    public static String changeMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static boolean isBlank(String str) {
        return StringUtil.isBlank(str);
    }
}
