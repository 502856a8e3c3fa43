package com.zenbevio.secure.widget;

import java.util.List;

/**
 * Drawing events of LockPatternView. A pattern is the list of touched cells (0..8, row by row).
 */
public interface PatternListener {

    void onPatternStart(List pattern);

    void onPatternComplete(List pattern);

    void onPatternCleared();

    void onPatternCancelled();
}
