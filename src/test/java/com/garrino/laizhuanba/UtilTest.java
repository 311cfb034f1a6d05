/*
 * Checks the small helpers on their own: phone masking, the mobile-number pattern, JSON parsing
 * that returns null on failure, and the one-second click guard.
 */
package com.garrino.laizhuanba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrino.laizhuanba.ucenter.bean.ResponseCaptchaBean;
import com.garrino.laizhuanba.util.Tool;
import com.garrino.sdk.component.interfaces.NoDoubleClickListener;
import com.garrino.utils.ConvertUtil;
import com.garrino.utils.StringUtil;

import org.junit.Test;

public class UtilTest extends AppTestBase {

    @Test
    public void changeMobileMasksOnlyElevenDigitNumbers() {
        assertEquals("138****8000", Tool.changeMobile("13800138000"));
        // Ten digits is under the 11 that masking needs, so the input comes back unchanged.
        assertEquals("1380013800", Tool.changeMobile("1380013800"));
        assertNull(Tool.changeMobile(null));
    }

    @Test
    public void isMobileNOTakesMainlandMobileNumbersOnly() {
        assertTrue(StringUtil.isMobileNO("13800138000"));
        // A second digit of 2 falls outside the range 3 to 9.
        assertFalse(StringUtil.isMobileNO("12800138000"));
        assertFalse(StringUtil.isMobileNO("1380013800"));
        assertFalse(StringUtil.isMobileNO(null));
    }

    @Test
    public void toObjectIsNullForTextThatDoesNotParse() {
        assertNull(ConvertUtil.toObject("{code:", ResponseCaptchaBean.class));
    }

    @Test
    public void noDoubleClickIgnoresAClickWithinASecondOfTheLast() {
        int[] clicks = {0};
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        };
        // Robolectric's clock does not move between these two calls, so the second is under a
        // second after the first and is dropped.
        listener.onClick(null);
        listener.onClick(null);
        assertEquals(1, clicks[0]);
        // Advancing the looper by one second moves SystemClock too, so the gap is exactly 1000 ms
        // and passes the >= check.
        idleFor(1);
        listener.onClick(null);
        assertEquals(2, clicks[0]);
    }
}
