/*
 * Tests the recycle confirmation screen end to end against the stub server. Each test asks
 * getConfirmLoan for the reply to 3000 over 7 days and opens the screen with that reply as its
 * recycle_data extra. The tests then check the values shown, the agreement links, the code
 * countdown and SMS option, the confirm and trade password steps, and the view bindings. Private
 * fields are read by reflection where the screen keeps a value only as state or for a dialog.
 */
package com.garrino.laizhuanba.ucenter.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.canyinghao.caneffect.CanShadowDrawable;
import com.garrino.framework.http.interfaces.HttpResultZhuanjiInterface;
import com.garrino.framework.http.okhttp.HttpError;
import com.garrino.laizhuanba.AppTestBase;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.adapter.CommonButtonMethods;
import com.garrino.laizhuanba.more.lend_record.TransactionRecordActivity;
import com.garrino.laizhuanba.repository.http.HttpApi;
import com.garrino.laizhuanba.repository.http.param.loan.ConfirmLoanRequestBean;
import com.garrino.laizhuanba.ucenter.activities.LoanWebViewActivity;
import com.garrino.laizhuanba.ucenter.bean.InitSureRecycleResponseBean;
import com.garrino.laizhuanba.ucenter.password.pay.SetTradePwdActivity;
import com.garrino.laizhuanba.ucenter.view.CancleSaveDialgog;
import com.garrino.laizhuanba.ucenter.view.PayPasswordDialgog;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.LocalDate;
import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class SureRecycleActivityTest extends AppTestBase {

    /** Opens the screen on the reply that getConfirmLoan gives for 3000 over 7 days. */
    private ActivityController<SureRecycleActivity> open() throws Exception {
        ConfirmLoanRequestBean request = new ConfirmLoanRequestBean();
        request.setMoney(3000);
        request.setPeriod(7);
        String[] reply = new String[1];
        // Gets the reply through the app's own client, so the screen opens on what the stub
        // returns. Any failure ends the test at once through fail.
        HttpApi.loan().getConfirmLoan(RuntimeEnvironment.getApplication(), request, new HttpResultZhuanjiInterface() {
            @Override
            public void onSuccess(String result) {
                reply[0] = result;
            }

            @Override
            public void onFailed(HttpError error) {
                fail(error.getErrMessage());
            }
        });
        waitFor(() -> reply[0] != null);
        // The JSON reply is parsed into InitSureRecycleResponseBean, the type the screen reads
        // from recycle_data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SureRecycleActivity.class)
                .putExtra("recycle_data", new Gson().fromJson(reply[0], InitSureRecycleResponseBean.class));
        ActivityController<SureRecycleActivity> controller = Robolectric.buildActivity(SureRecycleActivity.class, intent).setup();
        // dialog_msg is still empty when setup returns and is filled later, so waiting for it
        // stops the tests from racing that update.
        waitFor(() -> !"".equals(field(controller.get(), "dialog_msg")));
        return controller;
    }

    private static Object field(SureRecycleActivity activity, String name) {
        try {
            // getDeclaredField finds fields declared on SureRecycleActivity itself, including
            // private ones, and setAccessible lets the test read them.
            Field field = SureRecycleActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an assertion, so callers need no try
            // block.
            throw new AssertionError(e);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void opensWithTheValuesOfTheRecycleData() throws Exception {
        SureRecycleActivity activity = open().get();
        assertEquals("确认回收", text(activity.findViewById(R.id.title_text)));
        // The amounts come from the stub's reply for 3000 over 7 days, and each is shown with the
        // 元（人民币） suffix.
        assertEquals("3000元（人民币）", text(activity.tvDeviceValue));
        assertEquals("600元（人民币）", text(activity.tvDeposit));
        assertEquals("150元（人民币）", text(activity.tvAdvanceCharge));
        assertEquals("900元（人民币）", text(activity.tvRetainage));
        assertEquals("7（天）", text(activity.tvRecoveryPeriod));
        // The deadline is today plus the 7-day period in ISO form, so the test computes it from
        // the same clock instead of using a fixed date.
        assertEquals(LocalDate.now().plusDays(7).toString(), text(activity.tvDeadline));
        assertEquals("招商银行(尾号6789)", text(activity.tvBank));
        assertEquals("我已经阅读并同意《设备回收协议》《委托服务协议》", text(activity.tvLoanAgreement));
        Spanned agreement = (Spanned) activity.tvLoanAgreement.getText();
        // Each of the two bracketed names is its own clickable span, and the first colour span
        // uses maincolor.
        assertEquals(2, agreement.getSpans(0, agreement.length(), ClickableSpan.class).length);
        assertEquals(activity.getColor(R.color.maincolor), agreement.getSpans(0, agreement.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(View.VISIBLE, activity.tvLoanNotice.getVisibility());
        assertEquals("回收期内可随时赎回设备", text(activity.tvLoanNotice));
        assertEquals("确认回收", text(activity.btnSure));
        // The code-by-SMS row stays hidden until a countdown reaches its second.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_verification_sms).getVisibility());
        assertEquals("回收款将打入您绑定的银行卡\n到期未赎回视为自愿出售设备", field(activity, "dialog_msg"));
        assertTrue(activity.llShadow.getBackground() instanceof CanShadowDrawable);
        // The title bar's left button finishes the screen.
        click(activity.findViewById(R.id.title_left));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBlankTipIsHidden() throws Exception {
        // Set before open, so the reply carries an empty tip and the screen hides the notice line.
        account.setProperty("tip", "");
        assertEquals(View.GONE, open().get().tvLoanNotice.getVisibility());
    }

    @Test
    public void eachAgreementNameOpensItsPage() throws Exception {
        SureRecycleActivity activity = open().get();
        Spanned agreement = (Spanned) activity.tvLoanAgreement.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        String[] names = {"《设备回收协议》", "《委托服务协议》"};
        // Each span is clicked in turn. Its intent must carry the stub's agreementN url, the page
        // must load that url in its WebView, and the served text must name that agreement.
        for (int i = 0; i < 2; i++) {
            links[i].onClick(activity.tvLoanAgreement);
            Intent intent = next(activity);
            assertEquals(base + "/agreement" + (i + 1), intent.getStringExtra("url"));
            LoanWebViewActivity page = start(LoanWebViewActivity.class, intent);
            // The page's WebView is expected as the first child of the content frame.
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
            assertTrue(new String(new URL(intent.getStringExtra("url")).openStream().readAllBytes(), "UTF-8").contains(names[i]));
        }
    }

    @Test
    public void sendsACodeAndCountsDown() throws Exception {
        SureRecycleActivity activity = open().get();
        // performClick without idling lets the test see the interim 正在发送 text before the reply is
        // handled.
        activity.tvVerification.performClick();
        assertEquals("正在发送", text(activity.tvVerification));
        waitForToast("验证码已发送");
        assertEquals(6, lastCode().length());
        // The countdown starts at 60, and the button is disabled while it runs.
        assertEquals("60s重新获取", text(activity.tvVerification));
        assertFalse(activity.tvVerification.isEnabled());
        countDownToSmsRow(activity.tvVerification, "s重新获取", activity.findViewById(R.id.rl_verification_sms));
        assertEquals("重新获取", text(activity.tvVerification));
        assertTrue(activity.tvVerification.isEnabled());

        // With the server stopped, the resend fails and the label goes back to 重新获取 without
        // starting a countdown.
        server.stop();
        click(activity.tvVerification);
        waitForToast("网络连接失败，请稍后重试");
        assertEquals("重新获取", text(activity.tvVerification));
    }

    @Test
    public void sendsACodeBySmsOnlyWhenConfirmed() throws Exception {
        SureRecycleActivity activity = open().get();
        View sms = activity.findViewById(R.id.tv_verification_sms);
        // performClick does not check visibility, so this click reaches the row while it is still
        // hidden and opens the notice dialog.
        click(sms);
        AlertDialog dialog = dialog(AlertDialog.class);
        assertEquals(CommonButtonMethods.smsClickedNoticeMsg, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Declining sends nothing, so the outbox still holds no code.
        assertNull(lastCode());
        click(activity.tvVerification);
        waitForToast("验证码已发送");
        // This countdown makes the row visible before the second attempt.
        countDownToSmsRow(activity.tvVerification, "s重新获取", activity.findViewById(R.id.rl_verification_sms));
        click(sms);
        click(dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming requests the code by SMS, and once that succeeds the row is hidden again.
        waitForToast(CommonButtonMethods.smsRequestSuccess);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_verification_sms).getVisibility());
    }

    @Test
    public void confirmsARecycleWithTheCodeAndTradePassword() throws Exception {
        ActivityController<SureRecycleActivity> controller = open();
        SureRecycleActivity activity = controller.get();
        // The checks come in order: the code first, then the agreement box, then the confirm
        // dialog.
        click(activity.btnSure);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        activity.etVerification.setText("000000");
        click(activity.btnSure);
        assertEquals("请同意并勾选相关协议!", ShadowToast.getTextOfLatestToast());
        activity.ckAgreement.setChecked(true);
        click(activity.btnSure);
        // The confirm dialog shows dialog_msg. Confirming closes it, and because no trade password
        // is set, the screen opens SetTradePwdActivity with a toast.
        CancleSaveDialgog confirm = dialog(CancleSaveDialgog.class);
        assertEquals(field(activity, "dialog_msg"), text(confirm.findViewById(R.id.dialog_content)));
        click(confirm.findViewById(R.id.dialog_sure));
        assertFalse(confirm.isShowing());
        assertEquals(SetTradePwdActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("请先设置交易密码!", ShadowToast.getTextOfLatestToast());

        account.setProperty("trade_password", "654321");
        // Cycling pause and resume makes the screen read the status again, and real_pay_pwd_status
        // reaching 1 shows the new status has arrived.
        controller.pause().resume();
        waitFor(() -> Integer.valueOf(1).equals(field(activity, "real_pay_pwd_status")));
        click(activity.tvVerification);
        waitForToast("验证码已发送");
        // The code the server actually sent is typed in, so the code check passes.
        activity.etVerification.setText(lastCode());
        // A wrong password is tried first, then the right one. Each try must skip the confirm
        // dialog and open the pay dialog with 2100元 and the bank, and that dialog closes as soon
        // as the password is typed.
        for (String password : new String[]{"111111", "654321"}) {
            click(activity.btnSure);
            assertNull(dialog(CancleSaveDialgog.class));
            PayPasswordDialgog pay = dialog(PayPasswordDialgog.class);
            assertEquals("2100元", text(pay.findViewById(R.id.tv_pay_amount)));
            assertEquals("招商银行(尾号6789)", text(pay.findViewById(R.id.tv_pay_bank)));
            ((EditText) pay.findViewById(R.id.et_pay_password)).setText(password);
            assertFalse(pay.isShowing());
            if (password.equals("111111")) {
                waitForToast("交易密码错误");
                assertFalse(activity.isFinishing());
            }
        }
        waitFor(activity::isFinishing);
        // Only the right password creates an order, with the period and money from the reply, and
        // the screen then opens the transaction record.
        assertEquals(Collections.singletonList("period=7 money=3000"), server.orders);
        assertEquals(TransactionRecordActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void unbindClearsTheBindingsOnce() throws Exception {
        SureRecycleActivity activity = open().get();
        // A fresh binding is made so the test holds an Unbinder. Unbinding nulls the fields and
        // takes the click listener off the old view.
        Unbinder unbinder = ButterKnife.bind(activity);
        View verification = activity.tvVerification;
        unbinder.unbind();
        assertNull(activity.layoutTitle);
        assertNull(activity.tvVerification);
        assertFalse(verification.hasOnClickListeners());
        try {
            // A second unbind must throw IllegalStateException with this message.
            unbinder.unbind();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Bindings already cleared.", expected.getMessage());
        }
    }
}
