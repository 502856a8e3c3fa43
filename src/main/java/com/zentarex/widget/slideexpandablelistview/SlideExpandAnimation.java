package com.zentarex.widget.slideexpandablelistview;

public class SlideExpandAnimation extends android.view.animation.Animation {
}
