/*
 * Holds the backend endpoint paths and host settings used for the app's HTTP calls. Most public
 * constants are relative paths built at compile time by joining a private module prefix with an
 * action name; for example, CONFIG plus "/appCfg" gives "/SpCfg/appCfg". These paths carry no
 * scheme or host of their own. getAppHost() builds a host string from
 * MiChatApplication.isDomainNameA on every call, so the result can change while the app runs. A
 * few constants are absolute URLs and stand apart from that host. getAppDownload() similarly
 * prefers the runtime config value and falls back to the built-in one.
 */
package com.obtarel.michat.model

import com.obtarel.michat.base.MiChatApplication

object HttpConstants {
    private const val WEB = "/h5/index.html#"
    /**
     * Scheme only, with no trailing slash. getAppHost() appends a domain name to it, and the
     * relative paths below each begin with a slash, so they can follow that result directly.
     */
    const val appHost: String = "http://"
    /**
     * Chosen when MiChatApplication.isDomainNameA is true; domainNameB is used otherwise. The flag
     * is read on every getAppHost() call, so a change takes effect on the next call.
     */
    const val domainNameA = "host-a.example"
    const val domainNameB = "host-b.example"

    /**
     * Built-in fallback that getAppDownload() returns when the runtime config, or its appDownload
     * value, is null.
     */
    const val appDownload = "download.example"


    /**
     * Absolute base that ends with a slash, unlike the module-relative paths below.
     */
    const val WX_BASE_URL = "https://api.weixin.qq.com/"

    /**
     * Private module prefixes. Each is interpolated into public endpoint constants, so changing
     * one moves every endpoint built from it; USER_VIDEO, for example, feeds both GET_USER_VIDEO
     * and PUSH_VIDEO.
     */
    private const val USER_VIDEO = "/SysVideo"
    private const val SYSFILE = "/SysUserChatFile"
    private const val COMMENT = "/SerComment"
    /**
     * User-module prefix "/SysUser", which most account, binding, reward and chat-check endpoints
     * below are built from.
     */
    private const val USER = "/SysUser"
    private const val OTHER_CFG = "/OtherCfg"
    private const val J_PUSH = "/JPush"
    private const val DATA_INFO = "/DataInfo"
    private const val CONFIG = "/SpCfg"

    /**
     * Holds the same string as SYS_VERSION; GET_NEW_VERSION and GET_NEW_DOWNLOAD_URL are built
     * from this one.
     */
    private const val SYSTEM = "/SysVersion"


    private const val MINE_SEARCH = "/ImFriendSearch"
    private const val MINE = "/ImFriend"
    private const val SYS_VERSION = "/SysVersion"
    private const val LOGIN = "/SysUserAcc"
    /**
     * Used only by UPLOAD_FILE_INFO. UPLOAD_FILE is an absolute address and does not include it.
     */
    private const val UPLOAD = "/alioss"
    private const val FEEDBACK = "/SysFeedback"
    private const val USER_SIMPLE = "/SysUserSimple"


    /****获取配置表内容  */
    const val GET_CONFIG = "$CONFIG/appCfg"

    /****根据id获取用户信息*/
    const val GET_USER_INFO_WITH_ID = "$USER_SIMPLE/getById"

    /****获取最新版本 */
    const val GET_NEW_VERSION = "$SYSTEM/getNew"

    /**** 升级  */
    const val GET_NEW_DOWNLOAD_URL = "$SYSTEM/downNew"

    /**
     * Resolves to "/DataInfo/uploadSend".
     */
    const val GET_UPLOAD_SEND = "$DATA_INFO/uploadSend"

    /**** 登录  */
    /**** 通过手机号和密码登录  */
    const val LOGIN_MOBILE_PWD = "$LOGIN/doLogin"

    /**** 查询客服信息  */
    const val KEFU_INFO = "$MINE/getKfInfo"

    /**** 查询账号关联  */
    const val ACCOUNT_RELATION = "$MINE_SEARCH/getAccountRelation"

    /**** 退出登录  */
    const val LOGIN_EXIT = "$LOGIN/doExit"

