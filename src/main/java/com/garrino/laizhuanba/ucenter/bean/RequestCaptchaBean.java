/*
 * Form for sure_recycle_send_captcha that posts only smsType; if smsType is left null, the form
 * goes out empty.
 */
package com.garrino.laizhuanba.ucenter.bean;

import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;

public class RequestCaptchaBean extends BaseRequestBean {
    private String smsType;

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
