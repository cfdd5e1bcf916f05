/*
 * Shows another user's profile, chosen by the "userid" extra, and offers ways to contact or report
 * that user. Each onStart clears the tribe list and calls Showl, which posts the user id to the
 * profile endpoint on a worker thread. The reply comes back through MyHandler to the UI thread,
 * where show parses it and fills the views. show also sets boo from the parsed sex and keeps
 * photos; onClick passes both to other screens. The "boo" extra, kept in decide, picks where the
 * back button and back key go.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.PopupMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.adapter.HListAdapter;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.entity.HListBean;
import cn.wellevik.vellanex.utils.Broadcast;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.StringUtil;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.activity.AlertDialongJiang;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.adapter.MessageAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.com.cctest.view.HorizontalListView;
import org.com.cctest.view.RoundImageView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShouYe_DaTa extends Activity implements View.OnClickListener{
	private RelativeLayout back,iv,iv_a;
	private ImageView pict,pict1,pict2,bq1,bq2,bq3,bq4,xb;
	private RoundImageView imag;
	private ImageView sex;
	private TextView namef,agef,cityf;
    /**
     * decide holds the "boo" extra and picks the back target; photos keeps the comma-separated
     * photo list from the last reply for the large-picture screen.
     */
    private String decide,photos;
    private LinearLayout zhaohu,haoyou,pic,iv_pup,sx;
	private PopupMenu popupMenu;
	private HorizontalListView hlistbuluo;	
	private HListBean hbean;
	/**
	 * boo is set by show to "2" when sex is "0" and to "1" otherwise, and stays null until a reply
	 * has been parsed.
	 */
	private String boo;
	/** 要聊天的对方 */
	private String userid;
	private ImageLoader imageLoader;
	private ProgressDialog progressDialog;
	/**
	 * Tribe entries from the profile reply; onStart clears the list before each fetch so a
	 * repeated visit does not append duplicates.
	 */
	private List<HListBean> hlist = new ArrayList<HListBean>();
	private HListAdapter hadapter;
	private static final String URL = "http://api.backend.example:8181/a/common/personpage";
	// 显示聊天内容
	private EMConversation conversation;
	private DisplayImageOptions options;
	private MyHandler heand;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_data);
		 // Created on the main thread so the no-argument Handler binds to the main looper; Showl's
		 // worker thread relies on that to get the reply back onto the UI thread.
		 heand = new MyHandler();
		init();
		//初始化ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();
		
	}
	@Override
	public void onStart(){
		super.onStart();
		// Clearing before Showl means the tribe strip is rebuilt from the new reply only.
		hlist.clear();
		Showl();
	}
	/**
	 * what 1 carries the raw profile reply string, which is parsed here because show touches
	 * views; what 2 shows a report toast only when the trimmed reply equals "88".
	 */
	class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String s = msg.obj.toString().trim();
				show(s);
				break;
			case 2:
				if(msg.obj.toString().trim().equals("88")){
					Toast.makeText(ShouYe_DaTa.this, "举报成功！！！", Toast.LENGTH_LONG).show();
				}
			default:
				break;
			}
		}
	}
    @Override  
    protected void onResume() {  
        super.onResume();  
        // Starts and ends the analytics session in step with the activity's visible lifetime.
        MobclickAgent.onResume(this);  
    }  
    @Override  
    protected void onPause() {  
        super.onPause();  
        MobclickAgent.onPause(this);  
    }  
	
	/**
	 * Reads both extras and binds views; only zhaohu, haoyou, pic, iv_pup, iv, iv_a and back get
	 * this activity as their click listener.
	 */
	private void init(){
		Intent in = getIntent();
		userid = in.getStringExtra("userid");
		decide = in.getStringExtra("boo");
		imag = (RoundImageView) findViewById(R.id.imag);
		sex = (ImageView) findViewById(R.id.sex);
		bq1 = (ImageView) findViewById(R.id.bq1);
		bq2 = (ImageView) findViewById(R.id.bq2);
		bq3 = (ImageView) findViewById(R.id.bq3);
		bq4 = (ImageView) findViewById(R.id.bq4);
		namef = (TextView) findViewById(R.id.name);
		agef = (TextView) findViewById(R.id.age);
		cityf = (TextView) findViewById(R.id.city);
		zhaohu = (LinearLayout) findViewById(R.id.zhaohu);
		zhaohu.setOnClickListener(this);
		haoyou = (LinearLayout) findViewById(R.id.haoyou);
		haoyou.setOnClickListener(this);
		pic = (LinearLayout) findViewById(R.id.pic);
		pic.setOnClickListener(this);
		sx = (LinearLayout) findViewById(R.id.sx);
		iv_pup = (LinearLayout) findViewById(R.id.iv_pup);
		iv_pup.setOnClickListener(this);
		iv = (RelativeLayout) findViewById(R.id.iv);
		iv.setOnClickListener(this);
		iv_a = (RelativeLayout) findViewById(R.id.iv_a);
		iv_a.setOnClickListener(this);
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		pict = (ImageView) findViewById(R.id.pict);
		pict1 = (ImageView) findViewById(R.id.pict1);
		pict2 = (ImageView) findViewById(R.id.pict2);
		hlistbuluo= (HorizontalListView) findViewById(R.id.hlistbuluo);
		xb = (ImageView) findViewById(R.id.xb);
	}
	/**
	 * 设置弹出框内容
	 */
	private void showDialog() {
		final EditText et = new EditText(this);
		
		    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		    dialog.setTitle("打个招呼吧");
		    dialog.setView(et);
		    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

		     
		     @Override
		     public void onClick(DialogInterface dialog, int which) {
		      String s = et.getText().toString().trim();
		      // addContact's early returns (own id, existing friend) do not stop sendText, which
		      // still runs next.
		      addContact(s);
		      sendText(s);

		     }
		    });
		    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

		     @Override
		     public void onClick(DialogInterface dialog, int which) {
		      StringUtil.ShowToast(ShouYe_DaTa.this, "nihao取消");

		     }
		    });
		    dialog.show();

	}
	/*****
	 * 
	 * 发送普通文本消息 
	 * 
	 * *****/
	public void sendText(String content) {  
		 
		 conversation = EMChatManager.getInstance().getConversationByType(userid,
	 	 EMConversation.EMConversationType.Chat);  
	    if (content.length() > 0) {  
	        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);  
	        message.setChatType(EMMessage.ChatType.ChatRoom);  
	        message.setAttribute("em_robot_message", true);  
	        TextMessageBody txtBody = new TextMessageBody(content);  
	        // 设置消息body  
	        message.addBody(txtBody);  
	        // 设置要发给谁,用户username或者群聊groupid  
	        message.setReceipt(userid);  
	        conversation.addMessage(message);  
	       
	        MessageAdapter adapter= new MessageAdapter(this, userid, 1);
	        adapter.refreshSelectLast();
	        // Tells a caller that started this screen for a result that a message was added.
	        setResult(RESULT_OK);  
	    }  
	    
	}  
	/****
	 * 
	 * 添加contact
	 * 
	 * ****/
	public void addContact(final String s) {
		if (DemoApplication.getInstance().getUserName().equals(userid)) {
			String str = getString(R.string.not_add_myself);
			startActivity(new Intent(this, com.easemob.chatuidemo.activity.AlertDialog.class).putExtra("msg", str));
			return;
		}
		if (((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().containsKey(userid)) {
			// "该用户已是你的好友"
			if (EMContactManager.getInstance().getBlackListUsernames().contains(userid))
				startActivity(new Intent(this, com.easemob.chatuidemo.activity.AlertDialog.class).putExtra("msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
			else {
				String strin = getString(R.string.This_user_is_already_your_friend);
				startActivity(new Intent(this, com.easemob.chatuidemo.activity.AlertDialog.class).putExtra("msg", strin));

			}
			return;
		}
		progressDialog = new ProgressDialog(this);
		String stri = getResources().getString(R.string.Is_sending_a_request);
		progressDialog.setMessage(stri);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					EMContactManager.getInstance().addContact(userid, s);
					//后台判断是否中奖(huaihaoyousongjinbi)
					final List<String> list = Broadcast.zhongjiang();
					runOnUiThread(new Runnable() {
						public void run() {
							// size > 1 is needed because the second entry goes out as "jinbi";
							// e.g. ["1","50"] opens the prize screen with "50", while ["0","50"]
							// opens nothing.
							if (list != null && list.size() > 1 && !StringUtil.isBlank(list.get(0))
									&& list.get(0).equals("1")) {
								startActivity(new Intent(ShouYe_DaTa.this,
										AlertDialongJiang.class)
										.putExtra("popup", list.get(0))
										.putExtra("jinbi", list.get(1)));
							}
							progressDialog.dismiss();
							getResources().getString(R.string.send_successful);
						}

					});
					// 转金币加好友
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("userid", Always.userid);
					map.put("tiaojian", "jiahaoyou");
					HttpUtils.newpost(map, "http://api.backend.example:8181/a/discover/zhuanjinbi");
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							String s2 = getResources().getString(R.string.Request_add_buddy_failure);
							StringUtil.ShowToast(ShouYe_DaTa.this, s2);
						}
					});
				}
			}
		}).start();
	}
	/**
	 * The worker thread does the blocking POST; the result goes to the handler as what 1.
	 */
	public void Showl(){
		new Thread(){
			@Override
			public void run() {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("userid", userid);
				String result = HttpUtils.newpost(map,URL);
				Message m = new Message();
				m.what = 1;
				m.obj = result;
				heand.sendMessage(m);
			};
		}.start();
	}
	/**
	 * "data" is read as text and parsed again, so it may arrive as an object or as a string
	 * holding one. A missing key throws JSONException, which is only printed. Views filled before
	 * that point keep their values, and name, age and city, which are set last, stay unfilled.
	 */
	public void show(String json){
		try {
			JSONObject objectt = new JSONObject(json);
			String data = objectt.getString("data");
			JSONObject objec = new JSONObject(data);
			String icon = objec.getString("icon");
			imageLoader.displayImage(icon, imag);
			String nickname = objec.getString("nickname");
			String se = objec.getString("sex");
			// Only sex "0" gives boo "2" and the first set of drawables and age colour; any other
			// value, empty included, gives boo "1".
			if(se.equals("0")){boo="2";	sex.setBackgroundResource(R.drawable.nan2);
			xb.setBackgroundResource(R.drawable.biaoqian_nan);
			sx.setBackgroundResource(R.drawable.circular_aa);
			agef.setTextColor(Color.parseColor("#37C7E6"));}
			else{boo="1";sex.setBackgroundResource(R.drawable.nv2);
			xb.setBackgroundResource(R.drawable.biaoqian_nv);
			sx.setBackgroundResource(R.drawable.circular_a);
			agef.setTextColor(Color.parseColor("#FFB0DC"));}
			String age = objec.getString("age");
			String dress = objec.getString("dress");
			String bie = objec.getString("introduce");
			String haoyou =objec.getString("friend");
			photos = objec.getString("photos");
			// split keeps at least one element, so "" gives [""] and goes to pict. "a,b" fills two
			// views, and four or more entries fill only the first three.
			String[] str1 =photos.split(",") ;
			if(str1.length==1){
				imageLoader.displayImage(str1[0], pict);
			}else if(str1.length==2){
				imageLoader.displayImage(str1[0], pict);
				imageLoader.displayImage(str1[1], pict1);
			}else{
				imageLoader.displayImage(str1[0], pict);
				imageLoader.displayImage(str1[1], pict1);
				imageLoader.displayImage(str1[2], pict2);
			}
			String biaoqians = objec.getString("biaoqian");
			// One to three tags hide bq4; exactly four tags fill all four views.
			String[] str2 = biaoqians.split(",");
			if(str2.length==1){
				imageLoader.displayImage(str2[0], bq1);
				bq4.setVisibility(View.GONE);
			}else if(str2.length==2){
				imageLoader.displayImage(str2[0], bq1);
				imageLoader.displayImage(str2[1], bq2);
				bq4.setVisibility(View.GONE);
			}else if(str2.length==3){
				imageLoader.displayImage(str2[0], bq1);
				imageLoader.displayImage(str2[1], bq2);
				imageLoader.displayImage(str2[2], bq3);
				bq4.setVisibility(View.GONE);
			}else if(str2.length==4){
				imageLoader.displayImage(str2[0], bq1);
				imageLoader.displayImage(str2[1], bq2);
				imageLoader.displayImage(str2[2], bq3);
				imageLoader.displayImage(str2[3], bq4);
			}
			String tribe = objec.getString("tribe");
			// Each tribe entry's image and name become an HListBean. A new adapter is set on every
			// pass, and the one left after the loop covers all entries.
			JSONArray arr = new JSONArray(tribe);
			for (int t = 0; t < arr.length(); t++) {
				JSONObject obj = (JSONObject) arr.getJSONObject(t);
				String cid = obj.getString("cid");
				String cname = obj.getString("name");
				String cimage = obj.getString("image");
				hbean = new HListBean();
			    hbean.setImage(cimage);
				hbean.setName(cname);
				hlist.add(hbean);
			     hadapter = new HListAdapter(this, hlist);
			    hlistbuluo.setAdapter(hadapter);
			}
			namef.setText(nickname);
			agef.setText(age);
			cityf.setText(dress);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			if (decide==null) {
				startActivity(new Intent(this, MainActivity.class));
				finish();
			} else if (decide.equals("1")) {
				startActivity(new Intent(this, MainActivity.class));
				finish();
			} else if (decide.equals("0")) {
				startActivity(new Intent(this, FuJinActivity.class));
				finish();
			} else if (decide.equals("2")) {
				finish();
			}else if (decide.equals("3")) {
				startActivity(new Intent(this, SYSouSuoActivity.class));
				finish();
			}else if (decide.equals("4")) {
				startActivity(new Intent(this, AddHaoYouActivity.class));
				finish();
			}else{
				
				finish();
			}
			break;
		case R.id.pic://大图
			// Hands over the whole comma-separated string, not a single photo.
			Intent PB=new Intent(this,PicBig.class);
			PB.putExtra("pic", photos);
			startActivity(PB);
			break;
		case R.id.iv_pup:
			 popupMenu = new PopupMenu(this,v);
			 popupMenu.getMenuInflater().inflate(R.menu.popup_sy, popupMenu.getMenu());
			 popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem item) {
							switch (item.getItemId()) {
							case R.id.jubao:
								// 提交举报
								Always.jubao = userid;
								startActivity(new Intent(ShouYe_DaTa.this, SZFanKuiActivity.class).putExtra("bs", "1"));
								break;
							case R.id.quxiao:
								Toast.makeText(ShouYe_DaTa.this, "已取消",Toast.LENGTH_LONG).show();	
								break;
							}
							return false;
						}
					});
					
					popupMenu.show();
			break;
			// boo stays null here if no profile reply has been parsed yet.
			case R.id.iv:
				startActivity(new Intent(this, TaDeJieBanActivity2.class).putExtra("id", userid).putExtra("boo", boo));
				break ;
			case R.id.iv_a:
				Intent cyht = new Intent(this, TaDeHuaTiActivity2.class);
				cyht.putExtra("id", userid);
				cyht.putExtra("boo", boo);
				startActivity(cyht);
				break;
		case R.id.zhaohu:
			// The prize check runs off the main thread, and Looper.prepare gives that worker
			// thread a Looper. A null or empty list, a blank first entry, or any first entry other
			// than "1" opens the chat. "1" opens the prize screen instead and needs a second
			// entry, e.g. ["1","20"].
			new Thread(new Runnable() {
				public void run() {
					Looper.prepare();
					//后台判断是否中奖(jinbudachaoxiao)
					List<String> list=Broadcast.zhongjiang();
					if(list==null||list.size()==0){
						startActivity(new Intent(ShouYe_DaTa.this, ChatActivity.class).putExtra("userId", userid));
					}else if(!StringUtil.isBlank(list.get(0))){
						if(list.get(0).equals("1")){//中奖
							startActivity(new Intent(ShouYe_DaTa.this,AlertDialongJiang.class).putExtra("popup", list.get(0)).putExtra("jinbi",list.get(1)));
						}else{
							startActivity(new Intent(ShouYe_DaTa.this, ChatActivity.class).putExtra("userId", userid));
						}
					}else{
						startActivity(new Intent(ShouYe_DaTa.this, ChatActivity.class).putExtra("userId", userid));
					}
				}
			}).start();	
			break;
		case R.id.haoyou:
		// These ids share the greeting dialog with haoyou.
		case R.id.bbbbb:case R.id.bbbb:
			showDialog();
			break;
		default:
			break;
		}
	}
	/**
	 * 返回键的监听响应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (decide==null) {
				startActivity(new Intent(this, FuJinActivity.class));
				finish();
				return true;
			} else if (decide.equals("1")) {
				startActivity(new Intent(this, MainActivity.class));
				finish();
				return true;
			} else if (decide.equals("0")) {
				startActivity(new Intent(this, FuJinActivity.class));
				finish();
				return true;
			}
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}
	/**
	 * Builds display options with the launcher icon as the loading, empty-URI and failure
	 * placeholder, memory and disk caching, EXIF handling and stretched scaling.
	 */
	private void imageOptionsInit() {
		
        this.options = new DisplayImageOptions
		.Builder()
		.showImageOnLoading(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.ic_launcher)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.resetViewBeforeLoading(true)
		.displayer(new RoundedBitmapDisplayer(20))
		.displayer(new FadeInBitmapDisplayer(100))
		.build();
	}
}
