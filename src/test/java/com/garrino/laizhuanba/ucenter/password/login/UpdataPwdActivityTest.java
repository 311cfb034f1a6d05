package com.garrino.laizhuanba.ucenter.password.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garrino.laizhuanba.AppTestBase;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.events.RefreshUIEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

public class UpdataPwdActivityTest extends AppTestBase {

    private UpdataPwdActivity open() {
        return start(UpdataPwdActivity.class, new Intent().putExtra("phone", "13800138000"));
    }

    private static void fill(UpdataPwdActivity activity, String old, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_new_pwd_again)).setText(again);
        idleFor(2);
        click(activity.findViewById(R.id.tv_complete));
    }

    @Test
    public void changesThePasswordAfterItsChecks() throws Exception {
        UpdataPwdActivity activity = open();
        assertEquals("138****8000", ((TextView) activity.findViewById(R.id.tv_user_phone)).getText().toString());
        fill(activity, "", "", "");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "abc12345", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fill(activity, "abc", "newpass1", "newpass1");
        assertEquals("旧密码必须为6~16字符", ShadowToast.getTextOfLatestToast());
        fill(activity, "abc12345", "new", "new");
        assertEquals("新密码必须为6~16字符", ShadowToast.getTextOfLatestToast());
        fill(activity, "abc12345", "newpass1", "newpass2");
        assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());

        fill(activity, "wrong123", "newpass1", "newpass1");
        waitFor(() -> dialog(AlertDialog.class) != null);
        assertEquals("abc12345", account.getProperty("login_password"));
        AlertDialog refusal = dialog(AlertDialog.class);
        assertTrue(org.robolectric.Shadows.shadowOf(refusal).getMessage().toString().contains("原密码错误"));
        click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(activity.isFinishing());

        fill(activity, "abc12345", "newpass1", "newpass1");
        waitFor(() -> dialog(AlertDialog.class) != null);
        assertEquals("newpass1", account.getProperty("login_password"));
        AlertDialog done = dialog(AlertDialog.class);
        assertEquals("登录密码修改成功", org.robolectric.Shadows.shadowOf(done).getMessage().toString());
        assertFalse(activity.isFinishing());
        assertEquals(android.view.View.GONE, done.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotSendsACodeToTheStoredNameAndOpensTheRetrieveScreen() throws Exception {
        activityPrefs().edit().putString("Uname", "13800138000").commit();
        account.setProperty("real_verified", "true");
        UpdataPwdActivity activity = open();
        click(activity.findViewById(R.id.tv_forget));
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = next(activity);
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800138000", intent.getStringExtra("username"));
        assertTrue(intent.getBooleanExtra("isReal", false));
        assertEquals(6, lastCode().length());

        account.setProperty("real_verified", "false");
        UpdataPwdActivity unverified = open();
        click(unverified.findViewById(R.id.tv_forget));
        waitFor(() -> org.robolectric.Shadows.shadowOf(unverified).peekNextStartedActivity() != null);
        assertFalse(next(unverified).getBooleanExtra("isReal", true));
    }

    private static android.content.SharedPreferences activityPrefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("laizhuanba", Context.MODE_PRIVATE);
    }

    @Test
    public void onlyARefreshOfType5ClosesTheScreen() {
        UpdataPwdActivity activity = open();
        EventBus.getDefault().post(new RefreshUIEvent(4));
        assertFalse(activity.isFinishing());
        EventBus.getDefault().post(new RefreshUIEvent(5));
        assertTrue(activity.isFinishing());
    }
}
