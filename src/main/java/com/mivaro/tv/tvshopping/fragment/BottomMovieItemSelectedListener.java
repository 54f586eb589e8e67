package com.mivaro.tv.tvshopping.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.mivaro.tv.tvshopping.utils.AppState;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BottomMovieListFragment
final class BottomMovieItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

	 final BottomMovieListFragment fragment;

	    BottomMovieItemSelectedListener(BottomMovieListFragment bottommovielistfragment) {
	        super();
	        fragment = bottommovielistfragment;
	    }

	    /**
	     * The adapter highlights the raw gallery position. The goods lookup and the callback use
	     * the index mapped by wrapPosition.
	     */
	    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
	        fragment.adapter.setSelectedPosition(i);
	        i = BottomMovieListFragment.wrapPosition(i);
	        // This log line also assigns AppState.currentGoods, so removing the log would drop
	        // that assignment.
	        Log.e("BottomMovieListFragment", (new StringBuilder("---index:")).append(i).append(":").append((AppState.currentGoods = BottomMovieListFragment.getGoodsAt(i)).getGoodsname()).toString());
	        fragment.videoCallback.setSelectedIndex(i);
	    }

	    public final void onNothingSelected(AdapterView adapterview) {
	    }
}
