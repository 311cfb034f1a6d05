/*
 * Stand-in for the CSSTextView library, which no registry serves: a TextView that colours parts of
 * its text and makes parts clickable. Each call keeps the spans that earlier calls set.
 */
package com.sflin.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CSSTextView extends TextView {

    public interface OnClickSpan {
        void onClick(String str);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the first occurrence of text clickable; a click calls back with that text.
     */
    public void setTextClick(final String text, final OnClickSpan onClickSpan) {
        span(text, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClickSpan.onClick(text);
            }
        });
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Colours the first occurrence of text.
     */
    public void setTextArrColor(String text, int color) {
        span(text, new ForegroundColorSpan(color));
    }

    private void span(String text, Object what) {
        int start = getText().toString().indexOf(text);
        if (start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(getText());
        spannable.setSpan(what, start, start + text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
