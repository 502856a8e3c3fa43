package com.zentarex.control;

public class FilterPopup extends android.widget.PopupWindow {
}
