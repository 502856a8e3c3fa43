package com.sylevo.fragment;

import android.os.Handler;

class UiHandler extends Handler {
}
