package com.zentarex.control;

public class SaveResultDialog extends android.app.Dialog {
}
