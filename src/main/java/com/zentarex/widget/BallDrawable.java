package com.zentarex.widget;

public class BallDrawable {
}
