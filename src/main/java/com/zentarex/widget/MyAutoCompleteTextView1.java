package com.zentarex.widget;

public class MyAutoCompleteTextView1 extends android.widget.AutoCompleteTextView {
}
