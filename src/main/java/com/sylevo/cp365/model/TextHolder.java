package com.sylevo.cp365.model;

/**
 * Event carrying a server notice; listening screens show it in a dialog.
 */
public class TextHolder {
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
