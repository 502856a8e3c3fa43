package com.zentarex.widget;

public class PasswordInputDialog extends android.app.Dialog {
}
