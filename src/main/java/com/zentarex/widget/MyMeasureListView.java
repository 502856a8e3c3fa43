package com.zentarex.widget;

public class MyMeasureListView extends android.widget.ListView {
}
