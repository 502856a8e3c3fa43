package com.zentarex.widget;

public class CircleImageView extends android.widget.ImageView {
}
