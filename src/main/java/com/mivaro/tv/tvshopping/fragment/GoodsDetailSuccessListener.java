/*
 * Volley listener that applies a goods detail response to the AppState.goods entry at the index
 * given at construction and refreshes the BuyFragment price view.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.model.GoodDetailResp;
import com.mivaro.tv.tvshopping.utils.AppState;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class GoodsDetailSuccessListener implements com.android.volley.Response.Listener {

    final BuyFragment fragment;
    /**
     * Index into AppState.goods fixed when the request was made, not the selection at response
     * time.
     */
    private final int goodsIndex;

    GoodsDetailSuccessListener(BuyFragment buyfragment, int i) {
        super();
        fragment = buyfragment;
        goodsIndex = i;
    }

    public final void onResponse(Object obj) {
        GoodDetailResp gooddetailresp = (GoodDetailResp)obj;
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        // Each link is checked before use: the response, a non-empty goods list, an index below
        // its size and the goods information.
        if(gooddetailresp != null && AppState.goods != null && AppState.goods.size() > 0 && goodsIndex < AppState.goods.size() && gooddetailresp.getGoodsInformation() != null) {
            AppState.goods.get(goodsIndex).setBuyFlag(gooddetailresp.getGoodsInformation().getHasStorage());
            obj = gooddetailresp.getGoodsInformation().getHasStorage();
            TvApplication.getInstance().setCityName(((String) (obj)));
            if(obj != null)
                BuyFragment.setPriceView(fragment, gooddetailresp);
        }
    }
}
