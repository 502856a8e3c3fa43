package com.zentarex.common;

public class RichTextHelper {
}
