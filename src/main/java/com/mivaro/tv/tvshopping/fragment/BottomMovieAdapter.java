/*
 * Gallery adapter for the bottom movie strip that reports an effectively endless item count and
 * builds each cell from the raw gallery position, highlighting the cell at selectedPosition. Goods
 * and item ids come from BottomMovieListFragment, with ids mapped by wrapPosition while posters
 * use the unmapped position. The selection listener calls setSelectedPosition, which redraws the
 * cells only when the position changes.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BottomMovieListFragment
public final class BottomMovieAdapter extends BaseAdapter {
    final BottomMovieListFragment fragment;
    /**
     * Raw gallery position of the highlighted cell; starts at 0.
     */
    private int selectedPosition;
    public BottomMovieAdapter(BottomMovieListFragment bottommovielistfragment) {
        super();
        selectedPosition = 0;
        fragment = bottommovielistfragment;
    }

    public final int getCount() {
        // Integer.MAX_VALUE, so the gallery can keep scrolling far past the length of the goods
        // list.
        return 0x7fffffff;
    }

    public final Object getItem(int i) {
        return BottomMovieListFragment.getGoodsAt(i);
    }

    public final long getItemId(int i) {
        return (long)BottomMovieListFragment.wrapPosition(i);
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        view = fragment.inflater.inflate(R.layout.layout_bottom_border, null);
        view.setLayoutParams(new android.widget.Gallery.LayoutParams(TvApplication.getScaledWidth(), TvApplication.getScaledHeight()));
        ImageView posterView = (ImageView)view.findViewById(R.id.playId);
        RelativeLayout borderLayout = (RelativeLayout)view.findViewById(R.id.border);
        ImageView playButton = (ImageView)view.findViewById(R.id.playbt);
        ImageView overlayView = (ImageView)view.findViewById(R.id.mengban);
        // Cells right of the selection get the "mengban" overlay and cells left of it
        // "mengban_left"; with selectedPosition 5, position 7 uses "mengban" and position 3 uses
        // "mengban_left".
        if(selectedPosition == i) {
            borderLayout.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            overlayView.setVisibility(View.GONE);
        } else
        if(i > selectedPosition) {
            overlayView.setVisibility(View.VISIBLE);
            overlayView.setBackgroundResource(R.drawable.mengban);
        } else
        if(i < selectedPosition) {
            overlayView.setVisibility(View.VISIBLE);
            overlayView.setBackgroundResource(R.drawable.mengban_left);
        }
        posterView.setImageBitmap(BottomMovieListFragment.getFullScreenBitmap(i));
        return view;
    }

    public final void setSelectedPosition(int i) {
        // Skipping an equal position avoids rebuilding the visible cells when the same item is
        // reported again.
        if(selectedPosition != i) {
            selectedPosition = i;
            notifyDataSetChanged();
        }
    }

}
