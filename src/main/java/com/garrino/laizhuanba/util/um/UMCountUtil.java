/*
 * Sends a labelled analytics event through MobclickAgent from one shared instance. The event is
 * sent against the context from MyApplication.getInstance, never a caller's context.
 */
package com.garrino.laizhuanba.util.um;

import com.garrino.laizhuanba.component.MyApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Sends analytics events through MobclickAgent.
 */
public class UMCountUtil {
    private static final UMCountUtil INSTANCE = new UMCountUtil();

    public static UMCountUtil instance() {
        return INSTANCE;
    }

    public void onClick(String eventId, String label) {
        MobclickAgent.onEvent(MyApplication.getInstance(), eventId, label);
    }
}
