/*
 * Builds a title bar by inflating view_title into this LinearLayout and keeping its left button
 * and title text views. Callers set the title, give the left button an icon or text, and then make
 * it visible with a click listener through showLeftButton.
 */
package com.garrino.laizhuanba.ui.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrino.laizhuanba.R;

/**
 * The title bar each screen draws: a left button, hidden until showLeftButton, and the title.
 */
public class TitleView extends LinearLayout {
    private final TextView leftButton;
    private final TextView title;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views to the bar, so the findViewById
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        leftButton = findViewById(R.id.title_left);
        title = findViewById(R.id.title_text);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftImageButton(int resId) {
        leftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftTextButton(String text) {
        leftButton.setText(text);
    }

    public void showLeftButton(View.OnClickListener listener) {
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(listener);
    }
}
