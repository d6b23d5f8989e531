// Stand-in for gcssloop's pager-grid: lays items out in pages of rows x columns, pages side by
// side (HORIZONTAL) or stacked (VERTICAL), and tells the PageListener the page count and page.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Page-turning methods of the pager-grid library such as prePage, nextPage and scrollToPage are
 * absent here; callers can only scroll the RecyclerView or call scrollToPosition, which jumps to
 * the start of the page holding that position.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows, columns, orientation;
    private int offset, pageCount = -1, pageIndex = -1;
    private PageListener listener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener listener) {
        this.listener = listener;
        pageCount = pageIndex = -1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    boolean horizontal() { return orientation == HORIZONTAL; }

    int pageLength() { return horizontal() ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom(); }

    int pageSize() { return rows * columns; }

    int offset() { return offset; }

    private int pages() { return (getItemCount() + pageSize() - 1) / pageSize(); }

    private int maxOffset() { return Math.max(0, (pages() - 1) * pageLength()); }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.min(offset, maxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageW = getWidth() - getPaddingLeft() - getPaddingRight();
        int pageH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (pageW <= 0 || pageH <= 0) return;
        int cellW = pageW / columns, cellH = pageH / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / pageSize(), inPage = i % pageSize();
            int left = getPaddingLeft() + (inPage % columns) * cellW;
            int top = getPaddingTop() + (inPage / columns) * cellH;
            if (horizontal()) left += page * pageW - offset; else top += page * pageH - offset;
            if (left + cellW <= 0 || left >= getWidth() || top + cellH <= 0 || top >= getHeight()) continue;
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(cellW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellH, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, left + cellW, top + cellH);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
        notifyPages();
    }

    private void notifyPages() {
        if (listener == null || pageLength() <= 0) return;
        int count = pages(), index = (offset + pageLength() / 2) / pageLength();
        if (count != pageCount) listener.onPageSizeChanged(pageCount = count);
        if (index != pageIndex) listener.onPageSelect(pageIndex = index);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(maxOffset(), offset + delta));
        int moved = target - offset;
        offset = target;
        fill(recycler);
        return moved;
    }

    @Override public boolean canScrollHorizontally() { return horizontal(); }

    @Override public boolean canScrollVertically() { return !horizontal(); }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) { return scrollBy(dx, recycler); }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) { return scrollBy(dy, recycler); }

    @Override
    public void scrollToPosition(int position) {
        offset = Math.min(maxOffset(), position / pageSize() * pageLength());
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int delta = Integer.signum(targetPosition / pageSize() * pageLength() - offset);
        return horizontal() ? new PointF(delta, 0) : new PointF(0, delta);
    }
}
