/*
 * Upload answer holding a status code, a message and the list of uploaded file URLs; none of these
 * are assigned here.
 */
package com.quatavel.imb.request.entity;

import java.util.List;

/**
 * The answer of a file upload: status, message and the uploaded files.
 */
public class UpLoadEntity {

    /**
     * A primitive int, so it reads 0, not null, when the object is filled without a status.
     */
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May be null, so check it before reading fileurl from the first element.
     */
    public List<DataBean> getData() {
        return data;
    }

    /** An uploaded file. */
    public static class DataBean {

        private String fileurl;

        public String getFileurl() {
            return fileurl;
        }
    }
}
