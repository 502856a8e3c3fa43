package com.zentarex.widget;

public class RefreshListView extends android.widget.ListView {
}
