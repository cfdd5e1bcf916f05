/*
 * Lets a newly registered user choose interest tags from a fixed grid and uploads them. The grid
 * is built from tagNames and selectedTags holds the picks. The confirm button rejects an empty
 * selection, then shows a progress dialog and starts TagLoadThread with a TagResultHandler.
 * postTags posts the comma-joined picks with the stored user id and keeps the reply in tagResult.
 * login2 signs in to the chat server, saveContacts stores three fixed contact entries, and
 * MessageHandler opens MainActivity on message 1 with "88".
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.TagGridAdapter;
import cn.vellanex.travel.entity.TagItem;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 注册时选择标签
 */
public class ZCBiaoQian extends Activity implements View.OnClickListener {
    private GridView gridView;
    private Button sureButton;
    private RelativeLayout backLayout;
    /**
     * This is created in onCreate after initViews, so it is null while the views are being set up.
     */
    MessageHandler messageHandler;
    String savedText;
    private boolean enabled = true;
    private String intentName;
    private String intentPassword;
    /**
     * loadTags builds this from tagNames, giving each item the value 0. It must exist before
     * initViews hands it to the adapter.
     */
    List<TagItem> tagList;
    TagGridAdapter tagAdapter;
    private Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    /**
     * This stays empty unless postTags gets a 200 response. A failed status or an exception leaves
     * the previous value in place.
     */
    String tagResult = "";
    /**
     * uploadTags creates a new dialog on each call. The field is package-visible, so other classes
     * in the package can reach it.
     */
    ProgressDialog progressDialog;

    private Map<String, Object> extras = new HashMap<>();
    private List<Map<String, Object>> dataList = new ArrayList<>();
    /**
     * These are the fixed tag labels. loadTags copies them in order, so this order is the grid
     * order.
     */
    private String[] tagNames = {"结伴行", "境外游", "砍价王", "文艺青年", "翻译官", "暖男", "导游", "穷游",
            "陪逛街", "吃货", "气质美女", "本地通", "骑行", "运动达人", "夜跑达人", "夜里欢", "电影控",
            "自拍控", "约吗", "宠物控", "管住宿", "摄影师", "星座控", "找闺蜜", "青旅", "自驾拼车", "毕业旅行",
            "互换游", "单身汪", "背包客", "驴友", "义工旅行"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sz_biaoqianye);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        initViews();
        // These are read after initViews, so they are still null while the views are being wired.
        intentName = getIntent().getStringExtra("name");
        intentPassword = getIntent().getStringExtra("password");
        messageHandler = new MessageHandler();
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //数据初始化
    public void initViews() {
        // This must run before the adapter is built, because the adapter receives tagList as it
        // stands at that moment.
        loadTags();
        sureButton = (Button) findViewById(R.id.sure);
        sureButton.setOnClickListener(this);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.gv);
        tagAdapter = new TagGridAdapter(tagList, this);
        gridView.setAdapter(tagAdapter);
        gridView.setOnItemClickListener(new TagItemClickListener3(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // selectedTags starts empty, so confirming with nothing chosen only shows a toast
                // and uploads nothing.
                if (selectedTags.size() == 0) {
                    Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadTags();
        }
    }

    String loginName;
    String loginPassword;
    boolean loggingIn;

    /**
     * Checks the network first, then an empty name, then an empty password, and returns with a
     * toast at the first failure. Only when all three pass does it set loggingIn and show a dialog
     * that touches outside cannot close, whose cancel goes to TagDialogCancelListener. It then
     * starts the chat SDK login with TagLoginCallBack, which receives that dialog and the
     * credentials.
     */
    public void login2(final String userName, final String password) {
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // The values are stored before the emptiness checks, so a rejected empty name still
        // replaces the earlier one.
        loginName = userName;
        loginPassword = password;
        if (TextUtils.isEmpty(loginName)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(loginPassword)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        {
            loggingIn = true;
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(new TagDialogCancelListener(this));
            pd.setMessage(getString(R.string.Is_landing));
            pd.show();
            final long start = System.currentTimeMillis();
            // 调用sdk登陆方法登陆聊天服务器
            EMChatManager.getInstance().login(loginName, password, new TagLoginCallBack(this, pd, userName, password));
        }
    }

    /**
     * Builds three fixed entries for new friends, groups and robots. Each is keyed by its username
     * and has a nickname from string resources. The map goes into the chat helper's in-memory
     * contact list first, then into the database through UserDao. The keys are unique, so the map
     * always holds exactly these three users.
     */
    final void saveContacts() {
        Map<String, User> userlist = new HashMap<String, User>();
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        String strChat = getResources().getString(
                R.string.Application_and_notify);
        newFriends.setNick(strChat);
        userlist.put("item_new_friends", newFriends);
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);
        User robotUser = new User();
        String strRobot = getResources().getString(R.string.robot_chat);
        robotUser.setUsername("item_robots");
        robotUser.setNick(strRobot);
        robotUser.setHeader("");
        userlist.put("item_robots", robotUser);
        // 存入内存
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userlist);
        //存入db
        UserDao dao = new UserDao(this);
        List<User> users = new ArrayList<User>(userlist.values());
        dao.saveContactList(users);
    }

