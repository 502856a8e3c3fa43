package com.zentarex.control;

public class SingleChoiceView extends android.widget.LinearLayout {
}
