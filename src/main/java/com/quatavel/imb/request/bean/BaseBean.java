/*
 * Generic reply wrapper with read-only accessors. T is the payload type each endpoint picks, and
 * result stays null when Gson finds no such key.
 */
package com.quatavel.imb.request.bean;

/**
 * Envelope of every backend answer: status (1 = success), a message and the result payload.
 */
public class BaseBean<T> {

    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
