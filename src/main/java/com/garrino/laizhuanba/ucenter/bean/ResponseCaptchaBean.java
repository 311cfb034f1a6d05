/*
 * Gson target for a reply's code and message; code reads 0 if the reply lacks it.
 */
package com.garrino.laizhuanba.ucenter.bean;

public class ResponseCaptchaBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
