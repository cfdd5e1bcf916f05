/*
 * Posts the user's position to the update-position URL. The user id, coordinates, province, city
 * and district are read from AppState's static fields when run executes, not when the task is
 * created.
 */
package cn.vellanex.travel.Servers;

import android.util.Log;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

import java.util.HashMap;

class LocationUploadTask implements Runnable
{
    final LocationHandler handler;

    LocationUploadTask(LocationHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void run()
    {
        HashMap params = new HashMap<>();
        params.put("userid", AppState.userAddress);
        params.put("lng", AppState.currentLongitude);
        params.put("lat", AppState.currentLatitude);
        params.put("c_province", AppState.currentProvince);
        params.put("c_city", AppState.currentCity);
        params.put("c_area", AppState.currentDistrict);
        // Six distinct keys are put above, so the size is six and the post runs every time. The
        // values may be null, which a HashMap accepts.
        if (params.size() > 0)
        {
            HttpUtils2.post(params, ApiUrls.updatePositionUrl);
            Log.e("AAAAAAAAA位置上传nemo", "" + params);
        }
    }
}
