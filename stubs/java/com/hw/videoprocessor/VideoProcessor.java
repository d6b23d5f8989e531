// Stand-in for the VideoProcessor library (MediaCodec re-encoding): process() "compresses" by
// copying the input file to the output file, reporting progress up to 1 to the listener. Size,
// bitrate and frame rate are recorded only.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
    public static Processor processor(Context context) { return new Processor(); }

    public static class Processor {
        private String input, output;
        private int outWidth, outHeight, bitrate, frameRate;
        private VideoProgressListener listener;

        public Processor input(String input) { this.input = input; return this; }
        public Processor output(String output) { this.output = output; return this; }
        public Processor outWidth(int w) { outWidth = w; return this; }
        public Processor outHeight(int h) { outHeight = h; return this; }
        public Processor bitrate(int b) { bitrate = b; return this; }
        public Processor frameRate(int f) { frameRate = f; return this; }
        public Processor progressListener(VideoProgressListener l) { listener = l; return this; }

        /**
         * Copies the input file byte for byte to the output and does not re-encode, so the width,
         * height, bitrate and frame rate given to the builder have no effect, unlike the library,
         * which transcodes with MediaCodec.
         */
        public void process() throws IOException {
            File in = new File(input);
            long total = in.length(), done = 0;
            byte[] buf = new byte[64 * 1024];
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(output)) {
                for (int n; (n = is.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                    done += n;
                    if (listener != null && done < total) listener.onProgress((float) done / total);
                }
            }
            if (listener != null) listener.onProgress(1f);
        }
    }
}
