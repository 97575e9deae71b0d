package com.qq.e.comm.util;

/**
 * Stand-in for the GDT SDK error (the SDK is not served by the registry): a code and a message.
 */
public class AdError {
    /** Code of a request without a position id. */
    public static final int NO_POSITION = 4001;
    /** Code of a show before the ad was loaded. */
    public static final int NOT_READY = 4014;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
