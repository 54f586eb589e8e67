/*
 * A public, shared list of five fixed sample comment lines, filled once when the class loads; any
 * caller may change or replace it.
 */
package com.mivaro.tvshopping.utils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeData {
    public static List<String> datas = null;

    static {
        datas = new ArrayList<String>();
        datas.add("王五：非常好用的盒子，操作简单，视频也很清晰，值得推荐，推荐推荐非常好用的盒子，操作简单，视频也很清晰，值得推荐，推荐推荐");
        datas.add("张三： 这个视频非常的好，很精彩。。张三： 这个视频非常的好，很精彩张三： 这个视频非常的好，很精彩..张三： 这个视频非常的好，很精彩。");
        datas.add("李四：同意张三的观点，视频很好哇dadadadad，大家快来看，同意张三的观点，视频很好哇，大家快来看");
        datas.add("这部影片讲述了");
        datas.add("同意张三的观点，视频很好wawawadada哇，大家快来看，");
    }
}
