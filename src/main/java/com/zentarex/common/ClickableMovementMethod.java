package com.zentarex.common;

public class ClickableMovementMethod extends android.text.method.LinkMovementMethod {
}
