/*
 * Callback through which download code reports a size, as an int.
 */
package com.torsarex.app.ui.xiazai;

public interface DownloadProgressListener {
    public void onDownloadSize(int size);
}
