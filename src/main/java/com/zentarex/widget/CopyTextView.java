package com.zentarex.widget;

public class CopyTextView extends android.widget.TextView {
}
