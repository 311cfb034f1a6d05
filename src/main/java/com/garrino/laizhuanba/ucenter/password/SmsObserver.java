package com.garrino.laizhuanba.ucenter.password;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.garrino.laizhuanba.component.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On a change of the SMS inbox, reads the newest message; when it holds a 6-digit code, keeps it
 * in verifyNum and sends message 10 to the handler.
 */
public class SmsObserver extends ContentObserver {
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
    private final Handler handler;
    public String verifyNum;

    public SmsObserver(Handler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = MyApplication.getInstance().getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0));
                if (matcher.find()) {
                    verifyNum = matcher.group();
                    handler.sendEmptyMessage(10);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
