package com.zentarex.widget;

public class WithIconButton extends android.widget.Button {
}
