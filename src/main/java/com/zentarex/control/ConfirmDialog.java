package com.zentarex.control;

public class ConfirmDialog extends android.app.Dialog {
}
