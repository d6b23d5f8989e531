/*
 * Blurs whatever part of a background view lies behind another view and sets the result as that
 * view's background. The View overload waits for the next pre-draw pass and removes its listener.
 * It then takes the background's drawing cache and passes it to the Bitmap overload with reuse
 * enabled. The Bitmap overload draws the covered region into a smaller ARGB_8888 bitmap and blurs
 * it with RenderScript's intrinsic blur. It copies the result back and installs it on blurView.
 */
package com.obtarel.michat.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewTreeObserver;

public class RSBlur {


    public static void doBlur(final Context context, final View bg, final View blurView) {

        final ViewTreeObserver vto = bg.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the blur runs once per call instead of on
                // every later frame.
                bg.getViewTreeObserver().removeOnPreDrawListener(this);
                bg.buildDrawingCache();

                Bitmap bmp = bg.getDrawingCache();
                doBlur(context, bmp, blurView, true);
                return true;
            }
        });


    }

    public static void doBlur(Context context, Bitmap sentBitmap, View blurView, boolean canReuseInBitmap) {
        float scaleFactor = 1;
        float radius = 20;

        // With reuse on, the region is shrunk 8x and blurred with radius 2; for example, a 400x200
        // view gives a 50x25 bitmap. Otherwise the bitmap stays full size and the radius is 20.
        if (canReuseInBitmap) {
            scaleFactor = 8;
            radius = 2;
        }

        // blurView must already be measured: a size under scaleFactor pixels truncates to 0, and
        // createBitmap rejects zero sizes.
        int width = (int) (blurView.getMeasuredWidth() / scaleFactor);
        int height = (int) (blurView.getMeasuredHeight() / scaleFactor);

        Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Draw the part of the source lying behind blurView, scaled down by scaleFactor
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-blurView.getLeft() / scaleFactor, -blurView.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(sentBitmap, 0, 0, paint);

        RenderScript rs = RenderScript.create(context);
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);
        ScriptIntrinsicBlur blur = android.renderscript.ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());
        blur.setInput(overlayAlloc);
        blur.setRadius(radius);
        blur.forEach(overlayAlloc);
        // The blurred pixels live in the allocation until they are copied back into overlay, which
        // becomes the background.
        overlayAlloc.copyTo(overlay);

        blurView.setBackground(new BitmapDrawable(context.getResources(), overlay));
        // RenderScript is released only after the copy, because overlayAlloc belongs to this
        // context.
        rs.destroy();
    }
}
