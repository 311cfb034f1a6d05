/*
 * Builds one Button per key of the chosen type inside the given container, which must be a
 * ViewGroup. Keys edit the field only at its end: ordinary keys append their text and the delete
 * key removes the last character. show and hide only toggle the container's visibility, and show
 * also focuses the field.
 */
package com.garrino.laizhuanba.ui.keyboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

/**
 * A custom keyboard laid out in a ViewGroup of the screen, typing into one field.
 */
public class KeyboardNumberUtil {

    public enum CUSTOMER_KEYBOARD_TYPE {
        /**
         * Twelve keys: the digits 1 to 9, X, 0 and the delete label, which press tells apart by
         * its text.
         */
        ID_CARD("1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "删除");

        final String[] keys;

        CUSTOMER_KEYBOARD_TYPE(String... keys) {
            this.keys = keys;
        }
    }

    private static final String DELETE = "删除";
    private final ViewGroup keyboardView;
    private final EditText editText;

    public KeyboardNumberUtil(View keyboardView, CUSTOMER_KEYBOARD_TYPE type, EditText editText) {
        this.keyboardView = (ViewGroup) keyboardView;
        this.editText = editText;
        // Clearing first means a new instance on the same container replaces the buttons instead
        // of adding a second set.
        this.keyboardView.removeAllViews();
        for (final String key : type.keys) {
            Button button = new Button(keyboardView.getContext());
            button.setText(key);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(key);
                }
            });
            this.keyboardView.addView(button);
        }
    }

    private void press(String key) {
        int length = editText.length();
        if (!DELETE.equals(key)) {
            editText.append(key);
        } else if (length > 0) {
            editText.getText().delete(length - 1, length);
        }
    }

    public void show() {
        keyboardView.setVisibility(View.VISIBLE);
        editText.requestFocus();
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}
