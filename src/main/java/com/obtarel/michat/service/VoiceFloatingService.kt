/*
 * Keeps a floating call window on screen while a voice or video call runs in the background.
 * onCreate builds the VoiceFloatingView, stores the instance in the companion so the static
 * stopSelf can reach it, and registers a local receiver for show and dismiss actions.
 * onStartCommand shows the window and binds its tap to reopen the call screen. onDestroy hides the
 * window, clears isStart and unregisters the receiver.
 */
package com.obtarel.michat.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtarel.michat.base.MiChatApplication
import com.obtarel.michat.helper.DialogHelper
import com.obtarel.michat.utils.LogUtil
import com.obtarel.michat.utils.singleClick
import com.obtarel.michat.utils.VoiceFloatingView
import com.obtarel.michat.view.activity.VideoMessageActivity
import com.obtarel.michat.view.activity.VoiceActivity

class VoiceFloatingService : Service() {

    private var mVoiceFloatingView: VoiceFloatingView? = null

    companion object{
        /**
         * True from onCreate until onDestroy, so callers can check for a running instance without
         * holding a service reference.
         */
        var isStart = false

        const val ACTION_SHOW_FLOATING = "action_show_floating"
        const val ACTION_DISMISS_FLOATING = "action_dismiss_floating"

        private var mServiceVoice : VoiceFloatingService? = null

        /**
         * Stops the instance recorded in onCreate and drops the static reference; with no recorded
         * instance it does nothing.
         */
        fun stopSelf(){
            mServiceVoice?.stopSelf()
            mServiceVoice = null
        }
    }

    override fun onBind(intent: Intent?): IBinder = TODO("Not yet implemented")

    override fun onCreate() {
        super.onCreate()
        mServiceVoice = this
        isStart = true
        mVoiceFloatingView = VoiceFloatingView(this)

        //创建显示或者消失浮窗的广播
        val mIntentFilter = IntentFilter(ACTION_SHOW_FLOATING)
        mIntentFilter.addAction(ACTION_DISMISS_FLOATING)
        // Lets other parts of the app hide or reshow the window without restarting the service;
        // onDestroy must unregister it with the same receiver object.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalBroadcastReceiver, mIntentFilter)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mVoiceFloatingView?.apply {
            show()
            // mCallType 1 reopens VoiceActivity and any other value opens VideoMessageActivity;
            // both paths dismiss the call dialog and hide the window. FLAG_ACTIVITY_NEW_TASK is
            // required because the activity is started from a Service context.
            singleClick {
                if (MiChatApplication.mCallType == 1) {
                    DialogHelper.dismissCallDialog()
                    val intent = Intent(this@VoiceFloatingService, VoiceActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    mVoiceFloatingView?.dismiss()
                }else{
                    DialogHelper.dismissCallDialog()
                    val intent = Intent(this@VoiceFloatingService, VideoMessageActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    mVoiceFloatingView?.dismiss()
                }
            }
        }
        // Each start command shows the window again and rebinds the click; the return value is the
        // default from Service.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        LogUtil.d("===xyz===" ,"浮窗被杀死了......")
        mVoiceFloatingView?.dismiss()
        mVoiceFloatingView = null
        isStart = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * Created when the service is constructed, so it already exists when onCreate registers it.
     */
    private val mLocalBroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (ACTION_SHOW_FLOATING == intent?.action) {
                mVoiceFloatingView?.show()
            }else if (ACTION_DISMISS_FLOATING == intent?.action) {
                mVoiceFloatingView?.dismiss()
            }
        }
    }

}
