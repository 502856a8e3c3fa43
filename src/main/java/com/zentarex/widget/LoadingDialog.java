package com.zentarex.widget;

public class LoadingDialog extends android.app.Dialog {
}
