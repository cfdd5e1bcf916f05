/*
 * Holds app-wide session state in mutable static fields that any class can read or write, directly
 * or through the accessors, with no synchronisation. Two location snapshots are kept side by side.
 * setUpdateLocation fills the update* strings and setLocation fills the unprefixed latitude,
 * longitude and region strings, each by passing its AMapLocation to analysis with a selector. The
 * remaining fields hold login details, group ids, search and share data and shared lists, most
 * starting as null, false, zero or an empty collection until a caller assigns them.
 */
package cn.wellevik.vellanex.entity;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.easemob.chat.EMGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Always {

	//头像
	public static String url= "http://api.example:8181/uploadfiles/416/201604/29/201604290037.png";
	//环信登录标识
	public static boolean login = false;
	//环信账号
	public static String username = null;
	//头像
	public static String  headportrait = null;
	//密码
	public static String password = null;
	//发贴ur1
	public static String faTieUrl = null;
	//账号群id
	public static HashMap<String, String> groupId = new HashMap<String, String>();
	//点击跳转群聊id
	public static String garoupId = null;
	//用户id
	public static String userid = null;
	//位置信息
	public static String updateLongitude = null;
	/**
	 * Filled only by analysis with selector 0; the unprefixed fields below come from selector 1 or
	 * their direct setters.
	 */
	public static String updateLatitude = null;
	public static String longitude = null;
	public static String latitude = null;
	public static String updateProvinceid = null;
	public static String updateCityid = null;
	public static String updateDistrictid = null;
	/**
	 * These fields receive getProvince, getCity and getDistrict of the location passed with
	 * selector 1, unless a setter overwrites them directly.
	 */
	public static String provinceid = null;
	public static String cityid = null;
	public static String districtid = null;
	//版本
	public static String version = null;
	public static String uri = null;
	//分享
	public static String fxtitle = null;
	public static String fxvalue = null;
	//举报
	public static String jubao = null;

	//记录跳转详情页面
	public static int number;
	//环信默认头像
	public static Bitmap huanXintouxing;
	
	//距离计算
	public static AMapLocation updateLocation = null;
	public static AMapLocation location = null;
	public static LatLng latLng = null;
	
	public static AMapLocation getUpdateLocation() {
		return updateLocation;
	}
	/**
	 * Stores the snapshot, then copies its coordinates and region into the update* strings. The
	 * argument must be non-null, since analysis calls its getters.
	 */
	public static void setUpdateLocation(AMapLocation updateLocation) {
		Always.updateLocation = updateLocation;
		analysis(updateLocation,0);
	}
	public static AMapLocation getLocation() {
		return location;
	}
	/**
	 * Works like setUpdateLocation but uses selector 1, filling the unprefixed fields and leaving
	 * the update* ones untouched.
	 */
	public static void setLocation(AMapLocation location) {
		Always.location = location;
		analysis(location,1);
	}
	public static File dizhi;
	//编辑标签
	public static String tag = null;
	//环信群id 拉去环信群的返回值
	public static EMGroup group = null;
	/**
	 * These lists are shared and changed in place, so assigning a new list replaces it for every
	 * reader.
	 */
	public static List<String> groupString = new ArrayList<String>();
	public static List<String> listnumber = new ArrayList<String>();
	public static List<String> listnum = new ArrayList<String>();
	public static List<String> map = new ArrayList<String>();
	/**
	 * Starts as an empty array of length zero, not null.
	 */
	public static String []str1 = {};
	//搜索
	public static List<Map<String, String>> sousuo = new ArrayList<Map<String,String>>();
	//分享图片
	public static List<FX_JBean> imgBen = new ArrayList<FX_JBean>();
	public static List<SYRevertite> vales = new ArrayList<SYRevertite>();
	
	public static String getVersion() {
		return version;
	}

	public static void setVersion(String version) {
		Always.version = version;
	}
	public static String getUsername() {
		return username;
	}

	public static void setUsername(String username) {
		Always.username = username;
	}
	public static String getPassword() {
		return password;
	}

	public static void setPassword(String password) {
		Always.password = password;
	}
	public static String getFaTieUrl() {
		return faTieUrl;
	}

	public static void setFaTieUrl(String faTieUrl) {
		Always.faTieUrl = faTieUrl;
	}
	public static String getUserid() {
		return userid;
	}

	public static void setUserid(String userid) {
		Always.userid = userid;
	}

	public static String getLongitude() {
		return longitude;
	}

	public static void setLongitude(String longitude) {
		Always.longitude = longitude;
	}

	public static String getLatitude() {
		return latitude;
	}

	public static void setLatitude(String latitude) {
		Always.latitude = latitude;
	}

	public static String getProvinceid() {
		return provinceid;
	}

	public static void setProvinceid(String provinceid) {
		Always.provinceid = provinceid;
	}

	public static String getCityid() {
		return cityid;
	}

	public static void setCityid(String cityid) {
		Always.cityid = cityid;
	}

	public static String getDistrictid() {
		return districtid;
	}

	public static void setDistrictid(String districtid) {
		Always.districtid = districtid;
	}
	public static int getNumber() {
		return number;
	}

	public static void setNumber(int number) {
		Always.number = number;
	}
	public static boolean xindrag = false;
	public static int poth = 0;
	
	//解析位置信息
	public static void analysis(AMapLocation loca,int boo){
		// Selector 0 writes the update* fields, 1 writes the unprefixed ones, and any other value
		// writes nothing. Coordinates pass through String.valueOf(double), so a latitude of 30.25
		// becomes "30.25", while 0.0001 becomes "1.0E-4".
		if(boo == 0){
			updateLatitude = String.valueOf(loca.getLatitude());
			updateLongitude = String.valueOf(loca.getLongitude());
			updateProvinceid = loca.getProvince();
			updateCityid = loca.getCity();
			updateDistrictid = loca.getDistrict();
		}
		if(boo == 1){
			latitude = String.valueOf(loca.getLatitude());
			longitude = String.valueOf(loca.getLongitude());
			provinceid = loca.getProvince();
			cityid = loca.getCity();
			districtid = loca.getDistrict();
		}
	}
}
