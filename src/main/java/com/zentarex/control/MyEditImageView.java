package com.zentarex.control;

public class MyEditImageView extends android.widget.ImageView {
}
