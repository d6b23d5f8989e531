// Stand-in for the AMap location client (device + map servers): startLocation() reports the place
// configured by AMapLocation.configured() to the current listener on the main looper, once or every
// interval until stopLocation().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override public void run() {
            AMapLocationListener l = listener;
            if (!option.isOnceLocation()) handler.postDelayed(this, option.getInterval());
            if (l != null) l.onLocationChanged(AMapLocation.configured());
        }
    };

    public AMapLocationClient(Context context) { }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void unRegisterLocationListener(AMapLocationListener listener) { if (this.listener == listener) this.listener = null; }
    public AMapLocationClientOption getLocationOption() { return option; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() { handler.removeCallbacks(report); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
