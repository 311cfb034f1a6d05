package com.garrino.laizhuanba.repository.http.param.user;

import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;

/**
 * A login or trade password set with the phone and the code verified for it.
 */
public class ResetPwdRequestBean extends BaseRequestBean {
    private String phone;
    private String code;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