    /**** 修改密码 **/
    const val MODIFY_PWD = "$LOGIN/updatePwdByDirect"
    /**
     * Password-reset endpoints under the LOGIN prefix, resolving to "/SysUserAcc/forget_sendVc",
     * "/SysUserAcc/forget_check" and "/SysUserAcc/forget_ok".
     */
    const val MODIFY_PWD_SEND_CODE = "$LOGIN/forget_sendVc"
    const val MODIFY_PWD_CHECK_CODE = "$LOGIN/forget_check"
    const val MODIFY_PWD_BY_MOBILE = "$LOGIN/forget_ok"


    /**** 第一次登录配置默认信息  */
    const val ADD_FACILITY = "$LOGIN/registrationID"

    /****一键登录验证  */
    const val AKEY_LOGIN = "$LOGIN/loginByToken"

    /**** 登录获取验证码  */
    const val LOGIN_CODE_SEND = "$LOGIN/loginByPhone_sendVc"

    /**** 登录验证验证码是否正确  */
    const val LOGIN_CODE_CHECK = "$LOGIN/loginByPhone_checkVc"

    /**** 登录确认登录  */
    const val LOGIN_CODE_CONFIRM = "$LOGIN/loginByPhone_ok"


    /**** 用户信息 获取当前用户信息  */
    const val GET_USER_INFO = "$USER/getByCurr"

    /**** 用户信息 修改用户信息  */
    const val UPDATE_USER_INFO = "$USER/updateByNotNull"

    //视频列表
    const val GET_USER_VIDEO = "$USER_VIDEO/getListByUserId"

    //身份认证处实名认证信息
    private const val SYS_TYSJ = "/SysFaceIdCard"

    //预校验
    const val TYSJ_PRECHECK = "$SYS_TYSJ/precheck"

    //实名校验
    const val TYSJ_FACE_ID_CARD = "$SYS_TYSJ/faceIdCard"

    //绑定手机号获取验证码
    const val BIND_CODE_SEND = "$LOGIN/bindPhone_sendVc"

    //绑定手机号确认码
    const val BIND_CODE_CONFIRM = "$LOGIN/bindPhone_ok"

    //安卓绑定手机号确认
    const val BIND_ANDROID_CONFIRM = "$LOGIN/bindAndroidPhone_ok"

    //修改用户位置
    const val UPDATE_POSTION = "$USER/updatePosition"

    //修改是否隐藏地址
    const val UPDATE_USER_ADDRESS = "$USER/updateHideAddress"

    //绑定第三方账号
    //绑定微信
    const val BIND_WECHAT = "$USER/bindWx"

    //修改提现支付宝账号
    const val BIND_ALIPAY = "$USER/bindAlipay"


    //COIN_MONEY 获取我的米币面额
    const val COIN_MONEY = "$USER/getRechargeInfoList"


    //收入明细
    const val INCOME_DETAIL = "/SerChangeLog/getListByMy"

    //提现记录
    const val ADDITION_RECORD = "$USER/additionRecord"


    /**** 提现 处理米币提现申请  */
    const val WITHDRAW = "/SysCashout/commit"

    //系统奖励提现
    const val WITHDRAW_SYSTEM_REWARD = "/SysCashout/withdrawSystemReward"

    //支付宝登录
    //调用登录接口
    const val LOGIN_ZFB = "/SysUserAcc/doLoginByAlipayOpenid"

    //通过支付宝授权获取支付宝用户信息
    const val LOGIN_ZFB_USER_INFO = "/SysUserAcc/getZfbUserinfoByCode"

    //绑定支付宝账号
    const val UPDATE_ALI_OPENID = "/SysUser/updateZfbOpenid"

    //自拍申请
    private const val APPLY = "/SysSelfieApply"
    //媒聊申请
    private const val GOD = "/SysGodApply"
    //修改申请信息
    const val UPDATE_APPLY = "$APPLY/updateMyApply"

