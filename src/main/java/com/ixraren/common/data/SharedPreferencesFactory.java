/*
 * A base class for subclasses that read and write one SharedPreferences file, named by the key
 * given at construction and opened in private mode.
 */
package com.ixraren.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 此类作为以后读写SHAREDPREFERENCES数据的基类。
 * @category basic data access. 
 * 
 */
public class SharedPreferencesFactory {

	private String key;
	private Context mContext;
	private SharedPreferences sharedPreferences;
	protected SharedPreferencesFactory(Context curContext,String key) {
		this.key = key;
		mContext=curContext;
	}
	protected   SharedPreferences getSharedPreferences(){
		
		// The file is opened on first use and cached, so later calls reuse the same instance.
		if(sharedPreferences==null){
			sharedPreferences = mContext.getSharedPreferences(key,(Context.MODE_PRIVATE));
			}
		return sharedPreferences;
	     
	}
}
