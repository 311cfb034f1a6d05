/*
 * Form for doConfirmPhone. The int fields period and money are always posted, as 0 if unset, while
 * captcha and pay_password are left out when null.
 */
package com.garrino.laizhuanba.ucenter.bean;

import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;

public class RequestSureRecycleBean extends BaseRequestBean {
    private int period;
    private String captcha;
    private String pay_password;
    private int money;

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
