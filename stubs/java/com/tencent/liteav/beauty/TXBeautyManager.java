// Stand-in for TRTC's beauty manager: records the chosen beauty style.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private volatile int beautyStyle;

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public int getBeautyStyle() {
        return beautyStyle;
    }
}
