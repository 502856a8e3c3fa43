package com.zentarex.control;

public class SelectDialog extends android.app.Dialog {
}
