/*
 * Recovers the trade password. The phone number arrives masked and read-only; the user enters a
 * real name, an ID number and an SMS verification code, and a successful verifyResetPwd call with
 * all of them opens SetTradePwdActivity. Tapping the code link requests a find_pay_pwd code and
 * starts a 60-second countdown driven by mHandler, which also receives codes read from the SMS
 * inbox by SmsObserver and fills them in. A second link, revealed partway into the countdown, asks
 * for the code again with smsType "1" after a confirmation dialog. onDestroy undoes the EventBus
 * registration, the content observer and the pending handler messages set up earlier.
 */
package com.garrino.laizhuanba.ucenter.password.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrino.framework.http.interfaces.HttpResultInterface;
import com.garrino.framework.http.okhttp.HttpError;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.adapter.CommonButtonMethods;
import com.garrino.laizhuanba.component.MyApplication;
import com.garrino.laizhuanba.component.MyBaseActivity;
import com.garrino.laizhuanba.events.RefreshUIEvent;
import com.garrino.laizhuanba.repository.http.HttpApi;
import com.garrino.laizhuanba.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.garrino.laizhuanba.ucenter.password.SmsObserver;
import com.garrino.laizhuanba.ui.keyboard.KeyboardNumberUtil;
import com.garrino.laizhuanba.ui.title.TitleView;
import com.garrino.laizhuanba.util.Tool;
import com.garrino.sdk.component.interfaces.NoDoubleClickListener;
import com.garrino.sdk.component.ui.ClearEditText;
import com.garrino.sdk.component.ui.dailog.AlertDialog;
import com.garrino.utils.StringUtil;
import com.garrino.utils.ViewUtil;

import de.greenrobot.event.EventBus;

/**
 * 忘记交易密码
 */
public class ForgetPayPwdActivity extends MyBaseActivity {

    private View llCustomerKb;
    private EditText et_verification;
    private TextView tvVerification;
    private TextView tvSubmit;

    private TitleView title;

    private ClearEditText et_phone_number;
    private ClearEditText et_real_name;
    private ClearEditText et_idcard_num;
    private String phone_number;

    /**
     * Message what for one countdown tick; any what other than INTERVAL or 10 resets the link
     * instead.
     */
    private static final int INTERVAL = 1;

    /**
     * Seconds left in the countdown; setSendCode sets it to 60 and each tick lowers it by one.
     */
    private int curTime;

