// Stand-in for PRDownloader: downloads over HTTP (java.net) on background threads into
// dirPath/fileName; listeners are called on the main looper.
package com.downloader;

import android.content.Context;

public class PRDownloader {
    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context, PRDownloaderConfig config) { PRDownloader.config = config; }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
