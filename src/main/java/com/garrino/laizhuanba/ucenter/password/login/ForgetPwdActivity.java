/*
 * Runs the first step of recovering a login password. The phone number comes from the launching
 * intent, and an SMS-code countdown starts at once. The user types the code, plus real name and ID
 * number when the "isReal" extra is set. One Handler serves both the one-second countdown ticks
 * (INTERVAL) and the filling-in of codes read by an SmsObserver watching the SMS provider (what
 * 10). A shared TextWatcher re-runs check() on each edit to enable or disable submit. A successful
 * verifyResetPwd call passes phone and code on to ResetPwdActivity and closes this screen.
 */
package com.garrino.laizhuanba.ucenter.password.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrino.framework.http.interfaces.HttpResultInterface;
import com.garrino.framework.http.okhttp.HttpError;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.adapter.CommonButtonMethods;
import com.garrino.laizhuanba.component.MyApplication;
import com.garrino.laizhuanba.component.MyBaseActivity;
import com.garrino.laizhuanba.repository.http.HttpApi;
import com.garrino.laizhuanba.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.garrino.laizhuanba.ucenter.password.SmsObserver;
import com.garrino.laizhuanba.ui.title.TitleView;
import com.garrino.laizhuanba.util.Tool;
import com.garrino.sdk.component.interfaces.NoDoubleClickListener;
import com.garrino.sdk.component.ui.ClearEditText;
import com.garrino.sdk.component.ui.dailog.AlertDialog;
import com.garrino.utils.StringUtil;
import com.garrino.utils.ViewUtil;

public class ForgetPwdActivity extends MyBaseActivity {

	private EditText et_phone_num;


