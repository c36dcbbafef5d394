/*
 * The three values are read-only after parsing, and the list keeps the order the answer gives.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * Answer of the logistics call (order/logistic_info): carrier, waybill number and the tracking
 * steps (time and text of each), as LogisticsActivity shows them.
 */
public class LogisticsEntity {
    private String company;
    private String number;
    /**
     * null if the answer has no list key; each ListBean keeps time and context as raw strings.
     */
    private List<ListBean> list;

    public String getCompany() {
        return company;
    }

    public String getNumber() {
        return number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
