package com.zentarex.control;

public class TipDialog extends android.app.Dialog {
}
