/*
 * Holds one page of a goods list reply: the total and current counts plus the Goods entries, on
 * top of BasicResp's common fields.
 */
package com.mivaro.tv.tvshopping.model;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 商品列表model
 */
public class GoodsListResp extends BasicResp {
    private int totalcount;
    private int curcount;
    /**
     * Neither constructor sets this list, so it stays null unless setBitmap is called.
     */
    private List<Bitmap> bitmap;
    /**
     * Stays null when built through the no-argument constructor, so callers must null-check before
     * iterating.
     */
    private List<Goods> goodslist = null;

    public GoodsListResp() {
    }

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

    public List<Bitmap> getBitmap() {
        return bitmap;
    }

    public void setBitmap(List<Bitmap> bitmap) {
        this.bitmap = bitmap;
    }

    public List<Goods> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<Goods> goodslist) {
        this.goodslist = goodslist;
    }
}
