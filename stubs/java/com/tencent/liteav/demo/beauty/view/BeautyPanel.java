// Stand-in for the beauty demo's BeautyPanel: a FrameLayout with one row of beauty style items
// and a close item. A click on an item goes to OnBeautyListener.onClick; unless that returns
// true the panel sets the item's style on its beauty manager. Close goes to onClose; unless that
// returns true the panel hides itself.
package com.tencent.liteav.demo.beauty.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;

public class BeautyPanel extends FrameLayout {
    public abstract static class OnBeautyListener {
        public boolean onClose() {
            return false;
        }

        public boolean onClick(TabInfo tabInfo, int tabPosition, ItemInfo itemInfo, int itemPosition) {
            return false;
        }
    }

    private static final TabInfo TAB = new TabInfo("美颜");
    private static final ItemInfo[] ITEMS = {new ItemInfo("光滑", 0), new ItemInfo("自然", 1), new ItemInfo("天天P图", 2)};
    private TXBeautyManager beautyManager;
    private OnBeautyListener listener;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < ITEMS.length; i++) {
            final int position = i;
            row.addView(item(context, ITEMS[i].getItemName(), v -> clickItem(position)));
        }
        row.addView(item(context, "关闭", v -> {
            if (listener == null || !listener.onClose()) setVisibility(GONE);
        }));
        addView(row);
    }

    private static TextView item(Context context, String text, OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(click);
        return view;
    }

    private void clickItem(int position) {
        if (listener != null && listener.onClick(TAB, 0, ITEMS[position], position)) return;
        if (beautyManager != null) beautyManager.setBeautyStyle(ITEMS[position].getItemType());
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setOnBeautyListener(OnBeautyListener listener) {
        this.listener = listener;
    }
}
