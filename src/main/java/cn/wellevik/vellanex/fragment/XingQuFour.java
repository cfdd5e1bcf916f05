/*
 * A support-library fragment shows eight travel-interest tags in a grid and lets the user toggle
 * each one, with a cap checked against the shared Hmap.list. Selecting a tag swaps its icon for
 * the unsuffixed drawable variant, rebuilds the grid adapter and flies a copy of the icon across
 * the window. Deselecting restores the suffixed drawable. After every tap the tag's state is
 * stored in Hmap.map, Hmap.list and Hmap.listString are rebuilt from that map, and
 * MainActivity.setXin is called with a drawable chosen by the number of selected entries.
 */
package cn.wellevik.vellanex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import cn.wellevik.vellanex.adapter.XingQuGridviewBaseAdapter;
import cn.wellevik.vellanex.entity.Hmap;

import java.util.HashMap;

public class XingQuFour extends Fragment {
    /**
     * Root view inflated in onCreateView; initView looks the grid up inside it, so initView cannot
     * run before onCreateView.
     */
    private View v;
    private GridView xing_gridview;
    private XingQuGridviewBaseAdapter adapter;
    /**
     * Overlay layer created fresh by every setAnim call and added to the window's decor view.
     */
    private ViewGroup anim_mask_layout;
    private ImageView buyImg;
    /**
     * Result of the latest tap, written into Hmap.map after the switch: 1 when a tag was just
     * selected, 0 when it was deselected or refused because the cap was reached.
     */
    private int selectionState;
    //定义集合map接受gridView的点击状态
    private HashMap<Integer, Integer> maps;
    private Context mContext;
    /**
     * Icon per grid cell, changed in place by the click handler: the "biaoqian" variant while a
     * tag is selected, the "biaoqians" variant otherwise.
     */
    private Integer xingquIv[] = {R.drawable.biaoqians7, R.drawable.biaoqians15, R.drawable.biaoqians23,
            R.drawable.biaoqians31, R.drawable.biaoqians8, R.drawable.biaoqians16, R.drawable.biaoqians24,
            R.drawable.biaoqians32

    };
    /**
     * Labels in the same order as xingquIv, so index i of both arrays describes grid position i.
     */
    private String xinquText[] = {"青旅", "自驾拼车", "毕业旅行", "互换游", "单身汪", "背包客",
            "驴友", "义工旅行"};
    /**
     * 每个兴趣标签是否处于未选中状态
     */
    private boolean slot0Free = true;
    private boolean slot1Free = true;
    private boolean slot2Free = true;
    private boolean slot3Free = true;
    private boolean slot4Free = true;
    private boolean slot5Free = true;
    private boolean slot6Free = true;
    private boolean slot7Free = true;

    /**
     * mContext is set before addGV installs the click listener, because the listener's animation
     * path builds its ImageView from mContext; initView must also run before addGV, which needs
     * the grid it finds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the grid layout's root layout parameters are not
        // resolved against the container.
        v = inflater.inflate(R.layout.xingqu2, null);
        mContext = getActivity();
        initView();
        addGV();

        return v;
    }

    /**
     * Called again after every toggle: a new adapter is built over the current xingquIv and
     * labels, so the grid redraws with the swapped icons.
     */
    private void initView() {
        xing_gridview = (GridView) v.findViewById(R.id.qu_gridview);
        //兴趣标签适配器
        adapter = new XingQuGridviewBaseAdapter(getActivity(), xingquIv, xinquText);
        xing_gridview.setAdapter(adapter);
    }

