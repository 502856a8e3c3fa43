/*
 * Decodes image files at a reduced size and in upright orientation, and provides the app's Lottery
 * storage folder. decodeSampledBitmap first reads only the image bounds and picks a sample factor
 * from them. It then decodes the pixels and turns the result by the angle read from the file's
 * EXIF data.
 */
package com.pridavio.expert.recommend.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Returns 1 when neither side exceeds the request; otherwise it returns the smaller of the
     * rounded height and width ratios. For an image 1920 high and 1080 wide against an 800 by 480
     * request, round(2.4)=2 and round(2.25)=2 give 2. A side under half its target rounds to 0,
     * which BitmapFactory treats as 1. The decoder also lowers a factor that is not a power of two
     * to a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 表示被求样的bitmap的高和宽
        final int height = options.outHeight;
        final int width = options.outWidth;
        // 用来存储求样比例
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 按照高度计算出求样比例
            inSampleSize = Math.round((float) height / (float) reqHeight);
            // 按照宽度计算出求样比例
            final int widthSample = Math.round((float) width / (float) reqWidth);
            // 侠着这两个比例选择较小的比例
            inSampleSize = inSampleSize < widthSample ? inSampleSize : widthSample;
        }
        return inSampleSize;
    }

    /**
     * Rotates around the origin with filtering on; a null bitmap is returned unchanged.
     */
    private static Bitmap rotateBitmap(Bitmap bm, int rotate) {
        if (bm != null) {
            Matrix mtx = new Matrix();
            mtx.postRotate(rotate);
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mtx, true);
        }

        return bm;
    }

    public static Bitmap decodeSampledBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // size is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Targets roughly 480 pixels wide by 800 high.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);

        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file gives a null bitmap and a rotation of 0, so null is
        // returned as is.
        int rotate = readExifRotation(path);
        if (0 == rotate) {
            return bm;
        } else {
            return rotateBitmap(bm, rotate);
        }
    }

    /**
     * Builds the Lottery folder under external storage and creates missing parents; the mkdirs
     * result is not checked, so the returned File may not exist.
     */
    public static File getLotteryDir() {
        File dir = new File(StorageUtil.externalDir + File.separator + "Lottery" + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Maps the three EXIF rotate orientations to degrees. Normal, flipped or transposed tags, an
     * absent tag and any read error all give 0.
     */
    private static int readExifRotation(String filePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (exifRotation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }
}
