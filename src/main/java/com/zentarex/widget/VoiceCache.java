/*
 * Manages a voicecache folder for voice files, kept on external storage when it is mounted and in
 * the app's cache directory otherwise. Every method first gets that folder through
 * getVoiceCacheDir, which creates it if needed. Each then joins the given name to the folder path
 * by plain string concatenation, so names need a leading separator. writeStream copies a known
 * number of bytes from a stream into such a file, and the other methods create, look up, rename or
 * delete files the same way.
 */
package com.zentarex.widget;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VoiceCache {
    private Context context = null;

    public VoiceCache(Context c) {
        context = c;
    }

    public synchronized File getVoiceCacheDir() {
        File baseDir;
        // Storage state is checked on every call, so the folder can change if storage is mounted
        // or removed between calls.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdDir = Environment.getExternalStorageDirectory();
            baseDir = new File(sdDir, "/sylevo/caibo");
            if (!baseDir.exists())
                baseDir.mkdirs();
        } else {
            baseDir = context.getCacheDir();
        }
        File cache = new File(baseDir, "/voicecache");
        if (!cache.exists())
            cache.mkdirs();
        return cache;
    }

    public synchronized File createCacheFile(String fileName) {
        File cacheDir = getVoiceCacheDir();
        // Plain concatenation, for example ".../voicecache" plus "/a.amr" gives
        // ".../voicecache/a.amr"; a name with no leading slash gives ".../voicecachea.amr" in the
        // parent directory.
        fileName = cacheDir + fileName;
        File cacheFile = new File(fileName);
        // An existing file is deleted first, so the result is either a new empty file or null.
        if (cacheFile.exists())
            cacheFile.delete();
        try {
            cacheFile.createNewFile();
        } catch (Exception e) {
            Toast.makeText(context, "当前磁盘被占用,无法生成缓存文件" + e.getMessage(), Toast.LENGTH_LONG).show();
            cacheFile = null;
        }
        return cacheFile;
    }

    /**
     * Writes exactly length bytes, as full 1000-byte chunks and then one partial chunk; any
     * exception makes it return false, otherwise it returns true.
     */
    public boolean writeStream(InputStream is, int length, String fileName) {
        BufferedOutputStream bos = null;
        FileOutputStream output = null;
        File cacheDir = getVoiceCacheDir();
        String path = cacheDir.getAbsolutePath() + fileName;
        try {
            File theCacheDir = new File(path);
            if (!theCacheDir.exists())
                theCacheDir.createNewFile();
            theCacheDir = new File(path);
            output = new FileOutputStream(theCacheDir);
            bos = new BufferedOutputStream(output);
            int sum = 0;
            int bufferLen = 1000;
            byte[] data = new byte[bufferLen];
            // sum tracks chunk ends. For length 2500 the loop runs at 1000 and 2000 and stops at
            // 3000, then reads 1000 - (3000 - 2500) = 500 more bytes. For length 2000 the final
            // read is 0 bytes.
            while ((sum = sum + bufferLen) <= length) {
                int n = readFully(is, data, bufferLen);
                // Only the bytes actually read are written, so a short stream gives a shorter file
                // instead of trailing zeros.
                bos.write(data, 0, n);
            }
            bufferLen = bufferLen - (sum - length);
            data = new byte[bufferLen];
            int n = readFully(is, data, bufferLen);
            bos.write(data, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // bos is closed first so its buffer is flushed into output; the separate close of
            // output covers the case where bos was never created.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Reads until len bytes are in data or the stream ends, and returns how many arrived; with len
     * 0 it returns 0 without reading.
     */
    private static int readFully(InputStream is, byte[] data, int len) throws IOException {
        int off = 0;
        while (off < len) {
            int n = is.read(data, off, len - off);
            if (n < 0)
                break;
            off += n;
        }
        return off;
    }

    public boolean renameFile(String destfile, String newname) {
        File oldfile = getCacheFile(destfile);
        if (oldfile != null) {
            // The new name is joined to the parent path the same way, so it also needs a leading
            // separator.
            oldfile.renameTo(new File(oldfile.getParent() + newname));
            return true;
        }
        return false;
    }

    /**
     * Only builds the File object; it does not check whether the file exists.
     */
    public synchronized File getCacheFile(String fileName) {
        File cacheDir = getVoiceCacheDir();
        fileName = cacheDir + fileName;
        File cacheFile = new File(fileName);
        return cacheFile;
    }

    public boolean deleteCacheFile(String fileName) {
        File cacheDir = getVoiceCacheDir();
        // Returns the result of File.delete, which is false when the file is absent or cannot be
        // deleted.
        File cacheFile = new File(cacheDir.getAbsolutePath() + fileName);
        if (cacheFile != null)
            return cacheFile.delete();
        return false;
    }
}
