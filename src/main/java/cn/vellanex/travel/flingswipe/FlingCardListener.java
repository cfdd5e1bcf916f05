package cn.vellanex.travel.flingswipe;

import android.view.MotionEvent;
import android.view.View;

// 最上面卡片的拖动、点击和滑出; selectLeft/selectRight 可在任意线程调用
public class FlingCardListener implements View.OnTouchListener, View.OnClickListener {
	private static final float ROTATION_DEGREES = 15f;
	private final SwipeFlingAdapterView parent;
	View card;
	private Object item;
	private boolean exiting;
	private float downX, downY;

	FlingCardListener(SwipeFlingAdapterView parent) {
		this.parent = parent;
	}

	void attach(View card, Object item) {
		this.card = card;
		this.item = item;
		exiting = false;
		if (card != null) {
			card.setOnTouchListener(this);
			card.setOnClickListener(this);
		}
	}

	public void selectLeft() {
		select(true);
	}

	public void selectRight() {
		select(false);
	}

	private void select(final boolean left) {
		parent.post(new Runnable() {
			public void run() {
				exit(left);
			}
		});
	}

	void exit(boolean left) {
		if (card == null || exiting) return;
		exiting = true;
		final Object exited = item;
		final float dir = left ? -1 : 1;
		if (parent.flingListener != null) parent.flingListener.onScroll(dir);
		card.animate().translationX(dir * (parent.getWidth() + card.getWidth())).rotation(dir * ROTATION_DEGREES)
				.setDuration(300).withEndAction(new Runnable() {
					public void run() {
						parent.onCardExited(exited, dir < 0);
					}
				});
	}

	@Override
	public void onClick(View v) {
		if (parent.clickListener != null && !exiting) parent.clickListener.onItemClicked(0, item);
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if (exiting) return true;
		float dx = e.getRawX() - downX, dy = e.getRawY() - downY, quarter = Math.max(1, v.getWidth() / 4f);
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getRawX();
			downY = e.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			v.setTranslationX(dx);
			v.setTranslationY(dy);
			v.setRotation(ROTATION_DEGREES * dx / (4 * quarter));
			if (parent.flingListener != null) parent.flingListener.onScroll(Math.max(-1, Math.min(1, dx / quarter)));
			break;
		default:
			if (Math.abs(dx) > quarter) {
				exit(dx < 0);
			} else if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) < 10 && Math.abs(dy) < 10) {
				v.performClick();
			} else {
				v.animate().translationX(0).translationY(0).rotation(0).setDuration(200);
				if (parent.flingListener != null) parent.flingListener.onScroll(0);
			}
		}
		return true;
	}
}
