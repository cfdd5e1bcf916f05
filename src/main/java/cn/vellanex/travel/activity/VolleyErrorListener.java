/*
 * Ignores failed Volley requests: nothing on MainActivity changes and nothing is shown.
 */
package cn.vellanex.travel.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorListener implements Response.ErrorListener {
	final MainActivity activity;

	VolleyErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
