/*
 * Serializable product detail covering prices, promotions, stock, shop, delivery, evaluation
 * counts, version and colour variants, packages and related goods. Most getters return the stored
 * string or list reference unchanged, so callers that edit a returned list edit this object's list
 * too. A few getters convert their field: getImageNum parses to int, getSuningPrice substitutes a
 * default for empty values, and isABook and isBookmarkFlag test for one exact string. Only some
 * fields have setters; the rest stay null unless filled by other means. Several fields are
 * declared after the methods, which Java allows.
 */
package com.mivaro.tv.tvshopping.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详细信息  
 */
public class GoodDetail implements Serializable {
	/**
	 * Java serialization compares this value when reading an object back; keeping it at 1 lets a
	 * stream written by one build be read by another that keeps the same value, so it must be
	 * changed deliberately when the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	/** 商品id */
	private String productId;
	/** 商品名称  */
	private String productName;
	/** 商品编码 */
	private String productCode;
	private String saleOrg;
	/** 苏宁价  */
	private String suningPrice;
	private String netPrice;
	private String marketPrice;
	
	private String promotionActiveId;
	/** 促销价格  */
	private String promotionPrice;
	
	private String powerFlgOrAmt;

	/**
	 * Starts at 1 rather than 0, so an object whose quantity was never set reports one; setNumber
	 * stores any int unchecked, including 0 or negatives.
	 */
	private int number = 1;
	private String hasStorage;
	/** 商品所在的商铺 */
	private String shopCode;
	private String districtId;
	private String cityCode;

	
	private String fare;
	/** 到货时间 */
	private String shipOffset;
	private String shipOffSetText;
	
	/** 商品评价 */
	private String goodevaluate;
	private String midEvaluate;
	private String badEvaluate;
	private List<AccessoryPackage> accessoryPackageList;
	
	private String isOldToNew;

	/** 是书
	 * true 
	 * false */
	private String isABook;
	private String tuangouFlag;
	private String tuangouActId;
	private String qianggouFlag;
	private String qianggouActId;
	private String primaryPrice;
	/** 积分 */
	private String point;
	private String scoreOfProduct;
	private String shaidanCount;
	private String zixunCount;
	private String voucher;
	private String companyName;
	private String couponOrder;
	private String couponProduct;

	private String isCShop;
	/** 商品标签 */
	private String productFeature;
	private String productService;
	private String versionCur;
	private String colorCur;
	private String hasAnnex;
	private String packageType;
	private String packageList;
	private String packagePrice;
	private String versionDesc;
	private String canTake;
	
	/** 大小版本信息 */
	private List<VersionItem> versionItemList;
	private List<ColorItem> colorItemList;
	private List<ColorVersion> colorVersionMap;
	/** 是否支持货到付款 */
	private String canCashOnDelivery;
	
	/**附件小套装商品列表*/
	private List<Package> smallPackageList;
	/**
	 * Holds Good entries, the same type used for list items, so related products expose the
	 * BaseGood accessors such as getGoodId and getGoodPicture.
	 */
	private List<Good> relatedProductList;
	/** 这个商品的图片个数 */
	private String imageNum;
	private String articleCount;
	
	
	public List<AccessoryPackage> getAccessoryPackageList() {
		return accessoryPackageList;
	}

	public String getArticleCount() {
		return articleCount;
	}

	
	public String getBadEvaluate() {
		return badEvaluate;
	}

	public String getCanCashOnDelivery() {
		return canCashOnDelivery;
	}

	public String getCanTake() {
		return canTake;
	}
	
	public String getCityCode() {
		return cityCode;
	}

	public String getColorCur() {
		return colorCur;
	}

	public List<ColorItem> getColorItemList() {
		return colorItemList;
	}
	
	public List<ColorVersion> getColorVersionMap() {
		return colorVersionMap;
	}

	public String getCompanyName() {
		return companyName;
	}

	
	public String getCouponOrder() {
		return couponOrder;
	}

	public String getCouponProduct() {
		return couponProduct;
	}

	public String getDistrictId() {
		return districtId;
	}

	/**
	 * Has a getter but no setter in this class.
	 */
	private String errorCode;
	
	public String getErrorCode() {
		return errorCode;
	}

	public String getFare() {
		return fare;
	}

	public String getGoodevaluate() {
		return goodevaluate;
	}

	public String getHasAnnex() {
		return hasAnnex;
	}
	
	public String getHasStorage() {
		return hasStorage;
	}

	/**
	 * Never throws for bad input. A null or non-numeric imageNum makes Integer.parseInt throw
	 * NumberFormatException, which is swallowed and leaves 0. For example, "5" gives 5, while
	 * "5.0", " 5" or null all give 0, because parseInt neither trims nor accepts decimals.
	 */
	public int getImageNum() {
		int imgNum = 0;
		try {
			imgNum = Integer.parseInt(imageNum);
		} catch (NumberFormatException e) {
		}
		return imgNum;
	}

	
	public String getIsCShop() {
		return isCShop;
	}

