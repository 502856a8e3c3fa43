/*
 * Downloads a zip named by the "startpicurl" setting and unpacks it into the external cache folder
 * vendor/caibo. onHandleIntent runs on the IntentService worker thread: it prepares the folder,
 * then calls downloadFile. downloadFile streams the URL to a file named after the last path
 * segment and calls unzip once its output stream is closed. unzip walks the archive entries and
 * writes each file below the target folder.
 */
package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import com.sylevo.caibo.activity.AppSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * 下载启动图片
 */
public class DownLoadZip extends IntentService {


    public DownLoadZip() {
        super("DownLoadZip");
    }

    private void downloadFile(String dldUrl, String saveFilePath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // The name is the text after the last '/', so ".../img/start.zip" gives "start.zip"; a
        // file already saved under that name is overwritten.
        String filename = dldUrl.substring(dldUrl.lastIndexOf("/") + 1);
        File file = null;
        try {
            file = new File(saveFilePath + File.separator + filename);
            URL url = new URL(dldUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();

            inputStream = urlConnection.getInputStream();

            outputStream = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while (true) {
                int readLen = inputStream.read(bytes);
                if (readLen == -1) {
                    break;
                }
                outputStream.write(bytes, 0, readLen);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Unpacking happens after flush and close, so the archive is complete on disk before
            // ZipFile opens it; it runs whenever the output stream was opened, and an IOException
            // from unzip is only printed.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                    unzip(file.getAbsolutePath(), saveFilePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


    }


    @SuppressWarnings("rawtypes")
    public void unzip(String zipFileString, String outPathString) throws IOException {
        File zipFile = new File(zipFileString);
        if (zipFile.exists()) {
            ZipFile zipFile1 = new ZipFile(zipFile);
            ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry zipEntry;
            String szName = "";
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();
                System.out.println("解压缩" + szName + "文件");
                File file = new File(outPathString + File.separator + zipEntry.getName());
                // 跳过会解压到目标目录之外的条目
                String outDir = new File(outPathString + File.separator).getCanonicalPath();
                // The separator is appended before the prefix test, so a sibling folder whose name
                // merely starts with the target's name, such as caibo2 next to caibo, does not
                // pass.
                if (!file.getCanonicalPath().startsWith(outDir.endsWith(File.separator) ? outDir : outDir + File.separator)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                if (!file.getParentFile().exists()) {
                    // mkdirs creates every missing directory level.
                    file.getParentFile().mkdirs();
                }


                if (!file.exists()) {
                    file.createNewFile();
                }
                InputStream inputStream = zipFile1.getInputStream(zipEntry);
                OutputStream outputStream = new FileOutputStream(file);
                int readLen;
                // Copies one byte per read call; both streams are closed after each entry.
                while ((readLen = inputStream.read()) != -1) {
                    outputStream.write(readLen);
                }
                inputStream.close();
                outputStream.close();
            }
            inZip.close();
            zipFile1.close();

        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // dirPath stays empty when external storage is not mounted.
        String dirPath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File cacheDir = this.getExternalCacheDir();
            // folderPathString and folderPath name the same directory; the String form is what
            // downloadFile receives.
            String folderPathString = cacheDir + "/vendor/caibo";
            dirPath = folderPathString;
            File folderPath = new File(cacheDir, "/vendor/caibo");
            if (!folderPath.exists()) {
                folderPath.mkdirs();
            }
        }

        String zipDownPath = AppSettings.getOptionalString(getApplicationContext(), "startpicurl");
        downloadFile(zipDownPath, dirPath);

    }


}
