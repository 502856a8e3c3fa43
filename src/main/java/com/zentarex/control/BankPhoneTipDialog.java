package com.zentarex.control;

public class BankPhoneTipDialog extends android.app.Dialog {
}
