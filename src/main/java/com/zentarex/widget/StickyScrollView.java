package com.zentarex.widget;

public class StickyScrollView extends android.widget.ScrollView {
}
