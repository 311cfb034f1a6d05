/*
 * Tests the find-password flow. ForgetPwdActivity, opened with a username and an isReal flag,
 * shows the masked phone and starts a countdown; it sends codes as text or by SMS, fills a code
 * from an incoming SMS, and checks the code before handing the phone and code to ResetPwdActivity.
 * ResetPwdActivity then sets the new login password on the stub's account. With isReal set,
 * real-name and ID fields appear, and submit also waits for them.
 */
package com.garrino.laizhuanba.ucenter.password.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrino.laizhuanba.AppTestBase;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.adapter.CommonButtonMethods;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPwdActivityTest extends AppTestBase {

    private static ForgetPwdActivity open(String username, boolean isReal) {
        return start(ForgetPwdActivity.class, new Intent().putExtra("username", username).putExtra("isReal", isReal));
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits out the countdown that opening starts, then sends a code. */
    private static TextView sendCode(ForgetPwdActivity activity) throws Exception {
        TextView verification = (TextView) activity.findViewById(R.id.tv_verification);
        // Opening already started a 60-second countdown, so 61 seconds pass before the button
        // reads 重新获取 and takes a click.
        idleFor(61);
        assertEquals("重新获取", verification.getText().toString());
        click(verification);
        return verification;
    }

    @Test
    public void opensWithTheMaskedPhoneAndTheCountdownRunning() {
        ForgetPwdActivity activity = open("13800138000", true);
        EditText phone = (EditText) activity.findViewById(R.id.et_phone_num);
        assertEquals("138****8000", phone.getText().toString());
        // The masked phone field cannot take focus, so it cannot be edited.
        assertFalse(phone.isFocusable());
        assertEquals("找回登录密码", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("60s重新获取", ((TextView) activity.findViewById(R.id.tv_verification)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_verification).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_verfiy).getVisibility());
        View submit = activity.findViewById(R.id.tv_submit);
        type(activity, R.id.et_verification, "123456");
        // With isReal, a code alone does not enable submit; the name and ID number are needed too.
        assertFalse(submit.isEnabled());
        type(activity, R.id.et_real_name, "张三");
        type(activity, R.id.et_idcard_num, "110101199001011234");
        assertTrue(submit.isEnabled());

        activity = open("13800138000", false);
        // Without isReal, the real-name block is hidden and the code alone enables submit.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_verfiy).getVisibility());
        type(activity, R.id.et_verification, "123456");
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());

        // An empty username makes the screen toast that the phone number could not be got.
        open("", false);
        assertEquals("手机号码获取失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resendsTheCodeAndSendsItBySms() throws Exception {
        ForgetPwdActivity activity = open("13800138000", false);
        // The countdown started on opening is first run to the SMS row's second, so the row is
        // visible for the later click.
        countDownToSmsRow((TextView) activity.findViewById(R.id.tv_verification), "s重新获取", activity.findViewById(R.id.rl_verification_sms));
        TextView verification = sendCode(activity);
        waitForToast("验证码已发送");
        assertEquals(6, lastCode().length());
        assertEquals("60s重新获取", verification.getText().toString());
        click(activity.findViewById(R.id.tv_verification_sms));
        AlertDialog dialog = dialog(AlertDialog.class);
        assertEquals(CommonButtonMethods.smsClickedNoticeMsg, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast(CommonButtonMethods.smsRequestSuccess);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_verification_sms).getVisibility());

        // A number the stub does not know is reported as not registered, and the label stays 重新获取
        // with no countdown.
        verification = sendCode(open("13900000000", false));
        waitForToast("该手机号未注册");
        assertEquals("重新获取", verification.getText().toString());
    }

    @Test
    public void fillsTheCodeFromANewSms() {
        ForgetPwdActivity activity = open("13800138000", false);
        // The provider holds the message and the inbox change is signalled; the screen puts the
        // six-digit code in the field with the cursor after it.
        receiveSms("您的验证码是246810，请勿泄露。");
        EditText code = (EditText) activity.findViewById(R.id.et_verification);
        assertEquals("246810", code.getText().toString());
        assertEquals(6, code.getSelectionStart());
    }

    /** A verified find_pwd code, as ForgetPwdActivity hands it to ResetPwdActivity. */
    private Intent verify(ForgetPwdActivity activity) throws Exception {
        // Sends a real code, types it in and submits. The activity finishes once the server
        // accepts the code, and its next intent is the one for the reset screen.
        sendCode(activity);
        waitForToast("验证码已发送");
        type(activity, R.id.et_verification, lastCode());
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        return next(activity);
    }

    @Test
    public void submitChecksTheCodeThenOpensTheResetScreen() throws Exception {
        ForgetPwdActivity activity = open("13800138000", true);
        View submit = activity.findViewById(R.id.tv_submit);
        click(submit);
        // An empty code and then a five-digit code are rejected at once with toasts.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_verification, "12345");
        click(submit);
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_real_name, "张三");
        type(activity, R.id.et_idcard_num, "110101199001011234");
        // With real_verified set, the seven-digit code is answered with 验证码错误 and the screen stays
        // open.
        account.setProperty("real_verified", "true");
        type(activity, R.id.et_verification, "1234567");
        click(submit);
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());

        Intent intent = verify(activity);
        assertEquals(ResetPwdActivity.class.getName(), intent.getComponent().getClassName());
        // The reset intent carries the full, unmasked phone and the code the server sent.
        assertEquals("13800138000", intent.getStringExtra("phone"));
        assertEquals(lastCode(), intent.getStringExtra("code"));
    }

    @Test
    public void resetsThePasswordWithTheVerifiedCode() throws Exception {
        // The change-password screen is opened first so the test can check that a successful reset
        // also finishes it.
        UpdataPwdActivity change = start(UpdataPwdActivity.class, new Intent());
        ResetPwdActivity reset = start(ResetPwdActivity.class, verify(open("13800138000", false)));
        type(reset, R.id.et_new_pwd, "newpass1");
        type(reset, R.id.et_new_pwd_again, "newpass2");
        click(reset.findViewById(R.id.tv_complete));
        // Mismatched entries are refused with a toast.
        assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());
        idleFor(2);
        type(reset, R.id.et_new_pwd_again, "newpass1");
        click(reset.findViewById(R.id.tv_complete));
        waitFor(reset::isFinishing);
        // The new password shows up in the account properties shared with the stub.
        assertEquals("newpass1", account.getProperty("login_password"));
        assertTrue(change.isFinishing());

        // Reusing the same intent sends the already used code again. The server refuses it, and
        // the password stays newpass1.
        reset = start(ResetPwdActivity.class, reset.getIntent());
        type(reset, R.id.et_new_pwd, "newpass3");
        type(reset, R.id.et_new_pwd_again, "newpass3");
        click(reset.findViewById(R.id.tv_complete));
        waitForToast("验证码未通过验证，请重新获取");
        assertEquals("newpass1", account.getProperty("login_password"));
    }
}
