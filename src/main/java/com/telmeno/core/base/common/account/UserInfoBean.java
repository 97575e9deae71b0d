package com.telmeno.core.base.common.account;

/**
 * The user's info handed to user-info listeners; they read nothing from it yet.
 */
public class UserInfoBean {
}