    /**
     * Each of the eight cases follows the same pattern and differs only in its flag, its array
     * index and its drawable pair.
     */
    public void addGV() {
        xing_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // A free slot is a selection attempt; a taken slot is always released,
                        // whatever the count.
                        if (slot0Free) {
                            // The cap reads the shared selection list as it stood after the
                            // previous tap; with three entries the tap succeeds, and with four it
                            // is refused.
                            if (Hmap.list.size() < 4) {
                                slot0Free = false;
                                selectionState = 1;
                                // getLocationInWindow fills the array with the tapped cell's
                                // window x and y, which become the flying icon's starting margins.
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians7);
                                setAnim(buyImg, start_location);
                                // The icon is swapped before initView, because the rebuilt adapter
                                // reads this array.
                                xingquIv[0] = R.drawable.biaoqian7;
                                initView();
                            } else {
                                // Refused: the flag stays free and selectionState 0 is still
                                // stored for this position below, so Hmap.map gains a 0 entry.
                                slot0Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Deselecting needs no cap check and plays no animation; only the icon
                            // and the flag are restored.
                            slot0Free = true;
                            selectionState = 0;
                            xingquIv[0] = R.drawable.biaoqians7;
                            initView();
                        }
                        break;
                    // Same flow as position 0, using flag slot1Free and index 1 with the
                    // biaoqians15 / biaoqian15 pair.
                    case 1:
                        if (slot1Free) {
                            if (Hmap.list.size() < 4) {
                                slot1Free = false;
                                selectionState = 1;
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians15);
                                setAnim(buyImg, start_location);
                                xingquIv[1] = R.drawable.biaoqian15;
                                initView();
                            } else {
                                slot1Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            slot1Free = true;
                            selectionState = 0;
                            xingquIv[1] = R.drawable.biaoqians15;
                            initView();
                        }
                        break;
                    case 2:
                        if (slot2Free) {
                            if (Hmap.list.size() < 4) {
                                slot2Free = false;
                                selectionState = 1;
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians23);
                                setAnim(buyImg, start_location);
                                xingquIv[2] = R.drawable.biaoqian23;
                                initView();
                            } else {
                                slot2Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            slot2Free = true;
                            selectionState = 0;
                            xingquIv[2] = R.drawable.biaoqians23;
                            initView();
                        }
                        break;
                    case 3:
                        if (slot3Free) {
                            if (Hmap.list.size() < 4) {
                                slot3Free = false;
                                selectionState = 1;
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians31);
                                setAnim(buyImg, start_location);
                                xingquIv[3] = R.drawable.biaoqian31;
                                initView();
                            } else {
                                slot3Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            slot3Free = true;
                            selectionState = 0;
                            xingquIv[3] = R.drawable.biaoqians31;
                            initView();
                        }
                        break;
                    // Same flow, with index 4 mapped to the biaoqians8 / biaoqian8 pair; the
                    // drawable numbers do not follow the grid order.
                    case 4:
                        if (slot4Free) {
                            if (Hmap.list.size() < 4) {
                                slot4Free = false;
                                selectionState = 1;
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians8);
                                setAnim(buyImg, start_location);
                                xingquIv[4] = R.drawable.biaoqian8;
                                initView();
                            } else {
                                slot4Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            slot4Free = true;
                            selectionState = 0;
                            xingquIv[4] = R.drawable.biaoqians8;
                            initView();
                        }
                        break;
                    case 5:
                        if (slot5Free) {
                            if (Hmap.list.size() < 4) {
                                slot5Free = false;
                                selectionState = 1;
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians16);
                                setAnim(buyImg, start_location);
                                xingquIv[5] = R.drawable.biaoqian16;
                                initView();
                            } else {
                                slot5Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            slot5Free = true;
                            selectionState = 0;
                            xingquIv[5] = R.drawable.biaoqians16;
                            initView();
                        }
                        break;
                    case 6:
                        if (slot6Free) {
                            if (Hmap.list.size() < 4) {
                                slot6Free = false;
                                selectionState = 1;
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians24);
                                setAnim(buyImg, start_location);
                                xingquIv[6] = R.drawable.biaoqian24;
                                initView();
                            } else {
                                slot6Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            slot6Free = true;
                            selectionState = 0;
                            xingquIv[6] = R.drawable.biaoqians24;
                            initView();
                        }
                        break;
                    case 7:
                        if (slot7Free) {
                            if (Hmap.list.size() < 4) {
                                slot7Free = false;
                                selectionState = 1;
                                int[] start_location = new int[2];
                                view.getLocationInWindow(start_location);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians32);
                                setAnim(buyImg, start_location);
                                xingquIv[7] = R.drawable.biaoqian32;
                                initView();
                            } else {
                                slot7Free = true;
                                selectionState = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            slot7Free = true;
                            selectionState = 0;
                            xingquIv[7] = R.drawable.biaoqians32;
                            initView();
                        }
                        break;
                }
                // Keys are offset by 25, so grid position 3 is stored under key 28; the value is
                // the selectionState set above.
                Hmap.map.put(position + 25, selectionState);
                // Both lists are rebuilt from scratch each tap, so they always mirror the value-1
                // entries of Hmap.map rather than accumulating.
                Hmap.list.clear();
                Hmap.listString.clear();
                maps = Hmap.map;
                // For each key whose value is 1, the value goes into Hmap.list and the key into
                // Hmap.listString, keeping the two lists index-aligned.
                for (int key : maps.keySet()) {
                    // The Integer value is unboxed for the comparison with 1.
                    if (maps.get(key) == 1) {
                        Hmap.list.add(maps.get(key));
                        Hmap.listString.add(key);
                    } else {
                        maps.remove(maps.keySet());
                    }

                    Log.e("1lisylislislis", Hmap.list.size() + "///");
                    // This switch runs inside the loop, so setXin is called once per key with the
                    // running count; the call made on the last key, after all value-1 entries have
                    // been counted, is the one left in effect.
                    switch (Hmap.list.size()) {
                        case 0:
                            // Zero selections pass 0 as the second argument; every other listed
                            // count passes 1.
                            MainActivity.setXin(R.drawable.yuanxin1, 0);
                            break;
                        case 1:
                            MainActivity.setXin(R.drawable.yuanxin2, 1);
                            break;
                        case 2:
                            MainActivity.setXin(R.drawable.yuanxin3, 1);
                            break;
                        case 3:
                            MainActivity.setXin(R.drawable.yuanxin5, 1);
                            break;
                        // Counts above four match no case, so no setXin call is made for them.
                        case 4:
                            MainActivity.setXin(R.drawable.yuanxin6, 1);
                            break;
                    }
                }
            }
        });

    }
