/*
 * Selection listener for the history grid that keeps the "play" child visible on the selected cell
 * only, remembering it in contentView so the next selection can hide it.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.mivaro.tv.tvshopping.R;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            HistoryFragment

final class GridItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    final HistoryFragment fragment;

    GridItemSelectedListener(HistoryFragment historyfragment) {
        super();
        fragment = historyfragment;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        // contentView is null before the first selection, so there is nothing to hide then.
        if(fragment.contentView != null && fragment.contentView.getVisibility() == View.VISIBLE) {
            fragment.contentView.setVisibility(View.GONE);
        }
        fragment.contentView = view.findViewById(R.id.play);
        fragment.contentView.setVisibility(View.VISIBLE);
    }

    public final void onNothingSelected(AdapterView adapterview) {
    }
}
