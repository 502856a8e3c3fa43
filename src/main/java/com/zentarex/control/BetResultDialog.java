package com.zentarex.control;

public class BetResultDialog extends android.app.Dialog {
}
