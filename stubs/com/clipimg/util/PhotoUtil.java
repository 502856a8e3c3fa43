/* Stand-in for the unserved helper com.clipimg.util: camera intent writing to getPhotoPath(). */
package com.clipimg.util;

import android.content.Intent;

public final class PhotoUtil {
    public static String getPhotoPath() {
        return ImagePickerUtil.getCameraImagePath();
    }

    public static Intent getTakePhotoIntent() {
        return ImagePickerUtil.createCameraIntent();
    }
}
