// Stand-in for PRDownloader: progress of a download.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
