package com.zentarex.control;

public class BaseDialog extends android.app.Dialog {
}
