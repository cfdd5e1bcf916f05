/*
 * Discovery tab fragment showing three entries that open companion, community and nearby screens
 * when tapped. The static setan method lets other code start a refresh: it posts to the static
 * handler, which plays slide and scale animations on the three entries, sets default avatars and
 * then fetches three image addresses for the current user. The network call runs on a worker
 * thread, and its result comes back through a second handler to jsonData, which loads the images
 * into the round avatar views. setan only works after onCreateView has created the handler.
 */
package cn.wellevik.vellanex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.activity.FX_buluo;
import cn.wellevik.vellanex.activity.F_X_JieBan;
import cn.wellevik.vellanex.activity.FuJinActivity;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.IPDiZhi;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.com.cctest.view.RoundImageView;
import org.json.JSONException;
import org.json.JSONObject;

public class FaXian extends Fragment implements View.OnClickListener {
	private View v;
	private RelativeLayout buluo, fujin, jieban;
	Animation animation;

	private ImageView buluo_user_img;
	private ImageView fujin_user_img;
	private ImageView user_img;
	private RelativeLayout fx_buluo;
	private RelativeLayout fx_fujin;
	private RelativeLayout fx_jieban;
	/**
	 * Static and replaced on every onCreateView, so setan always targets the most recently created
	 * view; before the first onCreateView it is null.
	 */
	private static MyHandler hander;
	private String nickname;
	private String icon;
	ImageLoader imageLoader;
	private RoundImageView img_jieban_use;
	private RoundImageView img_fujin_use;
	private RoundImageView img_buluo_use;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.faxian_fragment, null);
		// A Handler made with no arguments binds to the current thread's Looper, here the main
		// thread, so MyHandler's work runs on the UI thread.
		hander = new MyHandler();
		init();
		return v;
	}

	private void init() {
		fujin = (RelativeLayout) v.findViewById(R.id.fujin);
		fujin.setOnClickListener(this);
		jieban = (RelativeLayout) v.findViewById(R.id.jieban);
		jieban.setOnClickListener(this);
		buluo = (RelativeLayout) v.findViewById(R.id.buluo);
		buluo.setOnClickListener(this);
		buluo_user_img = (ImageView) v.findViewById(R.id.buluo_user_img);
		fujin_user_img = (ImageView) v.findViewById(R.id.fujin_user_img);
		user_img = (ImageView) v.findViewById(R.id.user_img);
		img_jieban_use = (RoundImageView) v.findViewById(R.id.img_jieban_use);
		img_fujin_use = (RoundImageView) v.findViewById(R.id.img_fujin_use);
		img_buluo_use = (RoundImageView) v.findViewById(R.id.img_buluo_use);
		fx_buluo = (RelativeLayout) v.findViewById(R.id.fx_buluo);
		fx_fujin = (RelativeLayout) v.findViewById(R.id.fx_fujin);
		fx_jieban = (RelativeLayout) v.findViewById(R.id.fx_jieban);

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.jieban:
			Intent JB = new Intent(getActivity(), F_X_JieBan.class);
			startActivity(JB);
			break;
		case R.id.buluo:
			Intent BL = new Intent(getActivity(), FX_buluo.class);
			// The community screen receives, under the "url" extra, a session page address with
			// Always.userid appended as the userid query parameter.
			BL.putExtra("url",
					"http://community.example:8181/getSession.jsp?userid="
							+ Always.userid);
			startActivity(BL);
			break;
		case R.id.fujin:
			intent = new Intent(getActivity(), FuJinActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Callable from any thread, because it only posts a message and the UI work happens on the
	 * handler's Looper thread.
	 */
	public static void setan() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = hander.obtainMessage();
				msg.what = 1;
				msg.obj = "faxian";
				hander.sendMessage(msg);
			}
		}).start();
	}

	class MyHandler extends Handler {
		/**
		 * Any message triggers the full refresh: animations first, which also set default avatars,
		 * then the network fetch that replaces them.
		 */
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setAnimation();
			getUserMessgae();
		}
	}

	/**
	 * Each view gets a freshly loaded Animation instance, so the three entries animate
	 * independently; buluo and jieban both use buluo_translate, fujin uses fujin_translate.
	 */
	public void setAnimation() {
		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.buluo_translate);
		buluo_user_img.setImageResource(R.drawable.fujin_tuijian);
		buluo.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.fujin_translate);
		fujin_user_img.setImageResource(R.drawable.fujin_lvyou);
		fujin.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.buluo_translate);
		user_img.setImageResource(R.drawable.fujin_jieban);
		jieban.startAnimation(animation);

		setScaleAnimation();
	}

	/**
	 * Sets the three backgrounds and a default avatar on each round image before scaling it, so
	 * something is shown while the network images load.
	 */
	public void setScaleAnimation() {
		
		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.faxian_scale_animation);
		fx_buluo.setBackgroundResource(R.drawable.findimage1);
		img_buluo_use.setImageResource(R.drawable.morenhear);
		img_buluo_use.startAnimation(animation);
		 
		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.faxian_scale_animation);
		fx_fujin.setBackgroundResource(R.drawable.findimage2);
		img_fujin_use.setImageResource(R.drawable.morenhear);
		img_fujin_use.startAnimation(animation);

		animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.faxian_scale_animation);
		fx_jieban.setBackgroundResource(R.drawable.findimage1);
		img_jieban_use.setImageResource(R.drawable.morenhear);
		img_jieban_use.startAnimation(animation);
		
	}

	// 访问网络得到用户的信息
	public void getUserMessgae() {
		// Created on the calling thread, the UI thread when reached through MyHandler, so jsonData
		// touches views on that thread.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					// Expects a non-null response body, because toString() is called on the
					// message object.
					String s = msg.obj.toString().trim();
					jsonData(s);
				}
			}
		};

		new Thread() {
			public void run() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userid", Always.userid);
				// Blocking HTTP request with the single parameter userid, kept off the UI thread
				// by this worker.
				String result = HttpUtils.newget(map, IPDiZhi.DT_IMG);

				Message m = new Message();
				m.what = 1;
				m.obj = result;
				handler.sendMessage(m);

			}
		}.start();

	}

	/**
	 * Reads all three keys before displaying anything, so a response missing image2, for example,
	 * throws JSONException at the second getString and no avatar changes; the exception is only
	 * printed.
	 */
	public void jsonData(String json) {
		try {
			JSONObject js = new JSONObject(json);
			String image1 = js.getString("image1");
			String image2 = js.getString("image2");
			String image3 = js.getString("image3");
			imageLoader = ImageLoader.getInstance();
			// image1 goes to the community avatar, image2 to the nearby avatar and image3 to the
			// companion avatar.
			imageLoader.displayImage(image1, img_buluo_use);
			imageLoader.displayImage(image2, img_fujin_use);
			imageLoader.displayImage(image3, img_jieban_use);
			Log.e("image1########", image1);
			Log.e("image2########", image2);
			Log.e("image3########", image3);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
