package com.zentarex.widget;

public class CircleProgressBar extends android.view.View {
}
