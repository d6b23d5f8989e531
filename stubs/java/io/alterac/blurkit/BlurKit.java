// Stand-in for BlurKit (RenderScript blur): nothing to set up here.
package io.alterac.blurkit;

import android.content.Context;

public class BlurKit {
    public static void init(Context context) { }
}
