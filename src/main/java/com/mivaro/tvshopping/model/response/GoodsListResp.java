/*
 * GoodsListResp carries one page of a product list: a total count, the count in this page, and the
 * Goods items. It also has a separate bitmap list that the constructors never fill.
 */
package com.mivaro.tvshopping.model.response;

import android.graphics.Bitmap;

import java.util.List;

public class GoodsListResp extends BasicResponse {

    private int totalcount;

    /**
     * 商品条数
     */
    private int curcount;

    /**
     * 商品
     */

    private List<Goods> goodslist = null;

    /**
     * 商品截图
     */
    private List<Bitmap> bitmap;

    public GoodsListResp() {
        super();
    }

    /**
     * Leaves bitmap null; only setBitmap populates it.
     */
    public GoodsListResp(int totalcount, int curcount, List<Goods> goodslist) {
        super();
        this.totalcount = totalcount;
        this.curcount = curcount;
        this.goodslist = goodslist;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getCurcount() {
        return curcount;
    }

    public void setCurcount(int curcount) {
        this.curcount = curcount;
    }


    /**
     * May be null when neither the constructor nor setGoodslist supplied a list.
     */
    public List<Goods> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<Goods> goodslist) {
        this.goodslist = goodslist;
    }

    public List<Bitmap> getBitmap() {
        return bitmap;
    }

    public void setBitmap(List<Bitmap> bitmap) {
        this.bitmap = bitmap;
    }


}
