/*
 * Shows eight interest tags in a grid and lets the user toggle them, with at most four selected at
 * once. A tap flips that tag's flag, swaps its drawable between two variants and rebuilds the
 * adapter. When a tag is selected, a copy of its icon is also flown across the screen on a
 * temporary overlay. After every tap the tag's state is written into the static Hmap.map,
 * Hmap.list and Hmap.listString are rebuilt from it, and MainActivity.setXin gets a drawable
 * chosen by the selected count.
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
import cn.wellevik.vellanex.entity.Hmap;

import java.util.HashMap;

/**
 * 兴趣标签页面
 */
public class XingQuOne extends Fragment {
    private Context mContext;
    private ViewGroup anim_mask_layout;//动画层
    private ImageView buyImg;//动画图片
    /**
     * Outcome of the last tap, 1 for selected and 0 otherwise; it is stored in Hmap.map under the
     * tapped tag's key.
     */
    private int state;

    /**
     * Drawable shown for each grid position, rewritten in place on every toggle; the adapter reads
     * this same array, so a rebuilt adapter shows the new icons.
     */
    private Integer xingquIv[] = {R.drawable.biaoqians1, R.drawable.biaoqians9, R.drawable.biaoqians17, R.drawable.biaoqians25,
            R.drawable.biaoqians2, R.drawable.biaoqians10, R.drawable.biaoqians18, R.drawable.biaoqians26};

    /**
     * Labels matching xingquIv by index; both arrays must have the same length because the adapter
     * counts items from the drawable array and indexes this one with the same position.
     */
    private String xinquText[] = {"结伴行", "境外游", "砍价王", "文艺青年","翻译官",
            "暖男","导游","穷游"};


    private ProductAdapter productAdapter;
    private GridView xing_gridview;
    private View rootView;


    /**
     * One flag per grid position, where true means the tag is currently unselected and the next
     * tap will try to select it.
     */
    private boolean selected0 = true;
    private boolean selected1 = true;
    private boolean selected2 = true;
    private boolean selected3 = true;
    private boolean selected4 = true;
    private boolean selected5 = true;
    private boolean selected6 = true;
    private boolean selected7 = true;

