package com.zentarex.control;

public class CleanEditTextView extends android.widget.EditText {
}
