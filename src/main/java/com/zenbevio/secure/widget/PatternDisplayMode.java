package com.zenbevio.secure.widget;

/**
 * How a drawn pattern is shown.
 */
public enum PatternDisplayMode {
    Correct, Animate, Wrong
}
