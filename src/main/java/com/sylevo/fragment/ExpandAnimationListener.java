package com.sylevo.fragment;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
}
