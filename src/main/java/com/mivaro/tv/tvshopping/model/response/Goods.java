/*
 * Holds one goods item's listing data as strings (prices, activity times, picture names, comments)
 * and drives a one-at-a-time chain that loads each item's video cover image.
 * downloadVideopicture(i) stores i in goodsIndex, picks a URL and asks ImageLoader for it. Every
 * outcome (loaded, failed, cancelled, thrown or no URL) reports through loadImageComplete and then
 * calls loadVideoImage. That call steps goodsIndex on and starts the next element of f.a, so
 * covers load in list order until the index reaches f.a.size().
 */
package com.mivaro.tv.tvshopping.model.response;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mivaro.tv.tvshopping.utils.b;
import com.mivaro.tv.tvshopping.utils.f;

import java.util.Arrays;

/**
 * 商品
 * 
 */
public class Goods {
	
	private String goodsid;// 商品Id
	private String goodsname;// 商品名称
	private String summary;// 活动摘要
	private String goodsnumber;// 商品编码
	private String actbegintime;// 活动开始时间
	private String actendtimve;// 活动结束时间
	private String videopictureurl;// 视频封面地址
	private String goodsprice;// 商品标称价
	private String suningprice;// 商品实际售价
	private String qianggouprice;// 商品抢购价格
	private String tuangouprice;// 商品团购价格
	private String colorname;// 商品颜色
	private int number;// 实际抢购数量
	private String programid;
	private String videourl;
	private String[] pictures;// 图片名称
	private Comment[] Comments;// 评论内容
	/**
	 * Holds the decoded cover on success, and b.a when there is no URL or the load throws. A
	 * failed, cancelled or null-bitmap load keeps the previous value.
	 */
	Bitmap fullScreenVideoBitmap;
	/**
	 * When null, loadImageComplete drops reports. Each Goods has its own, so only items given a
	 * listener report their loads.
	 */
	OnImageLoadListener onImageLoadListener;
	
	/**
	 * -1 means no load has started here, so loadVideoImage on a fresh Goods moves it to 0 and
	 * loads element 0 of f.a.
	 */
	int goodsIndex = -1;
	private String shopCode;
	private int qianggouFlag;
	private String productid;
	private String cover;
	private String mediaId;
	private String buyFlag;
	public String getBuyFlag() {
		return buyFlag;
	}

