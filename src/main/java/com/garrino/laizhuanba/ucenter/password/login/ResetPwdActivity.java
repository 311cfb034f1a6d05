/*
 * Checks two entries of a new login password and posts it with resetPwd, taking the phone and code
 * from the starting Intent rather than from this screen. On success it posts RefreshUIEvent 5 and
 * closes. On failure it shows the server's or the network message and stays open.
 */
package com.garrino.laizhuanba.ucenter.password.login;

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
import com.garrino.laizhuanba.util.Tool;
import com.garrino.sdk.component.interfaces.NoDoubleClickListener;
import com.garrino.utils.ViewUtil;

import de.greenrobot.event.EventBus;

/**
 * Sets a new login password with the phone and code that ForgetPwdActivity verified.
 */
public class ResetPwdActivity extends MyBaseActivity {

	EditText et_new_pwd;
	EditText et_new_pwd_again;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_reset_pwd);
		et_new_pwd = findViewById(R.id.et_new_pwd);
		et_new_pwd_again = findViewById(R.id.et_new_pwd_again);
		TitleView titleView = findViewById(R.id.layout_title);
		titleView.setLeftImageButton(R.drawable.icon_back);
		titleView.setTitle("重置登录密码");
		titleView.showLeftButton(new View.OnClickListener() {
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
				resetPwdRequest();
			}
		});
	}

	@Override
	public void loadData() {

	}

	@Override
	public void handleMessage(Message msg) {

	}

	private void resetPwdRequest() {
		// Both entries are trimmed first, so spaces at either end neither count toward the length
		// nor reach the server.
		String pwd = et_new_pwd.getText().toString().trim();
		String confirmPwd = et_new_pwd_again.getText().toString().trim();
		if (Tool.isBlank(pwd) || Tool.isBlank(confirmPwd)) {
			showToast("请输入新密码");
			return;
		}

		// The lengths are of the trimmed text: 6 and 16 characters pass, while 5 or 17 fail. This
		// check runs before the equality check, so a short pair gets this message even if the
		// entries differ.
		if (pwd.length() < 6 || pwd.length() > 16 || confirmPwd.length() < 6 || confirmPwd.length() > 16) {
			showToast("新密码必须为6~16字符");
			return;
		}

		if (!pwd.equals(confirmPwd)) {
			showToast("新密码两次输入不一致");
			return;
		}

		// The loading dialog appears only after every check has passed, and both callbacks below
		// hide it.
		MyApplication.loadingDefault(this);
		ResetPwdRequestBean bean = new ResetPwdRequestBean();
		// A missing extra leaves the field null, and Gson then omits it from the form.
		bean.setPhone(getIntent().getStringExtra("phone"));
		bean.setCode(getIntent().getStringExtra("code"));
		bean.setPassword(pwd);
		HttpApi.user().resetPwd(this, bean, new HttpResultInterface() {
			@Override
			public void onSuccess(String result) {
				ViewUtil.hideLoading();
				// Posted before finish, so screens listening for type 5 can close too.
				EventBus.getDefault().post(new RefreshUIEvent(5));
				finish();
			}

			@Override
			public void onFailed(HttpError error) {
				ViewUtil.hideLoading();
				showToast(error.getErrMessage());
			}
		});
	}
}
