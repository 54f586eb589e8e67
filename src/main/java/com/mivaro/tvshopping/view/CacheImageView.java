/*
 * Shows a remote picture in an ImageView, optionally with a reflection, and reuses a cached copy
 * when one exists. setBindUrl stores the URL and shadow flag, cancels any earlier request, and
 * asks imagecache to display the entry keyed by the URL, with "ext" appended when a shadow is
 * wanted. Only when that call returns false does it start a Volley ImageLoader request at width by
 * height. The response listener accepts only a bitmap for the current boundUrl, builds the
 * reflection if needed, converts it to RGB_565 and hands it to imagecache under the same key.
 */
package com.mivaro.tvshopping.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.mivaro.tvshopping.http.images.ImageCacheManager;
import com.mivaro.tvshopping.model.response.Goods;
import com.mivaro.tvshopping.utils.BitmapUtil;
import com.mivaro.tvshopping.utils.secondcache.ImageCache;

public class CacheImageView extends ImageView {

	private ImageCache imagecache;

	public CacheImageView(Context context) {
		super(context);
		this.imagecache = ImageCache.getInstance(context);
	}

	public CacheImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.imagecache = ImageCache.getInstance(context);
	}

	public CacheImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.imagecache = ImageCache.getInstance(context);
	}

	/**
	 * showShadow is unboxed in the conditions here and in the listener, so it must not be null.
	 */
	public void setBindUrl(String imageUrl, Boolean showShadow) {
		this.showShadow = showShadow;
		this.boundUrl = imageUrl;
		// An older request is cancelled on every rebind, and any response that still arrives is
		// discarded by the boundUrl comparison in onResponse.
		if (pendingContainer != null) {
			pendingContainer.cancelRequest();
			pendingContainer = null;
		}
		// A null or empty URL leaves the current image in place after the cancel.
		if (!TextUtils.isEmpty(imageUrl)) {
            if (showShadow)
            	setImageBitmap(BitmapUtil.reflectionBitmap);//设置默认倒影图
			if (imagecache.displayImage(this, showShadow?imageUrl+"ext":imageUrl, null)) {//判断内存缓存是否有图片数据
			}else {
				downloadVideopicture(imageUrl, downloadImageLister);//异步请求下载图片
			}
		}
	}
	public void setBindGoods(Goods goods,Boolean showShadow) {
		if(goods != null){
			setBindUrl(goods.getVideopictureurl(), showShadow);
		}
	}
	
	public void downloadVideopicture(String imageUrl, ImageLoader.ImageListener downloadImageLister) {
		if (!TextUtils.isEmpty(imageUrl))
			pendingContainer = ImageCacheManager.getInstance().getImageLoader().get(imageUrl,
					downloadImageLister,width,height);
	}
	
	private Boolean showShadow;
	private String boundUrl;
	private ImageLoader.ImageContainer pendingContainer;
	/**
	 * Passed as the maximum width and height of the Volley request, so changing them before
	 * binding affects the next download.
	 */
	public  int width = 480;
	public  int height = 272;
	private static int count = 0; 
	
	private ImageLoader.ImageListener downloadImageLister = new ImageLoader.ImageListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			Log.e("getImageList()", "imageUrl error:" + error.getMessage());
		}

		@Override
		public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

			// Drops empty results and responses for a URL other than the one last bound, for
			// example when the view was rebound before the download finished.
			if (response.getBitmap() != null && TextUtils.equals(response.getRequestUrl(), boundUrl)) {
				Log.e("getImageList()", "imageUrl count:"+count + " URL:"+response.getRequestUrl()+ "  IMAGE:"+response.getBitmap() +" width:" +response.getBitmap().getWidth() );
				Bitmap bitmap = response.getBitmap();
				if(showShadow)
					bitmap = BitmapUtil.createReflectedBitmap(bitmap);
				bitmap = BitmapUtil.createBitmapByBitmap(bitmap,Bitmap.Config.RGB_565);
				Log.e("getImageList()", "imageUrl SIZE1:"+bitmap.getByteCount()+" SIZE2:"+response.getBitmap().getByteCount());
				imagecache.displayImage(CacheImageView.this,  showShadow?response.getRequestUrl()+"ext":response.getRequestUrl(), bitmap);
				//回收
				Log.e("getImageList()", "imageUrl isRecycled:"+response.getBitmap().isRecycled());
				if(response.getBitmap().isRecycled()){response.getBitmap().recycle();}
			}
		}
	};
	
}
