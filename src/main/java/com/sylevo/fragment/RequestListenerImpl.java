package com.sylevo.fragment;

import android.os.Handler;

class RequestListenerImpl extends Handler {
}
