/*
 * Keeps location tracking running as a service. onCreate sets up an AMap location client in
 * battery-saving mode, with this service as listener, and starts it. A fix is stored in AppState
 * and posted as message 1 to LocationHandler for upload when it is the first fix or lies more than
 * 100 m from the stored one. Alongside, a chain of threads restarts itself every ten seconds,
 * stamping lastRestartTime, until onDestroy sets destroyed and releases the client.
 */
package cn.vellanex.travel.Servers;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.StringUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class Servers extends Service implements AMapLocationListener
{
    private LocationRestartThread restartThread;
    /**
     * Volatile because onDestroy writes it on the main thread and the restart thread reads it
     * after its sleep.
     */
    private volatile boolean destroyed = false;

    private long startTime;
    private long lastRestartTime;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Created while the service object is built, so it is bound to that thread's looper.
     */
    Handler handler = new LocationHandler(this);

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        startTime = StringUtils.currentTime();
        restartThread = new LocationRestartThread();
        restartThread.start();
        //初始化定位信息
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationListener(this);
        startLocation();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Set before the interrupt. A thread that finishes its sleep afterwards sees the flag and
        // starts no successor. The thread sleeping now is interrupted and ends without one.
        destroyed = true;
        if (null != restartThread)
        {
            restartThread.interrupt();
        }
        if (null != locationClient)
        {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation)
    {
        if (aMapLocation == null)
        {
            return;
        }
        // Filters out small moves. Against a stored location, a fix 150 m away is stored and
        // forwarded. A fix 80 m away is dropped, and the stored location stays unchanged.
        if (AppState.currentLocation != null)
        {
            LatLng cur = new LatLng(AppState.currentLocation.getLatitude(), AppState.currentLocation.getLongitude());
            LatLng n = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            float dis = AMapUtils.calculateLineDistance(cur, n);
            if (aMapLocation != null && dis > 100)
            {
                AppState.setCurrentLocation(aMapLocation);
                Message message = handler.obtainMessage();
                message.obj = aMapLocation;
                message.what = 1;
                handler.sendMessage(message);
            }
        }
        else
        {
            if (aMapLocation != null)
            {
                AppState.setCurrentLocation(aMapLocation);
                Message message = handler.obtainMessage();
                message.obj = aMapLocation;
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    private void startLocation()
    {
        locationOption.setOnceLocation(false);
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);
        // The checked string is a non-empty literal, so the ten-second interval is always set.
        if (!TextUtils.isEmpty("10000"))
        {
            locationOption.setInterval(10000L);
        }
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
        // LocationHandler has no case for what 0, so this message has no effect.
        handler.sendEmptyMessage(0);
    }
    //binder对象
    public class LocalBinder extends Binder
    {
        Servers getService()
        {
            return Servers.this;
        }
    }

    class LocationRestartThread extends Thread
    {
        @Override
        public void run()
        {
            lastRestartTime = StringUtils.currentTime();
            try
            {
                // sleep is static, so it pauses the thread running this code, whichever thread the
                // field holds.
                restartThread.sleep(10000);
                if (destroyed)
                {
                    return;
                }
                // Each thread starts its successor and then ends, so the field points at the
                // newest link, which is the one onDestroy interrupts.
                restartThread = new LocationRestartThread();
                restartThread.start();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }
}