    /**
     * Each call starts a new thread running TagSubmitTask with the given name and password.
     */
    public void runInBackground(final String name, final String password) {
        Thread thread = new Thread(new TagSubmitTask(this, name, password));
        thread.start();
    }

    /**
     * Touches outside cannot close the dialog. TagLoadThread gets the TagResultHandler so the
     * upload result can be reported back from the worker thread.
     */
    public void uploadTags() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getResources().getString(R.string.shangchuan));
        progressDialog.show();
        TagResultHandler resultHandler = new TagResultHandler(this);
        TagLoadThread loadThread = new TagLoadThread(this, resultHandler);
        loadThread.start();
    }

    /**
     * This is a blocking HTTP POST, so it belongs on a worker thread. For example, picks ["骑行",
     * "吃货"] give the tag value "骑行,吃货," with a trailing comma. If no userid was stored, userId is
     * "". Exceptions are printed and swallowed, and the finally block shuts the connection manager
     * down whatever the outcome.
     */
    public void postTags() {
        String userId = getSharedPreferences("userinfo", MODE_PRIVATE).getString("userid", "");
        String tags = "";
        for (int i = 0; i < selectedTags.size(); i++) {
            String t = selectedTags.get(i);
            tags += t + ",";
        }
        HttpClient httpClient = new DefaultHttpClient();
        try {
            //提交标签地址
            HttpPost httpPost = new HttpPost("http://api.tripapp.example:8181/a/usera/setTag");
            Log.e("htsthttpPost", "" + httpPost);
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("userid", userId));
            nameValuePairs.add(new BasicNameValuePair("tag", tags));
            //使用URL实体转换工具
            UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
            Log.e("entityentity", "" + entityRequest);
            httpPost.setEntity(entityRequest);
            Log.e("HttpClientPost", "HttpPost方式请求成功");
            //执行请求获取响应
            HttpResponse httpResponse = httpClient.execute(httpPost);
            //判断请求是否成功
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                Log.e("HttpClientPost", "HttpPost方式请求成功");
                HttpEntity entity = httpResponse.getEntity();
                // Only a 200 status reaches this line. The body is decoded as UTF-8 into
                // tagResult.
                tagResult = EntityUtils.toString(entity, HTTP.UTF_8);
            } else {
                Log.i("HttpClientPost", "HttpPost方式请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Each call replaces tagList with a new list. The adapter keeps the list it was given in
     * initViews.
     */
    public void loadTags() {
        tagList = new ArrayList<>();
        for (String name : tagNames) {
            tagList.add(new TagItem(name, 0));
        }
    }

    /**
     * This is public and filled outside this class. onClick reads it to refuse an empty pick, and
     * postTags reads it to build the tag parameter.
     */
    public List<String> selectedTags = new ArrayList<>();

    /**
     * This is an inner class, so it can start activities from ZCBiaoQian.this. It handles only
     * message 1, and for that message obj must be non-null because it calls toString on it.
     */
    class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // For example, an obj of " 88 " trims to "88" and opens MainActivity. Any
                    // other value does nothing.
                    boolean flagYixin = StringUtils.isEqual(msg.obj.toString().trim(), "88");
                    if (flagYixin) {
                        Intent intent2 = new Intent(ZCBiaoQian.this, MainActivity.class);
                        startActivity(intent2);
                    }
                    return;
            }
        }
    }
}
