/*
 * The layout is set in the constructor, so the setters below can find their views as soon as the
 * dialog exists.
 */
package com.garrino.laizhuanba.ucenter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrino.laizhuanba.R;

/**
 * Asks the user to confirm a text: the sure button runs its listener, cancel closes the dialog.
 */
public class CancleSaveDialgog extends Dialog {

    public CancleSaveDialgog(Context context) {
        super(context);
        setContentView(R.layout.dialog_cancle_save);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
    }

    /**
     * Replaces any earlier listener; the sure button does not dismiss the dialog by itself, so the
     * listener must call dismiss if the dialog should close.
     */
    public void setSureClickListener(View.OnClickListener listener) {
        findViewById(R.id.dialog_sure).setOnClickListener(listener);
    }
}
