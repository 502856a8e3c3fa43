package com.zentarex.widget;

public class WheelView extends android.widget.ScrollView {
}
