/*
 * Runs the screen where the user confirms a device recycle: it fills the order labels and the
 * agreement links from an InitSureRecycleResponseBean passed in the intent, then asks the server
 * for the text of a confirmation dialog. Asking for a captcha starts a 60-tick countdown driven by
 * mHandler. The confirm button checks the captcha and the agreement box, may show the confirmation
 * dialog once, and then either sends the user to set a trade password or opens the pay-password
 * dialog. Typing six characters there submits the recycle. On success the screen opens the
 * transaction records and finishes. real_pay_pwd_status is shared by the start-up data, the
 * onResume refresh and the confirm step.
 */
package com.garrino.laizhuanba.ucenter.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrino.framework.http.interfaces.HttpResultZhuanjiInterface;
import com.garrino.framework.http.okhttp.HttpError;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.adapter.CommonButtonMethods;
import com.garrino.laizhuanba.component.MyApplication;
import com.garrino.laizhuanba.component.MyBaseActivity;
import com.garrino.laizhuanba.more.lend_record.TransactionRecordActivity;
import com.garrino.laizhuanba.repository.http.HttpApi;
import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;
import com.garrino.laizhuanba.repository.http.param.loan.ConfirmLoanRequestBean;
import com.garrino.laizhuanba.repository.http.param.loan.ResponseDialogInfoBean;
import com.garrino.laizhuanba.ucenter.activities.LoanWebViewActivity;
import com.garrino.laizhuanba.ucenter.bean.InitSureRecycleResponseBean;
import com.garrino.laizhuanba.ucenter.bean.RequestCaptchaBean;
import com.garrino.laizhuanba.ucenter.bean.RequestSureRecycleBean;
import com.garrino.laizhuanba.ucenter.bean.ResponseCaptchaBean;
import com.garrino.laizhuanba.ucenter.bean.ResponseSureRecycleBean;
import com.garrino.laizhuanba.ucenter.password.pay.SetTradePwdActivity;
import com.garrino.laizhuanba.ucenter.view.CancleSaveDialgog;
import com.garrino.laizhuanba.ucenter.view.PayPasswordDialgog;
import com.garrino.laizhuanba.ui.title.TitleView;
import com.garrino.laizhuanba.util.um.UMCountUtil;
import com.garrino.sdk.component.interfaces.NoDoubleClickListener;
import com.garrino.sdk.component.ui.dailog.AlertDialog;
import com.garrino.utils.ConvertUtil;
import com.garrino.utils.StringUtil;
import com.garrino.utils.ViewUtil;
import com.canyinghao.caneffect.CanShadowDrawable;
import com.m7.imkfsdk.utils.DensityUtil;
import com.moor.imkf.gson.Gson;
import com.sflin.csstextview.CSSTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认回收
 */
