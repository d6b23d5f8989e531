// Stand-in for the zlw RecordManager library. There is no microphone here: start() records the
// state, stop() writes an empty file in the chosen format under <cache dir>/Record and reports it to
// the result listener on the main looper. No spectrum data is produced.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private Application app;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private RecordResultListener resultListener;
    private RecordFftDataListener fftListener;
    private boolean recording;

    public static RecordManager getInstance() { return INSTANCE; }

    public void init(Application application, boolean showLog) { app = application; }

    public void changeFormat(RecordConfig.RecordFormat format) { this.format = format; }

    public void setRecordResultListener(RecordResultListener listener) { resultListener = listener; }

    public void setRecordFftDataListener(RecordFftDataListener listener) { fftListener = listener; }

    public void start() { recording = true; }

    public void stop() {
        if (!recording || app == null) return;
        recording = false;
        File dir = new File(app.getCacheDir(), "Record");
        dir.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, name + format.getExtension());
        try {
            file.createNewFile();
        } catch (IOException e) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resultListener != null) resultListener.onResult(file);
        });
    }
}
