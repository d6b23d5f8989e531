/*
 * Keeps one scroll value, mOffset, in pixels. Item i is drawn at the vertical center plus i row
 * heights minus mOffset, so mOffset = k × mItemHeight puts item k in the middle. Drags move
 * mOffset within 0..maxOffset, and on release settle animates it to a whole row. getCenterIndex
 * rounds mOffset to an index, and both onDraw's highlight and getCenterItem use it, so the item
 * shown as selected is the one returned.
 */
package com.obtarel.michat.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obtarel.michat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. Items added with addData are shown VISIBLE_ITEMS at a time; dragging or
 * flinging scrolls them and the wheel always comes to rest with one item in the middle, which
 * getCenterItem returns. The first item is in the middle until the user scrolls.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final float mItemHeight;
    private float mOffset = 0f;
    private float mLastY;
    private VelocityTracker mVelocity;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        // Rows are 2.2 text heights tall, e.g. 18 sp at scale 2 gives 36 px text and 79.2 px rows.
        mItemHeight = mTextSize * 2.2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void addData(String item) {
        mItems.add(item);
        invalidate();
    }

    public String getCenterItem() {
        // Returns null for an empty wheel, where getCenterIndex alone would give 0.
        return mItems.isEmpty() ? null : mItems.get(getCenterIndex());
    }

    private int getCenterIndex() {
        // Example: mOffset 100 with 79.2 px rows is 1.26 rows and rounds to 1. The clamp keeps the
        // result inside the list.
        int index = Math.round(mOffset / mItemHeight);
        return Math.max(0, Math.min(mItems.size() - 1, index));
    }

    private float maxOffset() {
        // With zero or one item the range is 0, so dragging cannot move the wheel.
        return Math.max(0, mItems.size() - 1) * mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (mTextSize * 6), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.widgets_box));
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        int center = getCenterIndex();
        for (int i = 0; i < mItems.size(); i++) {
            float y = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(y - centerY);
            // Skips rows farther than half the height plus one row from the center, since they
            // fall outside the view.
            if (distance > getHeight() / 2f + mItemHeight) continue;
            boolean selected = i == center;
            mPaint.setTextSize(selected ? mTextSize * 1.15f : mTextSize);
            mPaint.setColor(selected ? ContextCompat.getColor(getContext(), R.color.widgets_accent) : Color.GRAY);
            // Opacity falls linearly with distance from the center but never drops below 25%: the
            // middle row gets 255 and a row near the edge gets 63.
            mPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance / (getHeight() / 2f + 1f))));
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mItems.get(i), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) mAnimator.cancel();
                mLastY = event.getY();
                // Stops the parent from intercepting the rest of this gesture, so an enclosing
                // scroll container does not take vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down (positive delta) lowers mOffset and brings earlier items
                // toward the middle.
                mOffset = Math.max(0, Math.min(maxOffset(), mOffset - (event.getY() - mLastY)));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocity.computeCurrentVelocity(1000);
                // Projects the fling a quarter second ahead: an upward flick at -2000 px/s adds
                // 500 px, about six 79.2 px rows, before settle clamps and rounds.
                float target = mOffset - mVelocity.getYVelocity() * 0.25f;
                mVelocity.recycle();
                mVelocity = null;
                settle(target);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Scrolls to the item nearest target and stops there. */
    private void settle(float target) {
        float clamped = Math.max(0, Math.min(maxOffset(), target));
        // Example: target 310 with 79.2 px rows is 3.91 rows and ends at row 4, offset 316.8. A
        // target past either end is first clamped to 0 or maxOffset.
        float end = Math.round(clamped / mItemHeight) * mItemHeight;
        mAnimator = ValueAnimator.ofFloat(mOffset, end);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }
}
