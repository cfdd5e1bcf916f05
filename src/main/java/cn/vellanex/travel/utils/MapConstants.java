/*
 * Shared map constants: fixed LatLng points for several Chinese cities, given as latitude first
 * and longitude second, and a set of integer codes.
 */
package cn.vellanex.travel.utils;

import com.amap.api.maps.model.LatLng;

/**
 * Holds only static final values; the coordinates are built once at class initialization.
 */
public class MapConstants {

    //北京天安门地理位置
    public static final LatLng BEIJING_CENTER = new LatLng(39.904030, 116.407525);
    //北京西地理位置	
    public static final LatLng BEIJING_WEST = new LatLng(39.983456,116.315495);
    //上海地理位置
    public static final LatLng SHANGHAI_CENTER = new LatLng(31.238068, 121.501654);
    //北京东地理位置	
    public static final LatLng BEIJING_EAST = new LatLng(39.989614,116.481763);
    //成都地理位置
    public static final LatLng CHENGDU_CENTER = new LatLng(30.679879,104.064855);
    //西安地理位置
    public static final LatLng XIAN_CENTER = new LatLng(34.341568, 108.940174);
    //郑州地理位置
    public static final LatLng ZHENGZHOU_CENTER = new LatLng(34.7466, 113.625367);

    /**
     * Each code's value equals the number in its name. They run 1001, 2000 to 2005, 3000 to 3001,
     * 4000 to 4001, 5000 and 6001 to 6003.
     */
    public static final int CODE_1001 = 1001;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_2004 = 2004;
    public static final int CODE_2005 = 2005;

    public static final int CODE_3000 = 3000;
    public static final int CODE_3001 = 3001;

    public static final int CODE_4000 = 4000;
    public static final int CODE_4001 = 4001;

    public static final int CODE_5000 = 5000;

    public static final int CODE_6001 = 6001;
    public static final int CODE_6002 = 6002;
    public static final int CODE_6003 = 6003;
}
