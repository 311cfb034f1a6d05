package com.garrino.framework.http.okhttp;

import java.io.IOException;

/**
 * A failed request: the network, the HTTP status or the server's refusal, with a message to show.
 */
public class HttpError extends IOException {

    public HttpError(String errMessage) {
        super(errMessage);
    }

    public String getErrMessage() {
        return getMessage();
    }
}
