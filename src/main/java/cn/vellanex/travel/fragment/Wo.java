/*
 * Profile tab fragment. It shows the user's name, level, balance, recommendation count, friend
 * count and verification state, and it sends taps on its panels to the matching screens. Network
 * work runs on background threads, and results come back through MessageHandler. That handler was
 * created on the main thread and dispatches on msg.what: a sign-in reply, a friend count, profile
 * JSON for parseUserInfo, or coin JSON. loadUserInfo runs on every onStart and again after a
 * successful sign-in, so the labels are refreshed from each profile reply. When
 * AppState.userAddress is the string "1", every tap except the settings icon opens Login.
 */
package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.Login;
import cn.vellanex.travel.activity.MyPicTure;
import cn.vellanex.travel.activity.Web;
import cn.vellanex.travel.activity.WoDeHuaTi;
import cn.vellanex.travel.activity.WoDeJeBan;
import cn.vellanex.travel.activity.WoDeSheZi;
import cn.vellanex.travel.activity.WoDeZiLiao;
import cn.vellanex.travel.activity.WoImage;
import cn.vellanex.travel.activity.Wo_RenZheng;
import cn.vellanex.travel.activity.Wo_TuiJian;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.GroupCache;
import cn.vellanex.travel.utils.ImagePickerDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class Wo extends Fragment implements View.OnClickListener {
    private static final String TAG = "WoFragment";
    /**
     * Created in onCreateView on the main thread, so handleMessage runs on the UI thread and may
     * touch views directly.
     */
    MessageHandler handler;
    private RelativeLayout taskLayout;
    private RelativeLayout myTopicLayout;
    private RelativeLayout myHelpLayout;
    private ImageView avatarImage;
    private ImageView authImage;
    private ImageView settingsImage;
    private TextView nameText;
    private TextView signText;
    private TextView moneyText;//余额
    /**
     * Static, so every instance shares it and the latest initViews wins; it is written both by
     * initViews and by message case 2.
     */
    private static TextView friendNumberText;//好友
    private TextView recommendText;//被推荐人数
    private RelativeLayout authLayout;
    private LinearLayout pictureLayout;
    private LinearLayout shopLayout;
    private LinearLayout profileLayout;
    private LinearLayout recommendLayout;
    /**
     * Holds the "zhuangt" value from the last parsed profile; it stays null until the first parse
     * succeeds.
     */
    private String authStatus;
    private FragmentManager fragmentManager;
    private android.support.v4.app.FragmentTransaction transaction;
    private ImageView signBoxImage;
    private ImageView settingsBoxImage;
    private String avatarUrl;//头像
    private String nickname;//名字
    private String result;//是否签到

    private ImageView badgeImage;
    private ImageView levelImage;
    private ImageView starImage;

    private LinearLayout bottomLayout;

    private DisplayImageOptions displayOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wo_nologin, container, false);
        // The ImageLoader singleton is initialised with a default configuration before
        // parseUserInfo calls displayImage.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .build();
        ImageLoader.getInstance().init(config);
        handler = new MessageHandler();

        initViews(view);
        fragmentManager = getFragmentManager();
        // Started after initViews, so all view fields are assigned before the thread runs.
        Thread thread = new Thread(new LoadContactsRunnable(this));
        thread.start();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs every time the fragment becomes visible, so the profile labels are reloaded on each
        // return.
        loadUserInfo();
    }

    public void initViews(View rootView) {
        settingsBoxImage = (ImageView) rootView.findViewById(R.id.shezhi_iv);//签到按钮
        // Shows the unsigned box until a profile reply says otherwise.
        settingsBoxImage.setBackgroundResource(R.drawable.show_box_sign);
        settingsBoxImage.setOnClickListener(this);
        moneyText = (TextView) rootView.findViewById(R.id.jin);
        friendNumberText = (TextView) rootView.findViewById(R.id.friend_number);
        recommendText = (TextView) rootView.findViewById(R.id.tui);
        nameText = (TextView) rootView.findViewById(R.id.denglu);
        signText = (TextView) rootView.findViewById(R.id.sign);
        taskLayout = (RelativeLayout) rootView.findViewById(R.id.renwu);
        taskLayout.setOnClickListener(this);
        myTopicLayout = (RelativeLayout) rootView.findViewById(R.id.wode);
        myTopicLayout.setOnClickListener(this);
        myHelpLayout = (RelativeLayout) rootView.findViewById(R.id.jieban);
        myHelpLayout.setOnClickListener(this);
        avatarImage = (ImageView) rootView.findViewById(R.id.imag);
        authImage = (ImageView) rootView.findViewById(R.id.renzheng_img);
        settingsImage = (ImageView) rootView.findViewById(R.id.sz_iv);
        settingsImage.setOnClickListener(this);
        /*图片 商城 资料 推荐 认证*/
        pictureLayout = (LinearLayout) rootView.findViewById(R.id.picture);
        pictureLayout.setOnClickListener(this);
        shopLayout = (LinearLayout) rootView.findViewById(R.id.shop);
        shopLayout.setOnClickListener(this);
        profileLayout = (LinearLayout) rootView.findViewById(R.id.ziliao);
        profileLayout.setOnClickListener(this);
        recommendLayout = (LinearLayout) rootView.findViewById(R.id.tuijian);
        recommendLayout.setOnClickListener(this);
        /*认证按钮*/
        authLayout = (RelativeLayout) rootView.findViewById(R.id.renzheng);
        authLayout.setOnClickListener(this);
        // Shows the cached GroupCache.count until message case 2 replaces it.
        friendNumberText.setText(GroupCache.count + "");
    }

    @Override
    public void onClick(View v) {
        // When userAddress is "1", the settings icon still opens settings with its own transition,
        // and every other tap goes to Login.
        if ("1".equals(AppState.userAddress)) {
            if (v.getId() == R.id.sz_iv) {
                startActivity(new Intent(getActivity(), WoDeSheZi.class));
                getActivity().overridePendingTransition(R.anim.aa2, R.anim.bb);
            } else {
                startActivity(new Intent(getActivity(), Login.class));
                getActivity().overridePendingTransition(R.anim.aa, R.anim.bb);
            }
        } else {
            switch (v.getId()) {
                case R.id.j:
                    startActivity(new Intent(getActivity(), WoImage.class));
                    break;
                case R.id.jieban:
                    startActivity(new Intent(getActivity(), WoDeJeBan.class));
                    break;
                case R.id.wode:
                    startActivity(new Intent(getActivity(), WoDeHuaTi.class));
                    break;
                case R.id.sz_iv:
                    startActivity(new Intent(getActivity(), WoDeSheZi.class));
                    getActivity().overridePendingTransition(R.anim.aa2, R.anim.bb);
                    break;
                case R.id.shezhi_iv:
                    signIn();
                    break;
                case R.id.renzheng:
                    // Nothing starts without a connection; the same toast is shown as for a
                    // missing status.
                    if (!ImagePickerDialog.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "亲网络状态不好，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        // loadUserInfo only starts a thread, so the checks below see authStatus
                        // from the previously completed parse, not from this request.
                        loadUserInfo();
                        // A null status means no profile reply has been parsed yet.
                        if (authStatus == null || authStatus.equals("")) {
                            Toast.makeText(getActivity(), "亲网络状态不好，请稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            // "02" opens the verification screen, "01" shows the verified icon,
                            // and "00" shows the review-pending toast; any other value does
                            // nothing.
                            if (authStatus.equals("02")) {
                                startActivity(new Intent(getActivity(), Wo_RenZheng.class));
                            } else if (authStatus.equals("01")) {
                                authImage.setImageResource(R.drawable.wo_renzheng_on);
                            } else if (authStatus.equals("00")) {
                                Toast.makeText(getActivity(), "您的认证正在审核，请耐心等待", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                case R.id.ziliao:
                    startActivity(new Intent(getActivity(), WoDeZiLiao.class));
                    break;
                case R.id.picture:
                    startActivity(new Intent(getActivity(), MyPicTure.class));
                    break;
                case R.id.shop:
                    Intent i = new Intent(getActivity(), Web.class);
                    // The user id is appended as a query parameter, and the "boo" extra of "0" is
                    // passed to Web.
                    i.putExtra("url", "http://shop.travel-app.example:8181/getSession.jsp?userid=" + AppState.userAddress);
                    i.putExtra("boo", "0");
                    startActivity(i);
                    break;
                case R.id.tuijian:
                    if (!ImagePickerDialog.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "亲网络状态不好，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent in = new Intent(getActivity(), Wo_TuiJian.class);
                        // avatarUrl and nickname stay null until parseUserInfo has run once.
                        in.putExtra("url", avatarUrl);
                        in.putExtra("name", nickname);
                        Log.e("显示游戏界面信息", nickname + avatarUrl);
                        startActivity(in);
                    }
                    break;
                case R.id.renwu:
                    // Opens the task page for this user id, with the "boo" extra set to "2".
                    startActivity(new Intent(getActivity(), Web.class).putExtra("boo", "2").putExtra("url", "http://app.travel-app.example:8181/task/index.jsp?userid=" + AppState.userAddress));
                    break;
            }
        }
    }

    /*签到*/
    public void signIn() {
        // Each tap starts another LoadMeReportThread for this fragment.
        new LoadMeReportThread(this).start();
    }

    /**
     * 获取个人信息
     */
    public void loadUserInfo() {
        // Only starts a thread; the labels change later, when the reply is handled.
        new LoadMeHomeThread(this).start();
    }

    /**
     * 解析用户信息
     */
    public void parseUserInfo(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // getString returns the value's text even when "data" is a nested object, so it is
            // parsed a second time either way.
            String data = jsonObject.getString("data");
            JSONObject json = new JSONObject(data);
            avatarUrl = json.getString("icon");
            nickname = json.getString("nickname");
            Log.e(TAG, "昵称" + "--" + nickname);
            Log.e(TAG, "头像" + "--" + avatarUrl);
            String sign = json.getString("level");
            // booRenZheng and result both hold the same "result" field.
            String booRenZheng = json.getString("result");
            authStatus = json.getString("zhuangt");
            result = json.getString("result");
            // "0" shows the unsigned box; any other value, including an empty string, shows the
            // signed box.
            if (booRenZheng.equals("0")) {
                settingsBoxImage.setBackgroundResource(R.drawable.show_box_sign);
            } else {
                settingsBoxImage.setBackgroundResource(R.drawable.show_box_signed);
            }
            try {
                // Has its own try block, so a missing or non-string tag list only logs and the
                // rest of the profile still loads.
                AppState.selectedArray = json.getString("biaoqian_name").split(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These values are discarded, but getString throws on a missing key. That jumps to the
            // outer catch and skips every view update below.
            json.getString("userid");
            String money = json.getString("money");
            json.getString("friends");
            String tuijian = json.getString("tuijian");//被推荐人数
            nameText.setText(nickname);
            signText.setText(sign);
            moneyText.setText(money);
            recommendText.setText(tuijian);
            // Loads with the loader's default options; displayOptions is not passed here.
            ImageLoader.getInstance().displayImage(avatarUrl, avatarImage);
            Log.i("###renzheng###", authStatus);

            updateAuthImage();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateAuthImage() {
        // authStatus cannot be null here, because getString either returned a string or threw
        // before this call. Only "01" changes the icon, and nothing resets it for other values.
        if (authStatus.equals("01")) {
            authImage.setImageResource(R.drawable.wo_renzheng_on);
        }
    }

    private void initDisplayOptions() {
        // Each displayer call sets the same builder slot, so the built options carry the fade-in
        // displayer.
        displayOptions = new DisplayImageOptions.Builder()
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

    /*Handle class*/
    class MessageHandler extends Handler {
        final Wo meFragment = Wo.this;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message once the fragment is detached, because the toasts and intents
            // below need an activity.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // "88" starts the coin lookup thread, marks the box signed at once and reloads
                    // the profile. "11" shows the repeat-sign-in toast, and any other reply shows
                    // the failure toast.
                    String msgString = msg.obj.toString().trim();
                    if (msgString.equals("88")) {
                        new Thread(new LoadJinbiRunnable(this)).start();
                        settingsBoxImage.setBackgroundResource(R.drawable.show_box_signed);
                        loadUserInfo();
                    } else if (msgString.equals("11")) {
                        Toast.makeText(getActivity(), "请勿重复签到", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "签到失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    String numberString = msg.obj.toString().trim();
                    // Overwrites the placeholder count set in initViews.
                    friendNumberText.setText(numberString);
                    break;
                case 3:
                    String resultString = msg.obj.toString().trim();
                    Log.e(TAG, "返回的个人首页--" + resultString);
                    // Profile JSON is parsed and applied to the views on the UI thread.
                    parseUserInfo(resultString);
                    break;
                case 4:
                    String str = msg.obj.toString().trim();
                    try {
                        JSONObject obj = new JSONObject(str);
                        // A reply without "jinbi" only logs, and no toast is shown.
                        String jinbi = obj.getString("jinbi");
                        Toast.makeText(getActivity(), "签到成功,获得" + jinbi + "金币", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
