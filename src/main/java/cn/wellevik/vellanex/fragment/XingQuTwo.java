/*
 * Shows a grid of eight interest tags, each an icon with a label, and lets the user toggle up to
 * four of them. Tapping a free tag, while the shared Hmap.list holds fewer than four entries,
 * swaps its icon, rebuilds the grid adapter and flies a copy of the icon across the screen.
 * Tapping it again restores the icon. After every tap the tag's state is written to the static
 * Hmap.map, Hmap.list and Hmap.listString are rebuilt from the entries set to 1, and
 * MainActivity.setXin is given a drawable matching that count, so other code reading Hmap sees
 * these choices.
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

public class XingQuTwo extends Fragment{

	private  Context mContext;
	private  GridView xing_gridview;
	private XingQuGridviewBaseAdapter adapter;
	/**
	 * Icon resource per grid cell, indexed by position 0 to 7. Selecting a tag replaces its entry
	 * with the matching biaoqian drawable, and deselecting puts the initial biaoqians one back, so
	 * the array itself carries the visible state.
	 */
	private Integer[] xingquIv={R.drawable.biaoqians3,R.drawable.biaoqians11,R.drawable.biaoqians19,R.drawable.biaoqians27
			,R.drawable.biaoqians4,R.drawable.biaoqians12,R.drawable.biaoqians20,R.drawable.biaoqians28};
	/**
	 * Labels paired with xingquIv by index. Both arrays hold eight entries, which is why the click
	 * switch covers positions 0 to 7.
	 */
	private String[]xinquText={"陪逛街","吃货","气质美女","本地通","骑行",
								"运动达人","夜跑达人","夜里欢"};
	
	private ImageView buyImg;
	private ViewGroup anim_mask_layout;
	/**
	 * Value recorded in Hmap.map for the tapped tag after the switch: 1 when it becomes selected,
	 * 0 otherwise. For an unmatched position it keeps whatever the previous tap left.
	 */
	private  int selectState;
	private HashMap<Integer, Integer>maps;
	/**
	 * Per-tag toggle flags, one for each grid position. True means the next tap tries to select
	 * the tag. They live only in this fragment instance, while the count that enforces the limit
	 * comes from Hmap.list.
	 */
	private boolean slot0Free=true;
	private boolean slot1Free=true;
	private boolean slot2Free=true;
	private boolean slot3Free=true;
	private boolean slot4Free=true;
	private boolean slot5Free=true;
	private boolean slot6Free=true;
	private boolean slot7Free=true;
	private View contentView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.xingqu2, null);
		mContext = getActivity();
		initView();
		addGV();
		return contentView;
	}
	/**
	 * Builds a fresh adapter from the current arrays on every call. The click handler calls it
	 * after changing xingquIv so the grid redraws with the new icon.
	 */
	private void initView() {
		xing_gridview = (GridView) contentView.findViewById(R.id.qu_gridview);
		adapter=new XingQuGridviewBaseAdapter(getActivity(), xingquIv, xinquText);
		xing_gridview.setAdapter(adapter);
		
	}
	public void addGV(){
		xing_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Each case follows the same pattern for its own slot flag, xingquIv index and
				// icon pair. A change to the toggle logic has to be repeated in all eight.
				switch (position) {
				case 0:
					if (slot0Free) {
						// Hmap.list holds one entry per selected tag as of the last rebuild below,
						// so selection is allowed only while fewer than four are chosen.
						if(Hmap.list.size()<4){
							slot0Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							// Window coordinates of the tapped cell. These become the start of the
							// flying icon and match the decor-view layer that setAnim creates.
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians3);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[0]=R.drawable.biaoqian3;
							initView();
						}else{
							// At the limit the flag stays true and selectState becomes 0, so this
							// tag is recorded as unselected below and the next tap tries to select
							// it again.
							slot0Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
						}
					} else {
						// Deselect path: frees the slot, records 0 and restores the initial icon.
						slot0Free=true;
						selectState=0;
						xingquIv[0]=R.drawable.biaoqians3;
						initView();
					}
					break;
				case 1:
					if (slot1Free) {
						if(Hmap.list.size()<4){
							slot1Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians11);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[1]=R.drawable.biaoqian11;
							initView();
						}else{
							slot1Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
						}
					} else {
						slot1Free=true;
						selectState=0;
						xingquIv[1]=R.drawable.biaoqians11;
						initView();
					}
					
					break;
				case 2:
					if (slot2Free) {
						if(Hmap.list.size()<4){
							slot2Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians19);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[2]=R.drawable.biaoqian19;
							initView();
						}else{
							slot2Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
						}
					} else {
						slot2Free=true;
						selectState=0;
						xingquIv[2]=R.drawable.biaoqians19;
						initView();
					}
					break;
				case 3:
					if (slot3Free) {
						if(Hmap.list.size()<4){
							slot3Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians27);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[3]=R.drawable.biaoqian27;
							initView();
						}else{
							slot3Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
						}
					} else {
						slot3Free=true;
						selectState=0;
						xingquIv[3]=R.drawable.biaoqians27;
						initView();
					}
					break;
				case 4:
					if (slot4Free) {
						if(Hmap.list.size()<4){
							slot4Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians4);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[4]=R.drawable.biaoqian4;
							initView();
						}else{
							slot4Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个2", Toast.LENGTH_SHORT).show();
						}
					} else {
						slot4Free=true;
						selectState=0;
						xingquIv[4]=R.drawable.biaoqians4;
						initView();
					}
					break;
				case 5:
					if (slot5Free) {
						if(Hmap.list.size()<4){
							slot5Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians12);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[5]=R.drawable.biaoqian12;
							initView();
						}else{
							slot5Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
						}
					} else {
						slot5Free=true;
						selectState=0;
						xingquIv[5]=R.drawable.biaoqians12;
						initView();
					}
					break;
				case 6:
					if (slot6Free) {
						if(Hmap.list.size()<4){
							slot6Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians20);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[6]=R.drawable.biaoqian20;
							initView();
						}else{
							slot6Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
						}
					} else {
						slot6Free=true;
						selectState=0;
						xingquIv[6]=R.drawable.biaoqians20;
						initView();
					}
					break;
				case 7:
					if (slot7Free) {
						if(Hmap.list.size()<4){
							slot7Free=false;
							selectState=1;
							int[] start_location = new int[2];// 一个整型数组，用来存储条目的X、Y坐标
							view.getLocationInWindow(start_location);// 获取被点击条目在窗口中的X、Y坐标（这也是动画开始的坐标）
							buyImg = new ImageView(mContext);// buyImg是动画的图片
							buyImg.setImageResource(R.drawable.biaoqians28);// 设置buyImg的图片
							setAnim(buyImg, start_location);// 开始执行动画
							xingquIv[7]=R.drawable.biaoqian28;
							initView();
						}else{
							slot7Free=true;
                            selectState=0;
							Toast.makeText(getActivity(), "最多选择四个", Toast.LENGTH_SHORT).show();
						}
					} else {
						slot7Free=true;
						selectState=0;
						xingquIv[7]=R.drawable.biaoqians28;
						initView();
					}
					break;
				default:
					break;
				}
				
				// Tag keys are offset by 9, so position 0 is stored under key 9 and position 7
				// under key 16.
				Hmap.map.put(position+9,selectState);
				// Both lists are cleared and refilled from the whole map, so their sizes always
				// reflect every key currently set to 1, including keys written by other code.
				Hmap.list.clear();
				Hmap.listString.clear();
				maps=Hmap.map;
				
				for ( Integer key : maps.keySet() ) {
					// The Integer value is unboxed and compared with 1, so only selected entries
					// are copied: the value into list and the key into listString.
					if(maps.get(key)==1){
						Hmap.list.add(maps.get(key));
						Hmap.listString.add(key);
					}else{
						maps.remove(maps.keySet());
					}	
					
					// The count is read inside the loop, so setXin runs once per map key with a
					// running total. With keys 9 (1), 10 (0) and 11 (1) it is called with counts
					// 1, 1 and 2, and the last call shows the final total. The map is never empty
					// here, because put has just added the tapped key.
					int i2 =Hmap.list.size();
					
					Log.e("1lisylislislis", i2+"///");
					// Zero selections pass yuanxin1 with flag 0. One to four pass a different
					// drawable each with flag 1. A count above four changes nothing.
					switch (i2) {
					case 0:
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
					case 4:
						MainActivity.setXin(R.drawable.yuanxin6, 1);
						break;
					default:
						break;
					}
					
				}
				
			}
		});
	}
	
	
	// 创建动画层
		private ViewGroup createAnimLayout() {
			// A new transparent full-window LinearLayout is added to the decor view on every call,
			// so each flying icon is drawn above all the activity's content.
			ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
			LinearLayout animLayout = new LinearLayout(getActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			animLayout.setLayoutParams(lp);
			animLayout.setBackgroundResource(android.R.color.transparent);
			rootView.addView(animLayout);
			return animLayout;
		}

		/**
		 * Positions the view by setting its left and top margins to the given window coordinates.
		 * This only works because the parent layer is a LinearLayout anchored at the window
		 * origin. The same view is returned.
		 */
		private View addViewToAnimLayout(final ViewGroup vg, final View view,
				int[] location) {
			int x = location[0];
			int y = location[1];
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = x;
			lp.topMargin = y;
			view.setLayoutParams(lp);

			return view;
		}

		/**
		 * Builds the flight of the icon copy. It moves horizontally at constant speed and
		 * vertically with acceleration, which together trace a curve, while shrinking to half size
		 * over 500 ms.
		 */
		protected void setAnim(final View animView, int[] start_location) {
			anim_mask_layout = null;
			anim_mask_layout = createAnimLayout();// 创建动画层
			anim_mask_layout.addView(animView);// 把动画图片添加到动画层
			final View view = addViewToAnimLayout(anim_mask_layout, animView,
					start_location);// 设置图片在动画层中的起始位置
			MainActivity m=new MainActivity();
			// Only the y value of the returned location is used; the horizontal target is derived
			// from the screen width instead.
			int[] end_location=m.getXinLocation();// 动画终点的X，Y坐标
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			int widthv = wm.getDefaultDisplay().getWidth();
			// Offset that moves the icon's left edge from its start x to widthv/2 - 23. With a
			// width of 1080 and a start x of 300, endX = -300 + 540 - 23 = 217, so the icon lands
			// at x = 517.
			int endX = 0 - start_location[0] + widthv/2 - 23;// 动画水平方向的移动距离
			// Vertical distance to the target. For example, a start y of 800 and an end y of 120
			// give -680, an upward move.
			int endY = end_location[1] - start_location[1];// 动画垂直方向的移动距离
			
			// 计算位移
			TranslateAnimation translateAnimationX = new TranslateAnimation(0,
					endX, 0, 0);// 水平方向偏移
			translateAnimationX.setInterpolator(new LinearInterpolator());
			translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
			translateAnimationX.setFillAfter(true);
			TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
					0, endY);// 垂直方向偏移
			translateAnimationY.setInterpolator(new AccelerateInterpolator());
			translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
			translateAnimationY.setFillAfter(true);

			ScaleAnimation ScaleAnimation1 = new ScaleAnimation(1, 0.5f, 1, 0.5f,
                    -1,endX, -1,endY);
			ScaleAnimation1.setRepeatCount(0);// 动画重复执行的次数

			// Passing false lets each child keep its own interpolator. setDuration on the set
			// applies 500 ms to all three children.
			AnimationSet set = new AnimationSet(false);
			// With fill-after off on the set, the icon is not held at its end state, and
			// onAnimationEnd hides it as well.
			set.setFillAfter(false);
			set.addAnimation(translateAnimationY);
			set.addAnimation(translateAnimationX);
			set.addAnimation(ScaleAnimation1);
			set.setDuration(500);// 动画的执行时间
			view.startAnimation(set);
			// 动画监听事件
			set.setAnimationListener(new Animation.AnimationListener() {
				// 动画的开始
				@Override
				public void onAnimationStart(Animation animation) {
					animView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				// 动画的结束
				@Override
				public void onAnimationEnd(Animation animation) {
					animView.setVisibility(View.GONE);
				}
			});

		}

 /**
  * BaseAdapter over two parallel arrays, in for drawable ids and arr for labels, that recycles
  * rows through a ViewHolder stored in each view's tag.
  */
 private class ProductAdapter extends BaseAdapter {
	 
	    

	    private Context context;

	    public String[] arr;

	    public ProductAdapter(Context context, Integer[] in, String[] arr) {

	        this.context = context;

	        this.in = in;

	        this.arr = arr;

	    }
	    
	    /**
	     * This initializer runs before the constructor body, so the array passed to the
	     * constructor replaces these defaults.
	     */
	    public Integer[] in={R.drawable.biaoqians9,R.drawable.biaoqians10,R.drawable.biaoqians11,R.drawable.biaoqians12,
	    			R.drawable.biaoqians13,R.drawable.biaoqians14,R.drawable.biaoqians15,R.drawable.biaoqians16};

	    @Override

	    public int getCount() {

	        // The row count comes from in, so arr must be at least as long or getView fails on the
	        // extra positions.
	        return in.length;

	    }

	    @Override

	    public Object getItem(int position) {

	        // Items are not looked up by object or id. Rows are built straight from the arrays by
	        // position.
	        return null;

	    }

	    @Override

	    public long getItemId(int position) {

	        return 0;

	    }

	    /**
	     * Caches the label and image views of one inflated row, so a recycled row skips
	     * findViewById.
	     */
	    class ViewHolder {

	        TextView type_name;

	        ImageView gridview_img;

	    }

	    @Override

	    public View getView(int position, View convertView, ViewGroup parent) {

	        ViewHolder viewHolder;

	        // A row is inflated only when no recycled view is offered, and its holder is stored as
	        // the tag that the else branch reads back.
	        if (convertView == null) {

	            convertView = LayoutInflater.from(context).inflate(R.layout.xingqugridview, null);

	            viewHolder = new ViewHolder();

	            viewHolder.type_name = (TextView) convertView.findViewById(R.id.gridview_text);

	            viewHolder.gridview_img = (ImageView) convertView.findViewById(R.id.gridview_img);

	            convertView.setTag(viewHolder);

	        } else {

	            viewHolder = (ViewHolder) convertView.getTag();

	        }

	        // Drawable resource id for this cell, applied with setImageResource below.
	        int path = in[position];

	        // 此处根据资源id从本地项目资源文件读取图片显示

	        String name = arr[position];

	        System.out.println("+++++++++++" + path);

	        viewHolder.gridview_img.setImageResource(path);

	        viewHolder.type_name.setText(name);

	        return convertView;

	    }

	}
	
}
