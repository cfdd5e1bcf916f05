package cn.vellanex.travel.entity;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.easemob.chat.EMConversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 全局共享的静态状态
public class AppState {

	// 用户id, "1" 为游客
	public static String userAddress;
	public static String[] selectedArray;
	public static String shopName;
	public static AMapLocation currentLocation;
	public static String currentLatitude, currentLongitude, currentProvince, currentCity, currentDistrict;
	public static LatLng latLng;
	public static boolean loggedIn, initialized;
	public static int pageSize, index;
	// 推送 channelId / userId
	public static String pushChannelId, pushUserId;
	public static String currentUserNick, currentPassword;
	public static ArrayList<String> myFriends_ids;
	public static String userGender, userName, userSign, userJob, userHometown, userBirthday, userEmail, userHobby, audioUrl;
	public static Bitmap avatarBitmap;
	public static File avatarFile;
	public static List<String> selectedTags = new ArrayList<String>();
	public static List<String> selectedNames, selectedCategories;
	public static String selectedTagIndexes;
	// 搜索记录
	public static List<Map<String, String>> searchHistory = new ArrayList<Map<String, String>>();
	public static List<EMConversation> recentConversations, conversations;

	public static void setUserAddress(String userAddress) {
		AppState.userAddress = userAddress;
	}

	public static void setCurrentLocation(AMapLocation loc) {
		currentLocation = loc;
		currentLatitude = String.valueOf(loc.getLatitude());
		currentLongitude = String.valueOf(loc.getLongitude());
		currentProvince = loc.getProvince();
		currentCity = loc.getCity();
		currentDistrict = loc.getDistrict();
	}
}
