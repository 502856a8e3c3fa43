package com.sylevo.fragment;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
}
