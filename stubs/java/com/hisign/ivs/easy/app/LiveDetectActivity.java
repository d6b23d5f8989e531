// Stand-in for the Hisign liveness-check screen (camera + face SDK). It finishes at once with
// RESULT_OK and a "result" bundle: errorCode 1, "not passed", unless a test has called
// pass(signImage). Being an Activity, it must be declared in the app's AndroidManifest.xml.
package com.hisign.ivs.easy.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LiveDetectActivity extends Activity {
    private static volatile String passedSignImage;

    /** Test hook: later checks pass with this image (base64); null makes them fail again. */
    public static void pass(String signImage) { passedSignImage = signImage; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = passedSignImage;
        Bundle result = new Bundle();
        result.putInt("errorCode", image != null ? 0 : 1);
        result.putString("errorMessage", image != null ? "检测通过" : "活体检测未通过");
        if (image != null) result.putString("signImage", image);
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }
}
