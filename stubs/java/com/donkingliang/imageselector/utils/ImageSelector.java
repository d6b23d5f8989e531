// Stand-in for donkingliang's ImageSelector: start() opens ImageSelectorActivity, which returns the
// image paths a test has handed in with selectForTest() (no gallery here).
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    private static volatile List<String> testSelection;

    /** Test hook: the paths the next pickers return; null or empty makes them return nothing. */
    public static void selectForTest(List<String> paths) { testSelection = paths; }

    public static ArrayList<String> testSelection() {
        List<String> s = testSelection;
        return s == null ? new ArrayList<>() : new ArrayList<>(s);
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private boolean useCamera = true, single, canPreview = true;
        private int maxSelectCount;

        public Builder useCamera(boolean useCamera) { this.useCamera = useCamera; return this; }
        public Builder setSingle(boolean single) { this.single = single; return this; }
        public Builder setMaxSelectCount(int count) { maxSelectCount = count; return this; }
        public Builder canPreview(boolean canPreview) { this.canPreview = canPreview; return this; }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(MAX_SELECT_COUNT, single ? 1 : maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
