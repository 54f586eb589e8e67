/*
 * Pages a list of GoodListFragment instances through the activity's support fragment manager.
 * Fragments build up through addFragments, and getItem returns them by page index.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivaro.tv.tvshopping.fragment.GoodListFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends FragmentPagerAdapter {

	private List<GoodListFragment> fragments;

	public CategoryAdapter(FragmentActivity context) {
		super(context.getSupportFragmentManager());
	}

	/**
	 * Appends rather than replaces, so two calls show both batches. The list is created lazily,
	 * which is why getCount reports 0 before the first call.
	 */
	public final void addFragments(List<GoodListFragment> fragments) {
		if (this.fragments == null) {
			this.fragments = new ArrayList<GoodListFragment>();
		}
		this.fragments.addAll(fragments);
	}

	@Override
	public int getCount() {
		return (fragments != null) ? fragments.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		String message = "getItem:position=" + position;
		return fragments.get(position);
	}

}
