package com.zentarex.control;

public class NoticeDialog extends android.app.Dialog {
}
