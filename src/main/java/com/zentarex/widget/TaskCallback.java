package com.zentarex.widget;

public interface TaskCallback {
}
