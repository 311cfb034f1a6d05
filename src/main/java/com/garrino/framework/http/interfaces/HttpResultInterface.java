package com.garrino.framework.http.interfaces;

import com.garrino.framework.http.okhttp.HttpError;

/**
 * onSuccess gets the reply's data as JSON text when its code is 0; any other code calls onFailed
 * with the reply's message.
 */
public interface HttpResultInterface {

    void onSuccess(String result);

    void onFailed(HttpError error);
}
