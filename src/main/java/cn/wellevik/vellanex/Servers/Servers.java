package cn.wellevik.vellanex.Servers;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.IPDiZhi;
import cn.wellevik.vellanex.utils.StringUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.HashMap;

public class Servers extends Service implements AMapLocationListener {


    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    private long time;
    private long newtime;
    private Rean thread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 创建要执行的线程
     */
    class Rean extends Thread {
        @Override
        public void run() {

            newtime = StringUtil.getTimeLong();
            try {
                sleep(5 * 2000);
                thread = new Rean();
                thread.start();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate() {
        time = StringUtil.getTimeLong();
        thread = new Rean();
        thread.start();

        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位回调监听，用于接收异步返回的定位结果
        locationClient.setLocationListener((AMapLocationListener) this);
        initOption();
    }

    public class GPSServiceBinder extends Binder {

        Servers getService() {
            return Servers.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (Always.updateLocation != null) {
            LatLng  startLatlng= new LatLng(Always.updateLocation.getLatitude() ,Always.updateLocation.getLongitude());
            LatLng  endLatlng= new LatLng(loc.getLatitude() , loc.getLongitude());
            float distance= AMapUtils.calculateLineDistance(startLatlng, endLatlng);
            if(loc != null && distance>100){
                Always.setUpdateLocation(loc);
                Message msg = mHandler.obtainMessage();
                msg.obj = loc;
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }else{
            if(loc != null){
                Always.setUpdateLocation(loc);
                Message msg = mHandler.obtainMessage();
                msg.obj = loc;
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                //上传位置
                case 1:
                    AMapLocation auService = (AMapLocation) msg.obj;
                    Always.setUpdateLocation(auService);
                    if (auService != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String,String> map = new HashMap<String, String>();
                                map.put("userid",Always.userid);
                                map.put("lng",Always.updateLongitude);
                                map.put("lat",Always.updateLatitude);
                                map.put("c_province",Always.updateProvinceid);
                                map.put("c_city",Always.updateCityid);
                                map.put("c_area",Always.updateDistrictid);
                                if (map.size()>0) {
                                    HttpUtils.newpost(map, IPDiZhi.ZC_USER_DLWZ);
                                    Log.e("AAAAAAAAA位置上传seven", map + "");
                                }
                            }
                        }).start();
                    }
                    break;
            }
        }
    };

    // 设置定位参数并开始定位
    private void initOption() {
        // 设置是否单次定位
        locationOption.setOnceLocation(false);
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);
        //设置定位间隔,单位毫秒
        String strInterval = "10000";
        if (!TextUtils.isEmpty(strInterval)) {
            locationOption.setInterval(Long.valueOf(strInterval));
        }

        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        mHandler.sendEmptyMessage(0);

    }
}
