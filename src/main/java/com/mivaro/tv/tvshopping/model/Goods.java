/*
 * Holds one product's listing data, and drives a one-at-a-time cover image preload over the shared
 * AppState.goods list. downloadVideopicture(i) stores i in goodsIndex and queues a Volley request
 * for cover. When the request succeeds or fails, it reports to ImageLoadHolder.instance.listener
 * and calls loadVideoImage. loadVideoImage bumps this object's goodsIndex and asks the next list
 * element to download, so each element starts only after the previous one has finished. A second
 * path through videoImageLoadingListener reports to OnImageLoadListener and advances the same
 * chain.
 */
package com.mivaro.tv.tvshopping.model;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.Arrays;

/**
 * 商品对象model
 */
public class Goods {

    private String goodsid;

    private String goodsname;

    private String summary;

    private String goodsnumber;

    private String actbegintime;

    private String actendtimve;

    private String videopictureurl;

    private String goodsprice;

    private String suningprice;

    private String qianggouprice;

    private String tuangouprice;

    private String colorname;

    /**
     * The only int listing field; reset sets it back to 0 rather than null.
     */
    private int number;

    private String programid;

    private String videourl;

    /**
     * Besides holding picture URLs, a non-empty array is one of the conditions that lets
     * getVideopictureurl fall back to cover.
     */
    private String[] pictures;

    private String productid;

    private String shopCode;

    private String mediaId;

    /**
     * Image URL fetched by downloadVideopicture, and the fallback value for videopictureurl; reset
     * leaves it unchanged.
     */
    private String cover;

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

    private int qianggouFlag;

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

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    /**
     * Capitalised field name; setComments assigns to it directly, and reset clears it to null.
     */
    private Comment[] Comments;

    public Comment[] getComments() {
        return Comments;
    }

    public void setComments(Comment[] comments) {
        Comments = comments;
    }

    private String buyFlag;

    public String getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(String buyFlag) {
        this.buyFlag = buyFlag;
    }

    public Bitmap getFullScreenVideoBitmap() {
        return fullScreenVideoBitmap;
    }

    public void setFullScreenVideoBitmap(Bitmap fullScreenVideoBitmap) {
        this.fullScreenVideoBitmap = fullScreenVideoBitmap;
    }

    /**
     * Starts at 0 and is not touched by reset, so it survives a cleared listing.
     */
    private int showCommentsIndex = 0;

    public int getShowCommentsIndex() {
        return showCommentsIndex;
    }

    public void setShowCommentsIndex(int showCommentsIndex) {
        this.showCommentsIndex = showCommentsIndex;
    }

    public Goods() {
    }

