/*
 * Base screen whose onCreate runs initView, initLisenter and loadData in that order, so a subclass
 * must set its layout in initView before its listeners look up views. It also tracks the latest
 * custom keyboard, so hideKeyboard can close it along with the system one.
 */
package com.garrino.laizhuanba.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garrino.laizhuanba.ui.keyboard.KeyboardNumberUtil;
import com.garrino.utils.ToastUtil;

public abstract class MyBaseActivity extends Activity {
    protected Activity activity;
    private KeyboardNumberUtil keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run, so subclasses can use it inside them.
        activity = this;
        initView(savedInstanceState);
        initLisenter();
        loadData();
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initLisenter();

    public abstract void loadData();

    public abstract void handleMessage(Message msg);

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Hides the system keyboard and the custom one.
     */
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token, so only the custom keyboard is hidden.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        if (keyboard != null) {
            keyboard.hide();
        }
    }

    /**
     * Shows the custom keyboard inside keyboardView, typing into editText.
     */
    public void showKeyboard(View keyboardView, KeyboardNumberUtil.CUSTOMER_KEYBOARD_TYPE type, EditText editText) {
        // Replaces the tracked keyboard; hideKeyboard and isKeyboardShow see only this newest one.
        keyboard = new KeyboardNumberUtil(keyboardView, type, editText);
        keyboard.show();
    }

    public boolean isKeyboardShow() {
        return keyboard != null && keyboard.isShow();
    }
}
