package cn.vellanex.travel.utils;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 添加覆盖物、标注、圆形等
 */
public class MapOverlayUtils {

    /**
     * 通过 地图视图 AMap、图标资源 画 Marker  （标注）
     * @param latLng    坐标
     * @param aMap      地图视图
     * @param resId     图标资源 id
     * @return Marker   标注
     */
    public static Marker addMarker(LatLng latLng, AMap aMap, int resId){
        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.25f, 0.82f)
                .icon(BitmapDescriptorFactory
                        .fromResource(resId)));
        marker.setPosition(latLng);
        return marker;
    }

    /**
     * 画圆形
     * @param latLng    坐标
     * @param aMap      地图视图
     * @return Circle   圆形
     */
    public static Circle addCircle(LatLng latLng, AMap aMap){
        Circle circle = aMap.addCircle(new CircleOptions()
                .radius(200d)
                .strokeColor(Color.argb(100, 1, 1, 1))
                .fillColor(Color.argb(0, 1, 1, 1))
                .strokeWidth(3));
        circle.setCenter(latLng);
        return circle;
    }

}
