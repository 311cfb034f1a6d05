/*
 * Lets the user change the login password by entering the old one and the new one twice, checking
 * them locally before sending them with changePwd. initView inflates the layout, registers this
 * screen on EventBus, then binds views and the title; onDestroy unregisters it, and a
 * RefreshUIEvent of type 5 closes the screen. The forgot-password link requests a find_pwd
 * verification code for the username saved under "Uname" and, on success, opens ForgetPwdActivity
 * with that name and the account's real-verify status.
 */
package com.garrino.laizhuanba.ucenter.password.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrino.framework.http.interfaces.HttpResultInterface;
import com.garrino.framework.http.okhttp.HttpError;
import com.garrino.laizhuanba.R;
import com.garrino.laizhuanba.component.MyApplication;
import com.garrino.laizhuanba.component.MyBaseActivity;
import com.garrino.laizhuanba.events.RefreshUIEvent;
import com.garrino.laizhuanba.repository.http.HttpApi;
import com.garrino.laizhuanba.repository.http.param.user.GetFindPwdCodeResponseBean;
import com.garrino.laizhuanba.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.garrino.laizhuanba.repository.http.param.user.UpdataPwdRequestBean;
import com.garrino.laizhuanba.ui.title.TitleView;
import com.garrino.laizhuanba.util.SharePreferenceUtil;
import com.garrino.laizhuanba.util.Tool;
import com.garrino.sdk.component.interfaces.NoDoubleClickListener;
import com.garrino.sdk.component.ui.dailog.AlertDialog;
import com.garrino.utils.ConvertUtil;
import com.garrino.utils.ToastUtil;
import com.garrino.utils.ViewUtil;

import de.greenrobot.event.EventBus;

public class UpdataPwdActivity extends MyBaseActivity {

	TitleView titleView;//标题栏

	EditText et_old_pwd;//填写旧密码
	EditText et_new_pwd;//填写新密码
	EditText et_new_pwd_again;//填写确认密码
	TextView tv_forget;//忘记密码
	TextView tv_complete;//完成
	TextView tv_userPhone;
	
