// Stand-in for PRDownloader: one download, run on a background thread; a partial file is removed
// on failure.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger IDS = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final DownloadRequestBuilder b;
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(DownloadRequestBuilder b) { this.b = b; }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener l) { startListener = l; return this; }

    public DownloadRequest setOnProgressListener(OnProgressListener l) { progressListener = l; return this; }

    public int start(OnDownloadListener listener) {
        // Ids here are a running count, whereas PRDownloader derives the id from url, dirPath and
        // fileName, so the same download gets the same id; nothing here can pause, resume or
        // cancel by id.
        int id = IDS.incrementAndGet();
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    private void run(OnDownloadListener listener) {
        File target = new File(b.dirPath, b.fileName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(b.url).openConnection();
            conn.setConnectTimeout(PRDownloader.config.connectTimeout);
            conn.setReadTimeout(PRDownloader.config.readTimeout);
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                String message = conn.getResponseMessage();
                main.post(() -> listener.onError(new Error(true, false, code, message)));
                return;
            }
            if (startListener != null) main.post(startListener::onStartOrResume);
            long total = conn.getContentLengthLong(), done = 0;
            target.getParentFile().mkdirs();
            byte[] buf = new byte[16 * 1024];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    if (progressListener != null && total > 0) {
                        long current = done;
                        main.post(() -> progressListener.onProgress(new Progress(current, total)));
                    }
                }
            }
            main.post(listener::onDownloadComplete);
        } catch (IOException e) {
            target.delete();
            main.post(() -> listener.onError(new Error(false, true, 0, e.getMessage())));
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
