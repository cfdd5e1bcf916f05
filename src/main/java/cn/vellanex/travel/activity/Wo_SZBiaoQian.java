/*
 * Shows a fixed set of tag labels in a grid and saves the user's choice. loadTags turns tagNames
 * into TagItem objects, each with a second argument of 0. It must run before initViews, because
 * the grid adapter is built from tagItems. Grid taps go to TagItemClickListener2, built on this
 * activity. selectedTags is public, and nothing in this class adds to it. The sure button refuses
 * an empty selectedTags and otherwise starts a SaveTagThread paired with a TagSaveResultHandler.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.TagGridAdapter;
import cn.vellanex.travel.entity.TagItem;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Wo_SZBiaoQian extends Activity implements View.OnClickListener
{
    private RelativeLayout backLayout;
    private Button sureButton;
    private GridView tagGrid;
    TagGridAdapter tagAdapter;

    List<TagItem> tagItems;
    String text = "";
    private final String saveTagUrl = "http://api.tripapp.example:8181/a/usera/setTag";

    /**
     * 32 labels; their order here is the order of tagItems and so of the grid positions.
     */
    private String[] tagNames = { "结伴行",
                                  "境外游",
                                  "砍价王",
                                  "文艺青年",
                                  "翻译官",
                                  "暖男",
                                  "导游",
                                  "穷游",
                                  "陪逛街",
                                  "吃货",
                                  "气质美女",
                                  "本地通",
                                  "骑行",
                                  "运动达人",
                                  "夜跑达人",
                                  "夜里欢",
                                  "电影控",
                                  "自拍控",
                                  "约吗",
                                  "宠物控",
                                  "管住宿",
                                  "摄影师",
                                  "星座控",
                                  "找闺蜜",
                                  "青旅",
                                  "自驾拼车",
                                  "毕业旅行",
                                  "互换游",
                                  "单身汪",
                                  "背包客",
                                  "驴友",
                                  "义工旅行", };
    public List<String> selectedTags;
    String selectedTag;
    {
        selectedTags = new ArrayList<String>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sz_biaoqianye);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        // Must come before initViews. Otherwise tagItems is still null when it is passed to
        // TagGridAdapter.
        loadTags();
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void initViews()
    {
        sureButton = (Button)this.findViewById(R.id.sure);
        sureButton.setOnClickListener(this);
        backLayout = (RelativeLayout)this.findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        tagGrid = (GridView)this.findViewById(R.id.gv);
        tagAdapter = new TagGridAdapter(tagItems, this);
        tagGrid.setAdapter(tagAdapter);
        tagGrid.setOnItemClickListener(new TagItemClickListener2(this));
    }

    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.sure:
                // An empty selection only shows a toast; nothing is sent.
                if (selectedTags.size() == 0)
                {
                    Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    saveTags();
                }
                break;

            case R.id.back:
                finish();
                break;
        }
    }

    public void saveTags()
    {
        // Each tap on sure builds a new handler and thread, so tapping twice starts two saves.
        TagSaveResultHandler handler = new TagSaveResultHandler(this);
        new SaveTagThread(this, handler).start();
    }

    public void loadTags()
    {
        // Replaces the list on every call rather than appending, so calling it again does not
        // duplicate tags.
        tagItems = new ArrayList<TagItem>();
        for (String name : tagNames)
        {
            tagItems.add(new TagItem(name, 0));
        }
    }
}
