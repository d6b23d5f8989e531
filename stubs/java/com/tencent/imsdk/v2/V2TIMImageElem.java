// Stand-in for the Tencent IM SDK: the images of an image message (the app sends pictures as custom messages).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private int type;
        private String url;
        private String uuid;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
