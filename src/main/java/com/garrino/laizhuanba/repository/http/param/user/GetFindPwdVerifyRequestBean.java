/*
 * Form for getVerifyCode4FindPwd and verifyResetPwd; the field names become the form keys exactly
 * as written. Every field is a String and Gson skips null ones, so only the setters a caller used
 * add entries, which lets one bean type serve both requests.
 */
package com.garrino.laizhuanba.repository.http.param.user;

import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;

public class GetFindPwdVerifyRequestBean extends BaseRequestBean {
    private String phone;
    private String type;
    private String smsType;
    private String code;
    private String realname;
    private String id_card;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
