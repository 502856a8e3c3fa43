package com.zentarex.widget;

public class SingleChoiceGroup extends android.widget.LinearLayout {
}
