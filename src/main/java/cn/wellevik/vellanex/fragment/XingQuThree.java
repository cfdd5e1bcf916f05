/*
 * Shows eight interest tags in a grid and lets the user toggle each one, with no more than four
 * selected in total across the shared Hmap store. onCreateView inflates the layout, initView
 * builds a ProductAdapter over the xingquIv icon ids and xinquText labels, and addGV installs the
 * click handler. A click flips that tag's selN flag, swaps its icon in xingquIv between two
 * drawables and rebuilds the adapter; a new selection also flies a copy of the icon across the
 * screen via setAnim. The handler then stores the result in Hmap.map, rebuilds Hmap.list and
 * Hmap.listString from that map, and passes the selected count to MainActivity.setXin.
 */
package cn.wellevik.vellanex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.activity.MainActivity;
import cn.wellevik.vellanex.entity.Hmap;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 一个标签界面
 */
public class XingQuThree extends Fragment {

    private GridView xing_gridview;
    private View rootView;
    private Context mContext;
    /**
     * Holds the flying icon for the latest selection; each new selection replaces it with a fresh
     * ImageView.
     */
    private ImageView buyImg;
    private ProductAdapter productAdapter;
    /**
     * Overlay that holds the flying icon; setAnim creates a new one on the window's decor view for
     * every animation.
     */
    private ViewGroup anim_mask_layout;
    /**
     *1 标识选中，0标识未选中
     */
    private int state;
    /**
     * Set in the click handler to the same map object as Hmap.map, so changes through it go
     * straight to the shared map.
     */
    private HashMap<Integer, Integer> maps;

    /**
     * Icon ids by grid position; the click handler writes into this array to swap an item between
     * its "biaoqians" icon (unselected) and its "biaoqian" icon (selected). Index i lines up with
     * xinquText[i] and with case i in the switch.
     */
    private Integer[] xingquIv={
          R.drawable.biaoqians5,
          R.drawable.biaoqians13,
          R.drawable.biaoqians21,
          R.drawable.biaoqians29,
          R.drawable.biaoqians6,
          R.drawable.biaoqians14,
          R.drawable.biaoqians22,
          R.drawable.biaoqians30,
    };

