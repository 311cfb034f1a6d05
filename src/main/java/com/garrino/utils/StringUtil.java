/*
 * Static string checks. Blank means null or only whitespace after trim, and isMobileNO needs the
 * whole string to fit the 11-digit pattern.
 */
package com.garrino.utils;

import android.widget.EditText;

public class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isBlankEdit(EditText editText) {
        return isBlank(editText.getText().toString());
    }

    /**
     * 大陆手机号：1 开头，第二位 3~9，共 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
