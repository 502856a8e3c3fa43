package com.zentarex.widget;

public class PasswordVerifyDialog extends android.app.Dialog {
}
