package com.telmeno.core.adcore.core.bean;

/**
 * An error code and message handed to IAdListener2 when a show or a reward fails.
 */
public class ErrorInfo {

    private int code;
    private String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
