package com.zentarex.control;

public class WaitDialog extends android.app.Dialog {
}
