// Stand-in for the copied cctest ListViewX: a ListView whose header is pulled down to refresh and whose
// footer ("查看更多", also a pull up at the end) loads more; the caller ends each with stopRefresh/stopLoadMore.
package org.com.cctest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewX extends ListView {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private TextView header, footer;
	private boolean refreshing, loading, loadEnable;
	private float lastY, downY;
	private String time = "刚刚";
	private final int limit = (int) (50 * getResources().getDisplayMetrics().density);

	public ListViewX(Context context) {
		this(context, null);
	}

	public ListViewX(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = row(context);
		footer = row(context);
		footer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				loadMore();
			}
		});
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		setHeader(0);
		setPullLoadEnable(false);
	}

	private static TextView row(Context context) {
		TextView t = new TextView(context);
		t.setGravity(Gravity.CENTER);
		return t;
	}

	/** Changes only the height: new LayoutParams would lose the header/footer view type and let the list recycle the row. */
	private static void setHeight(View v, int height) {
		if (v.getLayoutParams() == null) v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		v.getLayoutParams().height = height;
		v.requestLayout();
	}

	private void setHeader(int height) {
		setHeight(header, height);
		header.setText((refreshing ? "正在加载..." : height > limit ? "松开刷新数据" : "下拉刷新") + "\n最近更新: " + time);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		footer.setText(loading ? "正在加载..." : "查看更多");
		setHeight(footer, enable ? limit : 0);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeader(0);
	}

	public void stopLoadMore() {
		loading = false;
		setPullLoadEnable(loadEnable);
	}

	public void setRefreshTime(String time) {
		this.time = time;
		setHeader(header.getLayoutParams().height);
	}

	private void loadMore() {
		if (!loadEnable || loading) return;
		loading = true;
		setPullLoadEnable(true);
		if (listener != null) listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int h = header.getLayoutParams().height;
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = downY = e.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = e.getRawY() - lastY;
			lastY = e.getRawY();
			if (!refreshing && getFirstVisiblePosition() == 0 && (h > 0 || dy > 0)) {
				setHeader(Math.max(0, h + (int) (dy / 2)));
				setSelection(0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!refreshing && h > limit) {
				refreshing = true;
				setHeader(limit);
				if (listener != null) listener.onRefresh();
			} else if (!refreshing) {
				setHeader(0);
			}
			if (downY - e.getRawY() > limit && getLastVisiblePosition() == getCount() - 1) loadMore();
			break;
		}
		return super.onTouchEvent(e);
	}
}
