/*
 * Pages a fixed list of fragments, with a matching list of titles, both supplied at construction.
 * Page i shows fragments.get(i) titled titles.get(i).
 */
package com.mivaro.tv.tvshopping.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	private List<String> titles;
	public MyViewPagerAdapter(FragmentManager fragmentManager,
			List<Fragment> fragments,List<String> titles )
	{
		super(fragmentManager);
		// Both lists are kept as given, and titles needs an entry for every fragment or
		// getPageTitle throws for the later pages.
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position)
	{
		return fragments.get(position);
	}

	@Override
	public int getCount()
	{
		return fragments.size();
	}
	
	@Override 
	public CharSequence getPageTitle(int position) 
	{ 
	 return titles.get(position); 
	} 
}