	public void setBuyFlag(String buyFlag) {
		this.buyFlag = buyFlag;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public int getQianggouFlag() {
		return qianggouFlag;
	}

	public void setQianggouFlag(int qianggouFlag) {
		this.qianggouFlag = qianggouFlag;
	}

	public String getShopCode() {
		return shopCode;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	private int showCommentsIndex = 0;
	
	/**
	 * Written only via setVideopictureBitmap; the load chain never touches it.
	 */
	private Bitmap videopictureBitmap;
	
	public Goods() {

	}

	public Goods(String goodsid, String goodsname, String summary,
			String goodsnumber, String actbegintime, String actendtimve,
			String videopictureurl, String goodsprice, 
			String suningprice, String qianggouprice, String tuangouprice,
			String colorname, int number, String programid,
			String videourl,String[] pictures) {
		this();
		this.goodsid = goodsid;
		this.goodsname = goodsname;
		this.summary = summary;
		this.goodsnumber = goodsnumber;
		this.actbegintime = actbegintime;
		this.actendtimve = actendtimve;
		this.videopictureurl = videopictureurl;
		this.goodsprice = goodsprice;
		this.suningprice = suningprice;
		this.qianggouprice = qianggouprice;
		this.tuangouprice = tuangouprice;
		this.colorname = colorname;
		this.number = number;
		this.programid = programid;
		this.videourl = videourl;
		this.pictures = pictures;
	}

	public String getActbegintime() {
		return actbegintime;
	}

	public String getActendtimve() {
		return actendtimve;
	}

	public String getColorname() {
		return colorname;
	}

	public Comment[] getComments() {
		return Comments;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public String getGoodsnumber() {
		return goodsnumber;
	}

	public String getGoodsprice() {
		// An empty string is written back as null, so the field itself changes and callers get
		// only null or a non-empty price.
		if(TextUtils.isEmpty(goodsprice)){
			goodsprice = null;
		}
		return goodsprice;
	}

	public int getNumber() {
		return number;
	}

	public String[] getPictures() {
		return pictures;
	}

	public String getProgramid() {
		return programid;
	}

	public String getQianggouprice() {
		return qianggouprice;
	}

	public String getSummary() {
		return summary;
	}

	public String getSuningprice() {
		// Same rule: empty becomes null in the field too.
		if(TextUtils.isEmpty(suningprice)){
			suningprice = null;
		}
		return suningprice;
	}

	public String getTuangouprice() {
		return tuangouprice;
	}

	public String getVideopictureurl() {
		// Falls back to cover only if this URL is empty, pictures has an entry and cover is
		// non-empty, and stores the result. Example: an empty URL with two pictures and cover set
		// returns cover; with pictures null the empty URL is returned.
		if(TextUtils.isEmpty(videopictureurl)){
			if(pictures != null && pictures.length > 0){
				if(!TextUtils.isEmpty(cover)){
					videopictureurl = cover;
				}
			}
		}
		return videopictureurl;
	}

	public String getVideourl() {
		return videourl;
	}

	public void setActbegintime(String actbegintime) {
		this.actbegintime = actbegintime;
	}

	public void setActendtimve(String actendtimve) {
		this.actendtimve = actendtimve;
	}

	public void setColorname(String colorname) {
		this.colorname = colorname;
	}

	public void setComments(Comment[] comments) {
		Comments = comments;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setGoodsnumber(String goodsnumber) {
		this.goodsnumber = goodsnumber;
	}

	public void setGoodsprice(String goodsprice) {
		this.goodsprice = goodsprice;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setPictures(String[] pictures) {
		this.pictures = pictures;
	}

	public void setProgramid(String programid) {
		this.programid = programid;
	}

	public void setQianggouprice(String qianggouprice) {
		this.qianggouprice = qianggouprice;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setSuningprice(String suningprice) {
		this.suningprice = suningprice;
	}

	public void setTuangouprice(String tuangouprice) {
		this.tuangouprice = tuangouprice;
	}

	public void setVideopictureurl(String videopictureurl) {
		this.videopictureurl = videopictureurl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	/**
	 * 依次加载商品列表中下一个商品的视频封面
	 */
	final void loadVideoImage(){
		// With f.a null or empty the chain simply ends.
		if(f.a != null && f.a.size()>0 ){
			// Incremented before the bounds check: with three elements, finishing position 2 moves
			// it to 3, which fails the check and ends the chain.
			goodsIndex++;
			if(goodsIndex < f.a.size()){
				// That item's downloadVideopicture overwrites its own goodsIndex with this value.
				f.a.get(goodsIndex).downloadVideopicture(goodsIndex);
			}
		}
	}
	
	public void downloadVideopicture(int goodsIndex) {
		// Set before loading, because the callbacks report goodsIndex and loadVideoImage counts on
		// from it.
		this.goodsIndex = goodsIndex;

		if(TextUtils.isEmpty(videopictureurl)){
			if(pictures != null && pictures.length > 0){
				if(!TextUtils.isEmpty(cover)){
					videopictureurl = cover;
				}
			}
		}

		if(!TextUtils.isEmpty(videopictureurl)){
			Log.d("Goods", "videopictureurl:" + videopictureurl);

			try {
				// Requests a 557x314 target, and the callbacks continue the chain. At exactly that
				// size in RGB_565 a bitmap takes 557*314*2 = 349796 bytes, logged as 341.
				ImageLoader.getInstance().loadImage(videopictureurl, new ImageSize(557, 314), options, videoImageLoadingListener);
				// Returning leaves the chain to the callbacks; falling through would also run the
				// fallback and start the next item twice.
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached when there is no URL or the load call threw. The default bitmap b.a is used, the
		// listener is told with a null bitmap, and the chain moves on to the next goods.
		fullScreenVideoBitmap = b.a;
		loadImageComplete(this.goodsIndex, videopictureurl, null);
		loadVideoImage();
	}

	 /**
	  * Caches on disc and decodes as RGB_565, two bytes per pixel, half of ARGB_8888.
	  */
	 DisplayImageOptions options = new DisplayImageOptions.Builder()
     .cacheOnDisc()
     .bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * 视频封面图片下载监听器
	 */
	ImageLoadingListener videoImageLoadingListener = new ImageLoadingListener() {
		
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			Log.d("Goods", "onLoadingStarted imageUri:" + imageUri);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			// Each callback reports before calling loadVideoImage, because that call increments
			// goodsIndex; in the other order the report would carry the next position.
			loadImageComplete(goodsIndex, imageUri, null);
			
			loadVideoImage();
		}

		@Override
		public void onLoadingComplete(String tag, View container, final Bitmap bitmap) {
			if(bitmap != null){
				Log.d("Goods", "loadedImage size:" + bitmap.getByteCount()/1024);
				fullScreenVideoBitmap = bitmap;
			}

			loadImageComplete(goodsIndex, tag, bitmap);

			loadVideoImage();
		}

		@Override
		public void onLoadingCancelled(String failReason, View view) {
			// The first parameter, named failReason here, is the image URI in
			// ImageLoadingListener, so the URI is reported as in the other callbacks.
			loadImageComplete(goodsIndex, failReason, null);
			
			loadVideoImage();
		}
		
	};

	public Bitmap getFullScreenVideoBitmap() {
		return fullScreenVideoBitmap;
	}

	public void setFullScreenVideoBitmap(Bitmap loadedImage) {
		this.fullScreenVideoBitmap = loadedImage;
	}
	
	@Override
	public String toString() {
		// Leaves out shopCode, productid, cover, mediaId, buyFlag, qianggouFlag, comments and the
		// bitmaps.
		return "Goods [goodsid=" + goodsid + ", goodsname=" + goodsname
				+ ", summary=" + summary + ", goodsnumber=" + goodsnumber
				+ ", actbegintime=" + actbegintime + ", actendtimve="
				+ actendtimve + ", videopictureurl=" + videopictureurl
				+ ", goodsprice=" + goodsprice + ", suningprice=" + suningprice
				+ ", qianggouprice=" + qianggouprice + ", tuangouprice="
				+ tuangouprice + ", colorname=" + colorname + ", number="
				+ number + ", programid=" + programid + ", videourl="
				+ videourl + ", pictures=" + Arrays.toString(pictures) + "]";
	}

	public Bitmap getVideopictureBitmap() {
		return videopictureBitmap;
	}

	public void setVideopictureBitmap(Bitmap videopictureBitmap) {
		this.videopictureBitmap = videopictureBitmap;
	}

	/**
	 * Clears the listing fields and zeroes number, but keeps shopCode, qianggouFlag, productid,
	 * cover, mediaId, buyFlag, both bitmaps, goodsIndex, showCommentsIndex and the listener.
	 */
	public void reset(){
		goodsid = null;
		goodsname = null;
		summary = null;

		goodsnumber = null;
		actbegintime = null;
		actendtimve = null;
		videopictureurl = null;
		goodsprice = null;
		suningprice = null;
		qianggouprice = null;
		tuangouprice = null;
		number = 0;
		colorname = null;
		programid = null;
		videourl = null;
		pictures = null;
		Comments = null;
	}

	public int getShowCommentsIndex() {
		return showCommentsIndex;
	}

	public void setShowCommentsIndex(int showCommentsIndex) {
		this.showCommentsIndex = showCommentsIndex;
	}
	public void setOnImageLoadListener(OnImageLoadListener onImageLoadListener) {
		this.onImageLoadListener = onImageLoadListener;
	}
	/**
	 * Every branch of the load chain calls this; loadedImage is null on failure, cancel, a thrown
	 * load or a missing URL.
	 */
	public void loadImageComplete(int pageIndex, String imageUrl, Bitmap loadedImage) {
		if(onImageLoadListener != null){
			onImageLoadListener.onImageLoadComplete(pageIndex, imageUrl, loadedImage);
			
		}
		
	}

	public interface OnImageLoadListener {
		void onImageLoadComplete(int pageIndex, String imageUrl, Bitmap loadedImage);
	}

}
