// Stand-in for TUIKit: a contact (id, remark, nickname).
package com.tencent.qcloud.tim.uikit.modules.contact;

/**
 * Remark has no setter here, so getRemark always returns null; TUIKit's bean has setRemark.
 */
public class ContactItemBean {
    private String id;
    private String remark;
    private String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
