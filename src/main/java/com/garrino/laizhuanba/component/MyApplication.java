/*
 * Keeps a static handle to the running Application and the config object that HttpApi caches on
 * it; loadingDefault only forwards to ViewUtil.
 */
package com.garrino.laizhuanba.component;

import android.app.Activity;
import android.app.Application;

import com.garrino.laizhuanba.repository.http.entity.app.ConfigDetailBean;
import com.garrino.utils.ViewUtil;

public class MyApplication extends Application {
    private static MyApplication instance;

    /**
     * The server's config reply, read once by HttpApi.
     */
    public ConfigDetailBean config;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Shows the loading dialog until ViewUtil.hideLoading().
     */
    public static void loadingDefault(Activity activity) {
        ViewUtil.showLoading(activity);
    }
}