    /**
     * Same action name as UPDATE_APPLY but under the GOD prefix, giving
     * "/SysGodApply/updateMyApply", so the two kinds of application go to separate modules.
     */
    const val UPDATE_GOD_APPLY = "$GOD/updateMyApply"

    //发起自拍申请
    const val PHOTO_APPLY = "$APPLY/apply"

    //提交媒聊申请
    const val SUBMIT_GOD_APPLY = "$GOD/apply"

    //获取申请状态
    const val CHECK_APPLY = "$APPLY/getMyApply"

    //获取媒聊申请状态
    const val CHECK_GOD_APPLY = "$GOD/getMyApply"


    //逻辑模块
    private const val PAY = "/SrpLogic"

    //根据商品类型和数量。商品编号创建订单，并返回订单编号
    const val CREATE_ORDER_INFO = "$PAY/createResOrderTwo"

    //根据订单号和支付类型调起支付信息
    const val PAY_WX_INFO = "$PAY/WxApp_getPayInfo"

    /**
     * Sibling of PAY_WX_INFO under the same PAY prefix; only the action name differs, giving
     * "/SrpLogic/zfbApp_getPayInfo".
     */
    const val PAY_ALI_INFO = "$PAY/zfbApp_getPayInfo"

    /**
     * Resolves to "/SrpLogic/yybao_getPayInfo".
     */
    const val PAY_YYBAO_INFO = "$PAY/yybao_getPayInfo"

    //邀请记录
    private const val INVITE = "/SysInviteLog"

    //获取我邀请的用户记录
    const val GET_INVITE_LOG = "$INVITE/getListByMy"

    //获取我的邀请数据
    const val INVITE_MINE_DATA = "$INVITE/getRankByMy"

    //邀请排行榜
    const val INVITE_TOPLIST = "$INVITE/getRank"

    //邀请统计数据
    const val STA_INVITE_MONEY = "$INVITE/staData"

    //收入排行榜
    private const val SYS_USER_EARNING = "/SysUserEarning"

    //获取月收入排行榜
    const val GET_RANKING_LIST_M = "$SYS_USER_EARNING/getRankingListByMonth"

    //获取年收入排行榜
    const val GET_RANKING_LIST_Y = "$SYS_USER_EARNING/getRankingListByYear"

    //系统信息相关接口
    //获取公告信息
    private const val SYSTEM_NOTICE = "/SysNotice"

    /**
     * The path is the generic notice lookup "/SysNotice/getById", with no agreement-specific
     * segment.
     */
    const val GET_AGREEMENT_CONTENT = "$SYSTEM_NOTICE/getById"

    //动态相关接口
    //是否存在超级广播
    const val EXIST_SUPER_MESSAGE = "/SysSuperMessage/existSuperMessage"

    //发超级广播
    const val SEND_SUPER_MESSAGE = "/SysSuperMessage/sendSuperMessage"

    //用户动态
    private const val USER_DYNAMIC = "/SysUserDynamic"

    //动态最新数据
    const val GET_LATE_DYNAMIC = "$USER_DYNAMIC/getListByLately"

    //获取未成年模式的动态
    const val GET_LATE_DYNAMIC_FOR_YOUTH_MODE = "$USER_DYNAMIC/getLateDynamicForYouthMode"

    //获取用户发布的动态
    const val GET_USER_DYNAMIC = "$USER_DYNAMIC/getListByUserId"

    //动态附近的数据
    const val GET_NEAR_DYNAMIC = "$USER_DYNAMIC/getListByNearby"

    //动态点赞列表
    const val GET_LIKE_DYNAMIC = "$USER_DYNAMIC/getListByLike"

    //获取用户动态列表 用户动态查看
    const val GET_FRIEND_DYNAMIC = "$USER_DYNAMIC/getListByUserIdSee"

    //统一留言列表
    /*****
     * 添加评论
     */
    const val ADD_COMMENT = COMMENT + "/addComment"

    /*****
     * 查看评论列表
     */
    const val GET_COMMENT = COMMENT + "/getListByWeb"

    /*****
     *删除评论 自己
     */
    const val DELETE_DYNAMIC_BY_ID_ONESELF = COMMENT + "/delete"

