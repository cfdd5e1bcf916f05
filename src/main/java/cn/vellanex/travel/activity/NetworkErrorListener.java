/*
 * Volley error listener for the settings screen: any request failure, whatever the error, shows a
 * poor-network toast through ToastUtils.showSingleton.
 */
package cn.vellanex.travel.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.vellanex.travel.utils_fei.common.ToastUtils;

class NetworkErrorListener
  implements Response.ErrorListener
{

  NetworkErrorListener(WoDeSheZi paramWoDeSheZi)
  {
    this.settings = paramWoDeSheZi;
  }

  public void onErrorResponse(VolleyError paramVolleyError)
  {
    ToastUtils.showSingleton(this.settings, "网络差请重新检测");
  }

  final WoDeSheZi settings;
}
