/*
 * Generic in the payload type T, so one envelope serves every endpoint. It has no setters and no
 * constructor arguments.
 */
package com.zenvero.android.petknow.bean.response;

/**
 * The server's envelope: code "0" marks success, message explains a failure, data is the payload.
 */
public class BaseResponse<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
