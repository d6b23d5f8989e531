// Stand-in for BlurKit's BlurLayout: while blurring it veils what lies behind it with a
// translucent white layer instead of a RenderScript blur.
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {
    private boolean blurring, locked;

    public BlurLayout(Context context) { this(context, null); }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void startBlur() { blurring = true; invalidate(); }

    public void pauseBlur() { blurring = false; invalidate(); }

    public void lockView() { locked = true; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurring) canvas.drawColor(Color.argb(200, 255, 255, 255));
        super.onDraw(canvas);
    }
}
