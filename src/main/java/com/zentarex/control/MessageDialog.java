package com.zentarex.control;

public class MessageDialog extends android.app.Dialog {
}
