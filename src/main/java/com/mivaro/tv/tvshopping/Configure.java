/*
 * Holds a fixed constant that selects PRD from four environment values.
 */
package com.mivaro.tv.tvshopping;

/**
 * 
 * @desc 服务器环境配置
 * 
 */
public final class Configure {
	public static final ENVI environment = ENVI.PRD;

	/**
	 * 
	 * @desc 环境
	 * 
	 */
	public enum ENVI {
		SIT,

		PRE,

		PRD,
		
		LOCAL;
	}
}
