/*
 * Fetches the lottery result on the calling thread and returns it. PrizeRequestTask.run is called
 * directly, not on a new thread, and leaves the reply in the static response field. That reply is
 * then parsed into popup and jinBi and returned as a list.
 */
package cn.vellanex.travel.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.entity.AppState;

public class LotteryHelper {

	public static String popup;
	public static String jinBi;
	private static List<String> prizeList;
	public static String response="";
	
	public static List<String> fetchPrize(){
		prizeList = new ArrayList<>();
		//抽奖金币
		HashMap<String, String> map = new HashMap<>();
		map.put("userid", AppState.userAddress);
		new PrizeRequestTask(map).run();
		try {
			JSONObject object = new JSONObject(response);
			popup = object.getString("popup");
			jinBi = object.getString("jinbi");
			// On success the list holds popup then jinbi; if either key is missing the catch runs
			// before any add, so the list comes back empty.
			prizeList.add(popup);
			prizeList.add(jinBi);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return prizeList;
	}

}
