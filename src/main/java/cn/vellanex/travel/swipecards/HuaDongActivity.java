/*
 * Shows a deck of user cards that are swiped or tapped, backed by the static cards list, which the
 * adapter shares. Loading runs on worker threads, each paired with a handler: the first batch on
 * creation, a filtered reload after the filter screen returns, and further batches through
 * CardLoadThread and ParseHandler into parseCards, with canLoadMore allowing one such request at a
 * time. For invites, handleInviteResponse fills the sender's card fields and sendGreeting sends
 * them as a chat message. On a successful send, InviteSendCallback calls checkInviteStatus, which
 * accepts stored invites from that user and sends a contact request. A three-step hint overlay is
 * shown until its last step is tapped, and the "groupImage" preferences remember that.
 */
package cn.vellanex.travel.swipecards;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.SYRevertite;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.LogUtil;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑动查看用户卡片
 */
public class HuaDongActivity extends Activity implements View.OnClickListener {
    private static String lastCacheKey;
    private static String cachedKey;
    private static final int REQUEST_FILTER = 1;
    /**
     * Static, so the deck outlives this activity, and a new instance sees what an earlier one
     * left; onCreate and the filter result clear it before loading. The adapter gets this same
     * list, so adds and clears show after notifyDataSetChanged.
     */
    public static List<SYRevertite> cards = new ArrayList<SYRevertite>();

    //页数
    public static int page = 1;
    //加载图
    FrameLayout loadingLayout;

    public static int count = 1;
    SwipeFlingAdapterView swipeView; // 卡片滑动控件
    SwipeCardAdapter2 cardAdapter; // 卡片数据适配器

    TextView nameView; // 卡片上方的名称

    LinearLayout bottomLayout;
    private ImageView leftButton;
    private ImageView rightButton;
    private ImageView infoButton;
    private LinearLayout popupLayout;
    private RelativeLayout backLayout;
    int index;
    /**
     * CardLoadThread runs only while this is true and clears it at once; parseCards sets it only
     * after a whole response parses, so a failed parse leaves further batch loads blocked.
     */
    boolean canLoadMore = false;
    /**
     * Incremented by each CardLoadThread run and reset to 1 on creation and when a new filter is
     * applied.
     */
    public static int pageIndex = 1;

    String sex;
    /**
     * Written from the filter screen's result and read by CardLoadThread; null until a filter has
     * been chosen in this process.
     */
    static String sexFilter;
    private String defaultSex = "0";
    private String cardHeadUrl;
    private String cardNickname;

    private String inviterIconUrl;
    private String tagName;
    private String age;
    String inviterNickname;
    private int retryCount;

    /**
     * Last card built by parseCards, which also adds it to cards.
     */
    SYRevertite currentCard;

    static String tagFilter;
    private ImageView hintView1, hintView2, hintView3;
    private boolean loaded;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置视图
        this.setContentView(R.layout.aa_activity_my);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        // 首次进来 从第一页开始
        page = 1;
        canLoadMore = false;
        pageIndex = 1;
        // Both branches end in loadCards; the non-empty case first clears the cards an earlier
        // instance left. No notify is needed here because the adapter is only created further
        // down.
        if (cards.size() == 0) {
            // 加载第一页数据
            loadCards();
        } else {
            // 加载第一页数据
            cards.clear();
            loadCards();
        }
        // HuaDongFetchUserInfoTask runs on its own thread alongside the card load.
        Thread hasInvitedThread = new Thread(new HuaDongFetchUserInfoTask(this));
        hasInvitedThread.start();
        // 挂件显示
        hintView1 = ((ImageView) findViewById(R.id.iv_huadong));
        hintView2 = ((ImageView) findViewById(R.id.iv_huadong2));
        hintView3 = ((ImageView) findViewById(R.id.iv_huadong3));
        hintView1.setOnClickListener(this);
        hintView2.setOnClickListener(this);
        hintView3.setOnClickListener(this);
        SharedPreferences localSharedPreferences = getSharedPreferences("groupImage", MODE_PRIVATE);
        // isFirst defaults to true, so on first use only hintView1 stays visible and onClick then
        // steps through the hints; once the third has been tapped, all three start hidden.
        if (localSharedPreferences.getBoolean("isFirst", true)) {
            hintView2.setVisibility(View.GONE);
            hintView3.setVisibility(View.GONE);
        } else {
            hintView2.setVisibility(View.GONE);
            hintView3.setVisibility(View.GONE);
            hintView1.setVisibility(View.GONE);
        }

        // 绑定滑动视图, 适配器
        swipeView = ((SwipeFlingAdapterView) findViewById(R.id.frame));
        nameView = (TextView) findViewById(R.id.name);

        // The adapter holds the static cards list, which the loader handlers fill later.
        cardAdapter = new SwipeCardAdapter2(this, cards, nameView);

