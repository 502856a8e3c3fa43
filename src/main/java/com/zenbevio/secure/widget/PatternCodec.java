package com.zenbevio.secure.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A pattern as a string: one digit per cell in drawing order, cells 0..8 row by row, so
 * [0, 1, 2, 5] is "0125".
 */
public class PatternCodec {

    public static String encode(List<Integer> pattern) {
        StringBuilder sb = new StringBuilder();
        for (Integer cell : pattern) {
            sb.append((char) ('0' + cell));
        }
        return sb.toString();
    }

    /** Characters other than 0..8 are skipped. */
    public static List<Integer> decode(String code) {
        List<Integer> pattern = new ArrayList<Integer>();
        for (int i = 0; i < code.length(); i++) {
            int cell = code.charAt(i) - '0';
            if (cell >= 0 && cell <= 8) {
                pattern.add(cell);
            }
        }
        return pattern;
    }
}
