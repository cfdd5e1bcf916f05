/*
 * Fetches the signed-in user's record from discoverUserUrl, with userids set to
 * AppState.userAddress, and copies its nickname and headportrait into AppState.userName and
 * AppState.userSign.
 */
package cn.vellanex.travel.swipecards;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class FetchUserInfoTask implements Runnable {
    final AA_HuaDong activity;

    FetchUserInfoTask(AA_HuaDong activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userids", AppState.userAddress);
        String response2 = HttpUtils2.request(params, ApiUrls.discoverUserUrl);

        try {
            // "data" holds a JSON array as a string, so it is parsed again and only element 0 is
            // read; an empty array or missing key ends in a printed JSONException, possibly after
            // userName was already changed.
            String dataStr = new JSONObject(response2).getString("data");
            JSONObject userObj = new JSONArray(dataStr).getJSONObject(0);
            AppState.userName = userObj.getString("nickname");
            AppState.userSign = userObj.getString("headportrait");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
