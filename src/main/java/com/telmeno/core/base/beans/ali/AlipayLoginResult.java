package com.telmeno.core.base.beans.ali;

/**
 * The parsed result of an Alipay sign-in.
 */
public class AlipayLoginResult {
}
