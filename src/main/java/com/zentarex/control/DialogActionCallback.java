package com.zentarex.control;

public interface DialogActionCallback {
}
