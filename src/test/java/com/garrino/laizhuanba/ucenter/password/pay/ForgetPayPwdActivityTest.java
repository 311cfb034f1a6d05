package com.garrino.laizhuanba.ucenter.password.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garrino.laizhuanba.AppTestBase;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.adapter.CommonButtonMethods;
import com.garrino.laizhuanba.events.RefreshUIEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

public class ForgetPayPwdActivityTest extends AppTestBase {

    private static ForgetPayPwdActivity open(String phone) {
        return start(ForgetPayPwdActivity.class, new Intent().putExtra("phone", phone));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submit(ForgetPayPwdActivity activity, String idCard, String code, String toast) throws Exception {
        type(activity, R.id.et_idcard_num, idCard);
        type(activity, R.id.et_verification, code);
        click(activity.findViewById(R.id.tv_submit));
        waitForToast(toast);
    }

    @Test
    public void sendsCodesAfterThePhoneChecks() throws Exception {
        click(open(null).findViewById(R.id.tv_verification));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(open("12800138000").findViewById(R.id.tv_send_msg_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ForgetPayPwdActivity activity = open("13800138000");
        TextView verification = (TextView) activity.findViewById(R.id.tv_verification);
        click(verification);
        waitForToast("验证码已发送");
        assertEquals("60秒", verification.getText().toString());
        assertFalse(verification.isEnabled());
        View smsRow = activity.findViewById(R.id.tv_send_code_view);
        countDownToSmsRow(verification, "秒", smsRow);
        assertEquals("重新发送", verification.getText().toString());
        click(activity.findViewById(R.id.tv_send_msg_code));
        AlertDialog dialog = dialog(AlertDialog.class);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast(CommonButtonMethods.smsRequestSuccess);
        assertEquals(View.GONE, smsRow.getVisibility());

        receiveSms("您的验证码是" + lastCode() + "，请勿泄露。");
        assertEquals(lastCode(), ((EditText) activity.findViewById(R.id.et_verification)).getText().toString());
    }

    @Test
    public void theIdCardFieldTypesWithTheCustomKeyboard() {
        ForgetPayPwdActivity activity = open("13800138000");
        EditText idCard = (EditText) activity.findViewById(R.id.et_idcard_num);
        ViewGroup keyboard = (ViewGroup) activity.findViewById(R.id.llCustomerKb);
        assertEquals(View.GONE, keyboard.getVisibility());
        // Robolectric keeps the focus that a device gives the first field apart.
        shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.et_real_name));
        touch(idCard, 1);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        for (String key : new String[]{"1", "0", "X", "删除", "X"}) {
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                if (((Button) keyboard.getChildAt(i)).getText().toString().equals(key)) {
                    keyboard.getChildAt(i).performClick();
                }
            }
        }
        assertEquals("10X", idCard.getText().toString());
        assertTrue(idCard.getCompoundDrawables()[2] != null);
        touch(idCard, idCard.getWidth() - idCard.getPaddingRight() - 1);
        assertEquals("", idCard.getText().toString());
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Sends a find_pay_pwd code and submits it with the account's name and ID. */
    private Intent verify(ForgetPayPwdActivity activity) throws Exception {
        click(activity.findViewById(R.id.tv_verification));
        waitForToast("验证码已发送");
        type(activity, R.id.et_real_name, "张三");
        type(activity, R.id.et_idcard_num, "110101199001011234");
        type(activity, R.id.et_verification, lastCode());
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        return next(activity);
    }

    @Test
    public void submitChecksThenOpensTheTradePasswordScreen() throws Exception {
        ForgetPayPwdActivity activity = open("13800138000");
        assertFalse(activity.findViewById(R.id.tv_submit).isEnabled());
        type(activity, R.id.et_real_name, "李四");
        submit(activity, "1101011990", "123456", "请输入正确的身份证号");
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());
        submit(activity, "110101199001011234", "12345", "验证码输入不正确");
        submit(activity, "110101199001011234", "123456", "验证码错误");
        click(activity.findViewById(R.id.tv_verification));
        waitForToast("验证码已发送");
        submit(activity, "110101199001011234", lastCode(), "姓名或身份证号不正确");
        assertFalse(activity.isFinishing());

        Intent intent = verify(open("13800138000"));
        assertEquals(SetTradePwdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("13800138000", intent.getStringExtra("phone"));
        assertEquals(lastCode(), intent.getStringExtra("verifyCode"));
    }

    private static SetTradePwdActivity setTradePassword(Intent intent, String pwd, String again) {
        SetTradePwdActivity activity = start(SetTradePwdActivity.class, intent);
        type(activity, R.id.et_pay_pwd, pwd);
        type(activity, R.id.et_pay_pwd_again, again);
        click(activity.findViewById(R.id.tv_complete));
        return activity;
    }

    @Test
    public void setsThenResetsTheTradePassword() throws Exception {
        ForgetPayPwdActivity forget = open("13800138000");
        setTradePassword(new Intent(), "12345", "12345");
        assertEquals("请输入6位数字交易密码", ShadowToast.getTextOfLatestToast());
        setTradePassword(new Intent(), "123456", "123457");
        assertEquals("两次输入的交易密码不一致", ShadowToast.getTextOfLatestToast());
        SetTradePwdActivity set = setTradePassword(new Intent(), "123456", "123456");
        waitFor(set::isFinishing);
        assertEquals("123456", account.getProperty("trade_password"));
        assertTrue(forget.isFinishing());
        assertEquals("交易密码设置成功", ShadowToast.getTextOfLatestToast());
        setTradePassword(new Intent(), "654321", "654321");
        waitForToast("交易密码已设置，请通过找回交易密码重设");

        SetTradePwdActivity reset = setTradePassword(verify(open("13800138000")), "654321", "654321");
        waitFor(reset::isFinishing);
        assertEquals("654321", account.getProperty("trade_password"));
    }

    @Test
    public void anyRefreshClosesTheScreenAndType4Toasts() {
        ForgetPayPwdActivity activity = open("13800138000");
        EventBus.getDefault().post(new RefreshUIEvent(5));
        assertTrue(activity.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        open("13800138000");
        EventBus.getDefault().post(new RefreshUIEvent(4));
        assertEquals("交易密码设置成功", ShadowToast.getTextOfLatestToast());
    }
}
