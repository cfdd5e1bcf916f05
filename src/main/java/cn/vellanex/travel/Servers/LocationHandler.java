/*
 * Receives what-1 messages from Servers carrying a fix. It stores the fix in AppState and, when it
 * is not null, uploads it on a new thread. Messages with other what values, such as the 0 that
 * startLocation sends, are ignored.
 */
package cn.vellanex.travel.Servers;

import android.os.Handler;
import android.os.Message;

import cn.vellanex.travel.entity.AppState;

import com.amap.api.location.AMapLocation;

class LocationHandler extends Handler
{
    final Servers service;

    LocationHandler(Servers service)
    {
        this.service = service;
    }

    @Override
    public void dispatchMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                AMapLocation amapLocation = (AMapLocation) msg.obj;
                AppState.setCurrentLocation(amapLocation);
                if (amapLocation != null)
                {
                    new Thread(new LocationUploadTask(this)).start();
                }
                break;
        }
    }
}
