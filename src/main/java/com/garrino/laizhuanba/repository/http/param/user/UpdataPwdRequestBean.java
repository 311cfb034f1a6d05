/*
 * Form for changePwd that posts old_pwd and new_pwd under those exact keys; a field left null is
 * left out of the form.
 */
package com.garrino.laizhuanba.repository.http.param.user;

import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;

public class UpdataPwdRequestBean extends BaseRequestBean {
    private String old_pwd;
    private String new_pwd;

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }
}
