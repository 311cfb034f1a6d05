/*
 * Maps each server request to a URL entry of ConfigDetailBean and passes it to OkHttpUtil.post
 * with the request bean. The URL is passed as a Callable, so the config lookup runs on OkHttp's
 * worker thread when the request starts, not when the method is called. Card and Loan requests
 * give their callbacks the raw reply, while User requests give only the data of a code-0 reply.
 * The three groups hold no state; the only shared state is the config cached on MyApplication.
 */
package com.garrino.laizhuanba.repository.http;

import android.content.Context;

import com.garrino.framework.http.interfaces.HttpResultInterface;
import com.garrino.framework.http.interfaces.HttpResultZhuanjiInterface;
import com.garrino.framework.http.okhttp.OkHttpUtil;
import com.garrino.laizhuanba.component.MyApplication;
import com.garrino.laizhuanba.repository.http.entity.app.ConfigDetailBean;
import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;
import com.garrino.laizhuanba.repository.http.param.loan.ConfirmLoanRequestBean;
import com.garrino.laizhuanba.repository.http.param.user.GetFindPwdVerifyRequestBean;
import com.garrino.laizhuanba.repository.http.param.user.ResetPwdRequestBean;
import com.garrino.laizhuanba.repository.http.param.user.UpdataPwdRequestBean;
import com.garrino.laizhuanba.ucenter.bean.RequestCaptchaBean;
import com.garrino.laizhuanba.ucenter.bean.RequestSureRecycleBean;
import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * The server's requests. Each URL is an entry of ConfigDetailBean, which the app reads once from
 * the config reply of the server that the system property "laizhuanba.server" names.
 */
public class HttpApi {
    public static final String SERVER_PROPERTY = "laizhuanba.server";
    /**
     * Stateless, so one instance per group is shared by every caller.
     */
    private static final Card CARD = new Card();
    private static final Loan LOAN = new Loan();
    private static final User USER = new User();

    public static Card card() {
        return CARD;
    }

    public static Loan loan() {
        return LOAN;
    }

    public static User user() {
        return USER;
    }

    /**
     * Reads the config on first use, off the main thread, then takes the entry from it.
     */
    private static Callable<String> url(final Context context, final Function<ConfigDetailBean, String> entry) {
        // Nothing is fetched here; the Callable runs later on the request's worker thread.
        return new Callable<String>() {
            @Override
            public String call() throws Exception {
                MyApplication app = (MyApplication) context.getApplicationContext();
                // Locking on the Application object makes concurrent first requests wait for a
                // single config fetch instead of each posting its own.
                synchronized (app) {
                    // A failed fetch throws before the assignment and leaves config null, so the
                    // next request tries again; the HttpError reaches that request's onFailed.
                    if (app.config == null) {
                        // An unset property falls back to the default given here, and the path
                        // /config is appended to whichever server is used.
                        String server = System.getProperty(SERVER_PROPERTY, "http://localhost:8080");
                        // An empty BaseRequestBean posts a form with no fields, and data() rejects
                        // a nonzero code, so only a successful reply is parsed.
                        String data = OkHttpUtil.data(OkHttpUtil.execute(server + "/config", new BaseRequestBean()));
                        app.config = new Gson().fromJson(data, ConfigDetailBean.class);
                    }
                }
                // Each request method passes a ConfigDetailBean getter as entry, which picks its
                // own URL from the shared config.
                return entry.apply(app.config);
            }
        };
    }

    /**
     * Card methods take HttpResultZhuanjiInterface, so the caller gets the whole reply and must
     * check its code.
     */
    public static class Card {

        public void sure_recycle_send_captcha(Context context, RequestCaptchaBean bean, HttpResultZhuanjiInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditCardGetCode), bean, callback);
        }

        public void applyLoanConfirm(Context context, BaseRequestBean bean, HttpResultZhuanjiInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditAppIndex), bean, callback);
        }
    }

    public static class Loan {

        public void getConfirmLoan(Context context, ConfirmLoanRequestBean bean, HttpResultZhuanjiInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditLoanGetConfirmLoan), bean, callback);
        }

        public void doConfirmPhone(Context context, RequestSureRecycleBean bean, HttpResultZhuanjiInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditLoanApplyLoan), bean, callback);
        }
    }

    /**
     * User methods take HttpResultInterface: onSuccess gets only the data of a code-0 reply, and
     * any other code arrives in onFailed.
     */
    public static class User {

        public void getVerifyCode4FindPwd(Context context, GetFindPwdVerifyRequestBean bean, HttpResultInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditUserResetPwdCode), bean, callback);
        }

        public void verifyResetPwd(Context context, GetFindPwdVerifyRequestBean bean, HttpResultInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditUserVerifyResetPassword), bean, callback);
        }

        public void changePwd(Context context, UpdataPwdRequestBean bean, HttpResultInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditUserChangePwd), bean, callback);
        }

        public void resetPwd(Context context, ResetPwdRequestBean bean, HttpResultInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditUserResetPassword), bean, callback);
        }

        public void setPayPwd(Context context, ResetPwdRequestBean bean, HttpResultInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditUserSetPaypassword), bean, callback);
        }

        public void resetPayPwd(Context context, ResetPwdRequestBean bean, HttpResultInterface callback) {
            OkHttpUtil.post(url(context, ConfigDetailBean::getCreditUserResetPayPassword), bean, callback);
        }
    }
}