    /*****
     * 删除评论，web和后台使用
     */
    const val DELETE_DYNAMIC_BY_ID_Web = COMMENT + "/deleteByWeb"

    /**
     * h5接口
     */
    //获取动态详情
    const val GET_DYNAMIC_BY_ID = "$USER_DYNAMIC/getByIdByWeb"

    //动态购买图片锁币
    const val DYNAMIC_BUY_PICTURE = "$USER_DYNAMIC/buyPhoto"

    //获取图片费用
    const val GET_DYNAMIC_PICTURE_PRICE = "/SpCfg/photoSfPrice"

    //删除动态
    const val DELETE_DYNAMIC_BY_ID = "$USER_DYNAMIC/deleteByIdByWeb"

    //送礼物
    private const val GIFT = "/SysGiftLog"

    //送礼物
    const val SEND_GIFT = "$GIFT/giveGift"

    //增加涉黄次数
    const val YELLOW = "/SysUser/addYellowCount"


    //享有会员列表
    const val VIP_LIST = "$USER/getUserVip"

    //修改并申请未成年模式
    const val UPDATE_YOUTH_MODE = "$USER/youthMode"

    //米特
    private const val USER_LOCK_USER = "/UserLockUser"

    /**
     * Resolves to "/UserLockUser/getLockByUId". The lock endpoints below share this USER_LOCK_USER
     * prefix, so changing it moves all of them.
     */
    const val GET_LOCK_BY_UID = "$USER_LOCK_USER/getLockByUId"

    //发起米特
    const val START_LOCK = "$USER_LOCK_USER/startLock"

    //取消米特
    const val CANCEL_LOCK = "$USER_LOCK_USER/cancelLock"

    //获取玩家米特总时长
    const val GET_LOCK_USER_ALL_URATION = "$USER_LOCK_USER/getLockUserAllDuration"

    //对米特结果进行评价
    const val GO_TO_EVALUATE = "$USER_LOCK_USER/goToEvaluate"

    //获取未评价的米特
    const val GET_NO_EVALUATE_BY_UID = "$USER_LOCK_USER/getNoEvaluateByUid"

    //接受米特
    const val ACCEPT_LOCK = "$USER_LOCK_USER/acceptLock"

    //拒绝米特
    const val REJECT_LOCK = "$USER_LOCK_USER/rejectLock"


    /**
     * 首页
     */
    //首页附近
    const val NEAR_USER_INFO = "/SysUserSimple/getListByNearby"

    //首页搜索
    const val HOME_SEARCH = "/SysUserSimple/findByUserId"

    //推荐列表 表白
    const val SELECT_CHAT_LIST = "$USER_SIMPLE/getXlList"
    /**
     * Resolves to "/SysUserSimple/getListTow", the same module as the literal-path home endpoints
     * above.
     */
    const val SEARCH_HOME = "$USER_SIMPLE/getListTow"

    //更新最后登录时间
    const val UPDATE_USER_LOGIN_TIME = "$USER_SIMPLE/updateLastTime"

    /**
     * 米币圈
     */
    //提交评分
    const val MESSAGE_SOURCE = "/SysScore/submit"

    /**
     * 圈子功能
     */
    //关注私信处关注列表
    const val MESSAGE_FOLLOW_LIST = "/ImFriend/getListByMyFriends"
    //关注私信处 粉丝列表
    const val MESSAGE_FANS_LIST = "/ImFriend/getListByMyFans"

    //关注私信处 好友列表
    const val MESSAGE_FRIEND_LIST = "/ImFriend/getListByMyHaoYou"
    //礼物列表
    const val MESSAGE_GIFT_LIST = "/SysGift/getList"
    //获取铁粉
    const val MESSAGE_IRON_OF_FANS_LIST = "/ImFriend/getIronOfFansList"
    //我获赠的礼物
    const val TO_MINE_GIFT_INFO = "$GIFT/getListByGiveMe"


