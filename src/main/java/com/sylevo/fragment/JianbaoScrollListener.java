package com.sylevo.fragment;

import android.view.View;
import android.widget.AbsListView;

class JianbaoScrollListener implements AbsListView.OnScrollListener {
}