// 滴下的动画具体实现

    private ViewGroup createAnimLayout() {
        // The decor view is the window's top-level container, so a layer added to it covers the
        // whole window, and child margins map to window coordinates like those from
        // getLocationInWindow.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow()
                .getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        // Transparent so the layer shows only the animated icon and not a backdrop over the
        // screen.
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }


    /**
     * The view is already a child of the layer when this runs; only its layout parameters change.
     * Margins equal to the start location place it over the tapped cell, for example at left 120
     * and top 640 for a cell whose window position is (120, 640).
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
     * Adds the icon to a new overlay at the tapped cell, then moves it along both axes while
     * shrinking it, in one 500 ms set.
     */
    protected void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        // Every call adds another full-window LinearLayout to the decor view; the field only keeps
        // the newest one.
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v); //把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v,
                start_location);
        // end_location[1] gives the vertical target; the horizontal target is computed from the
        // screen width instead.
        MainActivity m = new MainActivity();
        int[] end_location = (m.c());//获取爱心坐标
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, taken from the default display of the window manager.
        int widthv = wm.getDefaultDisplay().getWidth();
        // Offset that moves the icon from its start x to 23 pixels left of the screen's horizontal
        // centre. With a start x of 300 and a width of 1080: -300 + 540 - 23 = 217.
        int endX = 0 - start_location[0] + widthv / 2 - 23;// 动画位移的X坐标
        // Vertical offset from the start y to the target y. A start y of 640 and a target y of
        // 1800 gives 1160, a downward move.
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标

        // Horizontal leg with a linear interpolator, so x changes at a constant rate.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // Vertical leg with an accelerating interpolator. Combined with the linear x leg, this
        // bends the path into a curved drop.
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // Shrinks the icon to half its width and height over the same run; the pivot arguments are
        // passed as endX and endY with type -1.
        ScaleAnimation ScaleAnimation1 = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
                -1, endX, -1, endY);
        ScaleAnimation1.setRepeatCount(0);//动画重复执行的次数

        // false lets each child keep its own interpolator; otherwise the set's single interpolator
        // would replace them and the curve would become a straight line.
        AnimationSet set = new AnimationSet(false);
        // Without fill-after, the view would jump back to its start when the animation ends, so
        // the end listener hides it.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.addAnimation(ScaleAnimation1);
        // The set's duration is pushed to all three children, so they start and finish together.
        set.setDuration(500);// 动画的执行时间
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the icon once it lands so it is not left visible at its start position.
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Grid adapter that draws one image and one label per cell from two parallel arrays, reusing
     * cell views through a ViewHolder.
     */
    private class ProductAdapter extends BaseAdapter {
        private Context context;
        public Integer[] in = {R.drawable.biaoqians25, R.drawable.biaoqians26, R.drawable.biaoqians27,
                R.drawable.biaoqians28, R.drawable.biaoqians29, R.drawable.biaoqians30, R.drawable.biaoqians31,
                R.drawable.biaoqians32};
        public String[] arr;

        public ProductAdapter(Context context, Integer[] in, String[] arr) {
            this.context = context;
            // The constructor replaces the default icon array, so getCount follows the array
            // passed in. arr must be at least as long as it, or getView fails with an out-of-range
            // index.
            this.in = in;
            this.arr = arr;
        }

        @Override
        public int getCount() {
            return in.length;
        }

        @Override
        public Object getItem(int position) {
            // The grid's click listener works from positions, so neither the item nor its id is
            // needed here: getItem returns null and every id is 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell already carries its ViewHolder as a tag, so findViewById runs only
            // when a new cell is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.xingqugridview, null);
                holder = new ViewHolder();
                holder.type_name = (TextView) convertView.findViewById(R.id.gridview_text);
                holder.gridview_img = (ImageView) convertView.findViewById(R.id.gridview_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Image and label are reset on every call, recycled or new, so a reused cell never
            // shows data from an earlier position.
            int path = in[position];
            String name = arr[position];
            System.out.println("+++++++++++" + path);
            holder.gridview_img.setImageResource(path);
            holder.type_name.setText(name);

            return convertView;
        }

        class ViewHolder {

            TextView type_name;
            ImageView gridview_img;
        }
    }
}
