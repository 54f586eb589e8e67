package com.mivaro.tv.tvshopping.model.response;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 取某节目下所有商品列表响应类 
 */
public class GoodsListResp extends BasicResponse {

    /**
     * 商品记录总数 
     */
    private int totalcount;

    /**
     * 当前商品记录数 
     */
    private int curcount;

    /**
     * 商品列表 
     */
    private List<Goods> goodslist = null;
    
    /**
     * Not filled by the constructor and stays null until setBitmap is called.
     */
    private List<Bitmap> bitmap;

    public GoodsListResp() {
        super();
    }

    /**
     * bitmap is not set here; curcount is the size of this page, while totalcount is the total
     * across all pages.
     */
    public GoodsListResp(int totalcount, int curcount, List<Goods> goodslist) {
        super();
        this.totalcount = totalcount;
        this.curcount = curcount;
        this.goodslist = goodslist;
    }

    /**
     * @return the bitmap
     */
    public List<Bitmap> getBitmap() {
        return bitmap;
    }

    /**
     * @return the curcount
     */
    public int getCurcount() {
        return curcount;
    }

    /**
     * @return the goodslist
     */
    public List<Goods> getGoodslist() {
        return goodslist;
    }

    /**
     * @return the totalcount
     */
    @Override
    public int getTotalcount() {
        return totalcount;
    }

    /**
     * @param bitmap the bitmap to set
     */
    public void setBitmap(List<Bitmap> bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * @param curcount the curcount to set
     */
    public void setCurcount(int curcount) {
        this.curcount = curcount;
    }

    /**
     * @param goodslist the goodslist to set
     */
    public void setGoodslist(List<Goods> goodslist) {
        this.goodslist = goodslist;
    }

    /**
     * @param totalcount the totalcount to set
     */
    @Override
    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

}
