/* Stand-in for the unserved helper com.clipimg.util: where the crop screen saves the clipped image. */
package com.clipimg.util;

import java.io.File;

public final class ClipImageUtil {
    public static String getClipImagePath() {
        return new File(ImagePickerUtil.folder(), "clip.jpg").getAbsolutePath();
    }
}
