/*
 * Builds the JSON request bodies sent to the server, using fastjson to serialize request models.
 * Each public method fills one request model and attaches a general block holding device id,
 * model, app version, platform type, channel, a time and a signed session id. Most methods get
 * that block from buildGeneralReq, which also stores it in the shared static generalReq.
 * getGoodsDetailJson and getNumberProcessingJson instead copy device and app fields out of that
 * stored block and sign with the local clock, so some other builder must have run before them. The
 * session signature always combines device id, the block's time and the application's token.
 */
package com.mivaro.tv.tvshopping.http;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.model.CategoryReq;
import com.mivaro.tv.tvshopping.model.CommentsReq;
import com.mivaro.tv.tvshopping.model.GeneralReq;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.model.GoodsDetailReq;
import com.mivaro.tv.tvshopping.model.HistoryReq;
import com.mivaro.tv.tvshopping.model.HomeReq;
import com.mivaro.tv.tvshopping.model.VerifyAuthReq;
import com.mivaro.tv.tvshopping.model.NumberProcessingReq;
import com.mivaro.tv.tvshopping.model.ProductDetailReq;
import com.mivaro.tv.tvshopping.model.ProductParamReq;
import com.mivaro.tv.tvshopping.model.ServerErrorInfoReq;
import com.mivaro.tv.tvshopping.model.SingleProductReq;
import com.mivaro.tv.tvshopping.model.VersionReq;
import com.mivaro.tv.tvshopping.utils.AppUtils;

/**
 * 此类构建所有请求实体类
 */
public final class RequestBuilder {

	/**
	 * Last general block made by buildGeneralReq. It is replaced on every call and is null until
	 * the first one. getGoodsDetailJson and getNumberProcessingJson read their device, version,
	 * type and channel values from it.
	 */
	public static GeneralReq generalReq;

	/**
	 * Serializes a freshly built general block on its own. As a side effect it refreshes
	 * generalReq.
	 */
	public static String getGeneralJson() {
		return JSON.toJSONString(buildGeneralReq());
	}

	/**
	 * Reads generalReq without building it, so a call made before any other builder has set that
	 * field throws NullPointerException.
	 */
	public static String getGoodsDetailJson(final Goods goods) {
		GoodsDetailReq goodsDetailReq = new GoodsDetailReq();
		GeneralReq general = new GeneralReq();
		String deviceid = generalReq.getDeviceid();
		String devicetype = generalReq.getDevicetype();
		String version = generalReq.getVersion();
		int versioncode = generalReq.getVersioncode();
		int apptype = generalReq.getApptype();
		int channel = generalReq.getChannel();
		// Uses the local clock, formatted with no separator between date and hour, rather than the
		// server time that buildGeneralReq uses. The same string is signed on the next line, so
		// the time field and the session id stay matched.
		String time = AppUtils.formatNow("yyyy-MM-ddHH:mm:ss");
		String sessionid = AppUtils.buildSignature(deviceid, time, TvApplication
				.getInstance().getToken());// 生成加密token
		String citycode = TvApplication.getInstance().getCityCode();
		String goodsid = goods.getGoodsid();
		String goodsnumber = goods.getGoodsnumber();

		general.setDeviceid(deviceid);
		general.setDevicetype(devicetype);
		general.setVersion(version);
		general.setVersioncode(versioncode);
		general.setApptype(apptype);
		general.setChannel(channel);
		general.setTime(time);
		general.setUserid("xx@shop.example");
		general.setSessionid(sessionid);

		// City code comes from the application, not from goods. The goods id is sent as productid,
		// and the goods' own productid is sent through setProductId.
		goodsDetailReq.setCitycode(citycode);
		goodsDetailReq.setProductid(goodsid);
		goodsDetailReq.setGoodsnumber(goodsnumber);
		goodsDetailReq.setShopcode(goods.getShopCode());
		goodsDetailReq.setProductId(goods.getProductid());
		goodsDetailReq.setGeneral(general);

		return JSON.toJSONString(goodsDetailReq);
	}