	private EditText	etVerification;
	private TextView	tvVerification;
	private TextView	tvSubmit;
	private String		phone;
	private TitleView	title;
	private SmsObserver	smsObserver;
	/**
	 * Registered with notifyForDescendants true, so a change anywhere under this URI reaches the
	 * observer.
	 */
	private Uri			SMS_INBOX	= Uri.parse("content://sms/");
	protected android.app.AlertDialog	dialog;
	private LinearLayout	ll_verify;
	private ClearEditText	et_real_name;
	private ClearEditText	et_idcard_num;
	/**
	 * Set from the intent extra. When true, the real-name and ID fields are shown, required by
	 * check() and sent with the submit request.
	 */
	private boolean isReal = false; 

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ucenter_forgetpwd_new);
		findViews();
		setListener();
		initContents();
		// Runs after findViews, because the handler's fill-in case writes into etVerification.
		initSmsGet();
	}

	private void findViews() {
		et_phone_num = findViewById(R.id.et_phone_num);
		etVerification = findViewById(R.id.et_verification);
		tvVerification = findViewById(R.id.tv_verification);
		tvSubmit = findViewById(R.id.tv_submit);
		ll_verify = findViewById(R.id.ll_verfiy);
		title = findViewById(R.id.title);
		title.setLeftTextButton("返回");
		title.setTitle("找回登录密码");
		et_real_name = findViewById(R.id.et_real_name);
		et_idcard_num = findViewById(R.id.et_idcard_num);
		et_real_name.addTextChangedListener(textWatcher);
		et_idcard_num.addTextChangedListener(textWatcher);
		etVerification.addTextChangedListener(textWatcher);
		rl_verification_sms = findViewById(R.id.rl_verification_sms);
		tv_verification_sms = findViewById(R.id.tv_verification_sms);
		rl_verification_sms.setVisibility(View.GONE);
	}

	private void initContents() {

		phone = getIntent().getStringExtra("username");
		isReal = getIntent().getBooleanExtra("isReal", false);
		if(isReal){
			ll_verify.setVisibility(View.VISIBLE);
		}else{
			ll_verify.setVisibility(View.GONE);
		}

		if (StringUtil.isBlank(phone)) {
			showToast("手机号码获取失败，请重试");
		} else {
			phone = phone.trim();
			// 启动验证码倒计时
			setSendCode(true);
		}

		et_phone_num.setText(Tool.changeMobile(phone));
		// Not focusable, so the phone field only displays the number passed in and cannot be
		// edited.
		et_phone_num.setFocusable(false);
	}

	/**
	 * Seconds left in the countdown. Every setSendCode call resets it to 60, and each handler tick
	 * decrements it.
	 */
	private int	curTime;
	/**
	 * Used as the Message "what" code for a countdown tick, not as a duration; ticks are spaced
	 * 1000 ms apart.
	 */
	private static final int INTERVAL = 1;	
	
	TextWatcher	textWatcher	= new TextWatcher() {

								@Override
								public void onTextChanged(CharSequence s,
										int start, int before, int count) {
								}

								@Override
								public void beforeTextChanged(CharSequence s,
										int start, int count, int after) {
								}

								@Override
								public void afterTextChanged(Editable s) {
									// Submit is enabled only while every required field is
									// non-blank. Any watched field's edit re-evaluates this.
									if (check()) {
										tvSubmit.setEnabled(true);
									} else {
										tvSubmit.setEnabled(false);
									}
								}
							};

	/**
	 * @param whetherSend true 开始倒计时，false 恢复为可重新获取
	 */
	private void setSendCode(boolean whetherSend) {
		// Countdown trace: the immediate tick shows "60s重新获取" and drops curTime to 59. Each later
		// tick comes 1000 ms after the previous one. The tick that shows "1s" leaves 0, so the
		// next tick calls setSendCode(false) and the button becomes clickable again.
		curTime = 60;
		if (whetherSend) {
			mHandler.sendEmptyMessage(INTERVAL);
			tvVerification.setTextColor(getResources().getColor(
					R.color.global_label_color));
			tvVerification.setEnabled(false);
		} else {
			tvVerification.setText("重新获取");
			tvVerification.setTextColor(getResources().getColor(
					R.color.theme_color));
			tvVerification.setEnabled(true);
		}
	}

	/**
	 * @Description: 监听短信收件箱以自动填入验证码
	 */
	private void initSmsGet() {
		// The handler's case 10 reads this observer's verifyNum field, so the observer needs
		// mHandler to report a code.
		smsObserver = new SmsObserver(mHandler);
		getContentResolver().registerContentObserver(SMS_INBOX, true,
				smsObserver);
	}

	@Override
	public void initLisenter() {
		title.showLeftButton(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void setListener() {
		tvVerification.setOnClickListener(verification);
		tvSubmit.setOnClickListener(submit);
		// Starts disabled, because no code has been typed yet.
		tvSubmit.setEnabled(false);
		tv_verification_sms.setOnClickListener(verification_sms);
	}

	/**
	 * @Description:发送短信提示
	 */
	private View.OnClickListener verification_sms = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// After confirmation, sends the same find_pwd request as the plain button, but with
			// smsType "1". On success, hides the row that offers this option.
			hideKeyboard();
			new AlertDialog(activity).builder().setMsg(CommonButtonMethods.smsClickedNoticeMsg)
					.setNegativeButton("取消", new NoDoubleClickListener() {
						@Override
						public void onNoDoubleClick(View v) {

						}
					}).setPositiveButton("确定", new NoDoubleClickListener() {
						@Override
						public void onNoDoubleClick(View v) {
							GetFindPwdVerifyRequestBean build = new GetFindPwdVerifyRequestBean();
							build.setPhone(phone);
							build.setType("find_pwd");
							build.setSmsType("1");
							HttpApi.user().getVerifyCode4FindPwd(
									ForgetPwdActivity.this, build,
									new HttpResultInterface() {
										@Override
										public void onSuccess(String sdata) {
											showToast(CommonButtonMethods.smsRequestSuccess);
											if (rl_verification_sms != null)
												rl_verification_sms
														.setVisibility(View.GONE);
										}

										@Override
										public void onFailed(HttpError herror) {
											showToast(herror.getErrMessage());
											// Only the label changes here. The enabled state of
											// tvVerification stays whatever the countdown last
											// set.
											tvVerification.setText("重新获取");
										}
									});
						}
					}).show();
		}
	};
	/**
	 * 验证码
	 */
	private View.OnClickListener	verification	= new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													// The button is disabled during a countdown, so this
													// runs only after a countdown ends. A successful
													// send starts a new 60-second countdown.
													tvVerification.setText("正在发送");
													GetFindPwdVerifyRequestBean build = new GetFindPwdVerifyRequestBean();
													build.setPhone(phone);
													build.setType("find_pwd");

													HttpApi.user()
															.getVerifyCode4FindPwd(
																	ForgetPwdActivity.this,
																	build,
																	new HttpResultInterface() {
																		@Override
																		public void onSuccess(
																				String sdata) {
																			showToast("验证码已发送");
																			setSendCode(true);
																		}

																		@Override
																		public void onFailed(
																				HttpError herror) {
																			showToast(herror
																					.getErrMessage());
																			tvVerification
																					.setText("重新获取");
																		}
																	});
												}
											};

	private View.OnClickListener	submit	= new View.OnClickListener() {
		@Override
		public void onClick(View v) {		
			final String verifyCode = etVerification.getText().toString().trim();

			
			// Empty input and input shorter than 6 characters are rejected locally. For example,
			// "12345" shows a toast, while "123456" or anything longer is sent to the server.
			if (TextUtils.isEmpty(verifyCode)) {
				showToast("请输入短信验证码");
			} else if (verifyCode.length() < 6) {
				showToast("验证码输入不正确");
			} else {			
				// Both callbacks below call ViewUtil.hideLoading(), so the loading indicator
				// closes on success and on failure.
				MyApplication.loadingDefault(ForgetPwdActivity.this); 				
				GetFindPwdVerifyRequestBean build = new GetFindPwdVerifyRequestBean();
				build.setPhone(phone);
				build.setCode(verifyCode);
				// Name and ID are added only in real-name mode, matching what check() requires.
				if(isReal){
					build.setRealname(et_real_name.getText().toString());
					build.setId_card(et_idcard_num.getText().toString());
				}
				build.setType("find_pwd");

				HttpApi.user().verifyResetPwd(ForgetPwdActivity.this,
						build, new HttpResultInterface() {
							@Override
							public void onSuccess(String sdata) {
								ViewUtil.hideLoading();								
								// The next screen receives the phone and the already verified code
								// as "phone" and "code". finish() removes this step from the back
								// stack.
								Intent intent = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
								intent.putExtra("phone", phone);
								intent.putExtra("code", verifyCode);
								startActivity(intent);																	
								finish();	
							}

							@Override
							public void onFailed(HttpError herror) {
								ViewUtil.hideLoading();	
								showToast(herror.getErrMessage());
							}
						});

			}
		}
	};

	@Override
	public void loadData() {

	}

	/**
	 * Hidden in findViews. The countdown shows it when curTime reaches
	 * CommonButtonMethods.smsCountDownTime, and a successful request from its button hides it
	 * again.
	 */
	private RelativeLayout	rl_verification_sms;
	private TextView		tv_verification_sms;

	/**
	 * Left empty. The countdown and code fill-in messages are handled by mHandler instead.
	 */
	@Override
	public void handleMessage(Message msg) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the observer from posting to mHandler after this screen is gone, and
		// the countdown's pending ticks are dropped.
		getContentResolver().unregisterContentObserver(smsObserver);
		mHandler.removeCallbacksAndMessages(null);
	}

	private Handler	mHandler	= new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case INTERVAL:
				if (curTime > 0) {
					tvVerification.setText(curTime + "s重新获取");
					mHandler.sendEmptyMessageDelayed(INTERVAL, 1000);
					// The check runs before the decrement, so the row appears on the tick that
					// displays that number of seconds.
					if (curTime == CommonButtonMethods.smsCountDownTime) {
						rl_verification_sms.setVisibility(View.VISIBLE);
					}
					curTime--;
				} else {
					setSendCode(false);
				}
				break;
			case 10: // 填入短信中的验证码

				etVerification.setText(smsObserver.verifyNum);
				// setText also fires the TextWatcher, so submit is re-evaluated. The cursor is
				// moved to the end of the filled code.
				etVerification.setSelection(smsObserver.verifyNum.length());
				break;

			// Any other message code ends the countdown and makes the button clickable again.
			default:
				setSendCode(false);
				break;
			}
		}
	};

	/**
	 * @Description:检查是否已填信息
	 */
	private boolean check() {
		boolean flag = false;

		// The phone field holds the masked number set in initContents, so this test passes
		// whenever that text is non-blank.
		if (!StringUtil.isBlankEdit(et_phone_num)
				&& !StringUtil.isBlankEdit(etVerification)) {
			if(!isReal){
				flag = true;
			}else{
				if(!StringUtil.isBlankEdit(et_real_name)&&!StringUtil.isBlankEdit(et_idcard_num)){
					flag = true;
				}
			}
		}
		return flag;
	}

}
