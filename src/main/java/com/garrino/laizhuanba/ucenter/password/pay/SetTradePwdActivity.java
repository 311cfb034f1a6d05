/*
 * Checks a six-digit trade password typed twice, then sends it as a reset with resetPayPwd or as a
 * first set with setPayPwd. Both calls share one callback, which hides the loading dialog and, on
 * success, posts RefreshUIEvent 4 and closes the screen.
 */
package com.garrino.laizhuanba.ucenter.password.pay;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.garrino.framework.http.interfaces.HttpResultInterface;
import com.garrino.framework.http.okhttp.HttpError;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.component.MyApplication;
import com.garrino.laizhuanba.component.MyBaseActivity;
import com.garrino.laizhuanba.events.RefreshUIEvent;
import com.garrino.laizhuanba.repository.http.HttpApi;
import com.garrino.laizhuanba.repository.http.param.user.ResetPwdRequestBean;
import com.garrino.laizhuanba.ui.title.TitleView;
import com.garrino.sdk.component.interfaces.NoDoubleClickListener;
import com.garrino.utils.ViewUtil;

import de.greenrobot.event.EventBus;

/**
 * 设置交易密码: with "type" 1 a reset using the "phone" and "verifyCode" that ForgetPayPwdActivity
 * verified, else a first set.
 */
public class SetTradePwdActivity extends MyBaseActivity {

    private EditText et_pay_pwd;
    private EditText et_pay_pwd_again;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_trade_pwd);
        et_pay_pwd = findViewById(R.id.et_pay_pwd);
        et_pay_pwd_again = findViewById(R.id.et_pay_pwd_again);
        TitleView title = findViewById(R.id.layout_title);
        title.setTitle("设置交易密码");
        title.setLeftImageButton(R.drawable.icon_back);
        title.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLisenter() {
        findViewById(R.id.tv_complete).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    private void submit() {
        // Unlike the login password screen, this text is not trimmed, so a leading or trailing
        // space fails the check below.
        String pwd = et_pay_pwd.getText().toString();
        // matches needs the whole text to be exactly six digits: 123456 passes, while 12345,
        // 1234567 and 12345a fail.
        if (!pwd.matches("\\d{6}")) {
            showToast("请输入6位数字交易密码");
            return;
        }
        // The repeat entry is compared raw, so it must equal the first entry character for
        // character.
        if (!pwd.equals(et_pay_pwd_again.getText().toString())) {
            showToast("两次输入的交易密码不一致");
            return;
        }
        MyApplication.loadingDefault(this);
        ResetPwdRequestBean bean = new ResetPwdRequestBean();
        bean.setPassword(pwd);
        // Built before the branch, so both requests report their result the same way.
        HttpResultInterface callback = new HttpResultInterface() {
            @Override
            public void onSuccess(String result) {
                ViewUtil.hideLoading();
                EventBus.getDefault().post(new RefreshUIEvent(4));
                finish();
            }

            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
            }
        };
        // Without a type extra, the default 0 picks the first set, which posts only password
        // because phone and code stay null and Gson omits them.
        if (getIntent().getIntExtra("type", 0) == 1) {
            bean.setPhone(getIntent().getStringExtra("phone"));
            // This screen reads the code from the extra verifyCode, while ResetPwdActivity reads
            // it from code.
            bean.setCode(getIntent().getStringExtra("verifyCode"));
            HttpApi.user().resetPayPwd(this, bean, callback);
        } else {
            HttpApi.user().setPayPwd(this, bean, callback);
        }
    }
}
