/*
 * Shows another user's profile page and lets the viewer like or dismiss that user, open a popup
 * menu, or jump to that user's posts and photos. onCreate binds views and reads the target's
 * "userid" and "boo" extras, and each onStart clears the tribe list and starts a background fetch.
 * The profile arrives as a what-1 message on MessageHandler, which calls bindPersonData on the
 * main thread to fill the text, tag images, tribe strip and photo pager. The photoUrls list built
 * there is shared by PhotoPagerAdapter, the indicator dots and showIndicator, so the pager stays
 * empty until data binds. Liking sends an Easemob text message that carries the viewer's cached
 * profile fields from PrefKeys, and requests the viewer's own page when the nickname or age entry
 * is still null.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.PrefKeys;
import cn.vellanex.travel.entity.ShopInfo;
import cn.vellanex.travel.adapter.ImageTextAdapter;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;
import cn.vellanex.travel.swipecards.HuaDongActivity;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.com.cctest.view.HorizontalListView;
import org.com.cctest.view.RoundImageView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShouYe_DaTa extends Activity implements View.OnClickListener {

    static final String PERSON_PAGE_URL_2 = "http://api.server.example:8181/a/common/personpage";
    /**
     * Requested with the signed-in id from AppState.userAddress when the like button still needs
     * the viewer's own profile fields.
     */
    private static final String PERSON_PAGE_URL = "http://api.server.example:8181/a/common/personpage";

    private TextView nameText;
    private TextView cityText;

    private RoundImageView roundAvatar;
    private ImageView genderTag;
    private TextView ageText;
    private TextView constellationText;
    private ImageView tagImage1;
    private ImageView tagImage2;
    private ImageView tagImage3;
    private ImageView tagImage4;
    private TextView careerText;
    private TextView signatureText;
    private TextView footprintText;
    private RelativeLayout constellationLayout;
    private RelativeLayout careerLayout;
    private RelativeLayout signatureLayout;
    private RelativeLayout answersLayout;
    private TextView answerText1;
    private TextView answerText2;
    private TextView answerText3;
    private TextView answerText4;
    private TextView answerText5;

    private ImageView dislikeButton;
    private ImageView likeButton;
    private LinearLayout popupTrigger;
    private LinearLayout subLayout;
    private RelativeLayout backLayout;
    private RelativeLayout jieBanLayout;
    private RelativeLayout huaTiLayout;
    private ImageView picButton;
    private ImageView extraImage;
    private HorizontalListView tribeListView;
    private PopupMenu popupMenu;
    private EMConversation conversation;
    private ImageTextAdapter tribeAdapter;
    private ProgressDialog progressDialog;
    private GoogleApiClient googleApiClient;
    /**
     * Raw comma-separated photo list from the profile, kept as received and handed unchanged to
     * PicBig; unlike photoUrls it does not include the avatar URL.
     */
    private String photosString;
    private ShopInfo tribeItem;
    LinearLayout picLayout;
    /**
     * Set by bindPersonData to "2" when the profile's sex is "0" and to "1" otherwise; passed as
     * the "boo" extra to the two post pages, and null until data binds.
     */
    private String sexCode;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ViewPager photoPager;
    private PhotoPagerAdapter photoAdapter;

    private LinearLayout indicatorLayout;
    ArrayList<ImageView> indicatorViews;

    private ImageView likeOrDislikeBg;
    private ImageView avatar;
    private TextView nicknameText;
    /**
     * Target user's id from the "userid" extra; forwarded to the popup menu listener and the post
     * pages, and used as the like greeting's receipt.
     */
    String userId;
    /**
     * Null until the first profile binds, which is why PhotoPagerAdapter.getCount guards against
     * null; once set, index 0 is always the avatar URL.
     */
    private ArrayList<String> photoUrls;
    String[] photoArray = {};

    /**
     * Caller code from the "boo" extra; it decides where the back button and the back key lead.
     */
    private String booType;
    private int currentPage = 0;
    List<View> viewList = null;
    /**
     * Recipient of the latest greeting, set in sendGreeting before the message is sent.
     */
    String receiverId;
    MessageHandler messageHandler;
    boolean flag;
    private LinearLayout picLayout2;


    private SwipeFlingAdapterView swipeView;

    /**
     * Backing list for the horizontal tribe strip; cleared in onStart so that each refetch does
     * not append the same tribes again.
     */
    private List<ShopInfo> tribeItems = new ArrayList<>();

    /**
     * The five answers stay null until bindPersonData runs; the answers toggle shows whatever they
     * hold at that moment.
     */
    private String answerValue1=null;
    private String answerValue2=null;
    private String answerValue3=null;
    private String answerValue4=null;
    private String answerValue5=null;
    /**
     * True means the answer panel is currently hidden and the next tap on the answers row will
     * show it.
     */
    private boolean answersVisible = true;
    private ImageView sexIcon;

    /**
     * Registers with AppManager here, and onDestroy unregisters. MessageHandler must be built on
     * this main thread so its messages, and the view updates in bindPersonData, run on the UI
     * looper. The ImageLoader singleton gets a default configuration here, before onStart starts
     * the first fetch whose result uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_data);
        StatusBarUtils.setStatusBarColor(ShouYe_DaTa.this, R.color.titleblue);
        AppManager.getInstance().addActivity(ShouYe_DaTa.this);

        // On KitKat and later, both the status and navigation bars are made translucent so the
        // layout draws beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        messageHandler = new MessageHandler();

        initViews();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
        ImageLoader.getInstance().init(config);
        imageLoader = ImageLoader.getInstance();

        googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }


    /**
     * Runs on every return to the page, so the profile is fetched again each time; clearing
     * tribeItems first keeps bindPersonData from adding the same tribes twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
        tribeItems.clear();
        fetchPersonData();
        Action.newAction(Action.TYPE_VIEW, "ShouYe_DaTa Page", Uri.parse("http://host/path"), Uri.parse("android-app://cn.vellanex.travel.activity/http/host/path"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Must run before any fetch, because it creates photoAdapter and reads userId and booType,
     * which later steps use.
     */
    private void initViews() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userid");
        booType = intent.getStringExtra("boo");

        indicatorLayout = (LinearLayout) findViewById(R.id.circles);
        photoPager = (ViewPager) findViewById(R.id.myviewpager);
        photoAdapter = new PhotoPagerAdapter();
        photoPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
        // Attached while photoUrls is still null, so the pager starts with zero pages until
        // bindPersonData notifies it.
        photoPager.setAdapter(photoAdapter);

        answerText1 = (TextView) findViewById(R.id.huida1);
        answerText2 = (TextView) findViewById(R.id.huida2);
        answerText3 = (TextView) findViewById(R.id.huida3);
        answerText4 = (TextView) findViewById(R.id.huida4);
        answerText5 = (TextView) findViewById(R.id.huida5);

        constellationText = (TextView) findViewById(R.id.text_xingzuo);
        careerText = (TextView) findViewById(R.id.text_zhiye);
        signatureText = (TextView) findViewById(R.id.text_qianming);
        footprintText = (TextView) findViewById(R.id.text_zuji);

        constellationLayout = (RelativeLayout) findViewById(R.id.xx_xingzuo);
        constellationLayout.setOnClickListener(this);

        //职业
        careerLayout = (RelativeLayout) findViewById(R.id.xx_zhiye);
        careerLayout.setOnClickListener(this);

        //签名
        signatureLayout = (RelativeLayout) findViewById(R.id.xx_qianming);

        //问答
        answersLayout = (RelativeLayout) findViewById(R.id.yj_wenda);

        signatureLayout.setOnClickListener(this);
        answersLayout.setOnClickListener(this);

        sexIcon = (ImageView) findViewById(R.id.aa_sex);
        tagImage1 = (ImageView) findViewById(R.id.bq1);
        tagImage2 = (ImageView) findViewById(R.id.bq2);
        tagImage3 = (ImageView) findViewById(R.id.bq3);
        tagImage4 = (ImageView) findViewById(R.id.bq4);

        dislikeButton = (ImageView) findViewById(R.id.aa_wugan);
        likeButton = (ImageView) findViewById(R.id.aa_xihuan);

        avatar = (ImageView) findViewById(R.id.imag);
        nameText = (TextView) findViewById(R.id.aa_name);
        nicknameText = (TextView) findViewById(R.id.name);
        ageText = (TextView) findViewById(R.id.aa_age);
        cityText = (TextView) findViewById(R.id.aa_city);

        picLayout = (LinearLayout) findViewById(R.id.pic);
        picLayout.setOnClickListener(this);

        popupTrigger = (LinearLayout) findViewById(R.id.iv_pup);
        subLayout = (LinearLayout) findViewById(R.id.xianshihuida);

        popupTrigger.setOnClickListener(this);
        jieBanLayout = (RelativeLayout) findViewById(R.id.iv);
        jieBanLayout.setOnClickListener(this);

        huaTiLayout = (RelativeLayout) findViewById(R.id.iv_a);
        huaTiLayout.setOnClickListener(this);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        dislikeButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        tribeListView = (HorizontalListView) findViewById(R.id.hlistbuluo);

        genderTag = (ImageView) findViewById(R.id.xb);

    }



    @Override
    public void onStop() {
        super.onStop();
        Action.newAction(Action.TYPE_VIEW, "ShouYe_DaTa Page", Uri.parse("http://host/path"), Uri.parse("android-app://cn.vellanex.travel.activity/http/host/path"));
        googleApiClient.disconnect();
    }



    /*
    从服务器获取个人资料，也就是发一个网络请求
     */
    public void fetchPersonData() {
      // Starts the request off the main thread and returns at once; the profile is applied later,
      // when MessageHandler receives a what-1 message.
      PersonDataThread personDataThread = new PersonDataThread(this);
        personDataThread.start();
    }

    /*
    获取个人资料后解包，将信息填充到界面上
     */
    public void bindPersonData(String resultString) {

        // The response wraps the profile as a JSON string under "data", so it is parsed twice. Any
        // missing key throws JSONException and stops binding at that point: views already set keep
        // their new values, later ones such as name, age and city keep their old text, and a toast
        // reports the failure.
        try {
            JSONObject result = new JSONObject(resultString);
            String data = result.getString("data");

            JSONObject personInfo = new JSONObject(data);

            String iconUrl = personInfo.getString("icon");
            imageLoader.displayImage(iconUrl, avatar);
            String nickname = personInfo.getString("nickname");
            String theSex = personInfo.getString("sex");
            Log.e("*************", nickname+"    "+theSex);
            // Any sex value other than "0" takes the second branch; e.g. "1" gives sexCode "1"
            // with the second icon set and age colour, while "0" gives sexCode "2".
            if (theSex.equals("0")) {
                sexCode = "2";
                sexIcon.setBackgroundResource(R.drawable.nan2);
                genderTag.setBackgroundResource(R.drawable.biaoqian_nan);
                ageText.setTextColor(Color.parseColor("#37C7E6"));
            } else {
                sexCode = "1";
                sexIcon.setBackgroundResource(R.drawable.nv2);
                genderTag.setBackgroundResource(R.drawable.biaoqian_nv);
                ageText.setTextColor(Color.parseColor("#FFB0DC"));
            }
            String age = personInfo.getString("age");
            String city = personInfo.getString("dress");


            //给问答初始化值
            answerValue1 = personInfo.getString("answer1");
            answerValue2 = personInfo.getString("answer2");
            answerValue3 = personInfo.getString("answer3");
            answerValue4 = personInfo.getString("answer4");
            answerValue5 = personInfo.getString("answer5");

            String constellation = personInfo.getString("constellation");
            constellationText.setText(constellation);
            String journey = personInfo.getString("journey");
            // Dashes become spaces, e.g. "A-B-C" shows as "A B C".
            String footprint = journey.replace("-", " ");
            footprintText.setText(footprint);

            String career = personInfo.getString("career");
            // An empty career or signature shows the placeholder "未填写" instead of a blank field.
            if("".equals(career)){
                careerText.setText("未填写");
            }else{
                careerText.setText(career);
            }

            String signature = personInfo.getString("introduce");
            if("".equals(signature)){
                signatureText.setText("未填写");
            }else{
                signatureText.setText(signature);
            }

            photosString = personInfo.getString("photos");

            // Both branches start photoUrls with the avatar, so after binding the pager always has
            // at least one page; with photos "a,b" the list becomes avatar, a, b.
            if(photosString.isEmpty()) {
                photoUrls=new ArrayList<>();
                photoUrls.add(iconUrl);
                photoAdapter.notifyDataSetChanged();
            } else {
                photoArray = photosString.split(",");
                photoUrls=new ArrayList<>();
                photoUrls.add(iconUrl);

                for (String p : photoArray) {

                    photoUrls.add(p);

                }
                photoAdapter.notifyDataSetChanged();
            }

            String dashiPic = personInfo.getString("biaoqian");
            // Splitting an empty string still gives one element, so a profile without tags takes
            // the first branch. Only counts 1 to 4 are handled: with fewer than four, the fourth
            // slot is hidden and any other unused slot keeps its earlier content, while five or
            // more entries match no branch and no tag image is loaded.
            String[] dashiPicArray = dashiPic.split(",");
            if (dashiPicArray.length == 1) {
                imageLoader.displayImage(dashiPicArray[0], tagImage1);
                tagImage4.setVisibility(View.GONE);
            } else if(dashiPicArray.length == 2){
                imageLoader.displayImage(dashiPicArray[0], tagImage1);
                imageLoader.displayImage(dashiPicArray[1], tagImage2);
                tagImage4.setVisibility(View.GONE);
            } else if(dashiPicArray.length == 3){
                imageLoader.displayImage(dashiPicArray[0], tagImage1);
                imageLoader.displayImage(dashiPicArray[1], tagImage2);
                imageLoader.displayImage(dashiPicArray[2], tagImage3);
                tagImage4.setVisibility(View.GONE);
            }else if(dashiPicArray.length == 4){
                imageLoader.displayImage(dashiPicArray[0], tagImage1);
                imageLoader.displayImage(dashiPicArray[1], tagImage2);
                imageLoader.displayImage(dashiPicArray[2], tagImage3);
                imageLoader.displayImage(dashiPicArray[3], tagImage4);
            }

            // The "tribe" value is itself a JSON array string. The adapter is rebuilt after each
            // item, so once the loop ends it holds every tribe; an empty array leaves any earlier
            // adapter in place.
            String banList = personInfo.getString("tribe");
            JSONArray ba_List = new JSONArray(banList);
            for (int j = 0; j < ba_List.length(); j++) {

                JSONObject aClass = ba_List.getJSONObject(j);
                String id = aClass.getString("cid");//类型的id
                String banName = aClass.getString("name");//部落名字
                String banPicture = aClass.getString("image");//部落名字图片

                tribeItem = new ShopInfo();
                tribeItem.setKind(banPicture);
                tribeItem.setName(banName);
                tribeItems.add(tribeItem);
                tribeAdapter = new ImageTextAdapter(ShouYe_DaTa.this, tribeItems);
                tribeListView.setAdapter(tribeAdapter);
            }

            // Name, nickname, age and city are set last, so they change only when every earlier
            // key parsed.
            nameText.setText(nickname);
            nicknameText.setText(nickname);
            ageText.setText(age);
            cityText.setText(city);

        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showSingleton(this, "资料加载失败");
        }

    }


    /**
     * One handler for every view that initViews registers, chosen by view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                // A userAddress of "1" is handled as not signed in, as the like branch shows, and
                // back then just closes the page. Otherwise booType "3" opens ChatActivity and a
                // missing booType opens HuaDongActivity before closing; any other value only
                // closes.
                if("1".equals(AppState.userAddress)){
                    finish();
                }else{
                    if ("1".equals(booType)) {
                        finish();
                    } else if ("2".equals(booType)) {
                        finish();
                    } else if ("3".equals(booType)) {
                        startActivity(new Intent(ShouYe_DaTa.this, ChatActivity.class));
                        finish();
                    } else if ("7".equals(booType)) {
                        finish();
                    } else if(booType == null){
                        startActivity(new Intent(ShouYe_DaTa.this, HuaDongActivity.class));
                        finish();
                    }else{
                        finish();
                    }
                }

                break;
            case R.id.iv_pup:
                // A new menu is built on each tap, and its item clicks go to
                // FriendMenuItemClickListener with the target's id.
                popupMenu=new PopupMenu(this,v);
                popupMenu.getMenuInflater().inflate(R.menu.popup_sy, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new FriendMenuItemClickListener(this, userId));
                popupMenu.show();
                break;
            case R.id.iv:
                // Both post pages get the target's id and sexCode; sexCode is still null if the
                // tap comes before the profile binds.
                startActivity(new Intent(ShouYe_DaTa.this, TaDeJieBanActivity2.class).putExtra("id", userId).putExtra("boo", sexCode));
                break;
            case R.id.iv_a:
                Intent intent = new Intent(ShouYe_DaTa.this, TaDeHuaTiActivity2.class);
                intent.putExtra("id", userId);
                intent.putExtra("boo", sexCode);
                startActivity(intent);
                break;
            case R.id.pic:
                // Passes the raw comma-joined photosString rather than photoUrls, so the avatar is
                // not part of it.
                Intent i=new Intent(ShouYe_DaTa.this,PicBig.class);
                i.putExtra("pic",photosString);
                startActivity(i);
                break;
            case R.id.aa_wugan:
                // Sets the shared AppState fields pageSize to 0 and loggedIn to true before
                // closing the profile.
                AppState.pageSize=0;
                AppState.loggedIn=true;
                finish();
                break;
            case R.id.aa_xihuan:
                // Not signed in: show a prompt, open Login with a custom transition, and send
                // nothing.
                if("1".equals(AppState.userAddress)){
                    ToastUtils.showSingleton(this,"您未登录,无法给对方发送喜欢消息,请登录");
                    startActivity(new Intent(ShouYe_DaTa.this,Login.class));
                    overridePendingTransition(R.anim.aa, R.anim.bb);
                    return;
                }

                // Nickname and age are the two cached fields checked. If either is still null, the
                // viewer's own page is requested with the signed-in id; otherwise the greeting
                // goes out at once with the cached values.
                if (PrefKeys.loginKey == null || PrefKeys.languageKey == null) {
                    OkHttpUtils.download().url(PERSON_PAGE_URL)
                        .addParams("userid", AppState.userAddress).build().execute(new LikeResultCallback(this));
                } else {
                    LogUtil.debug("发1");
                    sendGreeting(userId);
                }
                break;
            case R.id.yj_wenda:
                // Toggles the answer panel; each time it opens, all five answers are refilled, and
                // an empty answer shows as "未填写".
                if (answersVisible) {
                    subLayout.setVisibility(View.VISIBLE);

                    //对问答答案进行赋值
                    if (!"".equals(answerValue1)) {
                        answerText1.setText(answerValue1);
                    } else {
                        answerText1.setText("未填写");
                    }
                    if (!"".equals(answerValue2)) {
                        answerText2.setText(answerValue2);
                    } else {
                        answerText2.setText("未填写");
                    }
                    if (!"".equals(answerValue3)) {
                        answerText3.setText(answerValue3);
                    } else {
                        answerText3.setText("未填写");
                    }
                    if (!"".equals(answerValue4)) {
                        answerText4.setText(answerValue4);
                    } else {
                        answerText4.setText("未填写");
                    }
                    if (!"".equals(answerValue5)) {
                        answerText5.setText(answerValue5);
                    } else {
                        answerText5.setText("未填写");
                    }
                    answersVisible = false;
                } else {
                    subLayout.setVisibility(View.GONE);
                    answersVisible = true;
                }
                break;
            case R.id.xx_xingzuo:
                break;
            case R.id.xx_zhiye:
                break;
            case R.id.xx_qianming:
                break;
        }

    }

    /*
    保存当前用户的信息，给对方发送招呼时需要带上这些个人信息
     */
    final void saveUserInfo(String result, String id) {
        // Reads the viewer's own profile in the same data-wrapped shape that bindPersonData
        // handles and stores nickname, icon, sex, tag names and age in PrefKeys, the values
        // sendGreeting attaches. Once the nickname and age are stored, later likes skip the
        // request. The greeting goes out only if every key parsed; otherwise a failure toast
        // shows, and age, stored last, may still be null.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String data = jsonObject.getString("data");
            JSONObject data2 = new JSONObject(data);

            PrefKeys.loginKey = data2.getString("nickname");
            PrefKeys.userKey = data2.getString("icon");
            PrefKeys.pushKey = data2.getString("sex");

            PrefKeys.themeKey = data2.getString("biaoqian_name");
            PrefKeys.languageKey = data2.getString("age");

            sendGreeting(id);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showSingleton(this, "发送失败");
        }
    }

    /**
     * Builds a fixed-text message whose attributes carry the sender's cached profile plus
     * AppState.userAddress as the sender id, addressed to id through setReceipt; the send result
     * is reported to SendMessageCallback.
     */
    private void sendGreeting(String id) {
        Log.e("///", "准备发送");
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody txtBody = new TextMessageBody("有喜欢你的人发来信息");
        message.addBody(txtBody);
        message.setAttribute("Name", PrefKeys.loginKey);
        message.setAttribute("age", PrefKeys.languageKey);
        message.setAttribute("sex", PrefKeys.pushKey);
        message.setAttribute("tags", PrefKeys.themeKey);
        message.setAttribute("userId", AppState.userAddress);
        message.setAttribute("Image", PrefKeys.userKey);
        message.setAttribute("URLType", "名片");
        message.setReceipt(id);
        receiverId = id;

        EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this));
    }



    /**
     * For back with booType 1, 2, 3 or 7 the page is finished here, and the default handling still
     * runs afterwards; unlike the back button, "3" does not open ChatActivity and a null booType
     * opens nothing extra.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(booType)) {
                finish();
            }
            if ("2".equals(booType)) {
                finish();
            }
            if ("3".equals(booType)) {
                finish();
            }
            if ("7".equals(booType)) {
                finish();
            }

        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Makes one inactive dot per entry in photoUrls, all sharing one params object with 10 px side
     * and top margins and a 30 px bottom margin; photoUrls must already be set.
     */
    private void buildIndicators() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 10, 10, 30);

        indicatorViews = new ArrayList<>();
        for (int i = 0; i < photoUrls.size(); i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundResource(R.drawable.yidaowite);
            imageView.setLayoutParams(lp);
            indicatorViews.add(imageView);
        }
    }

    /**
     * Rebuilds every dot on each call instead of updating the old ones, then marks position as
     * active; position must be below photoUrls.size(), e.g. with three URLs only 0 to 2 are valid.
     */
    void showIndicator(int position) {
        /**
         * 创建底部指示器
         */
        buildIndicators();
        indicatorViews.get(position).setBackgroundResource(R.drawable.yindao);
        refreshIndicators(indicatorViews);
    }

    /**
     * Replaces the layout's children with the given dots, in list order.
     */
    private void refreshIndicators(List<ImageView> views) {
        indicatorLayout.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            indicatorLayout.addView(views.get(i));
        }
    }

    /**
     * Serves photoUrls as pager pages; each page's tag holds its URL, readable by the shared
     * PhotoItemClickListener.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        final ShouYe_DaTa activity = ShouYe_DaTa.this;

        View.OnClickListener clickListener = new PhotoItemClickListener(this);

        @Override
        public int getCount() {
            // Zero pages while photoUrls is null, that is, before the first profile binds.
            return photoUrls != null ? photoUrls.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setTag(photoUrls.get(position));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(clickListener);

            // RGB_565 uses two bytes per pixel, and each image is resized to 900x900 with a centre
            // crop; the default avatar shows while loading and on error.
            Picasso.with(ShouYe_DaTa.this).load(photoUrls.get(position))
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.morentouxiang)
                    .placeholder(R.drawable.morentouxiang)
                    .resize(900, 900)
                    .centerCrop()
                    .into(imageView);

            viewGroup.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object objectbb) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView((View) objectbb);
        }
    }

    /**
     * Bound to the main looper because it is created in onCreate, so profile binding and report
     * results run on the UI thread.
     */
    class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result;
            switch (msg.what) {
                case 1:
                    //个人资料读取完毕，调用方法处理并展现到界面上
                    result = msg.obj.toString().trim();
                    bindPersonData(result);
                    break;
                case 2:
                    result = msg.obj.toString().trim();
                    //服务器返回一个状态码，88表示举报成功
                    if (result.equals("88")) {
                        Toast.makeText(ShouYe_DaTa.this, "举报成功！！！", Toast.LENGTH_LONG).show();
                    }
                    break;
            }

        }
    }

    /**
     * Pairs with the addActivity call in onCreate, so AppManager no longer holds this page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.getInstance().removeActivity(ShouYe_DaTa.this);
    }

}
