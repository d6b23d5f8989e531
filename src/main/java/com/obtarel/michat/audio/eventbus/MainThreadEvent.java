package com.obtarel.michat.audio.eventbus;

/**
 * EventBus message. what is a code (EventBusConfig lists them), obj its main payload; obj1, userId
 * and isVideoAvailable carry extras for the events that need them.
 */
public class MainThreadEvent {
    public int what;
    public Object obj;
    public Object obj1;
    public String userId;
    public Boolean isVideoAvailable;

    public MainThreadEvent(int what) {
        this.what = what;
    }

    public MainThreadEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    /** A remote user's camera turned on or off (what 200030). */
    public MainThreadEvent(int what, String userId, boolean isVideoAvailable) {
        this.what = what;
        this.userId = userId;
        this.isVideoAvailable = isVideoAvailable;
    }
}
