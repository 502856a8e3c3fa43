package com.zentarex.common;

public class ClickMovementMethod extends android.text.method.LinkMovementMethod {
}
