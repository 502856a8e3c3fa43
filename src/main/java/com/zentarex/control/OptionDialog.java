package com.zentarex.control;

public class OptionDialog extends android.app.Dialog {
}
