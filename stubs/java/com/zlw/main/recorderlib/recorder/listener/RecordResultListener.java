// Stand-in for the zlw RecordManager library: the file a finished recording was saved to.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