    /**
     * Labels shown under the icons, in the same order as xingquIv.
     */
    private String[] xinquText=new String[]{
            "电影控",
            "自拍控",
            "约吗",
            "宠物控",

            "管住宿",
            "摄影师",
            "星座控",
            "找闺蜜"
    };
    /**
     * true means item 0 is currently unselected; sel1 to sel7 do the same for items 1 to 7. All
     * start true, so every tag starts unselected.
     */
    private boolean sel0=true;
    private boolean sel1=true;
    private boolean sel2=true;
    private boolean sel3=true;
    private boolean sel4=true;
    private boolean sel5=true;
    private boolean sel6=true;
    private boolean sel7=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the view is returned as the fragment's root.
        rootView = inflater.inflate(R.layout.xingqu1, null);
        mContext=getActivity();
        // initView must run before addGV, because addGV sets the listener on the xing_gridview
        // that initView looks up.
        initView();
        addGV();
        return rootView;
    }

    /**
     * Called again after every toggle. Each call builds a new adapter from the current xingquIv,
     * and setAdapter makes the grid redraw with the swapped icon.
     */
    private void initView() {
        xing_gridview = (GridView)rootView. findViewById(R.id.xing_gridview);

        productAdapter=new ProductAdapter(XingQuThree.this.getActivity(), xingquIv, xinquText);
        xing_gridview.setAdapter(productAdapter);
    }

    /**
     * Installs the handler that does all selection work. Each click goes through three stages:
     * toggle the item, write its state to Hmap.map, then rebuild the shared lists and the badge
     * from the whole map.
     */
    public void addGV(){

            xing_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Each case follows the same pattern and differs only in its selN flag, its
                    // xingquIv slot and its two drawables; case 0 is annotated and the others
                    // mirror it.
                    switch (position){
                        case 0:
                            if (sel0){

                                // Hmap.list still holds the selected entries from the previous
                                // click. With three already selected, size 3 < 4 allows a fourth;
                                // with four, the else branch refuses.
                                if (Hmap.list.size()<4) {
                                    sel0=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    // Window coordinates, matching the overlay that setAnim
                                    // attaches to the decor view, so the flying icon starts where
                                    // the tapped cell is.
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians5);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    // Puts the selected-look icon into slot 0; the initView call
                                    // that follows shows it.
                                    xingquIv[0]=R.drawable.biaoqian5;
                                    initView();
                                }else {
                                    // Over the limit: the item stays unselected, and state 0 is
                                    // what gets written to Hmap.map for it below.
                                    sel0=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                // Second tap on a selected item: it is unselected, its original
                                // icon is restored, and no animation runs.
                                sel0=true;
                                state=0;
                                xingquIv[0]=R.drawable.biaoqians5;
                                initView();
                            }
                            break;
                        // Same as case 0 for item 1.
                        case 1:
                            if (sel1){

                                if (Hmap.list.size()<4) {
                                    sel1=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians13);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    xingquIv[1]=R.drawable.biaoqian13;
                                    initView();
                                }else {
                                    sel1=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                sel1=true;
                                state=0;
                                xingquIv[1]=R.drawable.biaoqians13;
                                initView();
                            }
                            break;
                        // Same pattern for item 2.
                        case 2:
                            if (sel2){

                                if (Hmap.list.size()<4) {
                                    sel2=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians21);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    xingquIv[2]=R.drawable.biaoqian21;
                                    initView();
                                }else {
                                    sel2=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                sel2=true;
                                state=0;
                                xingquIv[2]=R.drawable.biaoqians21;
                                initView();
                            }
                            break;
                        // Same pattern for item 3.
                        case 3:
                            if (sel3){

                                if (Hmap.list.size()<4) {
                                    sel3=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians29);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    xingquIv[3]=R.drawable.biaoqian29;
                                    initView();
                                }else {
                                    sel3=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                sel3=true;
                                state=0;
                                xingquIv[3]=R.drawable.biaoqians29;
                                initView();
                            }
                            break;
                        // Same pattern for item 4.
                        case 4:
                            if (sel4){

                                if (Hmap.list.size()<4) {
                                    sel4=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians6);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    xingquIv[4]=R.drawable.biaoqian6;
                                    initView();
                                }else {
                                    sel4=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                sel4=true;
                                state=0;
                                xingquIv[4]=R.drawable.biaoqians6;
                                initView();
                            }
                            break;
                        // Same pattern for item 5.
                        case 5:
                            if (sel5){

                                if (Hmap.list.size()<4) {
                                    sel5=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians14);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    xingquIv[5]=R.drawable.biaoqian14;
                                    initView();
                                }else {
                                    sel5=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                sel5=true;
                                state=0;
                                xingquIv[5]=R.drawable.biaoqians14;
                                initView();
                            }
                            break;
                        // Same pattern for item 6.
                        case 6:
                            if (sel6){

                                if (Hmap.list.size()<4) {
                                    sel6=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians22);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    xingquIv[6]=R.drawable.biaoqian22;
                                    initView();
                                }else {
                                    sel6=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                sel6=true;
                                state=0;
                                xingquIv[6]=R.drawable.biaoqians22;
                                initView();
                            }
                            break;
                        // Same pattern for item 7, the last grid cell; the adapter shows exactly
                        // eight items, so only positions 0 to 7 reach this switch.
                        case 7:
                            if (sel7){

                                if (Hmap.list.size()<4) {
                                    sel7=false;
                                    state=1;
                                    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                    view.getLocationInWindow(start_location);
                                    buyImg = new ImageView(mContext);// buyImg是动画的图片
                                    buyImg.setImageResource(R.drawable.biaoqians30);// 设置buyImg的图片
                                    setAnim(buyImg, start_location);// 开始执行动画
                                    xingquIv[7]=R.drawable.biaoqian30;
                                    initView();
                                }else {
                                    sel7=true;
                                    state=0;
                                    Toast.makeText(getActivity(),"最多选择四个",Toast.LENGTH_SHORT).show();
                                }

                            }else{
                                sel7=true;
                                state=0;
                                xingquIv[7]=R.drawable.biaoqians30;
                                initView();
                            }
                            break;

                    }
                    // This fragment uses keys 17 to 24 (position 0 to 7 plus 17). Every click
                    // writes its item's state, so refused and unselected taps store 0.
                    Hmap.map.put(position+17, state);
                    // Both lists are rebuilt from scratch on every click, so they always reflect
                    // exactly the map's entries whose value is 1.
                    Hmap.list.clear();
                    Hmap.listString.clear();
                    maps=Hmap.map;
                    // Walks every key in the shared map, not just this fragment's, so the count
                    // covers all entries in Hmap.map.
                    Iterator iter = maps.keySet().iterator();
                    while (iter.hasNext()) {
                        int key = (Integer) iter.next();
                        if (maps.get(key)==1)
                        {
                            // Hmap.list gets the value (always 1 here) and Hmap.listString gets
                            // the key, so listString holds the keys of selected items.
                            Hmap.list.add(maps.get(key));
                            Hmap.listString.add(key);
                        }else {
                            maps.remove(maps.keySet());
                        }
                        // Runs after every key, so each iteration calls setXin with the running
                        // count. The last call, made after all keys are counted, sets the final
                        // badge. For example, with three entries at 1 the calls end on yuanxin5.
                        switch (Hmap.list.size()) {
                            case 0:
                                MainActivity.setXin(R.drawable.yuanxin1, 0);
                                break;
                            case 1:
                                MainActivity.setXin(R.drawable.yuanxin2, 1);
                                break;
                            case 2:
                                MainActivity.setXin(R.drawable.yuanxin3, 1);
                                break;
                            // Counts above four match no case and leave the badge as it was. The
                            // position of default among the cases does not change which case
                            // matches.
                            default:
                                break;
                            case 3:
                                MainActivity.setXin(R.drawable.yuanxin5, 1);
                                break;
                            case 4:
                                MainActivity.setXin(R.drawable.yuanxin6, 1);
                                break;
                        }
                    }
                }
            });
    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Attaches a full-window, transparent LinearLayout to the decor view, so the flying icon
        // can be drawn over everything else in the activity.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places the view inside the overlay by using the start coordinates as its left and top
     * margins. The vg argument is not used here; setAnim adds the view to the overlay itself.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * 动画效果设置
     */

    protected void setAnim(final View target, final int[] start_location) {
        // A new overlay is built for each animation, so taps that overlap each get their own
        // layer.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(target);// 把动画小球添加到动画层
        final View animView = addViewToAnimLayout(anim_mask_layout, target,
                start_location);

        // Only end_location[1] is used below, as the target Y; the X target comes from the screen
        // width instead.
        MainActivity mainActivity=new MainActivity();
        int[] end_location = mainActivity.getXinLocation();// 这是用来存储动画结束位置的X、Y坐标
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used to aim the icon at the horizontal centre.
        int widthv = wm.getDefaultDisplay().getWidth();
        // Moves the icon so that its left edge ends 23 px left of the screen centre. For example,
        // a width of 1080 and a start X of 700 give -(700 - 540) - 23 = -183.
        int endX = 0 - (start_location[0]-widthv/2)-23;// 动画位移的X坐标
        // Vertical distance from the tapped cell to the target's Y coordinate; it is negative when
        // the target is higher on screen.
        int endY=end_location[1]-start_location[1];

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX,
                0, 0);
        // X moves at constant speed while Y speeds up (below), so together the icon follows a
        // curved path instead of a straight line.
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // Shrinks the icon from full size to half size as it travels.
        ScaleAnimation ScaleAnimation1 = new ScaleAnimation((float) 1.0,(float) 0.5,(float) 1.0,(float) 0.5,
                -1,(float) endX,-1,(float) endY);
        ScaleAnimation1.setRepeatCount(0);//不重复


        // false lets each child animation keep its own interpolator, which the curved path depends
        // on.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.addAnimation(ScaleAnimation1);
        // Sets the duration on the set, so all three child animations finish together after 500
        // ms.
        set.setDuration(500);// 动画的执行时间
        // The set's fill-after is false, so the moved and shrunk look does not persist after the
        // animation ends.
        animView.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // Shows the icon once it starts moving.
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the icon when the flight ends, so it is not left visible at the start
                // position.
                target.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Grid adapter that pairs icon ids with labels by position. It is rebuilt by initView on every
     * toggle, not updated in place.
     */
    private class ProductAdapter  extends BaseAdapter {

        /**
         * The constructor replaces this array with the one it receives, so these ids are never
         * displayed.
         */
        public Integer[] in=new Integer[]{
                R.drawable.biaoqians17,
                R.drawable.biaoqians18,
                R.drawable.biaoqians19,
                R.drawable.biaoqians20,
                R.drawable.biaoqians21,
                R.drawable.biaoqians22,
                R.drawable.biaoqians23,
                R.drawable.biaoqians24
        };
        public String[] arr;
        private Context context;
        /**
         * Keeps the caller's arrays as they are. Here aa is the fragment's xingquIv, so later
         * writes to that array are seen by this adapter.
         */
        public  ProductAdapter(Context context, Integer[] aa,String[] bb){
            this.context=context;
            this.in=aa;
            this.arr=bb;
        }
        @Override
        public int getCount() {
            // The item count is the length of the icon array. arr must be at least as long, or
            // getView would index past its end.
            return in.length;
        }

        @Override
        public Object getItem(int position) {
            // Neither getItem nor getItemId returns useful data; the click handler relies only on
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // ViewHolder pattern: views are looked up once when a cell is inflated and reused from
            // the tag when the grid recycles that cell.
            if (convertView==null){
                convertView= LayoutInflater.from(context).inflate(R.layout.xingqugridview, null);
                holder=new ViewHolder();
                holder.type_name = (TextView)convertView.findViewById(R.id.gridview_text);
                holder.gridview_img=(ImageView)convertView.findViewById(R.id.gridview_img);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder)convertView.getTag();
            }
            // Reads the icon id and label for this cell from the two parallel arrays.
            final int path=this.in[position];
            String name=this.arr[position];
            // Prints the icon resource id to standard output each time a cell is bound.
            System.out.println("+++++++++++"+path);
            holder.gridview_img.setImageResource(path);
            holder.type_name.setText(name);


            return convertView;
        }

        /**
         * Caches the label and icon views of one grid cell.
         */
        class ViewHolder {
            TextView type_name;
            ImageView gridview_img;

        }
    }
}
