package com.zentarex.control;

public class SchemeTipDialog extends android.app.Dialog {
}
