/*
 * Holds the result of one login call; userInfo stays null unless errCode is 0.
 */
package com.ixraren.common.data.passport;

/**
 * 用户登录信息， 用于登录获取到的数据，TOKEN值在userInfo中
 */
public class UserLoginInfo {
	public int errCode;
	public String message;
	public UserInfo userInfo;
}