        swipeView.setAdapter(cardAdapter);
        Log.e("实例化---", "adapter");
        // 绑定按钮事件
        leftButton = ((ImageView) findViewById(R.id.left));
        rightButton = ((ImageView) findViewById(R.id.right));
        infoButton = ((ImageView) findViewById(R.id.info));
        popupLayout = (LinearLayout) findViewById(R.id.iv_pup);
        bottomLayout = (LinearLayout) findViewById(R.id.aa_bottom);

        loadingLayout = (FrameLayout) findViewById(R.id.jiazaitu);
        backLayout = (RelativeLayout) findViewById(R.id.back);

        backLayout.setOnClickListener(new BackClickListener(this));
        leftButton.setOnClickListener(new HuaDongLeftClickListener(this));
        rightButton.setOnClickListener(new HuaDongActionClickListener(this));
        infoButton.setOnClickListener(new HuaDongOpenProfileClickListener(this));
        popupLayout.setOnClickListener(new HuaDongOpenFilterClickListener(this));
        // 滑动卡片
        swipeView.setFlingListener(new HuaDongSwipeListener(this));

        // 点击卡片事件
        swipeView.setOnItemClickListener(new HuaDongItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loggedIn is a one-shot flag: DelayedCardSwipeThread starts once and the flag is cleared,
        // so later resumes skip it.
        if (AppState.loggedIn) {
            new DelayedCardSwipeThread(this).start();
            AppState.loggedIn = false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_FILTER:
                switch (resultCode) {
                    case RESULT_OK:
                        //返回搜索性别
                        sexFilter = intent.getStringExtra("xingbie");
                        tagFilter = intent.getStringExtra("biaoqian");
                        page = 1;
                        canLoadMore = false;
                        pageIndex = 1;
                        if (cards.size() == 0) {
                            // 加载第一页数据
                            reloadCards();

                        } else {
                            // 加载第一页数据
                            cards.clear();
                            // The adapter learns that the list is empty before the reload, so the
                            // deck drops the old cards at once.
                            cardAdapter.notifyDataSetChanged();
                            reloadCards();

                        }
                        break;
                    default:
                }
                break;
        }
        // super runs for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * RandomPageThread runs off the UI thread and reports to a HuaDongMessageHandler built here,
     * so that handler's messages arrive on the calling thread's looper.
     */
    public void loadCards() {
        HuaDongMessageHandler handler = new HuaDongMessageHandler(this);
        new RandomPageThread(this, handler).start();
    }

    public void loadMatches() {
        DefaultRefreshHandler handler = new DefaultRefreshHandler(this);
        new NextPageThread(this, handler).start();
    }


    // 刷新数据
    public void reloadCards() {
        // After the load starts, both listeners are swapped, so from then on swipes go to
        // SwipeAdapterListener and clicks to CardClickListener instead of the ones set in
        // onCreate.
        loadUsers();
        swipeView.setFlingListener(new SwipeAdapterListener(this));
        swipeView.setOnItemClickListener(new CardClickListener(this));
    }

    public void loadUsers() {
        // The FilterParamHandler is built on the calling thread, so FilterThread's messages come
        // back there.
        FilterParamHandler handler = new FilterParamHandler(this);
        new FilterThread(this, handler).start();
    }


    // 加载下一页用户数据
    final void loadNextPage() {
        // ParseHandler binds to the calling thread's looper, and parseCards updates the adapter
        // from there, so this must be called from the UI thread.
        ParseHandler parseHandler = new ParseHandler(this);
        new CardLoadThread(this, parseHandler).start();
    }


    /**
     * The "user" value is read as text and parsed as an array, so it may be a nested array or a
     * string holding one. Each entry needs userid, nickname, headimgurl, sex and age. If one is
     * missing, the outer catch drops the rest of the batch, canLoadMore stays false and the
     * adapter is not notified, though cards added before the failure stay in the list.
     */
    public void parseCards(String input) {
        try {
            JSONObject jsonObject1 = new JSONObject(input);
            String input1 = jsonObject1.getString("user");
            JSONArray jsonArray = new JSONArray(input1);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String userId = jsonObject.getString("userid");
                // cardNickname, cardHeadUrl and sex are instance fields overwritten per entry;
                // handleInviteResponse also writes sex, so whichever ran last decides what
                // sendGreeting sends.
                cardNickname = jsonObject.getString("nickname");
                cardHeadUrl = jsonObject.getString("headimgurl"); //头像
                sex = jsonObject.getString("sex"); //性别
                String age = jsonObject.getString("age"); //年纪
                String biao1 = null;
                String biao2 = null;
                String biao3 = null;
                // Tags are read in order and the first missing one throws, so it and any later
                // tags stay null; for example, with only biao1 present, biao2 and biao3 are null.
                try {
                     biao1 = jsonObject.getString("biao1"); //标签
                     biao2 = jsonObject.getString("biao2"); //标签
                    biao3 = jsonObject.getString("biao3"); //标签
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                currentCard = new SYRevertite();
                currentCard.setBac(sex);
                currentCard.setUserid(userId);
                currentCard.setName(cardNickname);
                currentCard.setXq_a(biao1);
                currentCard.setXq_b(biao2);
                currentCard.setXq_c(biao3);
                currentCard.setAge(age);
                currentCard.setImg(cardHeadUrl);
                cards.add(currentCard);
            }
            // Reached only when every entry parsed, which re-allows CardLoadThread to fetch.
            canLoadMore = true;
            cardAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    static void showToast(HuaDongActivity activity, String cacheData) {
        Toast.makeText(activity, cacheData, Toast.LENGTH_SHORT).show();
    }


    /**
     * Lets a button select the top card to the right; it returns early on an empty deck, so the
     * top card listener is only asked when a card exists.
     */
    public void likeTopCard() {
        if (cards == null || cards.size() == 0) {
            return;
        }
        SwipeFlingAdapterView flingView = this.swipeView;
        flingView.getTopCardListener().selectRight();
    }

    /**
     * Left-hand counterpart of likeTopCard, with the same empty-deck guard.
     */
    public void left(){
        if (cards == null || cards.size() == 0) {
           return;
        }
        SwipeFlingAdapterView flingView = this.swipeView;
        flingView.getTopCardListener().selectLeft();
    }

    /**
     * Back finishes this screen; every other key gets default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The "data" value is read as text and parsed as an object that must have nickname, icon, sex,
     * biaoqian_name and age. These fill the fields sendGreeting attaches. If any is missing, the
     * catch logs it and no greeting is sent, though fields read before the failure keep their new
     * values.
     */
    void handleInviteResponse(String response, String username) {
        try {
            JSONObject jsonObject1 = new JSONObject(response);
            String result1 = jsonObject1.getString("data");
            JSONObject jsonObject = new JSONObject(result1);
            inviterNickname = jsonObject.getString("nickname");
            inviterIconUrl = jsonObject.getString("icon");
            sex = jsonObject.getString("sex");
            tagName = jsonObject.getString("biaoqian_name");
            age = jsonObject.getString("age");
            Log.e("////", "头像" + inviterIconUrl + "---性别" + sex + "--标签" + tagName + "---日期" + age + "--用户" + inviterNickname);
            Log.e("///", "444");
            sendGreeting(username);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Sends a text message carrying the sender's card as attributes. The send callback carries the
     * receiver, since a later greeting may be sent before the callback runs.
     */
    final void sendGreeting(String username) {
        Log.e("///", "准备发送");
        // The attributes come from the fields handleInviteResponse last wrote, plus the current
        // user's address as userId, so this relies on that method having run first.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody("有喜欢你的人发来信息"));
        message.setAttribute("Name", inviterNickname);
        message.setAttribute("age", age);
        message.setAttribute("sex", sex);
        message.setAttribute("tags", tagName);
        message.setAttribute("userId", AppState.userAddress);
        message.setAttribute("Image", inviterIconUrl);
        message.setAttribute("URLType", "名片");

        message.setReceipt(username);//这里是接收者的username
        EMChatManager.getInstance().sendMessage(message, new InviteSendCallback(this, username));
    }

    /**
     * 查看请求是否被接受了
     */
    final void checkInviteStatus(String chatUserName) {
        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(HuaDongActivity.this);
        List<InviteMessage> allMessages = inviteMessgeDao.getMessagesList();
        LogUtil.debug("申请通知几个" + allMessages.size());
        for (InviteMessage msg : allMessages) {
            if (msg.getFrom().equals(chatUserName)) {
                LogUtil.debug("------" + msg.getFrom());
                Thread addThread = new Thread(new InviteAcceptRunnable(this, chatUserName));
                addThread.start();
            }
        }
        // Keeps a contact request from being sent to one's own account.
        if (!DemoApplication.getInstance().getUserName().equals(chatUserName)) {
            Thread addThread = new Thread(new AddContactRunnable(this, chatUserName));
            addThread.start();
        }
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor;
        // Each tap hides the current hint and shows the next one; tapping the third only hides it
        // and stores isFirst false, so onCreate hides all hints from then on.
        switch (v.getId()) {
            case R.id.iv_huadong:
                hintView1.setVisibility(View.GONE);
                hintView2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_huadong2:
                hintView2.setVisibility(View.GONE);
                hintView3.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_huadong3:
                hintView3.setVisibility(View.GONE);
                editor = getSharedPreferences("groupImage", MODE_PRIVATE).edit();
                editor.putBoolean("isFirst", false);
                // commit writes the preference synchronously before returning.
                editor.commit();
                break;
        }
    }


}
