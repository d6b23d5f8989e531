/*
 * Extends the JPush JCommonService without adding any members, so all behavior comes from that
 * class.
 */
package com.obtarel.michat.jiguang;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
