/*
 * Stand-in for the customer-service SDK's DensityUtil, which no registry serves.
 */
package com.m7.imkfsdk.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to pixels by the display's density.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
