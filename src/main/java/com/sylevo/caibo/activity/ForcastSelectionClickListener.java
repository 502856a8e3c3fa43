package com.sylevo.caibo.activity;

import android.view.View;

class ForcastSelectionClickListener implements View.OnClickListener {
}
