/*
 * Carries one parsed balance answer: a top-level money string plus a list of BillsBean rows, each
 * with its own remark, money, c_time and type strings. No code here assigns a field, so every
 * value is what deserialization put there, or null.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * The user's balance and bill entries (personal/bill).
 */
public class BillEntity {

    /**
     * A String rather than a number, so any sum or comparison needs the caller to parse it first.
     */
    private String money;
    private List<BillsBean> bills;

    public String getMoney() {
        return money;
    }

    public List<BillsBean> getBills() {
        return bills;
    }

    public static class BillsBean {

        private String remark;
        private String money;
        private String c_time;
        private String type;

        public String getRemark() {
            return remark;
        }

        public String getMoney() {
            return money;
        }

        public String getC_time() {
            return c_time;
        }

        public String getType() {
            return type;
        }
    }
}
