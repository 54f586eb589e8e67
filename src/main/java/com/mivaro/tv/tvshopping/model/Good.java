/*
 * Product list entry that keeps its catalog data as strings and answers the generic accessors
 * inherited from BaseGood by mapping them onto its own fields: the id comes from catentryId, the
 * name from catentdesc, the number from partnumber and the price from price. The picture address
 * is not stored but computed from partnumber on each call. Objects cross parcel boundaries through
 * writeToParcel and CREATOR, which move fifteen string fields in one fixed order. The two sides
 * must stay aligned, so any field that is added, removed or reordered has to change in both the
 * same way.
 */
package com.mivaro.tv.tvshopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivaro.tv.tvshopping.utils.ImageUrlBuilder;

public class Good extends BaseGood {
	String partnumber;
	String catentryId;
	String catentdesc;
	String price;
	String articlePoint;
	String partnumberSaleOrg;
	String auxdescription;
	String brandId;
	String brandName;
	String inventory;
	String allInventory;

	String bestPrice;
	String supplierNum;
	String shopCode;
	/**价格图片地址*/
	private String pricePic;
	
	public String getAllInventory() {
		return allInventory;
	}
	public String getArticlePoint() {
		return articlePoint;
	}
	public String getAuxdescription() {
		return auxdescription;
	}
	public String getBestPrice() {
		return bestPrice;
	}
	public String getBrandId() {
		return brandId;
	}
	public String getBrandName() {
		return brandName;
	}
	public String getCatentdesc() {
		return catentdesc;
	}
	public String getCatentryId() {
		return catentryId;
	}
	/**
	 * Always null, because this type carries no collect time, so any caller that formats or parses
	 * the result must handle null.
	 */
	@Override
	public String getGoodCollectTime() {
		return null;
	}
	@Override
	public String getGoodId() {
		return catentryId;
	}
	@Override
	public String getGoodName() {
		return catentdesc;
	}
	@Override
	public String getGoodNumber() {
		return partnumber;
	}
	/**
	 * Recomputed from partnumber on every call, so a null or changed partnumber flows straight
	 * into ImageUrlBuilder; the result is never cached or written to the parcel.
	 */
	@Override
	public String getGoodPicture() {
		return ImageUrlBuilder.buildImageUrl(partnumber);
	}
	@Override
	public String getGoodPrice() {
		return price;
	}
	public String getInventory() {
		return inventory;
	}
	public String getPartnumber() {
		return partnumber;
	}
	public String getPartnumberSaleOrg() {
		return partnumberSaleOrg;
	}
	public String getPrice() {
		return price;
	}
	
	public String getPricePic() {
		return pricePic;
	}
	public String getShopCode() {
		return shopCode;
	}
	public String getSupplierNum() {
		return supplierNum;
	}
	public void setAllInventory(String allInventory) {
		this.allInventory = allInventory;
	}
	public void setArticlePoint(String articlePoint) {
		this.articlePoint = articlePoint;
	}
	public void setAuxdescription(String auxdescription) {
		this.auxdescription = auxdescription;
	}
	public void setBestPrice(String bestPrice) {
		this.bestPrice = bestPrice;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setCatentdesc(String catentdesc) {
		this.catentdesc = catentdesc;
	}
	public void setCatentryId(String catentryId) {
		this.catentryId = catentryId;
	}
	public void setInventory(String inventory) {
		this.inventory = inventory;
	}
	public void setPartnumber(String partnumber) {
		this.partnumber = partnumber;
	}
	public void setPartnumberSaleOrg(String partnumberSaleOrg) {
		this.partnumberSaleOrg = partnumberSaleOrg;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPricePic(String pricePic) {
		this.pricePic = pricePic;
	}
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}
	public void setSupplierNum(String supplierNum) {
		this.supplierNum = supplierNum;
	}
	public static Parcelable.Creator<Good> CREATOR = new Parcelable.Creator<Good>() {
		@Override
		public Good createFromParcel(Parcel source) {
			// Fields are assigned directly, not through setters, and only the fifteen read below
			// are restored. Each readString must match the writeString at the same position in
			// writeToParcel; for example, the fifth read fills articlePoint because the fifth
			// write sends articlePoint.
			Good data = new Good();
			data.partnumber = source.readString();
			data.catentryId = source.readString();
			data.catentdesc = source.readString();
			data.price = source.readString();
			data.articlePoint = source.readString();
			data.partnumberSaleOrg = source.readString();
			data.auxdescription = source.readString();
			data.brandId = source.readString();
			data.brandName = source.readString();
			data.inventory = source.readString();
			data.allInventory = source.readString();
			data.bestPrice = source.readString();
			data.supplierNum = source.readString();
			data.shopCode = source.readString();
			data.pricePic = source.readString();
			return data;
		}

		@Override
		public Good[] newArray(int size) {
			return new Good[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero tells the parcel framework that the written data holds no special objects such as
		// file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(partnumber);
		dest.writeString(catentryId);
		dest.writeString(catentdesc);
		dest.writeString(price);
		dest.writeString(articlePoint);
		dest.writeString(partnumberSaleOrg);
		dest.writeString(auxdescription);
		dest.writeString(brandId);
		dest.writeString(brandName);
		dest.writeString(inventory);
		dest.writeString(allInventory);
		dest.writeString(bestPrice);
		dest.writeString(supplierNum);
		dest.writeString(shopCode);
		dest.writeString(pricePic);
	}
}
