/*
 * Stand-in for the unserved image pick/crop helper com.clipimg.util: camera and album intents; the
 * camera writes its photo to getCameraImagePath().
 */
package com.clipimg.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public final class ImagePickerUtil {
    static File folder() {
        File dir = new File(Environment.getExternalStorageDirectory(), "clipimg");
        dir.mkdirs();
        return dir;
    }

    public static String getCameraImagePath() {
        return new File(folder(), "camera.jpg").getAbsolutePath();
    }

    public static Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getCameraImagePath())));
        return intent;
    }

    public static Intent createAlbumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }
}
