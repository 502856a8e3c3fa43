package com.zentarex.widget;

public interface AnimationHost {
}
