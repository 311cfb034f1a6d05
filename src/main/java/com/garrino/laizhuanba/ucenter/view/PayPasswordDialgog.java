package com.garrino.laizhuanba.ucenter.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.garrino.laizhuanba.R;

/**
 * Shows the amount and the bank card and takes the six-digit trade password.
 */
public class PayPasswordDialgog extends Dialog {
    private final EditText password;

    public PayPasswordDialgog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_password);
        password = findViewById(R.id.et_pay_password);
    }

    public void setContent(String amount, String bank) {
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(amount);
        ((TextView) findViewById(R.id.tv_pay_bank)).setText(bank);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        password.addTextChangedListener(watcher);
    }

    /**
     * Sets a new empty text, so the text a watcher was given keeps its characters.
     */
    public void clearText() {
        password.setText("");
    }
}
