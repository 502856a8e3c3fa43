package com.sylevo.cp365.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages keep insertion order, and addPage keeps fragments and titles parallel. Pages must be added
 * before setAdapter because no notifyDataSetChanged is called.
 */
class SavedBetRecordInfoActivity$BetRecordAdapter extends FragmentPagerAdapter
{
  ArrayList<Fragment> fragments = new ArrayList<>();
  ArrayList<String> titles = new ArrayList<>();

  public SavedBetRecordInfoActivity$BetRecordAdapter(FragmentManager manager)
  {
    super(manager);
  }

  public void addPage(Fragment fragment, String title)
  {
    this.fragments.add(fragment);
    this.titles.add(title);
  }

  @Override
  public int getCount()
  {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int position)
  {
    return this.fragments.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    return this.titles.get(position);
  }
}
