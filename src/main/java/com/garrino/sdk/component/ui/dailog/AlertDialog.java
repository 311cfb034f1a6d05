/*
 * Wraps the platform AlertDialog.Builder in chained setters: the message, the cancelable flag and
 * up to two buttons go to the builder, and show builds and displays the dialog. Each button's View
 * listener is adapted to the dialog callback and receives the pressed button's view. The bold flag
 * is applied only after show, once the buttons exist.
 */
package com.garrino.sdk.component.ui.dailog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

/**
 * A message with up to two buttons. A button runs its listener and closes the dialog; a button not
 * set is not shown.
 */
public class AlertDialog {
    private final android.app.AlertDialog.Builder builder;
    /**
     * Set only by show. The button adapters read it on click, and a click can only happen after
     * show.
     */
    private android.app.AlertDialog dialog;
    private boolean positiveBold;

    public AlertDialog(Context context) {
        builder = new android.app.AlertDialog.Builder(context);
    }

    public AlertDialog builder() {
        return this;
    }

    public AlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        builder.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveBold() {
        positiveBold = true;
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, click(listener));
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, click(listener));
        return this;
    }

    private DialogInterface.OnClickListener click(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so getButton hands the listener the
                // view that was pressed.
                listener.onClick(dialog.getButton(which));
            }
        };
    }

    public void show() {
        dialog = builder.show();
        if (positiveBold) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
