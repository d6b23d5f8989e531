// Stand-in for the Tencent IM SDK (old API): group details (groups here carry no name).
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public TIMGroupDetailInfo queryGroupInfo(String groupID) {
        return new TIMGroupDetailInfo();
    }
}
