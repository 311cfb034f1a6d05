package com.garrino.framework.http.interfaces;

import com.garrino.framework.http.okhttp.HttpError;

/**
 * onSuccess gets the whole reply, whatever its code; the caller checks the code.
 */
public interface HttpResultZhuanjiInterface {

    void onSuccess(String result);

    void onFailed(HttpError error);
}
