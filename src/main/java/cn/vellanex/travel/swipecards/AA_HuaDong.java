/*
 * Activity that shows a swipeable stack of travel-partner cards for a destination passed in the
 * intent. onCreate resets the page to 1 and installs a FilterResultHandler in the static
 * uiHandler. It then starts loading cards, runs two background tasks, and binds views, button
 * listeners and swipe listeners. Card JSON arrives through parseCards, which appends ProductDetail
 * records to cardList, the list shared with SwipeCardAdapter.
 */
package cn.vellanex.travel.swipecards;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.F_X_JieBan;
import cn.vellanex.travel.entity.ProductDetail;
import cn.vellanex.travel.entity.SYRevertite;
import cn.vellanex.travel.flingswipe.SwipeFlingAdapterView;
import cn.vellanex.travel.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AA_HuaDong extends Activity {
    private static final String PERSON_PAGE_URL = "http://api.travel.example:8181/a/common/personpage";
    /**
     * Static, so it is reachable without an activity reference; each onCreate replaces it with a
     * handler bound to the new instance.
     */
    static FilterResultHandler uiHandler;
    public static List<SYRevertite> revertList = new ArrayList();
    /**
     * Static paging and filter values shared across instances; onCreate resets only pageIndex to
     * 1.
     */
    public static int pageIndex = 1;
    public static int sortMode = 1;
    public static int genderFilter = 1;
    FrameLayout loadingLayout;
    TextView nameView;
    SwipeCardAdapter cardAdapter;
    SwipeFlingAdapterView swipeView;
    private ImageView leftButton;
    private ImageView rightButton;
    private ImageView infoButton;
    private LinearLayout popupLayout;
    LinearLayout bottomLayout;
    private RelativeLayout backLayout;
    int cardIndex;
    SharedPreferences prefs;
    int filterIndex;
    String destination;
    private boolean dataLoaded = false;
    /**
     * Backing list handed to SwipeCardAdapter; parseCards appends to it in place, so the adapter
     * shows new cards after notifyDataSetChanged.
     */
    List<ProductDetail> cardList = new ArrayList();
    ProductDetail currentCard = new ProductDetail();

    /**
     * Handles filtered results: what 3 carries a JSON reply whose cards are appended to cardList
     * and shown by refreshing the adapter, and other codes are ignored.
     */
    class FilterResultHandler extends Handler {
        FilterResultHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json;
            switch (msg.what) {
                case 3:
                    json = msg.obj.toString().trim();
                    parseCards(json);
                    Log.e("***显示筛选后的数据***", json);
                    cardAdapter.notifyDataSetChanged();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_activity_my);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        // getStringExtra returns null when the caller supplied no "mudidi" extra.
        this.destination = getIntent().getStringExtra("mudidi");
        pageIndex = 1;
        uiHandler = new FilterResultHandler();
        // Both branches end in loadCards; a non-empty list is cleared first, so cards are not
        // duplicated.
        if (this.cardList.size() == 0) {
            loadCards();
        } else {
            this.cardList.clear();
            loadCards();
        }
        new Thread(new FetchUserInfoTask(this)).start();
        new Thread(new FirstRunCheckTask(this)).start();
        this.swipeView = (SwipeFlingAdapterView) findViewById(R.id.frame);
        this.nameView = (TextView) findViewById(R.id.name);
        this.cardAdapter = new SwipeCardAdapter(this, this.cardList, this.nameView);
        this.swipeView.setAdapter(this.cardAdapter);
        this.leftButton = (ImageView) findViewById(R.id.left);
        this.rightButton = (ImageView) findViewById(R.id.right);
        this.infoButton = (ImageView) findViewById(R.id.info);
        this.popupLayout = (LinearLayout) findViewById(R.id.iv_pup);
        this.bottomLayout = (LinearLayout) findViewById(R.id.aa_bottom);
        this.loadingLayout = (FrameLayout) findViewById(R.id.jiazaitu);
        this.backLayout = (RelativeLayout) findViewById(R.id.back);
        this.backLayout.setOnClickListener(new OpenJieBanFinishClickListener(this));
        this.leftButton.setOnClickListener(new AALeftClickListener(this));
        this.rightButton.setOnClickListener(new AAActionClickListener(this));
        this.infoButton.setOnClickListener(new AAProfileClickListener(this));
        this.popupLayout.setOnClickListener(new AAOpenFilterClickListener(this));
        this.swipeView.setFlingListener(new AASwipeListener(this));
        this.swipeView.setOnItemClickListener(new AAItemClickListener(this));
    }

    /**
     * Starts UploadDestinationThread and returns at once; any results arrive later, not from this
     * call.
     */
    public void loadCards() {
        new UploadDestinationThread(this).start();
    }

    /**
     * Expects an object whose "data" value is the text of a JSON array. Each record is copied into
     * a new ProductDetail: userid to title, sex to origin, headimgurl to material, biao3 to color,
     * city1 to brand, city2 to model, nickname to subtitle, age to description, biao2 to unit and
     * biao1 to price.
     */
    public void parseCards(String json) {
        try {
            String data = new JSONObject(json).getString("data");
            JSONArray jsonarray = new JSONArray(data);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject rec = jsonarray.getJSONObject(i);
                String headimgurl = rec.getString("headimgurl");
                String nickname = rec.getString("nickname");
                String age = rec.getString("age");
                String sex = rec.getString("sex");
                String userid = rec.getString("userid");
                String cost = rec.getString("biao1");
                String depart = rec.getString("biao2");
                String start = rec.getString("biao3");
                String provinceone = rec.getString("city1");
                String provincetwo = rec.getString("city2");
                // A fresh object is needed per record because cardList keeps references; reusing
                // one object would make every entry show the last record.
                this.currentCard = new ProductDetail();
                this.currentCard.setTitle(userid);
                this.currentCard.setOrigin(sex);
                this.currentCard.setMaterial(headimgurl);
                this.currentCard.setColor(start);
                this.currentCard.setBrand(provinceone);
                this.currentCard.setModel(provincetwo);
                this.currentCard.setSubtitle(nickname);
                this.currentCard.setDescription(age);
                this.currentCard.setUnit(depart);
                this.currentCard.setPrice(cost);
                Log.e("所有目的地", provincetwo);
                this.cardList.add(this.currentCard);
            }
            this.dataLoaded = true;
            this.cardAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    static void showToast(AA_HuaDong hd, String msg) {
        Toast.makeText(hd, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * likeCard and left swipe the top card right or left from code, through the fling view's top
     * card listener.
     */
    public void likeCard() {
        this.swipeView.getTopCardListener().selectRight();
    }

    public void left() {
        this.swipeView.getTopCardListener().selectLeft();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens F_X_JieBan, finishes this activity and consumes the event; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, F_X_JieBan.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
