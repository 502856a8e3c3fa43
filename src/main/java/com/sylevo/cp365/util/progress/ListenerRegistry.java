package com.sylevo.cp365.util.progress;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download-progress listeners of the screens that show an image loading; a screen registers
 * its listener for the length of a download and removes it afterwards.
 */
public class ListenerRegistry {

    static final List<ResultListener> listeners = new CopyOnWriteArrayList<ResultListener>();

    public static void register(ResultListener listener) {
        listeners.add(listener);
    }

    public static void unregister(ResultListener listener) {
        listeners.remove(listener);
    }
}
