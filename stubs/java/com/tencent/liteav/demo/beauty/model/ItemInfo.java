// Stand-in for the beauty demo's ItemInfo: one item of a beauty panel tab; itemType is the
// beauty style it selects.
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {
    private final String itemName;
    private final int itemType;

    public ItemInfo(String itemName, int itemType) {
        this.itemName = itemName;
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        return "ItemInfo{" + itemName + ", type=" + itemType + "}";
    }
}
