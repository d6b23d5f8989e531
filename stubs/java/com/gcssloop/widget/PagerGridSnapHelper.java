// Stand-in for gcssloop's pager-grid snap helper: a scroll or fling settles on a whole page of a
// PagerGridLayoutManager.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {
    private int pageStart(PagerGridLayoutManager lm, int position) {
        return position / lm.pageSize() * lm.pageLength();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        int d = pageStart(lm, lm.getPosition(targetView)) - lm.offset();
        return lm.horizontal() ? new int[]{d, 0} : new int[]{0, d};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        if (lm.pageLength() <= 0) return null;
        int page = (lm.offset() + lm.pageLength() / 2) / lm.pageLength();
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            if (lm.getPosition(child) / lm.pageSize() == page) return child;
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        if (lm.pageLength() <= 0 || lm.getItemCount() == 0) return RecyclerView.NO_POSITION;
        int velocity = lm.horizontal() ? velocityX : velocityY;
        // Any positive velocity, however small, moves on a page here, while the library's helper
        // turns pages only past a fling threshold.
        int page = lm.offset() / lm.pageLength() + (velocity > 0 ? 1 : 0);
        return Math.min(page * lm.pageSize(), lm.getItemCount() - 1);
    }
}
