/*
 * Gson target for the getConfirmLoan reply, nested as data, then item, then order_params with
 * three lists. Every nested class implements Serializable because the whole tree is put into an
 * Intent, and a member type without it would fail once the Intent is marshalled. Reference fields
 * missing from the reply stay null.
 */
package com.garrino.laizhuanba.ucenter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The getConfirmLoan reply; it travels to SureRecycleActivity in an Intent.
 */
public class InitSureRecycleResponseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public static class ItemBean implements Serializable {
            /**
             * Primitive fields read false or 0 when the reply omits them, never null.
             */
            private boolean show_confirm;
            private int real_pay_pwd_status;
            private String url_one;
            private String url_two;
            private String url_one_text;
            private String url_two_text;
            /**
             * A nested object rather than a list; it is null when the reply has no order_params.
             */
            private OrderParamsBean order_params;
            private String tip;
            private String button_name;

            public boolean isShow_confirm() {
                return show_confirm;
            }

            public int getReal_pay_pwd_status() {
                return real_pay_pwd_status;
            }

            public String getUrl_one() {
                return url_one;
            }

            public String getUrl_two() {
                return url_two;
            }

            public String getUrl_one_text() {
                return url_one_text;
            }

            public String getUrl_two_text() {
                return url_two_text;
            }

            public OrderParamsBean getOrder_params() {
                return order_params;
            }

            public String getTip() {
                return tip;
            }

            public String getButton_name() {
                return button_name;
            }

            public static class OrderParamsBean implements Serializable {
                /**
                 * All three lists hold elements of the same shape, a single value string;
                 * List2Bean and List3Bean add nothing to List1Bean.
                 */
                private List<List1Bean> list1;
                private List<List2Bean> list2;
                private List<List3Bean> list3;

                public List<List1Bean> getList1() {
                    return list1;
                }

                public List<List2Bean> getList2() {
                    return list2;
                }

                public List<List3Bean> getList3() {
                    return list3;
                }

                public static class List1Bean implements Serializable {
                    private String value;

                    public String getValue() {
                        return value;
                    }
                }

                /**
                 * Inherits value and getValue, and is Serializable through List1Bean.
                 */
                public static class List2Bean extends List1Bean {
                }

                public static class List3Bean extends List1Bean {
                }
            }
        }
    }
}
