/*
 * Holds only public static final constants, two String keys and a set of int codes, with no
 * methods and no mutable state. The int codes fall into loose groups: 401 and 601, a 700 to 710
 * range for LOCK_ codes, six-digit and seven-digit 2000xx values, negative camera error codes, and
 * 8xx and 9xx system action types. Every value in the class is distinct, so a new constant that
 * reuses one of these numbers could not be told apart from the old one. As compile-time constants
 * they are inlined into callers, so a changed value only reaches code that is recompiled.
 */
package com.obtarel.michat.audio.eventbus;

/**
 * EventBus参数配置
 */

public class EventBusConfig {
    /**
     * //开播倒计时完毕 刷新消息列表
     */
    public static final String REFRESHING_THE_MESSAGE_LIST = "refreshing_the_message_list";
    /**
     * //用户的视频状态
     */
    public static final String USER_VIDEO_AVAILABLE_STATE = "user_video_available_state";

    /**
     * //没有登录了
     */
    public static final int CODE_NOT_LOGIN = 401;
    /**
     * 禁播
     */
    public static final int CODE_INHIBIT_LOGIN = 601;


    /**
     * //开启视频的状态
     */
    public static final int USER_VIDEO_AVAILABLE = 200030;

    /**
     * //屏蔽
     */
    public static final int LOCK_QIANG_ZHI = 700;
    /**
     * //接受
     */
    public static final int LOCK_JIE_SHOU = 701;
    /**
     * //邀请
     */
    public static final int LOCK_YAO_QING = 702;
    /**
     * //拒绝
     */
    public static final int LOCK_JU_JUE = 703;
    /**
     * //超时
     */
    public static final int LOCK_CHAO_SHI = 704;
    /**
     * //挂断
     */
    public static final int LOCK_JIE_SHU = 705;
    /**
     * //通知
     */
    public static final int LOCK_TONG_ZHI = 710;
    /**
     * 开启聊天室的视频
     */
    public static final int SOUND_FEED_RECORD_FINISH = 200029;

    /**
     * 设备没找到code码
     */
    public static final int ERR_CAMERA_CODE = 200031;

    /**
     * 自定义上传失败
     */
    public static final int UPLOAD_FILE_TIMEOUT = 200101;
    /**
     * Seven digits, so it is a separate value from the six-digit SOUND_FEED_RECORD_FINISH
     * (200029), not an alias of it.
     */
    public static final int SOUND_FEED_RECORD_FINISH_TWO = 2000290;

    /**
     * Negative, so the camera error codes cannot collide with any of the positive codes in this
     * class.
     */
    public static final int ERR_CAMERA_SET_PARAM_FAIL = -1315;
    public static final int ERR_CAMERA_OCCUPY = -1316;

    /**
     * A third negative camera code, distinct from the -1315 and -1316 pair above.
     */
    public static final int ERR_CAMERA_START_FAIL = -1301;

    /**
     * 点赞
     */
    public static final int SYSTEM_ACTION_TYPE_ZP = 995;
    /**
     * 送礼
     */
    public static final int SYSTEM_ACTION_TYPE_NS = 994;
    /**
     * A用户对B主播，发起视频、通话请求后，如果A用户取消，操作成功后服务器，推送 没打招呼 给B主播。
     */
    public static final int SYSTEM_ACTION_TYPE_TX = 998;

    /**
     * 挂断 A用户对B主播，发起视频、通话请求后，如果A用户取消，操作成功后服务器，推送 没打招呼 给B主播。
     */
    public static final int SYSTEM_ACTION_TYPE_TXXC = 997;
    /**
     * A用户对B主播，发起视频、通话请求后，如果A用户取消，操作成功后服务器，推送 没打招呼 给B主播。
     */
    public static final int SYSTEM_ACTION_TYPE_TS = 996;


    /**
     * 调起拍摄
     */
    public static final int SYSTEM_ACTION_TYPE_DT = 999;
    /**
     * A用户进入直播间，服务器将“有用户上线”推送给，上线该直播间所有用户/主播；
     * C用户进入直播间，服务器将“有用户上线”推荐给，上线该直播间的所有用户/主播。
     * 对于用户的上线/下线，需要显示在直播间内，顶部栏显示人流的数量也需要纳入到统计之内。
     */
    public static final int SYSTEM_ACTION_TYPE_USER_ONLINE = 899;

    /**
     * One below SYSTEM_ACTION_TYPE_USER_ONLINE (899); nothing here links the two beyond the
     * adjacent number.
     */
    public static final int SYSTEM_ACTION_TYPE_USER_ONLINE_CLOSE = 898;


}
