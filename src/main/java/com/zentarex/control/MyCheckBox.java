package com.zentarex.control;

public class MyCheckBox extends android.widget.CheckBox {
}