    /**
     * 基友相关功能
     */
    //添加关注 点赞
    const val FOLLOW_PERSON = "/ImFriend/addFriend"

    //取消关注
    const val CANCEL_FOLLOW = "/ImFriend/deleteFriend"

    //查看关系
    const val GET_RELATION = "/ImFriend/getRel"

    //加关系  购买图片 微信
    private const val RELATION = "/SysRes"
    /**
     * The RELATION prefix "/SysRes" also feeds HAVE_RELATION_INFO, CANCEL_RELATION,
     * GET_INTIMATE_LIST, GET_CALL_LIST and LOOK_ME_USER.
     */
    const val ADD_RELATION = "$RELATION/addRes"

    //有关系
    const val HAVE_RELATION_INFO = "$RELATION/hasRes"

    //取消关系
    const val CANCEL_RELATION = "$RELATION/deleteRes"

    //聊币任务
    private const val SYS_CHATBI_TASK = "/SysChatbiTask"
    //获取聊币赚钱
    const val GET_EARN_CHATBI_QUEST = "$SYS_CHATBI_TASK/getList"
    //赚聊币任务 领取
    const val EARN_COINS_QUEST_FULFIL = "$SYS_CHATBI_TASK/chatbiTaskFulfil"
    //已完成任务列表
    const val GET_USET_FULFIL_CHATBI_TASK = "$SYS_CHATBI_TASK/getUsetFulfilChatbiTask"

    //赚聊币任务 点击任务
    const val CHATBI_TASK_CLICK = "$SYS_CHATBI_TASK/chatbiTaskClick"

    /**
     * 亲密度
     */
    //亲密列表
    private const val SYS_INTIMACY = "/SysIntimacy"
    //亲蜜度列表
    const val GET_INTIMATE_LIST = "/SysRes/getResListByQingMi"

    //获取两用户某周的亲密度
    const val GET_INTIMACY_BY_UID_AND_UID_AND_WEEKNO =
        "$SYS_INTIMACY/getIntimacyByUidAndUidAndWeekNo"
    /**
     * Resolves to "/SysIntimacy/getIntimacyRankList". GET_INTIMATE_LIST above is built from
     * "/SysRes" instead, not from SYS_INTIMACY.
     */
    const val GET_INTIMACY_RANK_LIST =
        "$SYS_INTIMACY/getIntimacyRankList"
    //通话列表
    const val GET_CALL_LIST = "$RELATION/getResListByTongHua"
    //获取其他配置
    const val GET_OTHER_CFG_BY_ID = "/OtherCfg/getById"

    /**
     * 浏览关系
     */
    //查看浏览我的列表
    const val LOOK_ME_USER = "$RELATION/getLookLog"

    /**
     * Lookups by locked-user id and by lock id, both under "/UserLockUser".
     */
    const val GET_LOCK_UNTREATED_BY_LOCK_USERID = "$USER_LOCK_USER/getLockUntreatedByLockUserId"
    const val GET_LOCK_BY_ID = "$USER_LOCK_USER/getLockById"

    /****
     * 获取配置信息
     */
    const val GET_CFG = "$CONFIG/getCfg"

    //聊天推送给用户
    const val J_PUSH_SEND_TO_USER = "$J_PUSH/jPushSendToUser"

    /**
     * Chat-file checks and the save call share SYSFILE, giving paths such as
     * "/SysUserChatFile/save".
     */
    const val IS_SEND_SHOU_FEI_IMAGE = "$SYSFILE/isSendShouFeiImage"

    const val IS_SEND_CHAT_FILE = "$SYSFILE/isSendChatFile"

    const val FILE_SAVE = "$SYSFILE/save"

    /**
     * Two calls under the user module: "/SysUser/isSureReceive" and "/SysUser/receiveNewChatbi".
     */
    const val CHECK_RECEIVE_REDPACK = "$USER/isSureReceive"
    const val RECEIVE_REDPACK = "$USER/receiveNewChatbi"

