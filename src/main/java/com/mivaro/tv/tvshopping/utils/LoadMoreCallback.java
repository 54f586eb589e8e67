/*
 * Invoked by LoadMoreScrollListener each time another page should be requested.
 */
package com.mivaro.tv.tvshopping.utils;

public interface LoadMoreCallback {
    /**
     * 用户下拉到ListView底部，加载更多数据
     */
    void onLoadMore();
}
