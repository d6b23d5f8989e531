// Stand-in for donkingliang's image picker screen: finishes at once, with RESULT_OK and the test's
// paths (at most the max count) under ImageSelector.SELECT_RESULT, or RESULT_CANCELED when there are
// none. Being an Activity, it must be declared in the app's AndroidManifest.xml.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = ImageSelector.testSelection();
        int max = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 0);
        if (max > 0 && paths.size() > max) paths = new ArrayList<>(paths.subList(0, max));
        if (paths.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        finish();
    }
}
