package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndFix's PatchManager (com.alipay.euler:andfix, served by no registry). It keeps the
 * list of added patch files; applying a patch to running code is not possible on the JVM, so
 * loadPatch only remembers that it ran.
 */
public class PatchManager {
    private final Context context;
    private final List<File> patches = new ArrayList<File>();
    private String appVersion;
    private boolean loaded;

    public PatchManager(Context context) {
        this.context = context;
    }

    public void init(String appVersion) {
        this.appVersion = appVersion;
    }

    public void loadPatch() {
        loaded = true;
    }

    public void addPatch(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("no patch at " + path);
        }
        patches.add(file);
    }

    public void removeAllPatch() {
        patches.clear();
    }
}
