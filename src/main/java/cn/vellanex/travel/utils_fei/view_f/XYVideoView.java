package cn.vellanex.travel.utils_fei.view_f;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

// 铺满控件的背景视频
public class XYVideoView extends VideoView {

	public XYVideoView(Context context) {
		super(context);
	}

	public XYVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}
}