    public Goods(String goodsid, String goodsname, String summary, String goodsnumber, String actbegintime,
            String actendtimve, String videopictureurl, String goodsprice, String suningprice, String qianggouprice,
            String tuangouprice, String colorname, int number, String programid, String videourl, String[] pictures) {
        super();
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

    /**
     * Nulls the listing fields and zeroes number. productid, shopCode, mediaId, cover, buyFlag,
     * qianggouFlag, showCommentsIndex, both bitmaps, goodsIndex and onImageLoadListener keep their
     * values.
     */
    public void reset() {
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

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getActbegintime() {
        return actbegintime;
    }

    public void setActbegintime(String actbegintime) {
        this.actbegintime = actbegintime;
    }

    public String getActendtimve() {
        return actendtimve;
    }

    public void setActendtimve(String actendtimve) {
        this.actendtimve = actendtimve;
    }

    public String getVideopictureurl() {
        // Falls back to cover only when videopictureurl is null or empty, pictures has at least
        // one entry and cover is non-empty. The fallback is written into the field, so later calls
        // and toString see it. Example: videopictureurl "" with pictures ["a"] and cover "c"
        // returns "c" and stores "c". With pictures null it returns "" unchanged.
        if (TextUtils.isEmpty(videopictureurl) && pictures != null && pictures.length > 0 && !TextUtils.isEmpty(cover)) {
            videopictureurl = cover;
        }
        return videopictureurl;
    }

    public void setVideopictureurl(String videopictureurl) {
        this.videopictureurl = videopictureurl;
    }

    public String getGoodsprice() {
        // Turns an empty string into null and stores that, so callers only need a null check; ""
        // becomes null and stays null.
        if (TextUtils.isEmpty(goodsprice)) {
            goodsprice = null;
        }
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getSuningprice() {
        // Same empty-to-null normalisation as getGoodsprice, stored back into the field.
        if (TextUtils.isEmpty(suningprice)) {
            suningprice = null;
        }
        return suningprice;
    }

    public void setSuningprice(String suningprice) {
        this.suningprice = suningprice;
    }

    public String getQianggouprice() {
        return qianggouprice;
    }

    public void setQianggouprice(String qianggouprice) {
        this.qianggouprice = qianggouprice;
    }

    public String getTuangouprice() {
        return tuangouprice;
    }

    public void setTuangouprice(String tuangouprice) {
        this.tuangouprice = tuangouprice;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getProgramid() {
        return programid;
    }

    public void setProgramid(String programid) {
        this.programid = programid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String[] getPictures() {
        return pictures;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }

    @Override
    public String toString() {
        // Reads fields directly, so the getter normalisations (empty price to null, cover
        // fallback) show only after those getters have run. pictures is printed element by element
        // through Arrays.toString.
        return "Goods [goodsid=" + goodsid + ", goodsname=" + goodsname + ", summary=" + summary + ", goodsnumber="
                + goodsnumber + ", actbegintime=" + actbegintime + ", actendtimve=" + actendtimve + ", videopictureurl="
                + videopictureurl + ", goodsprice=" + goodsprice + ", suningprice=" + suningprice + ", qianggouprice="
                + qianggouprice + ", tuangouprice=" + tuangouprice + ", colorname=" + colorname + ", number=" + number
                + ", programid=" + programid + ", videourl=" + videourl + ", pictures=" + Arrays.toString(pictures)
                + "]";
    }

    private Bitmap fullScreenVideoBitmap;

    private Bitmap videopictureBitmap;

    public Bitmap getVideopictureBitmap() {
        return videopictureBitmap;
    }

    public void setVideopictureBitmap(Bitmap videopictureBitmap) {
        this.videopictureBitmap = videopictureBitmap;
    }

    // 依次加载列表中下一个商品的视频图片
    final void loadVideoImage() {
        // With a null or empty list nothing happens and goodsIndex does not move. Otherwise the
        // next index is handed to that element, and the chain ends once the index reaches size.
        // Example: size 3 and goodsIndex 1 gives 2, so get(2).downloadVideopicture(2). That
        // element then moves to 3, which is not below 3, so the chain stops.
        if (AppState.goods != null && AppState.goods.size() > 0) {
            goodsIndex++;
            if (goodsIndex < AppState.goods.size()) {
                AppState.goods.get(goodsIndex).downloadVideopicture(goodsIndex);
            }
        }
    }

    /**
     * Universal Image Loader options with disc caching and RGB_565 decoding, which uses 2 bytes
     * per pixel.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Stays -1 until downloadVideopicture sets it to this object's position in AppState.goods.
     * loadVideoImage increments it as the chain cursor, and videoImageLoadingListener reports its
     * current value.
     */
    int goodsIndex = -1;

    /**
     * Failure, completion and cancellation all report through loadImageComplete and then advance
     * the chain, so a bad image does not stall the chain. The bitmap is null except on completion.
     */
    ImageLoadingListener videoImageLoadingListener = new ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            Log.d("Goods", "onLoadingStarted imageUri:" + imageUri);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            loadImageComplete(goodsIndex, imageUri, null);
            loadVideoImage();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                // Logs the size in KB using integer division; a 1280x720 RGB_565 bitmap is 1843200
                // bytes and logs 1800.
                Log.d("Goods", "loadedImage size:" + loadedImage.getByteCount() / 1024);
            }

            loadImageComplete(goodsIndex, imageUri, loadedImage);
            loadVideoImage();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            loadImageComplete(goodsIndex, imageUri, null);
            loadVideoImage();
        }
    };

    /**
     * Callback for the Universal Image Loader path: the list index, the URI, and a bitmap that is
     * null on failure or cancel.
     */
    public interface OnImageLoadListener {
        void onImageLoadComplete(int index, String url, Bitmap bitmap);
    }

    OnImageLoadListener onImageLoadListener;

    public void setOnImageLoadListener(OnImageLoadListener onImageLoadListener) {
        this.onImageLoadListener = onImageLoadListener;
    }

    /**
     * Queues a request for cover, decoded as RGB_565 at ViewHelper.scaleWidth(557) by
     * ViewHelper.scaleHeight(314). Both callbacks use the final parameter rather than the field.
     * The reported index therefore stays the one passed in, even though loadVideoImage later
     * increments the field.
     */
    public void downloadVideopicture(final int goodsIndex) {
        this.goodsIndex = goodsIndex;
        ImageRequest imageRequest = new ImageRequest(cover, new Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // The listener check guards only the notification; the chain continues even when
                // no listener is registered.
                if (ImageLoadHolder.instance != null && ImageLoadHolder.instance.listener != null) {
                    ImageLoadHolder.instance.listener.onImageLoaded(goodsIndex, bitmap);
                }
                // Advancing only after the response keeps requests strictly sequential down
                // AppState.goods.
                loadVideoImage();
            }
        }, ViewHelper.scaleWidth(557), ViewHelper.scaleHeight(314), Config.RGB_565, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (ImageLoadHolder.instance != null && ImageLoadHolder.instance.listener != null) {
                    // A failed request reports null for that index, so the receiver can tell a
                    // missing image from a loaded one.
                    ImageLoadHolder.instance.listener.onImageLoaded(goodsIndex, null);
                }
                loadVideoImage();
            }
        });

        // The request is only queued here; the callbacks above run later, after this method has
        // returned.
        TvApplication.getInstance().addRequest(imageRequest, null);
    }

    public void loadImageComplete(int index, String url, Bitmap bitmap) {
        // Does nothing when no OnImageLoadListener has been set.
        if (onImageLoadListener != null) {
            onImageLoadListener.onImageLoadComplete(index, url, bitmap);
        }
    }

}
