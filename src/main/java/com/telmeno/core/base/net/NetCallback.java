package com.telmeno.core.base.net;

/**
 * Answer of a network call: the parsed result, or the error message.
 */
public interface NetCallback<T> {
    void onSuccess(T result);

    void onFail(String message);
}
