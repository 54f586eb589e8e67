/*
 * Holds process-wide mutable state in static fields with no locking. AppUtils.startPlay refills
 * products and then goods from it before launching playback, so goods always mirrors the latest
 * products list.
 */
package com.mivaro.tv.tvshopping.utils;

import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局变量保存器
 *
 */
public final class AppState {

    /**
     * 待播放的商品信息
     */
    public static List<SingleProductInformation> products = null;

    /**
     * 由 products 转换得到的商品列表
     */
    public static List<Goods> goods = null;

    public static int index = 0;

    public static String host = "www.m.shop.example";

    public static Goods currentGoods = null;

    public static Map<String, String> params = new HashMap<String, String>();

    public static boolean flag = false;

}
