/*
 * Resolves folders on external storage; externalDir is read once, when the class loads.
 */
package com.pridavio.expert.recommend.app.util;

import android.os.Environment;

import java.io.File;

public class StorageUtil {
    public static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Creates one level under externalDir and returns whether the path exists afterwards. An
     * existing folder gives true and a null name gives false. A missing parent makes mkdir fail,
     * which also gives false.
     */
    public static boolean createDir(String dirName) {
        boolean b = false;

        if (dirName == null) {
            b = false;
        } else {
            String dir = externalDir + File.separator + dirName;
            File in = new File(dir);
            if (!in.exists()) {
                in.mkdir();
            }
            b = in.exists();
        }

        return b;
    }


}
