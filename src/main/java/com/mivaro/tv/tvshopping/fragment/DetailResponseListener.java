/*
 * Volley listener that loads the returned HTML string into the fragment's web view with no base
 * URL, as UTF-8 text/html.
 */
package com.mivaro.tv.tvshopping.fragment;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            ProductDetaiFragment

final class DetailResponseListener implements com.android.volley.Response.Listener {

    final ProductDetaiFragment fragment;

    DetailResponseListener(ProductDetaiFragment productdetaifragment) {
        super();
        fragment = productdetaifragment;
    }
    
    public final void onResponse(Object obj) {
        String s = (String)obj;
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        } else {
            // A null body or a finished activity leaves the web view unchanged.
            if(s != null)
                fragment.webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
            return;
        }
    }
	
}
