/*
 * Logs every message and shows a toast over the top activity asking for the background pop-up
 * permission, except when what is 11.
 */
package com.obtarel.michat.base

import android.os.Handler
import android.os.Message
import com.obtarel.framework.getTopActivity
import com.obtarel.michat.utils.LogUtil
import com.lljjcoder.style.citylist.Toast.ToastUtils

class MyHandler : Handler() {

        override fun handleMessage(msg: Message) {
            LogUtil.d("===dev===", "请打开咪聊后台弹出界面权限")
            if (msg.what != 11) {
                ToastUtils.showShortToast(
                    getTopActivity(),
                    "请打开咪聊后台弹出界面权限"
                )
            }

        }


    }