public class SureRecycleActivity extends MyBaseActivity {
    @BindView(R.id.layout_title)
    TitleView layoutTitle;
    @BindView(R.id.tv_device_value)
    TextView tvDeviceValue;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_advance_charge)
    TextView tvAdvanceCharge;
    @BindView(R.id.tv_retainage)
    TextView tvRetainage;
    @BindView(R.id.tv_recovery_period)
    TextView tvRecoveryPeriod;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ck_agreement)
    CheckBox ckAgreement;
    @BindView(R.id.tv_loan_agreement)
    CSSTextView tvLoanAgreement;
    @BindView(R.id.rl_agreement)
    LinearLayout rlAgreement;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.rl_verification)
    RelativeLayout rlVerification;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.btn_done)
    TextView btnDone;
    @BindView(R.id.ll_shadow)
    LinearLayout llShadow;
    @BindView(R.id.tv_loan_notice)
    CSSTextView tvLoanNotice;
    /**
     * Assigned in initActivityData after the click spans are registered. The spans read these
     * fields only when clicked, so they see the assigned URLs.
     */
    private String url_one = "";
    private String url_two = "";
    /**
     * Hold the numeric prefixes cut from the shown texts in doRecyclerNext. They are later reused
     * by the password watcher when it submits.
     */
    private String tvDeviceValue_substring = "";
    private String tvRetainage_substring = "";
    private String rest_day = "";

    private String error_msg = "";
    /**
     * Only the value 1 lets doRecyclerNext open the pay-password dialog. It is first set from the
     * intent data in onStart, then overwritten whenever the onResume request succeeds.
     */
    private int real_pay_pwd_status = 0;
    private PayPasswordDialgog payPasswordDialgog;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sure_recycle);
    }

    /**
     * Sets up the title bar and the shadow, then starts loading the dialog text. It needs the
     * bound views, so it must run after ButterKnife.bind.
     */
    private void initData() {
        layoutTitle.setLeftImageButton(R.drawable.icon_back);
        layoutTitle.setTitle("确认回收");
        layoutTitle.showLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Draws a white background with a 7 dp shadow and the same 7 dp offset on all four sides
        // of llShadow.
        CanShadowDrawable.Builder.on(llShadow)
                .bgColor(getResources().getColor(R.color.global_white_color))
                .shadowColor(Color.parseColor("#80999999"))
                .shadowRange(DensityUtil.dip2px(7))
                .offsetTop(DensityUtil.dip2px(7))
                .offsetBottom(DensityUtil.dip2px(7))
                .offsetLeft(DensityUtil.dip2px(7))
                .offsetRight(DensityUtil.dip2px(7))
                .create();
        requestConfirmDialog();
    }


    /**
     * Holds the confirmation dialog text. It stays empty until requestConfirmDialog succeeds, and
     * the dialog shows whatever this holds at the moment of the click.
     */
    private String dialog_msg = "";

    /**
     * Fetches the lines for the confirmation dialog and joins them into dialog_msg. A failed
     * request or a parse error leaves the text as it was before.
     */
    private void requestConfirmDialog() {
        MyApplication.loadingDefault(this);
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpApi.card().applyLoanConfirm(this, requestBean, new HttpResultZhuanjiInterface() {
            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                SureRecycleActivity.this.showToast(error.getErrMessage());

            }

            @Override
            public void onSuccess(String result) {
                ViewUtil.hideLoading();

                try {
                    Log.e("tag", "SureRecycleActivity::" + result);
                    ResponseDialogInfoBean resultBean = new Gson().fromJson(result, ResponseDialogInfoBean.class);
                    // The text is cleared before joining, and only the last item gets no newline.
                    // For example, items "a", "b", "c" become "a\nb\nc".
                    dialog_msg = "";
                    for (int i = 0; i < resultBean.getData().getItem().size(); i++) {
                        if (i == resultBean.getData().getItem().size() - 1) {
                            dialog_msg += resultBean.getData().getItem().get(i);
                        } else {
                            dialog_msg += resultBean.getData().getItem().get(i) + "\n";
                        }


                    }


                } catch (Exception e) {

                }


            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart reads the extra every time the screen becomes visible, so the labels and flags
        // are filled again from the same intent data, and show_confirm is reset from it.
        final InitSureRecycleResponseBean recycle_data = (InitSureRecycleResponseBean) getIntent().getSerializableExtra("recycle_data");
        initActivityData(recycle_data);

    }

    /**
     * cancle_flag becomes true once the user accepts the confirmation dialog, so later confirm
     * taps skip it. It is only reset when a new instance is created.
     */
    private boolean show_confirm = false;
    private boolean cancle_flag = false;

    /**
     * Reads fixed positions from the order lists: list1 must have at least 4 entries, list3 at
     * least 2 and list2 at least 2. A shorter list throws IndexOutOfBoundsException.
     */
    private void initActivityData(InitSureRecycleResponseBean recycle_data) {
        InitSureRecycleResponseBean.DataBean dataBean = recycle_data.getData();
        show_confirm = recycle_data.getData().getItem().isShow_confirm();
        real_pay_pwd_status = recycle_data.getData().getItem().getReal_pay_pwd_status();
        // The sentence is built from both link texts first, so that setTextClick and
        // setTextArrColor can then find those texts inside it.
        tvLoanAgreement.setText("我已经阅读并同意" + dataBean.getItem().getUrl_one_text() + dataBean.getItem().getUrl_two_text());
        tvLoanAgreement.setTextClick(dataBean.getItem().getUrl_one_text(), new CSSTextView.OnClickSpan() {
            @Override
            public void onClick(String str) {
                Intent intent = new Intent(SureRecycleActivity.this, LoanWebViewActivity.class);
                intent.putExtra("url", url_one);
                startActivity(intent);
            }
        });
        tvLoanAgreement.setTextClick(dataBean.getItem().getUrl_two_text(), new CSSTextView.OnClickSpan() {
            @Override
            public void onClick(String str) {
                Intent intent = new Intent(SureRecycleActivity.this, LoanWebViewActivity.class);
                intent.putExtra("url", url_two);
                startActivity(intent);
            }
        });
        tvLoanAgreement.setTextArrColor(dataBean.getItem().getUrl_one_text() + dataBean.getItem().getUrl_two_text(), getResources().getColor(R.color.maincolor));
        url_one = dataBean.getItem().getUrl_one();
        url_two = dataBean.getItem().getUrl_two();
        List<InitSureRecycleResponseBean.DataBean.ItemBean.OrderParamsBean.List1Bean> list1 = dataBean.getItem().getOrder_params().getList1();
        tvDeviceValue.setText(list1.get(0).getValue());
        tvDeposit.setText(list1.get(1).getValue());
        tvAdvanceCharge.setText(list1.get(2).getValue());
        tvRetainage.setText(list1.get(3).getValue());
        List<InitSureRecycleResponseBean.DataBean.ItemBean.OrderParamsBean.List2Bean> list2 = dataBean.getItem().getOrder_params().getList2();

        List<InitSureRecycleResponseBean.DataBean.ItemBean.OrderParamsBean.List3Bean> list3 = dataBean.getItem().getOrder_params().getList3();
        tvRecoveryPeriod.setText(list3.get(0).getValue());
        tvDeadline.setText(list3.get(1).getValue());
        tvBank.setText(list2.get(1).getValue());

        // A blank tip hides the notice entirely instead of showing an empty line.
        if (StringUtil.isBlank(recycle_data.getData().getItem().getTip())) {
            tvLoanNotice.setVisibility(View.GONE);

        } else {
            tvLoanNotice.setVisibility(View.VISIBLE);
            tvLoanNotice.setText(recycle_data.getData().getItem().getTip());
        }


        btnSure.setText(recycle_data.getData().getItem().getButton_name());
        // These two views are not bound by ButterKnife. The sms row starts hidden, and only the
        // countdown in mHandler shows it.
        tv_verification_sms = findViewById(R.id.tv_verification_sms);
        rl_verification_sms = findViewById(R.id.rl_verification_sms);
        rl_verification_sms.setVisibility(View.GONE);

    }

    @Override
    public void initLisenter() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up each @BindView id in the current content view, so the layout must
        // already be set. initData, which comes next, uses the bound fields.
        ButterKnife.bind(this);

        initData();
        UMCountUtil.instance().onClick("sure_recycle_activity", "进入确认回收界面");

    }


    /**
     * One handler serves all three clickable views, and the view id picks the branch.
     */
    @OnClick({R.id.tv_verification, R.id.btn_sure, R.id.tv_verification_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Asks the user to confirm, then requests a captcha with smsType "1". A response code
            // of 0 hides the sms row again, and this branch never touches the countdown.
            case R.id.tv_verification_sms:
                hideKeyboard();
                new AlertDialog(activity).builder()
                        .setMsg(CommonButtonMethods.smsClickedNoticeMsg)
                        .setNegativeButton("取消", new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View view) {

                            }
                        }).setPositiveButton("确定", new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        MyApplication.loadingDefault(SureRecycleActivity.this);
                        RequestCaptchaBean requestCaptchaBean = new RequestCaptchaBean();
                        requestCaptchaBean.setSmsType("1");
                        HttpApi.card().sure_recycle_send_captcha(SureRecycleActivity.this, requestCaptchaBean, new HttpResultZhuanjiInterface() {
                            @Override
                            public void onFailed(HttpError error) {
                                ViewUtil.hideLoading();
                                SureRecycleActivity.this.showToast(error.getErrMessage());


                            }

                            @Override
                            public void onSuccess(String result) {
                                ViewUtil.hideLoading();
                                try {
                                    ResponseCaptchaBean resultBean = ConvertUtil.toObject(result, ResponseCaptchaBean.class);
                                    if (resultBean.getCode() == 0) {
                                        showToast(CommonButtonMethods.smsRequestSuccess);
                                        if (rl_verification_sms != null) {
                                            rl_verification_sms.setVisibility(View.GONE);
                                        }
                                    }
                                } catch (Exception e) {

                                }

                            }
                        });

                    }
                }).show();
                break;
            // Requests a captcha without an sms type. Code 0 starts the countdown through
            // setSendCode(true). A failure or any other code puts the button back to its retry
            // text.
            case R.id.tv_verification:
                tvVerification.setText("正在发送");
                MyApplication.loadingDefault(this);
                RequestCaptchaBean requestCaptchaBean = new RequestCaptchaBean();
                HttpApi.card().sure_recycle_send_captcha(this, requestCaptchaBean, new HttpResultZhuanjiInterface() {
                    @Override
                    public void onFailed(HttpError error) {
                        ViewUtil.hideLoading();
                        SureRecycleActivity.this.showToast(error.getErrMessage());
                        tvVerification.setText("重新获取");

                    }

                    @Override
                    public void onSuccess(String result) {
                        ViewUtil.hideLoading();
                        try {
                            ResponseCaptchaBean resultBean = ConvertUtil.toObject(result, ResponseCaptchaBean.class);
                            if (resultBean.getCode() == 0) {
                                SureRecycleActivity.this.showToast("验证码已发送");
                                setSendCode(true);
                            } else {
                                SureRecycleActivity.this.showToast(resultBean.getMessage());
                                tvVerification.setText("重新获取");
                            }

                        } catch (Exception e) {

                        }


                    }
                });
                break;
            case R.id.btn_sure: //确认回收
                // Checks run in order, first a blank captcha and then the unchecked agreement box.
                // break leaves the switch at the first one that fails.
                if (StringUtil.isBlank(etVerification.getText().toString().trim())) {
                    showToast("请输入验证码!");
                    break;
                }
                if (!ckAgreement.isChecked()) {
                    showToast("请同意并勾选相关协议!");
                    break;
                }

                // The dialog appears only when show_confirm is set and the user has not accepted
                // it yet. Closing it any other way leaves cancle_flag false, so the next tap shows
                // it again.
                if (show_confirm) {
                    if (!cancle_flag) {
                        final CancleSaveDialgog cancleDialog = new CancleSaveDialgog(this);
                        cancleDialog.setContent(dialog_msg);
                        cancleDialog.setSureClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancle_flag = true;
                                cancleDialog.dismiss();
                                doRecyclerNext();

                            }
                        });
                        cancleDialog.show();


                    } else {
                        doRecyclerNext();
                    }

                } else {
                    doRecyclerNext();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the user to SetTradePwdActivity unless real_pay_pwd_status is 1. Otherwise it works
     * out the amounts from the shown labels and opens the pay-password dialog.
     */
    private void doRecyclerNext() {
        if (real_pay_pwd_status != 1) {
            Intent intent = new Intent(this, SetTradePwdActivity.class);
            startActivity(intent);
            showToast("请先设置交易密码!");
        } else {
            tvDeviceValue_substring = tvDeviceValue.getText().toString().substring(0, tvDeviceValue.getText().toString().length() - 6);
            tvRetainage_substring = tvRetainage.getText().toString().substring(0, tvRetainage.getText().toString().length() - 6);
            String recoveryPeriod_string = tvRecoveryPeriod.getText().toString().trim();
            rest_day = recoveryPeriod_string.substring(0, recoveryPeriod_string.length() - 3);

            Log.e("tag7", "rest_day::" + rest_day);
            payPasswordDialgog = new PayPasswordDialgog(this);
            // The amount shown in the dialog is the device value minus the retainage, so 5000 and
            // 1000 display as "4000元".
            payPasswordDialgog.setContent(Integer.parseInt(tvDeviceValue_substring) - Integer.parseInt(tvRetainage_substring) + "元", tvBank.getText().toString());

            payPasswordDialgog.addTextChangedListener(new TextWatcher() {

                // Runs on every edit. When the text reaches exactly 6 characters, it clears and
                // closes the dialog, then submits DoSureRecycle with rest_day, the captcha, the
                // entered text and the device value.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //这里监听文本框内容的改变
                    if (s.length() == 6) {

                        payPasswordDialgog.clearText();
                        payPasswordDialgog.dismiss();

                        DoSureRecycle(Integer.parseInt(rest_day), etVerification.getText().toString().trim(), s.toString(), Integer.parseInt(tvDeviceValue_substring));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //这里监听文本框写入内容前的改变
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //这里监听文本框内容改变后的改变

                }


            });
            payPasswordDialgog.show();

        }
    }

    /**
     * The message id for one countdown tick.
     */
    private static final int INTERVAL = 1;
    /**
     * The number of seconds left. setSendCode resets it to 60, and each tick lowers it by one.
     */
    private int curTime;
    RelativeLayout rl_verification_sms;
    private TextView tv_verification_sms;

    /**
     * Each INTERVAL message shows curTime, schedules the next tick 1000 ms later and lowers
     * curTime by one. Starting from 60, the label runs from 60s down to 1s, and the tick after
     * that resets the button. The sms row appears on the tick where curTime equals
     * smsCountDownTime.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {


            switch (msg.what) {
                case INTERVAL:
                    if (curTime > 0) {
                        tvVerification.setText(curTime + "s重新获取");
                        mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
                        if (curTime == CommonButtonMethods.smsCountDownTime) {
                            rl_verification_sms.setVisibility(View.VISIBLE);
                        }
                        curTime--;
                    } else {
                        setSendCode(false);
                    }
                    break;
                // Any other message id also resets the button.
                default:
                    setSendCode(false);
                    break;
            }
        }
    };

    /**
     * curTime goes back to 60 on both paths. true starts the ticks and disables the button, and
     * false restores the retry text, the main colour and clicking.
     */
    private void setSendCode(boolean send) {
        curTime = 60;
        if (send) {
            mHandler.sendEmptyMessage(INTERVAL);
            tvVerification.setTextColor(getResources().getColor(R.color.global_label_color));
            tvVerification.setEnabled(false);
        } else {
            tvVerification.setText("重新获取");
            tvVerification.setTextColor(getResources().getColor(R.color.maincolor));
            tvVerification.setEnabled(true);
        }


    }

    /**
     * money receives the device value parsed in doRecyclerNext, and the server request also uses
     * it as the "type" value of the event logged on success.
     */
    private void DoSureRecycle(int period, String captcha, final String pwd, final int money) {
        MyApplication.loadingDefault(this);
        RequestSureRecycleBean requestSureRecycleBean = new RequestSureRecycleBean();
        requestSureRecycleBean.setPeriod(period);
        requestSureRecycleBean.setCaptcha(captcha);
        requestSureRecycleBean.setPay_password(pwd); //这里添加交易密码
        requestSureRecycleBean.setMoney(money);  //这里添加回收金额
        HttpApi.loan().doConfirmPhone(this, requestSureRecycleBean, new HttpResultZhuanjiInterface() {
            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                SureRecycleActivity.this.showToast(error.getErrMessage());

            }

            @Override
            public void onSuccess(String result) {
                ViewUtil.hideLoading();
                ResponseSureRecycleBean responseSureRecycleBean = new Gson().fromJson(result, ResponseSureRecycleBean.class);

                // Code 0 logs the event, opens TransactionRecordActivity and finishes this screen.
                // Any other code shows the server's message and keeps the screen open.
                if (responseSureRecycleBean.getCode() == 0) {
                    Map<String, String> map_value = new HashMap<String, String>();
                    map_value.put("type", money + "");
                    MobclickAgent.onEvent(activity, "confirm_sure_recycle", map_value);
                    Intent intent = new Intent(SureRecycleActivity.this, TransactionRecordActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(responseSureRecycleBean.getMessage());
                }

            }
        });
    }

    /**
     * onResume runs after onStart, so when this request succeeds its status replaces the one from
     * the intent. Returning from SetTradePwdActivity therefore uses the status the server now
     * reports.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pullRecycleInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the countdown's pending ticks, so none touches this screen after it is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    //    查询支付密码
    private void pullRecycleInfo() {
        // The request always sends 1000, 7 and card type 1. Only real_pay_pwd_status is read from
        // the response, and the rest is ignored.
        ConfirmLoanRequestBean requestBean = new ConfirmLoanRequestBean();
        requestBean.setMoney(1000);
        requestBean.setPeriod(7);
        requestBean.setCard_type(1);
        MyApplication.loadingDefault(activity);
        HttpApi.loan().getConfirmLoan(activity, requestBean, new HttpResultZhuanjiInterface() {
            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                showToast(error.getErrMessage());
            }

            @Override
            public void onSuccess(String result) {
                ViewUtil.hideLoading();
                InitSureRecycleResponseBean responseBean = new Gson().fromJson(result, InitSureRecycleResponseBean.class);
                real_pay_pwd_status = responseBean.getData().getItem().getReal_pay_pwd_status();
            }
        });
    }


}
