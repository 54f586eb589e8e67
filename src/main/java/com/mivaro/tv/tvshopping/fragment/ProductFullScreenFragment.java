/*
 * Builds a static full-screen product overlay made of a scaled 308x76 logo and a one-line tip,
 * with no data loading and no state beyond the two views.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

public class ProductFullScreenFragment extends BaseFragment {
	private ImageView logoView;
	private TextView tipView;

	public ProductFullScreenFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View windowView = inflater.inflate(
				R.layout.product_full_screen_fragment, null);
		logoView = (ImageView) windowView.findViewById(R.id.logo);
		ViewHelper.setScaledSize(308, 76, logoView);
		ViewHelper.setScaledMargins(42, Integer.MIN_VALUE, 24,
				Integer.MIN_VALUE, logoView);

		logoView.setBackgroundResource(R.drawable.logo);
		tipView = (TextView) windowView.findViewById(R.id.tip);
		ViewHelper.setScaledSize(Integer.MIN_VALUE,
				Integer.MIN_VALUE, tipView);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 40, 35,
				Integer.MIN_VALUE, tipView);
		// Text size goes through the same scaling as the sizes and margins.
		ViewHelper.setScaledTextSize(36f, tipView);
		tipView.setTextColor(getResources().getColor(R.color.white3));
		// The tip is the three string resources joined in this order with no separator, so any
		// spacing must live inside the strings.
		tipView.setText(
				getResources().getString(R.string.first_word_tip)
						+ getResources().getString(R.string.second_word_tip)
						+ getResources().getString(R.string.fullscreen_tip));

		return windowView;
	}

}
