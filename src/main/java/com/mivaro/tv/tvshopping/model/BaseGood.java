/*
 * Abstract Parcelable contract for a goods item. Subclasses supply collect time, id, name, number,
 * picture and price as strings, plus Parcelable's own methods.
 */
package com.mivaro.tv.tvshopping.model;

import android.os.Parcelable;

public abstract class BaseGood implements Parcelable {
	public abstract String getGoodCollectTime();

	public abstract String getGoodId();

	public abstract String getGoodName();

	public abstract String getGoodNumber();

	public abstract String getGoodPicture();

	public abstract String getGoodPrice();
}
