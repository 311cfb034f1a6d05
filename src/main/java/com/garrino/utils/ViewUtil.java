/*
 * Keeps at most one loading dialog in a static field. showLoading dismisses any current dialog
 * before showing a new one.
 */
package com.garrino.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class ViewUtil {
    private static Dialog loading;

    public static void showLoading(Activity activity) {
        hideLoading();
        loading = ProgressDialog.show(activity, null, "加载中...");
    }

    public static void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
