package com.garrino.laizhuanba.adapter;

public class CommonButtonMethods {

    public static String smsClickedNoticeMsg = "收不到验证码？我们将以短信重新发送验证码，请注意查收";

    public static String smsRequestSuccess = "短信验证码已发送，请注意查收";

    /**
     * The countdown second, within 1..60, at which the code-by-SMS row appears.
     */
    public static Integer smsCountDownTime = 50;
}
