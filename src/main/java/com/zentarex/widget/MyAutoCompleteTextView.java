package com.zentarex.widget;

public class MyAutoCompleteTextView extends android.widget.AutoCompleteTextView {
}
