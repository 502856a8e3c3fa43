package com.sylevo.fragment;

import android.view.View;
import android.widget.AbsListView;

class PeilvScrollListener implements AbsListView.OnScrollListener {
}
