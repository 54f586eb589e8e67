/*
 * Volley error listener for ProductCommentFragment comment requests; both branches of its activity
 * check return at once, so a failed request leaves the list, page number and paging state as they
 * were.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.android.volley.VolleyError;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            ProductCommentFragment

final class CommentErrorListener implements com.android.volley.Response.ErrorListener {
    final ProductCommentFragment fragment;

    CommentErrorListener(ProductCommentFragment productcommentfragment) {
        super();
        fragment = productcommentfragment;
    }

    public final void onErrorResponse(VolleyError volleyerror) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        else
            return;
    }
}
