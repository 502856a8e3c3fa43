package com.zentarex.control;

public class CustomHScrollView extends android.widget.HorizontalScrollView {
}
