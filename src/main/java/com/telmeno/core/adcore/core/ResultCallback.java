package com.telmeno.core.adcore.core;

/**
 * Receives the result of an asynchronous step.
 *
 * @param <T> the result's type
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
