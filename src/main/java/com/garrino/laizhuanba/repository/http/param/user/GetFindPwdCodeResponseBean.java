/*
 * Reads real_verify_status from a reply; it is false when the reply lacks it.
 */
package com.garrino.laizhuanba.repository.http.param.user;

public class GetFindPwdCodeResponseBean {
    private boolean real_verify_status;

    public boolean getReal_verify_status() {
        return real_verify_status;
    }
}
