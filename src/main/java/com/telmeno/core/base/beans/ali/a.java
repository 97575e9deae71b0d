package com.telmeno.core.base.beans.ali;

/**
 * The parsed result of an Alipay sign-in (the app's obfuscated name); callers read nothing from it.
 */
public class a {
}