    /**
     * Alternate login and binding endpoints under the LOGIN and USER prefixes; for example,
     * LOGIN_WX resolves to "/SysUserAcc/doLoginByWxOpenid".
     */
    const val LOGIN_ZFB_INFO = "$LOGIN/returnZfbUserInFrom"
    const val LOGIN_WX = "$LOGIN/doLoginByWxOpenid"
    const val UPDATE_WX_OPENID = "$USER/updateWxOpenid"
    const val GET_USER_SYSTEM_REWARD = "$USER/getSystemReward"
    const val DEDUCTION_MONEY = "$USER/chengfa"
    const val CHECK_CAN_CHAT = "$USER/deductionTwo"
    const val CHECK_CAN_CHAT_TWO = "$USER/startDeduction"
    const val CHECK_CAN_VIDEO = "$USER/checkcancmTwo"
    const val UPDATE_SUPER_MESSAGE = "$USER/updateSuperMessage"
    /**
     * An absolute URL on an external service. Prefixing it with getAppHost() would produce an
     * invalid address.
     */
    const val IM_ONLINE_STATUS =
        "https://console.tim.qq.com/v4/openim/query_online_status"
    /**
     * A literal "/SysUser" prefix, the same string as USER, so it resolves exactly as if built
     * from that constant.
     */
    const val UPDATE_AGENT_TD = "/SysUser/updateAgentId"
    const val BUY_PICTURE = "/ImFriend/buyYhjf"
    const val LIVE_YELLOW_SEND_FRIEND = "/Tx/liveYellowSendFriend"
    const val DELETE_MILIAO_ACCOUNT = "/SysUser/delete"
    const val LOGOUT_MILIAO_ACCOUNT = "/SysUser/logout"
    /**
     * A literal path equal to one built from USER_VIDEO, giving "/SysVideo/deleteByApp".
     */
    const val DELETE_BY_VIDEO_ID = "/SysVideo/deleteByApp"
    const val PUSH_DYNAMIC = "$USER_DYNAMIC/send"
    const val PUSH_VIDEO = "$USER_VIDEO/release"
    /**
     * Wish endpoints for commit, list and help, all under "/SysWish".
     */
    private const val USER_WISH = "/SysWish"
    const val PUSH_WISH = "$USER_WISH/commit"
    const val GET_USER_WISH = "$USER_WISH/getList"
    const val BUY_WISH = "$USER_WISH/help"
    /**
     * Prefix shared by the banner list and click-count endpoints.
     */
    private const val SYSTEM_SWIPER = "/SysSwiper"
    const val BANNER_INFO="$SYSTEM_SWIPER/getListByIndex"
    const val BANNER_CLICK="$SYSTEM_SWIPER/addClick"
    const val ADD_BLACK_LIST="/ImFriend/addBlock"
    const val CANCEL_BLACK_LSIT="/ImFriend/cancelBlock"
    const val VIP_INFO="/SysVipInfo/getList"
    const val APP_THROWABLE_ADD="/SysThrowableController/appThrowableAdd"

    //举报用户
    const val REPORT_USER = "$FEEDBACK/submit"

    //获取上传签名
    const val UPLOAD_FILE_INFO = "$UPLOAD/getSign"

    //文件上传地址
    const val UPLOAD_FILE = "http://uploads.example"

     /**
      * A var, not const, so it can be reassigned at runtime, and Java reaches it through accessors
      * on INSTANCE. It is a relative path that ends with the shareId query key, so an id is
      * appended directly after it.
      */
     var SHARE_URL:String="/h5-reg/index.html?shareId="

    @JvmStatic
    fun getAppHost(): String {
        // Nothing is cached. With the flag false, the result is the scheme followed by
        // domainNameB.
        return if (MiChatApplication.isDomainNameA) {
            appHost + domainNameA
        } else {
            appHost + domainNameB
        }
    }

    /**
     * Exposed statically to Java for the same reason as getAppHost().
     */
    @JvmStatic
    fun getAppDownload(): String{
        // The ?. and ?: pair means a null configInfo, or a null appDownload inside it, both fall
        // back to the built-in constant.
        return MiChatApplication.configInfo?.appDownload ?: appDownload
    }
}
