package com.garrino.laizhuanba.ucenter.bean;

public class ResponseCaptchaBean {
    private int code;

    public int getCode() {
        return code;
    }
}
