// Stand-in for PRDownloader: connect and read time-outs.
package com.downloader;

public class PRDownloaderConfig {
    final int readTimeout, connectTimeout;

    private PRDownloaderConfig(Builder b) {
        readTimeout = b.readTimeout;
        connectTimeout = b.connectTimeout;
    }

    public static Builder newBuilder() { return new Builder(); }

    /**
     * Only time-outs here; PRDownloader's builder also sets user agent and resume database.
     */
    public static class Builder {
        private int readTimeout = 20_000, connectTimeout = 20_000;

        public Builder setReadTimeout(int ms) { readTimeout = ms; return this; }
        public Builder setConnectTimeout(int ms) { connectTimeout = ms; return this; }
        public PRDownloaderConfig build() { return new PRDownloaderConfig(this); }
    }
}