	/**
	 * Builds its general block the same way getGoodsDetailJson does, so it has the same need for
	 * generalReq to be set first. It then adds the phone, the goods number and a single price.
	 */
	public static String getNumberProcessingJson(final Goods goods,
												 String phone) {
		NumberProcessingReq numberProcessingReq = new NumberProcessingReq();
		GeneralReq general = new GeneralReq();
		String deviceid = generalReq.getDeviceid();
		String devicetype = generalReq.getDevicetype();
		String version = generalReq.getVersion();
		int versioncode = generalReq.getVersioncode();
		int apptype = generalReq.getApptype();
		int channel = generalReq.getChannel();
		String time = AppUtils.formatNow("yyyy-MM-ddHH:mm:ss");
		String sessionid = AppUtils.buildSignature(deviceid, time, TvApplication
				.getInstance().getToken());// 生成加密token

		general.setDeviceid(deviceid);
		general.setDevicetype(devicetype);
		general.setVersion(version);
		general.setVersioncode(versioncode);
		general.setApptype(apptype);
		general.setChannel(channel);
		general.setTime(time);
		general.setUserid("xx@shop.example");
		general.setSessionid(sessionid);

		String goodsnumber = goods.getGoodsnumber();

		numberProcessingReq.setGeneral(general);
		numberProcessingReq.setTelephone(phone);
		// The price check below treats a null, empty or literal "null" flash-sale price as absent.
		// For example, goods whose qianggouprice is "null" send their suningprice instead.
		numberProcessingReq.setGoodsnumber(goodsnumber);
		// 有抢购价时使用抢购价，否则使用苏宁价
		if (goods.getQianggouprice() != null
				&& !goods.getQianggouprice().equals("")
				&& !goods.getQianggouprice().equals("null"))
			numberProcessingReq.setPrice(goods.getQianggouprice());
		else
			numberProcessingReq.setPrice(goods.getSuningprice());

		return JSON.toJSONString(numberProcessingReq);
	}

	/**
	 * Home page request: the caller's city code plus a fresh general block.
	 */
	public static String getHomeJson(final String cityCode) {
		HomeReq homeReq = new HomeReq();
		homeReq.setCitycode(cityCode);
		homeReq.setGeneral(buildGeneralReq());
		return JSON.toJSONString(homeReq);
	}

	/**
	 * The city code goes into the field spelled cityecode, and the position id is sent as an int.
	 */
	public static String getCategoryJson(final String cityCode,
			final int positionId) {
		CategoryReq categoryReq = new CategoryReq();
		categoryReq.setCityecode(cityCode);
		categoryReq.setPositionid(positionId);
		categoryReq.setGeneral(buildGeneralReq());
		return JSON.toJSONString(categoryReq);
	}

	/**
	 * Page size is fixed at 10 and the city code is taken from the application. pageNo and
	 * shopcode pass through unchanged.
	 */
	public static String getCommentsJson(final String goodsNumber,
			final int pageNo, String shopcode) {
		CommentsReq commentsReq = new CommentsReq();
		commentsReq.setGeneral(buildGeneralReq());
		commentsReq.setGoodsnumber(goodsNumber);
		commentsReq.setCitycode(TvApplication.getInstance().getCityCode());
		commentsReq.setPageno(pageNo);
		commentsReq.setPagesize(10);
		commentsReq.setShopcode(shopcode);

		return JSON.toJSONString(commentsReq);
	}

	/**
	 * Unlike getGoodsHistoryJson, both city code and device id come from the caller.
	 */
	public static String getHistoryJson(final String cityCode,
			final String deviceid) {
		HistoryReq historyReq = new HistoryReq();
		historyReq.setCitycode(cityCode);
		historyReq.setDeviceid(deviceid);
		historyReq.setGeneral(buildGeneralReq());
		return JSON.toJSONString(historyReq);
	}

	/**
	 * Catalog and store ids are fixed strings, the same pair getProductParamJson sends. Goods id,
	 * goods number and shop code come from the caller.
	 */
	public static String getProductDetailJson(final String goodsnumber,
			final String GoodsId, String shopcode) {
		ProductDetailReq productDetailReq = new ProductDetailReq();
		productDetailReq.setCatalogId("10051");
		productDetailReq.setStoreId("10052");
		productDetailReq.setGoodsid(GoodsId);
		productDetailReq.setGoodsnumber(goodsnumber);
		productDetailReq.setShopcode(shopcode);
		productDetailReq.setGeneral(buildGeneralReq());
		return JSON.toJSONString(productDetailReq);
	}

	/**
	 * Every paging and category argument is copied unchanged; nothing checks pageno or pagesize.
	 */
	public static String getSingleProductJson(final String citycode,
			final String displaytype, final String positionid,
			final int pageno, final int pagesize, final int categid) {
		SingleProductReq singleProductReq = new SingleProductReq();
		singleProductReq.setCitycode(citycode);
		singleProductReq.setDisplaytype(displaytype);
		singleProductReq.setPositionid(positionid);
		singleProductReq.setPageno(pageno);
		singleProductReq.setPagesize(pagesize);
		singleProductReq.setCategid(categid);
		singleProductReq.setGeneral(buildGeneralReq());
		return JSON.toJSONString(singleProductReq);
	}

