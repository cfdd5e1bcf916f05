package cn.vellanex.travel.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

// 卡片堆叠视图: 适配器的前几项叠放, 第0项在最上面, 可拖动或调用 selectLeft/selectRight 从左右滑出
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
	static final int MAX_VISIBLE = 4, MIN_ADAPTER_STACK = 3;

	public interface onFlingListener {
		void removeFirstObjectInAdapter();

		void onLeftCardExit(Object dataObject);

		void onRightCardExit(Object dataObject);

		void onAdapterAboutToEmpty(int itemsInAdapter);

		void onScroll(float scrollProgressPercent);
	}

	public interface OnItemClickListener {
		void onItemClicked(int itemPosition, Object dataObject);
	}

	private Adapter adapter;
	onFlingListener flingListener;
	OnItemClickListener clickListener;
	private final FlingCardListener topCardListener = new FlingCardListener(this);
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			refresh();
		}

		@Override
		public void onInvalidated() {
			refresh();
		}
	};

	public SwipeFlingAdapterView(Context context) {
		super(context);
	}

	public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFlingListener(onFlingListener listener) {
		flingListener = listener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		clickListener = listener;
	}

	public FlingCardListener getTopCardListener() {
		return topCardListener;
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(observer);
		refresh();
	}

	@Override
	public View getSelectedView() {
		return topCardListener.card;
	}

	@Override
	public void setSelection(int position) {
	}

	/** Rebuilds the stack: the first items of the adapter, item 0 added last so it lies on top. */
	void refresh() {
		removeAllViewsInLayout();
		int n = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
		for (int i = n - 1; i >= 0; i--) {
			View card = adapter.getView(i, null, this);
			LayoutParams lp = card.getLayoutParams();
			addViewInLayout(card, -1, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
		}
		topCardListener.attach(n > 0 ? getChildAt(n - 1) : null, n > 0 ? adapter.getItem(0) : null);
		requestLayout();
		invalidate();
	}

	/** Called by the top card once it has left the screen; ignored when the stack changed meanwhile. */
	void onCardExited(Object item, boolean left) {
		if (flingListener == null || adapter.getCount() == 0 || adapter.getItem(0) != item) return;
		flingListener.removeFirstObjectInAdapter();
		if (left) flingListener.onLeftCardExit(item);
		else flingListener.onRightCardExit(item);
		if (adapter.getCount() <= MIN_ADAPTER_STACK) flingListener.onAdapterAboutToEmpty(adapter.getCount());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
		}
	}
}
