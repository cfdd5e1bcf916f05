// Stand-in for the copied cctest HorizontalListView: an AdapterView of items in a row, dragged sideways.
package org.com.cctest.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private int offset, contentWidth;
	private float downX, lastX;
	private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		super(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(observer);
		offset = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
			View first = adapter.getView(0, null, this);
			first.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			int h = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) h = Math.min(h, MeasureSpec.getSize(heightSpec));
			setMeasuredDimension(getMeasuredWidth(), h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		removeAllViewsInLayout();
		if (adapter == null) return;
		int h = b - t - getPaddingTop() - getPaddingBottom(), x = getPaddingLeft() - offset;
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			addViewInLayout(child, -1, lp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT) : lp, true);
			child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + h);
			x += child.getMeasuredWidth();
		}
		contentWidth = x + offset + getPaddingRight();
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = lastX = e.getX();
		return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > slop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			offset = Math.max(0, Math.min(contentWidth - getWidth(), offset + (int) (lastX - e.getX())));
			requestLayout();
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		lastX = e.getX();
		return true;
	}
}