	/**
	 * The caller supplies the failing call's method, error code, url, parameters and package name.
	 * The general block adds device and time context.
	 */
	public static String getServerErrorInfoJson(final String method,
			final String errorCode, final String url, final String parameters,
			final String packageName) {
		ServerErrorInfoReq serverErrorInfoReq = new ServerErrorInfoReq();
		serverErrorInfoReq.setMethod(method);
		serverErrorInfoReq.setErrorCode(errorCode);
		serverErrorInfoReq.setUrl(url);
		serverErrorInfoReq.setParameters(parameters);
		serverErrorInfoReq.setPackageName(packageName);
		serverErrorInfoReq.setGeneral(buildGeneralReq());
		return JSON.toJSONString(serverErrorInfoReq);
	}

	/**
	 * Produces the same output as getGeneralJson, including the refresh of generalReq.
	 */
	public static String getGeneralJsonText() {
		return JSON.toJSONString(buildGeneralReq());
	}

	/**
	 * When goods is null nothing is filled, not even the general block. An empty request is
	 * serialized and generalReq is left unchanged. Otherwise the device id comes from AppUtils
	 * rather than from the caller.
	 */
	public static String getGoodsHistoryJson(final Goods goods) {
		HistoryReq mHistoryReq = new HistoryReq();
		if (goods != null) {
			String goodsnumber = goods.getGoodsnumber();
			String citycode = TvApplication.getInstance().getCityCode();
			mHistoryReq.setGeneral(buildGeneralReq());
			mHistoryReq.setGoodsnumber(goodsnumber);
			mHistoryReq.setCitycode(citycode);
			mHistoryReq.setDeviceid(AppUtils.getAndroidId());
			mHistoryReq.setShopcode(goods.getShopCode());
			mHistoryReq.setMedia_id(goods.getMediaId());
		}

		return JSON.toJSONString(mHistoryReq);
	}
   /**
    * Same fixed catalog and store ids as getProductDetailJson, but with no shop code.
    */
   public static String getProductParamJson(final String goodsId,final String goodsNumber){
	   ProductParamReq mProductParamReq=new ProductParamReq();
	   mProductParamReq.setCatalogId("10051");
	   mProductParamReq.setStoreId("10052");
	   mProductParamReq.setGoodsid(goodsId);
	   mProductParamReq.setGoodsnumber(goodsNumber);
	   mProductParamReq.setGeneral(buildGeneralReq());
	   
	   return JSON.toJSONString(mProductParamReq);
   }
   
   /**
    * Body of the key check: the stored tokenKey with this device's id and the given client time.
    */
   public static String getVerifyAuthJson(final String tokenKey, final String clientTime, final String type){
	   // The type string passes through unchanged. The attached general block is signed with the
	   // server time and token current at the moment of this call.
	   VerifyAuthReq verifyAuthReq=new VerifyAuthReq();
	   verifyAuthReq.setTokenKey(tokenKey);
	   verifyAuthReq.setDeviceid(AppUtils.getAndroidId());
	   verifyAuthReq.setClientTime(clientTime);
	   verifyAuthReq.setType(type);
	   verifyAuthReq.setGeneral(buildGeneralReq());
	   return JSON.toJSONString(verifyAuthReq);
   }

   /**
    * Version request carrying only the general block.
    */
   public static String getVersionJson(){
	   VersionReq mVersionReq=new VersionReq();
	   mVersionReq.setGeneral(buildGeneralReq());
	   return JSON.toJSONString(mVersionReq);
   }

	/**
	 * Collects the device id and Build.MODEL, the version name and code, and the APP_TYPE and
	 * APP_CHANNEL ints from app meta-data. Takes the time from the server time held by the
	 * application and signs device id, that time and the token. It returns the same instance it
	 * stores in generalReq.
	 */
	private static GeneralReq buildGeneralReq() {
		// Storing the new block in the shared field is what lets the goods detail and number
		// processing builders reuse these device fields later.
		generalReq = new GeneralReq();
		String deviceid = AppUtils.getAndroidId();
		String devicetype = Build.MODEL;
		String version = AppUtils.getVersionName();
		int versioncode = AppUtils.getVersionCode();
		int apptype = AppUtils.getMetaDataInt("APP_TYPE");// 获取平台类型
		int channel = AppUtils.getMetaDataInt("APP_CHANNEL");// 获取渠道号
		// The same server time is put in the block and fed to the signature, so the two always
		// agree.
		String time = TvApplication.getInstance().getServerTime();// 服务器时间
		String sessionid = AppUtils.buildSignature(deviceid, time, TvApplication
				.getInstance().getToken());// 生成加密token
		generalReq.setDeviceid(deviceid);
		generalReq.setDevicetype(devicetype);
		generalReq.setVersion(version);
		generalReq.setVersioncode(versioncode);
		generalReq.setApptype(apptype);
		generalReq.setChannel(channel);
		generalReq.setTime(time);
		generalReq.setUserid("xx@shop.example");
		generalReq.setSessionid(sessionid);
		return generalReq;
	}
	
	

}
