package com.zentarex.control;

public class ZhongliDialog extends android.app.Dialog {
}
