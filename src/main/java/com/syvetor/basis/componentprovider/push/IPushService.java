package com.syvetor.basis.componentprovider.push;

/**
 * The push-message service the account layer holds on to.
 */
public interface IPushService {
}
