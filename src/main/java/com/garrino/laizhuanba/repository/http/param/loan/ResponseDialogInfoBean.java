/*
 * Gson target for a reply whose data holds item, a list of strings; any part the reply lacks reads
 * as null.
 */
package com.garrino.laizhuanba.repository.http.param.loan;

import java.util.List;

public class ResponseDialogInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> item;

        public List<String> getItem() {
            return item;
        }
    }
}
