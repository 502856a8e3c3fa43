package com.zentarex.widget;

public class HorizontalScrollViewExtend extends android.widget.HorizontalScrollView {
}
