/*
 * Pages fragments that are added after construction, titled from a list given at construction.
 * getItem and getPageTitle both look up by page position.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlayAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private List<String> titles;
	
	public PlayAdapter (FragmentActivity context, List<String> titles) {
		super(context.getSupportFragmentManager());
		this.titles = titles;
	}

	/**
	 * Appends to a lazily created list, so getCount is 0 until the first call and grows with each
	 * later call.
	 */
	public final void addFragments(List<Fragment> fragments) {
		if (this.fragments == null) {
			this.fragments = new ArrayList<Fragment>();
		}
		this.fragments.addAll(fragments);
	}

	@Override
	public int getCount() {
		return (fragments != null) ? fragments.size() : 0;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override 
	public CharSequence getPageTitle(int position) 
	{ 
		// titles needs an entry for every added fragment, or this throws for pages past its end.
		return titles.get(position);
	} 

}
