// Stand-in for the Tencent IM SDK (old API): details of a group.
package com.tencent.imsdk;

public class TIMGroupDetailInfo {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
