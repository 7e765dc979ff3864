/*
 * Supplies a pager with pages taken from a caller-supplied list of BigImageFragment objects, and
 * lets a caller drop one page at runtime. The adapter keeps the caller's list reference, so
 * getItem and getCount always read that same list. removeFragment removes the fragment from the
 * list first, then from the FragmentManager, and only then calls notifyDataSetChanged.
 */
package com.obvavel.aftersales.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.obvavel.aftersales.BigImageFragment;
import com.obvavel.util.ListUtils;

import java.util.List;

public class BigImagePagerAdapter extends FragmentStatePagerAdapter {

	private FragmentManager fragmentManager;

	private List<BigImageFragment> fragments;

	public BigImagePagerAdapter(FragmentManager fragmentManager, List<BigImageFragment> fragments) {
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE for every item makes the base adapter treat all existing pages
		// as gone on notifyDataSetChanged, so the pages are rebuilt from the current list and a
		// removed fragment's page disappears.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	public void removeFragment(Fragment fragment){
		fragments.remove(fragment);
		if(fragments!=null){  
			FragmentTransaction ft =fragmentManager.beginTransaction();
			ft.remove(fragment);
			ft.commit();  
	        // Runs the removal right away, so the manager no longer holds the fragment when
	        // notifyDataSetChanged rebuilds the pages.
	        fragmentManager.executePendingTransactions();  
		} 
		notifyDataSetChanged();
	}


	@Override  
	public int getCount() { 
		return ListUtils.size(fragments);
	} 

	
}
