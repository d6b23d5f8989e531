// Stand-in for PRDownloader: a download started.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
