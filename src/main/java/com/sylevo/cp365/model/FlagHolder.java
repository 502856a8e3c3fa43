package com.sylevo.cp365.model;

/**
 * Event asking the order screen to show the status tab; enabled limits that to the first time.
 */
public class FlagHolder {
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
