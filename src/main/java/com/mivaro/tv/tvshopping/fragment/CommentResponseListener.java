/*
 * Volley listener that appends a page of comments to the ProductCommentFragment list, updates the
 * paging totals and moves the selection to the join between pages.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.mivaro.tv.tvshopping.model.CommentsResp;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.List;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            ProductCommentFragment

final class CommentResponseListener implements com.android.volley.Response.Listener {

    final ProductCommentFragment fragment;

    CommentResponseListener(ProductCommentFragment productcommentfragment) {
        super();
        fragment = productcommentfragment;
    }

    public final void onResponse(Object obj) {
        CommentsResp commentsresp = (CommentsResp)obj;
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        if(commentsresp != null) {
            int i = commentsresp.getCode();
            int j = commentsresp.getTotalcount();
            // The total is stored before the code check, so a response with a nonzero code still
            // updates it.
            fragment.listPagingListener.setTotalCount(j);
            if(i == 0) {
                List list = commentsresp.getResultlist();
                fragment.listPagingListener.onItemsLoaded(commentsresp.getResultlist().size());
                fragment.commentAdapter.addComments(list);
                fragment.commentAdapter.notifyDataSetChanged();
                ViewHelper.forceFocus(fragment.commentListView);
                // Page 0 selects row 0; later pages select the last row of the previous page, so
                // pageNumber 2 selects row 2 * 10 - 1 = 19.
                if(fragment.pageNumber == 0)
                    fragment.commentListView.setSelection(fragment.pageNumber * 10);
                else
                    fragment.commentListView.setSelection(fragment.pageNumber * 10 - 1);
                // Advanced only after a code 0 response.
                fragment.pageNumber = 1 + fragment.pageNumber;
            }
        }
    }
}
