/*
 * Posted to the list view so the footer is removed later on the UI thread, outside loadNextPage.
 */
package com.mivaro.tv.tvshopping.utils;

final class FooterRemover implements Runnable {
    final LoadMoreScrollListener owner;

    FooterRemover(LoadMoreScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.removeFooter();
    }
}
