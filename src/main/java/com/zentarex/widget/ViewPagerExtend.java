package com.zentarex.widget;

public class ViewPagerExtend extends android.support.v4.view.ViewPager {
}
