/*
 * Shows an ongoing video call in a small draggable overlay window. Each start with an intent does
 * three things: it reads the peer info and optional call settings from JSON extras, re-registers a
 * local broadcast receiver, and, on the first such start only, closes the camera and builds the
 * overlay in initUi. initUi restores the mic, the speaker and both video views through the call
 * object from MiChatApplication. Dragging moves the window, releasing snaps it to a side edge, and
 * a tap stops the service and opens the call screen or the home screen. The receiver toggles the
 * peer's video and saves that state in shared preferences; onDestroy undoes the window, lifecycle
 * and receiver setup.
 */
package com.obtarel.michat.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.obtarel.michat.R;
import com.obtarel.michat.base.MiChatApplication;
import com.obtarel.michat.model.data.bean.NoTokenUserInfo;
import com.obtarel.michat.model.data.bean.VideoArguments;
import com.obtarel.michat.utils.LogUtil;
import com.obtarel.michat.utils.SharePreferencesUtils;
import com.obtarel.michat.view.activity.HomeActivity;
import com.obtarel.michat.view.activity.VideoMessageActivity;
import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

public class FloatingVideoService extends Service implements LifecycleOwner {

    private static final String TAG = "FloatingVideoService";
    /**
     * Set only in initUi, so it is non-null only once mFloatView exists.
     */
    private WindowManager mWM;
    /**
     * Overlay root. It stays null until the first start that carries an intent, and its null check
     * stops later starts from adding a second window.
     */
    private View mFloatView;
    private LifecycleRegistry mLifecycleRegistry;
    /**
     * Peer info parsed from the user_info extra. Its data id keys every start and stop of the
     * remote video view, so those calls need it to be non-null.
     */
    private NoTokenUserInfo mChatInfo = null;
    private int type = 0;
    /**
     * Minimum gap in milliseconds between two accepted taps on the overlay.
     */
    private int mClickTime = 1000;
    /**
     * Time of the last accepted tap; its starting value of 0 lets the first tap through.
     */
    private long firstClick = 0;
    /**
     * Call settings from the mVideoArguments extra. When they are null, initUi falls back to
     * turning both the local and the remote video on.
     */
    private VideoArguments mVideoArguments = null;
    @Override
    public void onCreate() {
        super.onCreate();

        // The lifecycle starts at CREATED and moves to STARTED only after a start that carries an
        // intent.
        mLifecycleRegistry = new LifecycleRegistry(this);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand , " + startId);
        if (intent!=null){

            //注册广播
            IntentFilter filter = new IntentFilter();
            // The peer's video availability and the 111 action are both handled in
            // mLocalBroadcastReceiver.
            filter.addAction("user_video_available_state");
            filter.addAction("111");
            // Registered on every start that has an intent, replacing any earlier registration.
            // onDestroy unregisters it.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadcastReceiver);
            LocalBroadcastManager.getInstance(this).registerReceiver(mLocalBroadcastReceiver, filter);



            LogUtil.d("===mzw===","浮窗页voiceTime: " + flags);
            Gson gson = new Gson();
            type = intent.getIntExtra("type", 0);
            String mVideoArgumentsJson = intent.getStringExtra("mVideoArguments");
            // A missing or empty extra keeps the previous mVideoArguments rather than clearing it.
            if (mVideoArgumentsJson != null && !mVideoArgumentsJson.isEmpty()){
                mVideoArguments = gson.fromJson(mVideoArgumentsJson,VideoArguments.class);
            }
            String mChatInfoJson = intent.getStringExtra("user_info");
            LogUtil.d("===mzw===","mChatInfoJson: " + mChatInfoJson);
            // The peer info is replaced on every start, unlike the settings; Gson returns null
            // here when the extra is absent.
            mChatInfo = gson.fromJson(mChatInfoJson,NoTokenUserInfo.class);
            // Later starts only refresh the parsed fields. The overlay and its video views are
            // built once.
            if (mFloatView == null) {
                LogUtil.d(TAG, "onStartCommand: 创建悬浮窗");
                // The camera is closed first, so initUi can reopen it into the overlay's own
                // preview view when the settings ask for it.
                MiChatApplication.getCall().closeCamera();
                LogUtil.d("===mzw===","关闭摄像头11111");
                initUi();
            }

            mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        }

        // The base class's default start mode can restart the service with a null intent, and the
        // check above skips all setup in that case.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        LogUtil.d("===mzw===","视频悬浮窗被杀死了......");
        // This is null when no start carried an intent, and in that case mWM was never set either.
        if (mFloatView != null) {
            mWM.removeView(mFloatView);
        }
        // Marks the lifecycle DESTROYED before the receiver is unregistered and the service
        // finishes.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadcastReceiver);
        super.onDestroy();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and works only through start commands.
        return null;
    }