	public String getIsOldToNew() {
		return isOldToNew;
	}

	
	public String getMarketPrice() {
		return marketPrice;
	}
	
	public String getMidEvaluate() {
		return midEvaluate;
	}
	
	public String getNetPrice() {
		return netPrice;
	}

	public int getNumber() {
		return number;
	}

	public String getPackageList() {
		return packageList;
	}

	public String getPackagePrice() {
		return packagePrice;
	}

	public String getPackageType() {
		return packageType;
	}

	public String getPoint() {
		return point;
	}

	public String getPowerFlgOrAmt() {
		return powerFlgOrAmt;
	}

	public String getPrimaryPrice() {
		return primaryPrice;
	}

	
	public String getProductCode() {
		return productCode;
	}

	public String getProductFeature() {
		return productFeature;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductService() {
		return productService;
	}

	public String getPromotionActiveId() {
		return promotionActiveId;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}

	public String getQianggouActId() {
		return qianggouActId;
	}

	public String getQianggouFlag() {
		return qianggouFlag;
	}

	public String getQianggouPrice() {
		return qianggouPrice;
	}
	public List<Good> getRelatedProductList() {
		return relatedProductList;
	}

	public String getSaleOrg() {
		return saleOrg;
	}

	public String getSavePrice() {
		return savePrice;
	}

	public String getScoreOfProduct() {
		return scoreOfProduct;
	}

	public String getShaidanCount() {
		return shaidanCount;
	}

	public String getShipOffSetText() {
		return shipOffSetText;
	}

	public String getShipOffset() {
		return shipOffset;
	}
	
	public String getShopCode() {
		return shopCode;
	}

	/**
	 * Backed by a field declared at the end of the class, as are shopSize, savePrice,
	 * qianggouPrice and tuangouPrice.
	 */
	public String getShopName() {
		return shopName;
	}
	/**
	 * Defaults to 0 when never set, since the field is a primitive int.
	 */
	public int getShopSize() {
		return shopSize;
	}

	public List<Package> getSmallPackageList() {
		return smallPackageList;
	}

	/**
	 * TextUtils.isEmpty is true for both null and "", and either yields "0.00"; any other value,
	 * even whitespace, is returned as stored. The field itself may still be null while this getter
	 * reports "0.00".
	 */
	public String getSuningPrice() {
		return TextUtils.isEmpty(suningPrice) ? "0.00" : suningPrice;
	}

	public String getTuangouActId() {
		return tuangouActId;
	}

	public String getTuangouFlag() {
		return tuangouFlag;
	}

	public String getTuangouPrice() {
		return tuangouPrice;
	}

	public String getVersionCur() {
		return versionCur;
	}

	public String getVersionDesc() {
		return versionDesc;
	}
	public List<VersionItem> getVersionItemList() {
		return versionItemList;
	}

	public String getVoucher() {
		return voucher;
	}

	public String getZixunCount() {
		return zixunCount;
	}

	/**
	 * True only for the exact lowercase string "true"; "TRUE", "True", "1" or null all give false.
	 */
	public boolean isABook() {
		return "true".equals(isABook);
	}

	/**
	 * True only when bookmarkFlag is exactly "1"; any other value or null gives false.
	 */
	public boolean isBookmarkFlag() {
		return "1".equals(bookmarkFlag);
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setColorCur(String colorCur) {
		this.colorCur = colorCur;
	}

	public void setColorItemList(List<ColorItem> colorItemList) {
		this.colorItemList = colorItemList;
	}

	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setFare(String fare) {
		this.fare = fare;
	}

	public void setHasStorage(String hasStorage) {
		this.hasStorage = hasStorage;
	}


	
	public void setIsCShop(String isCShop) {
		this.isCShop = isCShop;
	}

	
	public void setNetPrice(String netPrice) {
		this.netPrice = netPrice;
	}


	public void setNumber(int number) {
		this.number = number;
	}



	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPromotionActiveId(String promotionActiveId) {
		this.promotionActiveId = promotionActiveId;
	}

	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setShipOffSetText(String shipOffSetText) {
		this.shipOffSetText = shipOffSetText;
	}



	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setShopSize(int shopSize) {
		this.shopSize = shopSize;
	}

	public void setSuningPrice(String suningPrice) {
		this.suningPrice = suningPrice;
	}

	public void setVersionCur(String versionCur) {
		this.versionCur = versionCur;
	}

	private String savePrice;
	private String bookmarkFlag;
	private String qianggouPrice;
	private String tuangouPrice;
	/** 店铺商品数*/
	private int shopSize;
	private String shopName;
	
	
}
