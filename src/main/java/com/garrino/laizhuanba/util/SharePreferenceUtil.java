/*
 * Reads string values from the private preferences file named laizhuanba. Each getInstance call
 * makes a new wrapper, and getData returns an empty string for a missing key.
 */
package com.garrino.laizhuanba.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    private final SharedPreferences preferences;

    private SharePreferenceUtil(Context context) {
        preferences = context.getSharedPreferences("laizhuanba", Context.MODE_PRIVATE);
    }

    public static SharePreferenceUtil getInstance(Context context) {
        return new SharePreferenceUtil(context);
    }

    public String getData(String key) {
        return preferences.getString(key, "");
    }
}
