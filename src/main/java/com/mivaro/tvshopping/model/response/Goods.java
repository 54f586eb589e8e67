/*
 * Goods holds one product's display data and drives a chain of video-screenshot downloads across
 * the shared MainActivity.goodsList. A caller sets an OnImageLoadListener on each item and calls
 * downloadVideopicture(0) on the first item. Each item loads its own screenshot, reports it to its
 * listener, then calls downloadVideopicture on the next item with the next index. The chain moves
 * on whether the load succeeds, fails, is cancelled or throws. It ends when the index passes the
 * end of the list, so every item's position in goodsList must match the index it is given. Some
 * getters also rewrite fields, turning empty prices into null and filling a blank screenshot URL
 * from cover.
 */
package com.mivaro.tvshopping.model.response;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mivaro.tvshopping.MainActivity;
import com.mivaro.tvshopping.utils.BitmapUtil;

import java.util.Arrays;

/**
 * 商品信息
 */
public class Goods {
    private String goodsid;        //商品编号
    private String goodsname;    //商品名称
    private String summary;    //商品描述
    private String goodsnumber;    //货号
    private String actbegintime;    //活动开始时间
    private String actendtimve;    //活动结束时间
    private String videopictureurl;    //视频的截图
    private String goodsprice;        //商品原价格
    private String suningprice;    // 销售价格
    private String qianggouprice;    // 抢购活动价
    private String tuangouprice;    //团购价
    private String colorname;    //商品颜色
    private int number;        //商品排序
    private String programid;    //视频id
    private String videourl;    // 视频链接
    private String[] pictures;    //商品图片


    /**
     * 评论列表Json对象数组
     */
    private Comment[] Comments;

    /**
     * This value is only stored and returned; nothing in this class reads it.
     */
    private int showCommentsIndex = 0;
    /**
     * Used as the screenshot URL when videopictureurl is blank and the pictures array is
     * non-empty.
     */
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Goods() {
        super();
    }

    public void setOnImageLoadListener(OnImageLoadListener onImageLoadListener) {
        this.onImageLoadListener = onImageLoadListener;
    }

    public int getShowCommentsIndex() {
        return showCommentsIndex;
    }

    public void setShowCommentsIndex(int showCommentsIndex) {
        this.showCommentsIndex = showCommentsIndex;
    }

    public Goods(String goodsid, String goodsname, String summary,
                 String goodsnumber, String actbegintime, String actendtimve,
                 String videopictureurl, String goodsprice, String suningprice,
                 String qianggouprice, String tuangouprice, String colorname,
                 int number, String programid, String videourl, String[] pictures) {
        // Strings and the pictures array are kept by reference as given; only the default field
        // initializers run through this().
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
        // This getter also writes the field, so once the fallback applies, later calls and
        // toString see the cover URL. For example, url "", pictures {"a"} and cover "c" return "c"
        // and store it. The pictures contents are only checked for length and are never read.
        if(TextUtils.isEmpty(videopictureurl) && pictures != null && pictures.length > 0 && !TextUtils.isEmpty(cover)) {
            videopictureurl = cover;
        }
        return videopictureurl;
    }

