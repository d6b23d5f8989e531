// Stand-in for the beauty demo's TabInfo: one tab of the beauty panel.
package com.tencent.liteav.demo.beauty.model;

public class TabInfo {
    private final String tabName;

    public TabInfo(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }

    @Override
    public String toString() {
        return "TabInfo{" + tabName + "}";
    }
}