	/**
	 * Filled from the launching intent's "phone" extra and used here only for the masked label.
	 */
	String phone;
	String verifyCode;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_updata_resetpwd_new);
		EventBus.getDefault().register(this);
		findViews();
		initTitle();
	}

	@Override
	public void initLisenter() {
		tv_forget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The username comes from shared preferences, not from the phone extra, so the
				// code request uses the stored value even when the two differ.
				String username = SharePreferenceUtil.getInstance(UpdataPwdActivity.this).getData("Uname");
				forgetPwd(username);
			}
		});
	}

	@Override
	public void loadData() {

	}

	@Override
	public void handleMessage(Message msg) {

	}

	private void findViews(){
		titleView= findViewById(R.id.layout_title);
		tv_forget= findViewById(R.id.tv_forget);
		et_new_pwd=findViewById(R.id.et_new_pwd);
		et_new_pwd_again=findViewById(R.id.et_new_pwd_again);
		et_old_pwd=findViewById(R.id.et_old_pwd);
		tv_complete=findViewById(R.id.tv_complete);
		tv_userPhone=findViewById(R.id.tv_user_phone);
		if(getIntent()!=null){
			phone=getIntent().getStringExtra("phone");
		}
		tv_userPhone.setText(Tool.changeMobile(phone));

	}

	private void initTitle() {
		titleView.showLeftButton(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		titleView.setLeftImageButton(R.drawable.icon_back);
		titleView.setTitle("修改登录密码");

		tv_complete.setOnClickListener(confirmPwdEvent);

	}

	/**
	 * 忘记密码
	 * @param resultPhone
	 */
	private void forgetPwd(final String resultPhone){
		GetFindPwdVerifyRequestBean bean = new GetFindPwdVerifyRequestBean();
		bean.setPhone(resultPhone);
		bean.setType("find_pwd");
		// The loading indicator is shown before the request and hidden in both callbacks, so
		// either outcome clears it.
		MyApplication.loadingDefault(this);
		HttpApi.user().getVerifyCode4FindPwd(UpdataPwdActivity.this, bean, new HttpResultInterface() {
			@Override
			public void onSuccess(String result) {
				ViewUtil.hideLoading();
				GetFindPwdCodeResponseBean bean = ConvertUtil.toObject(result, GetFindPwdCodeResponseBean.class);
				Intent intent = new Intent(UpdataPwdActivity.this,ForgetPwdActivity.class);
				intent.putExtra("username",resultPhone);
				// If the conversion yields null, false is passed as isReal instead of reading the
				// bean.
				intent.putExtra("isReal",bean == null ? false :bean.getReal_verify_status());
				startActivity(intent);
			}

			@Override
			public void onFailed(HttpError error) {
				ViewUtil.hideLoading();
				ToastUtil.showToast(UpdataPwdActivity.this, error.getErrMessage());
			}
		});
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread; only type 5 closes the screen, and every other type
	 * is ignored.
	 */
	public void onEventMainThread(RefreshUIEvent event) {
		if (5 == event.getType()) {
			finish();
		}
	}

	/**
	 * 当前点击事件
	 */
	private NoDoubleClickListener confirmPwdEvent =new NoDoubleClickListener() {
		@Override
		public void onNoDoubleClick(View v) {
			resetPwdRequest();
		}
	};

	/**
	 * 请求重设密码
	 */
	private void resetPwdRequest() {
		// Checks run in order and stop at the first failure with a toast: old password blank,
		// either new field blank, then each length outside 6 to 16 characters after trimming, then
		// a mismatch. For example, an old password "abc12" passes the blank check but fails at
		// length 5, so the new fields are never compared.
		String pwd = et_new_pwd.getText().toString().trim();
		String confirmPwd = et_new_pwd_again.getText().toString().trim();
		String oldPwd = et_old_pwd.getText().toString().trim();
		if (Tool.isBlank(oldPwd)) {
			showToast("请输入原密码");
			return;
		}

		if (Tool.isBlank(pwd) || Tool.isBlank(confirmPwd)) {
			showToast("请输入新密码");
			return;
		}

		if (oldPwd.length() < 6 || oldPwd.length() > 16) {
			showToast("旧密码必须为6~16字符");
			return;
		}

		if (pwd.length() < 6 || pwd.length() > 16) {
			showToast("新密码必须为6~16字符");
			return;
		}

		if (confirmPwd.length() < 6 || confirmPwd.length() > 16) {
			showToast("新密码必须为6~16字符");
			return;
		}

		if (!pwd.equals(confirmPwd)) {
			showToast("新密码两次输入不一致");
			return;
		}

		// Loading is shown only once validation passes, and both callbacks hide it.
		MyApplication.loadingDefault(this);
		UpdataPwdRequestBean bean = new UpdataPwdRequestBean();
		bean.setNew_pwd(pwd);
		bean.setOld_pwd(oldPwd);
		HttpApi.user().changePwd(UpdataPwdActivity.this, bean, new HttpResultInterface() {
			@Override
			public void onSuccess(String result) {
				ViewUtil.hideLoading();
				// The success dialog cannot be cancelled, so the only way out is 确定, which
				// finishes this screen.
				new AlertDialog(UpdataPwdActivity.this).builder()
						.setCancelable(false)
						.setMsg("登录密码修改成功")
						.setPositiveBold()
						.setPositiveButton("确定"
								, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										finish();
									}
								}).show();
			}

			@Override
			public void onFailed(HttpError error) {
				ViewUtil.hideLoading();
				// On failure the server message is shown in a non-cancellable dialog whose button
				// handler does nothing more, so the screen stays open with the typed values for
				// another try.
				new AlertDialog(UpdataPwdActivity.this).builder()
						.setCancelable(false)
						.setMsg(error.getErrMessage())
						.setPositiveBold()
						.setPositiveButton("确定",

								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										return;
									}
								}).show();
			}
		});
	}
}
