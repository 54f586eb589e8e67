/*
 * Load-more callback for ProductCommentFragment that asks for more comments of the current
 * goodsNumber each time the paging logic reports that more are needed.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.mivaro.tv.tvshopping.utils.LoadMoreCallback;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            ProductCommentFragment

final class CommentPageListener implements LoadMoreCallback {

    final ProductCommentFragment fragment;

    CommentPageListener(ProductCommentFragment productcommentfragment) {
        super();
        fragment = productcommentfragment;
    }

    @Override
    public final void onLoadMore() {
        ProductCommentFragment.requestComments(fragment, fragment.goodsNumber);
    }
    
}
