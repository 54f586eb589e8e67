/*
 * Holds the user fields that LoginFactory fills after a successful login.
 */
package com.ixraren.common.data.passport;

public class UserInfo {
	public String username;
	public String token;
	public String nickname;
	public int vipType;
	public boolean isYearVip;
	public String vipValidDate;
	public boolean isVipValid;
}