    /**
     * Alias of Hmap.map, reassigned after every tap before the selected lists are rebuilt.
     */
    private HashMap<Integer, Integer> maps;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before addGV, because addGV attaches its listener to the grid that
        // initView looks up.
        rootView = inflater.inflate(R.layout.xingqu1, null);
        mContext = getActivity();
        initView();
        addGV();
        return rootView;
    }


    /**
     * Called again after each toggle, so each call installs a fresh adapter over the current
     * xingquIv contents and the grid redraws with the swapped icon.
     */
    private void initView() {
        xing_gridview = (GridView) rootView.findViewById(R.id.xing_gridview);
        productAdapter = new ProductAdapter(getActivity(), xingquIv, xinquText);
        xing_gridview.setAdapter(productAdapter);
    }

    public void addGV() {
        xing_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All eight cases follow the same pattern and differ only in the flag, the array
                // index and the pair of drawables.
                switch (position) {
                    case 0:
                        // An unselected tag is selected only if fewer than four tags were counted
                        // as selected after the previous tap.
                        if (selected0 == true) {
                            // Hmap.list holds one entry per selected tag, so with four already
                            // selected a fifth tap falls to the toast and leaves this tag
                            // unselected.
                            if (Hmap.list.size() < 4) {
                                selected0 = false;
                                state = 1;
                                int[] start_location0 = new int[2];
                                // The tapped cell's window coordinates become the start point of
                                // the flying icon.
                                view.getLocationInWindow(start_location0);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians1);
                                setAnim(buyImg, start_location0);
                                // Switch the cell to its selected drawable; the animation icon
                                // keeps the unselected one.
                                xingquIv[0] = R.drawable.biaoqian1;
                                initView();
                            } else {
                                selected0 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A selected tag is deselected with no animation and its original
                            // drawable is restored.
                            selected0 = true;
                            state = 0;
                            xingquIv[0] = R.drawable.biaoqians1;
                            initView();
                        }
                        break;
                    case 1:
                        if (selected1 == true) {
                            if (Hmap.list.size() < 4) {
                                selected1 = false;
                                state = 1;
                                int[] start_location1 = new int[2];
                                view.getLocationInWindow(start_location1);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians9);
                                setAnim(buyImg, start_location1);
                                xingquIv[1] = R.drawable.biaoqian9;
                                initView();
                            } else {
                                selected1 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            selected1 = true;
                            state = 0;
                            xingquIv[1] = R.drawable.biaoqians9;
                            initView();
                        }
                        break;
                    case 2:
                        if (selected2 == true) {
                            if (Hmap.list.size() < 4) {
                                selected2 = false;
                                state = 1;
                                int[] start_location2 = new int[2];
                                view.getLocationInWindow(start_location2);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians17);
                                setAnim(buyImg, start_location2);
                                xingquIv[2] = R.drawable.biaoqian17;
                                initView();
                            } else {
                                selected2 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            selected2 = true;
                            state = 0;
                            xingquIv[2] = R.drawable.biaoqians17;
                            initView();
                        }
                        break;
                    case 3:
                        if (selected3 == true) {
                            if (Hmap.list.size() < 4) {
                                selected3 = false;
                                state = 1;
                                int[] start_location3 = new int[2];
                                view.getLocationInWindow(start_location3);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians25);
                                setAnim(buyImg, start_location3);
                                xingquIv[3] = R.drawable.biaoqian25;
                                initView();
                            } else {
                                selected3 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            selected3 = true;
                            state = 0;
                            xingquIv[3] = R.drawable.biaoqians25;
                            initView();
                        }
                        break;
                    case 4:
                        if (selected4 == true) {
                            if (Hmap.list.size() < 4) {
                                selected4 = false;
                                state = 1;
                                int[] start_location4 = new int[2];
                                view.getLocationInWindow(start_location4);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians2);
                                setAnim(buyImg, start_location4);
                                xingquIv[4] = R.drawable.biaoqian2;
                                initView();
                            } else {
                                selected4 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            selected4 = true;
                            state = 0;
                            xingquIv[4] = R.drawable.biaoqians2;
                            initView();
                        }
                        break;
                    case 5:
                        if (selected5 == true) {
                            if (Hmap.list.size() < 4) {
                                selected5 = false;
                                state = 1;
                                int[] start_location5 = new int[2];
                                view.getLocationInWindow(start_location5);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians10);
                                setAnim(buyImg, start_location5);
                                xingquIv[5] = R.drawable.biaoqian10;
                                initView();
                            } else {
                                selected5 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            selected5 = true;
                            state = 0;
                            xingquIv[5] = R.drawable.biaoqians10;
                            initView();
                        }
                        break;
                    case 6:
                        if (selected6 == true) {
                            if (Hmap.list.size() < 4) {
                                selected6 = false;
                                state = 1;
                                int[] start_location6 = new int[2];
                                view.getLocationInWindow(start_location6);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians18);
                                setAnim(buyImg, start_location6);
                                xingquIv[6] = R.drawable.biaoqian18;
                                initView();
                            } else {
                                selected6 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            selected6 = true;
                            state = 0;
                            xingquIv[6] = R.drawable.biaoqians18;
                            initView();
                        }
                        break;
                    case 7:
                        if (selected7 == true) {
                            if (Hmap.list.size() < 4) {
                                selected7 = false;
                                state = 1;
                                int[] start_location7 = new int[2];
                                view.getLocationInWindow(start_location7);
                                buyImg = new ImageView(mContext);
                                buyImg.setImageResource(R.drawable.biaoqians26);
                                setAnim(buyImg, start_location7);
                                xingquIv[7] = R.drawable.biaoqian26;
                                initView();
                            } else {
                                selected7 = true;
                                state = 0;
                                Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            selected7 = true;
                            state = 0;
                            xingquIv[7] = R.drawable.biaoqians26;
                            initView();
                        }

                        break;
                }
                // Keys are 1-based, so tapping position 0 stores key 1; a repeated tap overwrites
                // that key rather than adding a second entry.
                Hmap.map.put(position + 1, state);
                // Both lists are cleared and rebuilt from the whole map, so they always reflect
                // every stored tag rather than only this tap.
                Hmap.list.clear();
                Hmap.listString.clear();
                maps = Hmap.map;
                // For every key whose value is 1, the value goes into Hmap.list and the key into
                // Hmap.listString, so with keys 1 and 3 selected the list is [1, 1] and listString
                // is [1, 3].
                for (int key : maps.keySet()) {
                    // The stored Integer is unboxed for this comparison.
                    if (maps.get(key) == 1) {
                        Hmap.list.add(maps.get(key));
                        Hmap.listString.add(key);
                    } else {
                        maps.remove(maps.keySet());
                    }
                    int Str = Hmap.listString.size();
                    Log.e("MMMMML  Str=", "" + Hmap.listString);
                    int Map = Hmap.list.size();
                    Log.e("MMMMMLHmap.list=", "" + Hmap.list);
                    // This runs inside the loop, so setXin is called once per map entry; the call
                    // made for the last entry sees the full count and decides what stays shown.
                    switch (Map) {
                        case 0 :
                            // The second argument is 0 only when nothing is selected and 1 for
                            // counts one to four.
                            MainActivity.setXin(R.drawable.yuanxin1, 0);
                            break;
                        case 1 :
                            MainActivity.setXin(R.drawable.yuanxin2, 1);
                            break;
                        case 2 :
                            MainActivity.setXin(R.drawable.yuanxin3, 1);
                            break;
                        case 3 :

                            MainActivity.setXin(R.drawable.yuanxin5, 1);
                            break;
                        case 4 :
                            MainActivity.setXin(R.drawable.yuanxin6, 1);
                            break;
                    }
                }

            }
        });
    }


    // 兴趣标签网格的适配器
    private class ProductAdapter extends BaseAdapter {

        private Context context;
        /**
         * This initial array is replaced by the constructor argument, so the grid always shows the
         * fragment's xingquIv.
         */
        public Integer[] in = {R.drawable.biaoqians1, R.drawable.biaoqians2, R.drawable.biaoqians3, R.drawable.biaoqians4, R.drawable.biaoqians5,
                R.drawable.biaoqians6, R.drawable.biaoqians7, R.drawable.biaoqians8};

        public String[] arr;

        /**
         * The arrays are kept by reference, so later writes to xingquIv are visible to this
         * adapter.
         */
        public ProductAdapter(Context context, Integer[] in, String[] arr) {

            this.context = context;
            this.in = in;
            this.arr = arr;
        }

        @Override
        public int getCount() {
            // The item count comes from the drawable array alone, eight here.
            return in.length;
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are not used; selection is handled by position in the click listener.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated only when there is no recycled view; recycled cells reuse
            // their stored holder to skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.xingqugridview, null);
                holder = new ViewHolder();

                holder.type_name = (TextView) convertView.findViewById(R.id.gridview_text);
                holder.gridview_img = (ImageView) convertView.findViewById(R.id.gridview_img);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both values come from parallel arrays at the same index, so position 3 shows
            // xingquIv[3] with label "文艺青年".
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

    // 在DecorView上添加一个透明的动画层
    private ViewGroup createAnimLayout() {
        // Each call adds a new full-screen transparent LinearLayout to the window's decor view, so
        // the flying icon can be drawn above every other view.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow()
                .getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // The view is placed by margins equal to its start coordinates; it must already be inside
        // the layer so these LinearLayout params take effect there.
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
     * The icon is added to a newly created layer first and only then positioned, because
     * addViewToAnimLayout sets LinearLayout params that the layer applies.
     */
    protected void setAnim(final View image, int[] start_location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(image);
        final View animView = addViewToAnimLayout(anim_mask_layout, image,
                start_location);
        MainActivity m = new MainActivity();
        // Only the Y value of this end point is used; the X target is computed from the screen
        // width.
        int[] end_location = m.getXinLocation();
        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        // endX moves the icon from its start X to half the screen width minus 23, so on a
        // 1080-pixel-wide screen with start X 100 the shift is -100 + 540 - 23 = 417.
        int widthv = wm.getDefaultDisplay().getWidth();

        //结束动画的标签位置dao左上角的X距离（屏幕中心X距离）
        int endX = 0 - start_location[0] + widthv/2-23;// 动画位移的X坐标
        // With the end point at Y 1800 and the cell at Y 600, the icon moves down 1200 pixels.
        int endY = end_location[1] - start_location [1];// 动画位移的y坐标

        // Horizontal motion uses a linear interpolator while vertical motion accelerates, so
        // together they give a curved path rather than a straight line.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // Shrinks the icon to half its size in both directions while it moves.
        ScaleAnimation ScaleAnimation1 = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, -1, endX, -1, endY);
        ScaleAnimation1.setRepeatCount(0);

        // Passing false lets each child keep its own interpolator, which the curved path relies
        // on; the 500 ms duration set on the set applies to every child.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter (false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.addAnimation(ScaleAnimation1);
        set.setDuration(500);// 动画的执行时间
        // The icon is hidden once the set ends, and because fill-after is off for the set it also
        // does not stay at the end point.
        animView.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // Makes sure the icon is visible for the whole flight.
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the icon when the flight ends; the overlay layer stays in the decor view.
                image.setVisibility(View.GONE);
            }
        });

    }


}