    public void setVideopictureurl(String videopictureurl) {
        this.videopictureurl = videopictureurl;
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

    public String getGoodsprice() {
        // Both an empty string and null come back as null, and the field is overwritten. Callers
        // therefore only need a null check, but toString shows the normalized value only after
        // this getter has run.
        if(TextUtils.isEmpty(goodsprice)) {
            goodsprice = null;
        }
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getSuningprice() {
        // Same empty-to-null normalization as getGoodsprice, also stored back into the field.
        if(TextUtils.isEmpty(suningprice)) {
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

    public Comment[] getComments() {
        return Comments;
    }

    public void setComments(Comment[] comments) {
        Comments = comments;
    }

    /**
     * 1表示抢购
     * 0表示其它情况，包括团购、普通，这两种情况没有区别
     * 默认为0
     */
    private int qianggouFlag;

    public int getQianggouFlag() {
        return qianggouFlag;
    }

    public void setQianggouFlag(int qianggouFlag) {
        this.qianggouFlag = qianggouFlag;
    }

    @Override
    public String toString() {
        // Reads fields directly, so no getter normalization is applied. Cover, comments, the flag
        // and the bitmaps are left out of the text.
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

    /**
     * Set from a successful screenshot load, or to BitmapUtil.defaultBitmap when starting the load
     * throws; it stays null after a failed or cancelled load.
     */
    private Bitmap fullScreenVideoBitmap;
    private Bitmap videopictueBitmap;

    public Bitmap getFullScreenVideoBitmap() {
        return fullScreenVideoBitmap;
    }

    public Bitmap getVideopictureBitmap() {
        return videopictueBitmap;
    }

    public void setVideopictureBitmap(Bitmap videopictueBitmap) {
        this.videopictueBitmap = videopictueBitmap;
    }

    public void setFullScreenVideoBitmap(Bitmap fullScreenVideoBitmap) {
        this.fullScreenVideoBitmap = fullScreenVideoBitmap;
    }

    /**
     * Callbacks run for this item's load only. Failure, cancel and completion each report to this
     * item's listener first and then advance the chain, so that order keeps notifications in list
     * order.
     */
    ImageLoadingListener videoImageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // Only logs; advancing happens in the finishing callbacks.
            Log.d("Goods","onLoadingStarted imageUri:" + imageUri);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // A failed load reports a null bitmap and still moves the chain on, so one bad URL
            // does not stop the items after it.
            loadImageComplete(goodsIndex, imageUri, null);
            loadVideoImage();
        }

        @SuppressLint("NewApi")
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if(loadedImage != null) {
                // Logs the decoded size in KiB (integer division by 1024).
                Log.d("Goods", "loadedImage size:" + loadedImage.getByteCount() / 1024);
                // A null bitmap leaves any earlier value in place.
                fullScreenVideoBitmap = loadedImage;
            }
            loadImageComplete(goodsIndex, imageUri, loadedImage);
            loadVideoImage();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            // A cancelled load is treated like a failure: null is reported and the chain
            // continues.
            loadImageComplete(goodsIndex, imageUri, null);
            loadVideoImage();
        }
    };

    /**
     * Images are cached on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of 4
     * for ARGB_8888.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    public interface OnImageLoadListener {
        void onImageLoadComplete(int goodsIndex,String imageUri, Bitmap loadedImage);
    }
    /**
     * Set per item, so only listeners attached to each Goods in the list hear about that item's
     * load.
     */
    OnImageLoadListener onImageLoadListener;
    /**
     * Holds -1 until downloadVideopicture stores this item's position.
     */
    int goodsIndex = -1;
    /**
     * 下载视频截图
     */
    public void downloadVideopicture(int goodsIndex) {
        // The index is stored before any callback can fire, because the callbacks and
        // loadVideoImage read this field.
        this.goodsIndex = goodsIndex;
        // Applies the same cover fallback as getVideopictureurl, so the download uses the URL that
        // getter would return.
        if(TextUtils.isEmpty(videopictureurl) && pictures != null && pictures.length > 0 && !TextUtils.isEmpty(cover)) {
            videopictureurl = cover;
        }
        if (!TextUtils.isEmpty(videopictureurl)) {
            Log.d("Goods", "videopictureurl:" + videopictureurl);
            try {
                // The load is asynchronous; the chain continues from videoImageLoadingListener
                // once this image finishes. 557x314 is the requested target size.
                ImageLoader.getInstance().loadImage(videopictureurl,new ImageSize(557, 314), options, videoImageLoadingListener);
            }catch (Exception e) {
                e.printStackTrace();
                // If loadImage throws, no listener callback runs, so the default bitmap is used and
                // the chain moves on here.
                fullScreenVideoBitmap = BitmapUtil.defaultBitmap;
                loadImageComplete(goodsIndex, videopictureurl, null);
                loadVideoImage();
            }
        } else {
            // With no URL, completion is reported with a null bitmap right away and the next item
            // starts immediately.
            loadImageComplete(goodsIndex, videopictureurl, null);
            loadVideoImage();
        }
    }

    private void loadVideoImage() {
        // Reads the static shared list, so the chain follows whatever list MainActivity holds when
        // each load finishes.
        if (MainActivity.goodsList != null && MainActivity.goodsList.size() > 0) {
            // This increments this item's own field. With 3 items, item 0 finishes, its index
            // becomes 1 and item 1 starts. When item 2 finishes, its index becomes 3, 3 < 3 is
            // false and the chain stops. Afterwards each item's goodsIndex is its position plus
            // one.
            goodsIndex++;
            if (goodsIndex < MainActivity.goodsList.size()) {
                MainActivity.goodsList.get(goodsIndex).downloadVideopicture(goodsIndex);
            }
        }
    }

    /**
     * Clears the text fields, number, pictures and comments. Cover, qianggouFlag,
     * showCommentsIndex, the bitmaps, the listener and goodsIndex are left as they were.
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

    public void loadImageComplete(int goodsIndex,String imageUri, Bitmap loadedImage) {
        // With no listener set, the result is dropped silently, but the chain still advances.
        if(onImageLoadListener != null) {
            onImageLoadListener.onImageLoadComplete(goodsIndex, imageUri, loadedImage);
        }
    }
}
