/*
 * Runs app-wide checks based on MiChatApplication state. isSend allows a call when the
 * configuration asks for no real-name check, or when the user is a customer-service account;
 * otherwise the user must be verified, and if not, a dialog offers the verification screen.
 * getYouthModeStatus, also read through youthModeStatus, reports whether the app lock is on. While
 * it is on, it either opens the youth-mode screen during the nightly window or closes every
 * activity once the stored lock time is old enough.
 */
package com.obtarel.michat.helper

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.dialog.SelectSexDialog
import com.obtarel.michat.utils.DateUtils
import com.obtarel.michat.utils.KeFuUtils
import com.obtarel.michat.utils.MMKVUtil
import com.obtarel.michat.view.activity.mine.RealNameAuthActivity
import com.obtarel.michat.view.activity.mine.YouthModeActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 业务逻辑验证
 * */

object VerifyHelper {
    /**
     * 是否可以发起通话
     * */

    fun isSend(sign: Int = 0): Boolean {
        // sign 1 checks txRealAuth and sign 0 checks hdRealAuth; any other sign skips both. A null
        // configInfo gives null != 1, so for sign 0 or 1 a missing config lets the call through.
        when {
            //配置未要求实名认证时直接放行
            sign==1&&MiChatApplication.configInfo?.txRealAuth!=1-> return true
            sign==0&&MiChatApplication.configInfo?.hdRealAuth!=1-> return true
        }

        //客服账号直接允许发起通话
        var id: String?=null
        // id stays null when any part of the user chain is missing.
        MiChatApplication.userInfo?.data?.user?.apply {
            id = this.id.toString()
        }
        if (KeFuUtils.isKeFu(id)){
            return true
        }

        // A null realAuth counts as unverified, just like 0.
        if (MiChatApplication.userInfo?.data?.user?.realAuth != 1){
            // The method returns false right away and does not wait for the user to answer the
            // dialog.
            ActivityUtils.getTopActivity().apply {
                DialogHelper.createContentDialog(this, "请先完成实名认证",object :SelectSexDialog.OnCloseListener{
                    override fun onClick(confirm: Boolean) {
                        if (confirm){
                            ActivityUtils.startActivity(Intent(MiChatApplication.mContext,RealNameAuthActivity::class.java))
                        }
                    }
                },"提示","去认证","稍后再去").show()
            }
            return false
        }
        return true
    }
    /**
     * 是否开启青少年模式
     * */
    val youthModeStatus: Boolean @JvmName("youthModeStatus") get() = getYouthModeStatus()

    fun getYouthModeStatus():Boolean{
        if (MiChatApplication.appLock){
           // The window runs from 22:00 on getCurrentDate2() to 08:00 on the date from
           // getFallinDate(1, "-"); before 08:00 it runs from yesterday 22:00 to today 08:00.
           val early = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 8
           // For example, at 07:00 early is true, so the window is yesterday 22:00 to today 08:00;
           // at 23:00 it starts today at 22:00.
           val lockStartTime= DateUtils.convertStringToDate((if (early) yesterdayDate() else DateUtils.getCurrentDate2())+" 22:00:00","yyyy-MM-dd HH:mm:ss")
           val lockEndTime= DateUtils.convertStringToDate((if (early) DateUtils.getCurrentDate2() else DateUtils.getFallinDate(1,"-"))+" 08:00:00","yyyy-MM-dd HH:mm:ss")
            //是否在该时间内
            if (DateUtils.isEffectiveDate(Date(),lockStartTime, lockEndTime)){
                ActivityUtils.startActivity(Intent(MiChatApplication.mContext,YouthModeActivity::class.java)
                    .putExtra("sign",1)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }else{
                //与记录时间的差值达到40时关闭所有页面
                val currentDateTime2 = DateUtils.getCurrentDateTime2()
                val timeDifference = DateUtils.timeDifference(
                    MMKVUtil.getString("app_lock_current_time", "2023-04-21 21:50:00"),
                    currentDateTime2,
                    3
                )
                // The bound is inclusive: a difference of exactly 40 already closes every
                // activity.
                if (timeDifference>=40){
                    ActivityUtils.finishAllActivities()
                }
            }
            // Returns true whenever appLock is set, whether or not the time window matched.
            return true
        }else{
            return false
        }

    }

    /**
     * Calendar.add rolls over month and year boundaries, so on the first of a month this gives the
     * last day of the previous month.
     */
    private fun yesterdayDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }
}
