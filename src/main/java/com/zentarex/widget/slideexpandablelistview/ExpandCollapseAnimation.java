package com.zentarex.widget.slideexpandablelistview;

public class ExpandCollapseAnimation extends android.view.animation.Animation {
}
