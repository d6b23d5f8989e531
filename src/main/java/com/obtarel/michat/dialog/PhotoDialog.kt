/*
 * Displays one chat image loaded with Glide and, for burn-after-reading images, closes it after a
 * visible countdown. A java.util.Timer ticks once per second on its own thread and posts message 1
 * to mHandler. mHandler runs on the main looper and is the only code that touches the views and
 * countDown. When the countdown ends, or the image is tapped, the code stops the timer. It then
 * asks the chat layout's pop-action listener to delete the message at position unless the current
 * user sent it, and dismisses the dialog.
 */
package com.obtarel.michat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.obtarel.michat.R
import com.obtarel.michat.base.MiChatApplication
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import java.util.Timer
import java.util.TimerTask

/**
 * @packageName com.obtarel.michat.dialog
 */
class PhotoDialog(
    context: Context,
    themeResId: Int,
    private val url: String,
    private val isBurn: Boolean,
    private val chatLayout: ChatLayout? = null,
    private val info: MessageInfo? = null,
    private val position: Int,
    private val isDown:Boolean =false
) :
    Dialog(context, themeResId) {

    private lateinit var imageView: ImageView
    private lateinit var countDownText: TextView

    /**
     * Seconds shown on the first tick; initCodeTimer resets it to 5.
     */
    private var countDown: Int = 5
    private var timer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_photo)
        if (isDown){
            // Block screenshots and screen recording of the photo
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        imageView = findViewById(R.id.image)
        countDownText = findViewById(R.id.count_down)

        Glide.with(context).load(url).error(R.drawable.get_out_of_line_lmg).into(imageView)

        if (isBurn) {
            countDownText.visibility = View.VISIBLE
            initCodeTimer()
        } else {
            countDownText.visibility = View.INVISIBLE
        }
        imageView.setOnClickListener {
            // Cancelling the timer and removing queued what=1 messages keeps a pending tick from
            // running the delete-and-dismiss path again after this tap.
            timer?.cancel()
            timer = null
            mHandler.removeMessages(1)
            // A null info also passes this check, so the listener is then called with a null
            // message.
            if (info?.fromUser != MiChatApplication.userId.toString()) {
                chatLayout?.messageLayout?.popActionCLickListener?.onDeleteMessageClick(
                    position,
                    info
                )
            }
            dismiss()
        }
    }

    var task: TimerTask
    private val mHandler: Handler
    private fun initCodeTimer() {
        countDown = 5
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                mHandler.sendMessage(message)
            }
        }
        // The first tick comes after one second, then one every second; run only posts to mHandler
        // because views must be changed on the main thread.
        timer?.schedule(task, 1000, 1000)
    }

    init {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    // The value is shown before it is decremented: from 5, the ticks at 1 s to 6 s
                    // show 5, 4, 3, 2, 1, 0, and after the sixth tick countDown is -1.
                    countDownText.text = countDown.toString()
                    countDown--
                    if (countDown == -1) {
                        timer?.cancel()
                        timer = null
                        if (info?.fromUser != MiChatApplication.userId.toString()) {
                            chatLayout?.messageLayout?.popActionCLickListener?.onDeleteMessageClick(
                                position,
                                info
                            )
                        }
                        dismiss()
                    }
                }
            }
        }
        // Gives the non-null task property a value at construction; initCodeTimer replaces it with
        // the task it schedules.
        task = object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                mHandler.sendMessage(message)
            }
        }
    }
}
