/*
 * Downloads one URL with a single HTTP connection into a ".tmp" file in the target directory, then
 * renames it to the final name. After each block it reports the running byte total to the
 * listener. exit() can be called from another thread and stops the loop at the next block
 * boundary. getFileSize() opens a separate connection just to read the length.
 */
package com.torsarex.app.ui.xiazai;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载：把 downloadUrl 指向的文件存到 saveDir 下（文件名取地址最后一段），
 * 每写入一块就把已下载的字节数报给 DownloadProgressListener。exit() 中途停止。
 * 只开一条连接整段下载（threadNum 不分段）。
 */
public class FileDownloader {
    private final String downloadUrl;
    private final File saveFile;
    /**
     * -1 means "not yet known". If the server sends no length, getContentLength keeps returning
     * -1, so every call to getFileSize reconnects.
     */
    private int fileSize = -1;
    /**
     * volatile so that an exit() call from another thread is seen by the read loop without extra
     * locking.
     */
    private volatile boolean exit;

    public FileDownloader(Context context, String downloadUrl, File saveDir, int threadNum) {
        this.downloadUrl = downloadUrl;
        // The file name is the text after the last '/', so ".../files/app.apk" is saved as
        // saveDir/app.apk.
        this.saveFile = new File(saveDir, downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1));
    }

    /** 文件大小（字节），未知时为 -1 */
    public int getFileSize() throws IOException {
        if (fileSize < 0) {
            HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            fileSize = conn.getContentLength();
            conn.disconnect();
        }
        return fileSize;
    }

    /** 下载，返回已下载字节数 */
    public int download(DownloadProgressListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("下载失败: " + conn.getResponseCode());
        }
        int done = 0;
        // Data goes to a sibling ".tmp" file first, so an interrupted download never takes the
        // final name.
        File part = new File(saveFile.getPath() + ".tmp");
        InputStream in = conn.getInputStream();
        FileOutputStream out = new FileOutputStream(part);
        try {
            byte[] buf = new byte[8192];
            int n;
            // exit is checked before each read, so a stop takes effect after at most one more
            // 8192-byte block.
            while (!exit && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (listener != null) listener.onDownloadSize(done);
            }
        } finally {
            out.close();
            in.close();
            conn.disconnect();
        }
        // 只有下载完整的文件才改成正式文件名，中途退出的不留下（下次判断文件存在时不会误用）
        if (!exit && !part.renameTo(saveFile)) throw new IOException("保存失败: " + saveFile);
        // On a stop, the partial file is removed. The return value is still the number of bytes
        // written before stopping.
        if (exit) part.delete();
        return done;
    }

    public void exit() {
        exit = true;
    }
}