    /**
     * Observed with descendants set to true, so changes anywhere under this URI notify
     * SmsObserver.
     */
    private Uri SMS_INBOX = Uri.parse("content://sms/");
    private SmsObserver smsObserver;
    LinearLayout tv_send_code_view;
    TextView tv_send_msg_code;
    protected android.app.AlertDialog dialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ucenter_forgetpaypwd_new);
        EventBus.getDefault().register(this);
        findViews();
        setListener();
        //注册短信观察者
        initSmsGet();
    }

    private void findViews() {
        et_phone_number = findViewById(R.id.et_phone_number);
        et_real_name = findViewById(R.id.et_real_name);
        et_idcard_num = findViewById(R.id.et_idcard_num);
        et_verification = findViewById(R.id.et_verification);
        tvVerification = findViewById(R.id.tv_verification);
        tvSubmit = findViewById(R.id.tv_submit);
        llCustomerKb = findViewById(R.id.llCustomerKb);
        title = findViewById(R.id.title);
        title.setTitle("找回交易密码");
        title.setLeftImageButton(R.drawable.icon_back);

        et_phone_number.addTextChangedListener(textWatcher);
        et_real_name.addTextChangedListener(textWatcher);
        et_idcard_num.addTextChangedListener(textWatcher);
        et_verification.addTextChangedListener(textWatcher);

        // The real number stays in phone_number for requests and format checks, while the field
        // shows only the masked form, so checks on the field's text can only test that it is
        // non-blank.
        phone_number = getIntent().getStringExtra("phone");
        et_phone_number.setText(Tool.changeMobile(phone_number));
        et_phone_number.setFocusable(false);

        tv_send_msg_code = findViewById(R.id.tv_send_msg_code);
        tv_send_code_view = findViewById(R.id.tv_send_code_view);

        // The alternative code link stays hidden until the countdown reaches
        // CommonButtonMethods.smsCountDownTime.
        tv_send_code_view.setVisibility(View.GONE);
    }

    /**
     * Both branches reset curTime to 60. With send true it posts the first tick at once and
     * disables the link; with false it re-enables the link as 重新发送 and posts nothing, so the
     * countdown stops.
     */
    private void setSendCode(final boolean send) {
        curTime = 60;
        if (send) {
            mHandler.sendEmptyMessage(INTERVAL);
            tvVerification.setTextColor(getResources().getColor(R.color.global_label_color));
            tvVerification.setEnabled(false);
        } else {
            tvVerification.setText("重新发送");
            tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
            tvVerification.setEnabled(true);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERVAL:
                    // Each tick shows the current value, schedules the next tick a second later,
                    // then decrements, so the label runs from 60秒 down to 1秒, and the tick after
                    // that, at 0, restores the link.
                    if (curTime > 0) {
                        tvVerification.setText(curTime + "秒");
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        // Compared before the decrement, so the link appears on the tick whose
                        // shown value equals smsCountDownTime.
                        if (curTime == CommonButtonMethods.smsCountDownTime) {
                            tv_send_code_view.setVisibility(View.VISIBLE);
                        }
                        curTime -= 1;

                    } else {
                        setSendCode(false);
                    }
                    break;

                // 短信观察者读到的验证码
                case 10:
                    et_verification.setText(smsObserver.verifyNum);
                    // Moves the cursor to the end of the filled-in code.
                    et_verification.setSelection(smsObserver.verifyNum.length());
                    break;
                default:
                    setSendCode(false);
                    break;

            }
        }
    };

    /**
     * 注册短信观察者
     */
    private void initSmsGet() {
        smsObserver = new SmsObserver(mHandler);
        // Paired with the unregister call in onDestroy.
        getContentResolver().registerContentObserver(SMS_INBOX, true, smsObserver);
    }

    @Override
    public void initLisenter() {
        et_idcard_num.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // True when the touch x lies between the total right padding and the plain right
                // padding, the band where a right-hand drawable sits. For example, with width 600,
                // total right padding 80 and right padding 20, any x between 520 and 580 clears
                // the field.
                boolean touchable = event.getX() > (et_idcard_num.getWidth() - et_idcard_num.getTotalPaddingRight())
                        && (event.getX() < (et_idcard_num.getWidth() - et_idcard_num.getPaddingRight()));

                if (touchable) {
                    et_idcard_num.setText("");
                } else {

                    // Any other touch hides the system soft keyboard and shows the custom ID-card
                    // keyboard in llCustomerKb, unless it is already up; returning true consumes
                    // the touch so the EditText's own touch handling does not run.
                    if (!isKeyboardShow()) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        showKeyboard(llCustomerKb, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE.ID_CARD, et_idcard_num);
                    }
                }
                return true;
            }
        });

        title.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

    }

    private void setListener() {
        tvVerification.setOnClickListener(verification);
        tvSubmit.setOnClickListener(submit);
        tv_send_msg_code.setOnClickListener(sms_verification);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    private View.OnClickListener verification = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The blank check reads the masked field, while the format check uses the unmasked
            // phone_number.
            if (StringUtil.isBlankEdit(et_phone_number)) {
                showToast("请输入手机号");
                return;
            } else if (!StringUtil.isMobileNO(phone_number)) {
                showToast("请输入正确的手机号");
                return;
            }
            // The label reads 正在发送 until the reply. On failure it becomes 重新发送 without a
            // countdown, and the link stays enabled.
            tvVerification.setText("正在发送");
            GetFindPwdVerifyRequestBean bean = new GetFindPwdVerifyRequestBean();
            bean.setPhone(phone_number);
            bean.setType("find_pay_pwd");
            HttpApi.user().getVerifyCode4FindPwd(ForgetPayPwdActivity.this, bean, new HttpResultInterface() {
                @Override
                public void onSuccess(String result) {
                    showToast("验证码已发送");
                    setSendCode(true);
                }

                @Override
                public void onFailed(HttpError error) {
                    tvVerification.setText("重新发送");
                    showToast(error.getErrMessage());
                }
            });
        }
    };

    private View.OnClickListener submit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            hideKeyboard();
            final String verifyCode = et_verification.getText().toString().trim();
            // Submit checks in order: phone format, ID length of exactly 15 or 18, then a code of
            // at least 6 characters, after trimming, as it is sent.
            if (!StringUtil.isMobileNO(phone_number)) {
                showToast("请输入正确的手机号");
                return;
            } else if (et_idcard_num.getText().length() != 15
                    && et_idcard_num.getText().length() != 18) {
                showToast("请输入正确的身份证号");
                return;
            } else if (verifyCode.length() < 6) {
                showToast("验证码输入不正确");
                return;
            }
            MyApplication.loadingDefault(ForgetPayPwdActivity.this);
            GetFindPwdVerifyRequestBean bean = new GetFindPwdVerifyRequestBean();
            bean.setPhone(phone_number);
            // Real name and ID are sent as typed, without trimming.
            bean.setRealname(et_real_name.getText().toString());
            bean.setId_card(et_idcard_num.getText().toString());
            bean.setCode(verifyCode);
            bean.setType("find_pay_pwd");
            HttpApi.user().verifyResetPwd(ForgetPayPwdActivity.this, bean, new HttpResultInterface() {
                @Override
                public void onSuccess(String result) {
                    ViewUtil.hideLoading();
                    // The next screen receives type 1, the phone and the checked code, and this
                    // screen finishes right after starting it.
                    Intent intent = new Intent(ForgetPayPwdActivity.this, SetTradePwdActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("phone", phone_number);
                    intent.putExtra("verifyCode", verifyCode);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailed(HttpError error) {
                    ViewUtil.hideLoading();
                    showToast(error.getErrMessage());
                }
            });
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All four fields share this watcher, so submit is enabled only while every one is
            // non-blank; the stricter checks run on tap.
            if (check()) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getContentResolver().unregisterContentObserver(smsObserver);
        // Removing all callbacks and messages stops pending countdown ticks from touching views
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Any RefreshUIEvent closes this screen; only type 4 first shows the success toast.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (event.getType() == 4) {
            showToast("交易密码设置成功");
        }
        finish();
    }

    private boolean check() {
        // Stays false unless none of the four fields is blank.
        boolean flag = false;
        if (!StringUtil.isBlankEdit(et_phone_number) &&
                !StringUtil.isBlankEdit(et_real_name) &&
                !StringUtil.isBlankEdit(et_idcard_num) &&
                !StringUtil.isBlankEdit(et_verification)) {
            flag = true;
        }
        return flag;
    }

    private View.OnClickListener sms_verification = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (StringUtil.isBlankEdit(et_phone_number)) {
                showToast("请输入手机号");
                return;
            } else if (!StringUtil.isMobileNO(phone_number)) {
                showToast("请输入正确的手机号");
                return;
            }
            hideKeyboard();
            // The request with smsType "1" is sent only after 确定 in the notice dialog; the 取消
            // handler does nothing.
            new AlertDialog(activity).builder().setMsg(CommonButtonMethods.smsClickedNoticeMsg)
                    .setNegativeButton("取消", new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                        }
                    }).setPositiveButton("确定", new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GetFindPwdVerifyRequestBean bean = new GetFindPwdVerifyRequestBean();
                            bean.setPhone(phone_number);
                            bean.setType("find_pay_pwd");
                            bean.setSmsType("1");
                            HttpApi.user().getVerifyCode4FindPwd(ForgetPayPwdActivity.this, bean, new HttpResultInterface() {
                                @Override
                                public void onSuccess(String result) {
                                    showToast(CommonButtonMethods.smsRequestSuccess);
                                    // On success the link is hidden again until a later countdown
                                    // reaches the reveal point.
                                    if (tv_send_code_view!=null){
                                        tv_send_code_view.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFailed(HttpError error) {
                                    showToast(error.getErrMessage());
                                }
                            });
                        }
                    }).show();
        }
    };
}
