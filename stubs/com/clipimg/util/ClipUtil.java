/* Stand-in for the unserved helper com.clipimg.util: where the crop screen saves the clipped image. */
package com.clipimg.util;

public final class ClipUtil {
    public static String getClipPath() {
        return ClipImageUtil.getClipImagePath();
    }
}
