/*
 * Requests the signed-in user's record from discoverUserUrl, with userids set to
 * AppState.userAddress, and stores the first entry's nickname and headportrait in
 * AppState.userName and AppState.userSign.
 */
package cn.vellanex.travel.swipecards;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class HuaDongFetchUserInfoTask implements Runnable {
    final HuaDongActivity activity;

    HuaDongFetchUserInfoTask(HuaDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userids", AppState.userAddress);
        String response2 = HttpUtils2.request(params, ApiUrls.discoverUserUrl);

        try {
            // "data" is a string holding a JSON array, so it is parsed a second time; a
            // JSONException from an empty array or a missing key is printed, and a failure on
            // headportrait leaves userName already changed.
            String dataStr = new JSONObject(response2).getString("data");
            JSONObject userObj = new JSONArray(dataStr).getJSONObject(0);
            AppState.userName = userObj.getString("nickname");
            AppState.userSign = userObj.getString("headportrait");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