    private void initUi() {
        final WindowManager.LayoutParams floatLp;
        // 取得当前的宽度
        int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // 取得当前的高度
        int screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        mWM = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater =(LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        mFloatView = inflater.inflate(R.layout.floating_video_layout, null);

        //版本兼容
        int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // The window takes 30% of the screen width and 22.5% of its height, for example 324 x 540
        // px on a 1080 x 2400 screen. It is not focusable, so key input goes to the window behind
        // it, and FLAG_SECURE keeps its content out of screenshots and recordings.
        floatLp = new WindowManager.LayoutParams(
                (int) (screenWidth * 0.3f),
                (int) (screenHeight * 0.225f),
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_SECURE,
                PixelFormat.TRANSLUCENT);
        //初始位置
        floatLp.gravity= Gravity.CENTER;


        // With gravity CENTER, a positive x moves right and a negative y moves up. The view has
        // not been laid out yet, so its width and height read 0. On 1080 x 2400 this gives x = 540
        // and y = -1200, toward the top-right corner.
        floatLp.x = screenWidth / 2 - mFloatView.getWidth()/2;
        floatLp.y = screenHeight / 2 * -1 + mFloatView.getHeight()/2;

        // This overwrites the type given to the constructor, so below O the window ends up as
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            floatLp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            floatLp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Adding an overlay window needs the draw-over-other-apps permission; without it, addView
        // throws.
        mWM.addView(mFloatView, floatLp);

        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            // This is the same params object the window was added with, so each update changes the
            // live layout.
            final WindowManager.LayoutParams floatWindowLayoutUpdateParam = floatLp;
            // Holds the window offset (x, y) and the raw touch point (px, py) captured at
            // ACTION_DOWN. A move adds the finger's travel to the saved offset.
            double x;
            double y;
            double px;
            double py;

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = floatWindowLayoutUpdateParam.x;
                        y = floatWindowLayoutUpdateParam.y;
                        px = event.getRawX();
                        py = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The window snaps to the side it was released on. For example, with a 324
                        // px wide view on a 1080 px screen, halfView_W = 162, so x becomes 378 on
                        // the right or -378 on the left.
                        int halfView_W = FloatingVideoService.this.mFloatView.getWidth()/2;
                        int halfView_H = FloatingVideoService.this.mFloatView.getHeight()/2;
                        if (floatWindowLayoutUpdateParam.x >= 0) {
                            floatWindowLayoutUpdateParam.x = screenWidth / 2 - halfView_W;
                        } else {
                            floatWindowLayoutUpdateParam.x = screenWidth / 2 * -1 + halfView_W;
                        }
                        // y is only clamped, not snapped. For example, with a 540 px tall view on
                        // a 2400 px screen the limit is 1200 - 270 = 930, so y stays within
                        // -930..930.
                        if (floatWindowLayoutUpdateParam.y >= 0 && floatWindowLayoutUpdateParam.y > screenHeight / 2 - halfView_H) {
                            floatWindowLayoutUpdateParam.y = screenHeight / 2 - halfView_H;
                        }else if(floatWindowLayoutUpdateParam.y < 0 && floatWindowLayoutUpdateParam.y < screenHeight / 2 * -1 + halfView_H){
                            floatWindowLayoutUpdateParam.y = screenHeight / 2 * -1 + halfView_H;
                        }

                        mWM.updateViewLayout(mFloatView, floatWindowLayoutUpdateParam);
                        // 未移动且超过点击间隔时视为点击，关闭悬浮窗并返回
                        if (px == event.getRawX() && py == event.getRawY() && System.currentTimeMillis() - firstClick > mClickTime) {
                            // A tap counts only if the raw point is exactly unchanged between down
                            // and up and more than mClickTime (1000 ms) has passed since the last
                            // accepted tap. That tap's time is recorded here.
                            firstClick = System.currentTimeMillis();
                            // stopSelf leads to onDestroy, which removes the overlay. The activity
                            // launch below still runs in this handler.
                            stopSelf();
                            LogUtil.d("===mzw===","=====onTouch====");
                            // If the app is in the foreground with a top activity, the call screen
                            // reopens with the peer info as JSON; otherwise the home screen opens.
                            // Both branches stop the peer's remote view first.
                            if (AppUtils.isAppForeground() && ActivityUtils.getTopActivity() != null) {
                                MiChatApplication.getCall().stopRemoteView(mChatInfo.getData().getId() + "");
                                Intent intent = new Intent(FloatingVideoService.this.getApplicationContext(),
                                        VideoMessageActivity.class);
                                intent.putExtra("user_info",new Gson().toJson(mChatInfo));
                                // NEW_TASK is required to start an activity from a service
                                // context. EXCLUDE_FROM_RECENTS keeps this launch out of the
                                // recents list.
                                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                MiChatApplication.getCall().stopRemoteView(mChatInfo.getData().getId() + "");
                                Intent intent = new Intent(FloatingVideoService.this.getApplicationContext(), HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Example: the window is at x = 378, the finger goes down at rawX = 1000
                        // and moves to 900, giving x = 378 + 900 - 1000 = 278.
                        floatWindowLayoutUpdateParam.x = (int) ((x + event.getRawX()) - px);
                        floatWindowLayoutUpdateParam.y = (int) ((y + event.getRawY()) - py);
                        mWM.updateViewLayout(mFloatView, floatWindowLayoutUpdateParam);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        // Restores the saved call state: mic mute, hands-free, the local camera into
        // mine_fragment, and the peer's video into friend_fragment.
        if (mVideoArguments != null){
            MiChatApplication.getCall().setMicMute(mVideoArguments.isMute());
            MiChatApplication.getCall().setHandsFree(mVideoArguments.isHandsFree());
            if (mVideoArguments.isOpenCamera()){
                // isFrontCamera picks the lens for the local preview.
                MiChatApplication.getCall().openCamera(mVideoArguments.isFrontCamera(),mFloatView.findViewById(R.id.mine_fragment));
            }else {
                MiChatApplication.getCall().closeCamera();
            }
            if (mVideoArguments.isFriendOpenCamera()){
                MiChatApplication.getCall().startRemoteView("" + mChatInfo.getData().getId(), mFloatView.findViewById(R.id.friend_fragment));
            }else {
                MiChatApplication.getCall().stopRemoteView("" + mChatInfo.getData().getId());
            }
        }else {
            // Without saved settings, the front camera and the peer's video are both turned on.
            MiChatApplication.getCall().openCamera(true, mFloatView.findViewById(R.id.mine_fragment));
            MiChatApplication.getCall().startRemoteView("" + mChatInfo.getData().getId(), mFloatView.findViewById(R.id.friend_fragment));
        }
    }
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Goes from CREATED in onCreate, to STARTED after a start with an intent, to DESTROYED in
        // onDestroy.
        return mLifecycleRegistry;
    }

    //接收本地广播
    private BroadcastReceiver mLocalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("===mzw===", "接收到广播：" + intent.getAction());
            if (intent != null && "user_video_available_state".equals(intent.getAction())) {
                // A missing extra counts as the video being available.
                boolean flag = intent.getBooleanExtra("isVideoAvailable", true);
                LogUtil.d("===mzw===", "接收到好友开启、关闭摄像头广播：" + flag);
                if (flag) {
                    MiChatApplication.getCall().startRemoteView("" + mChatInfo.getData().getId(), mFloatView.findViewById(R.id.friend_fragment));
                } else {
                    MiChatApplication.getCall().stopRemoteView("" + mChatInfo.getData().getId());
                }
                // The stored settings are read, given the peer's camera flag and written back, so
                // the saved copy and this field stay in step. Nothing is written when no settings
                // were stored.
                String mVideoArgumentsJson = SharePreferencesUtils.INSTANCE.getStrValue(MiChatApplication.mContext, "mVideoArgumentsName", "mVideoArgumentsKey");
                if (mVideoArgumentsJson != null && !mVideoArgumentsJson.isEmpty()){
                    mVideoArguments = new Gson().fromJson(mVideoArgumentsJson,VideoArguments.class);
                    mVideoArguments.setFriendOpenCamera(flag);
                    SharePreferencesUtils.INSTANCE.putStringValue(MiChatApplication.mContext, "mVideoArgumentsName", "mVideoArgumentsKey",new Gson().toJson(mVideoArguments));
                }
            }else if (intent != null && "111".equals(intent.getAction())){
                // The 111 action only shows a long toast with the yellow_toast string.
                ToastUtils.showLongToast(FloatingVideoService.this,getString(R.string.yellow_toast));
            }
        }
    };


}
