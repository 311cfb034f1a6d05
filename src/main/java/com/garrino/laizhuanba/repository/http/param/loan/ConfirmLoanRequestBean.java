/*
 * Form for getConfirmLoan with the fields money, period and card_type; because they are ints, all
 * three are always posted and read 0 when never set.
 */
package com.garrino.laizhuanba.repository.http.param.loan;

import com.garrino.laizhuanba.repository.http.param.BaseRequestBean;

public class ConfirmLoanRequestBean extends BaseRequestBean {
    private int money;
    private int period;
    private int card_type;

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }
}
