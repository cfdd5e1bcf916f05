/*
 * Draws a vertical wheel of strings. The selected item sits in the centre at full size and alpha,
 * and its neighbours shrink and fade with distance. A drag moves offsetY; once it passes half a
 * row, the list rotates while selectedIndex stays fixed. On release, a timer ticks every 10 ms and
 * posts to a handler that eases offsetY back toward zero, then reports the centred string to the
 * listener. Sizes depend on the measured height, so nothing is drawn before onMeasure.
 */
package cn.vellanex.travel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    public static final String TAG = "PickerView";
    /**
     * Row pitch as a multiple of minTextSize. In a 200 px high view, minTextSize is 25, so rows
     * sit 70 px apart.
     */
    public static final float ITEM_SPACING_RATIO = 2.8F;
    public static final float HALF_DIVISOR = 2.0F;

    /**
     * These defaults are replaced in onMeasure: maxTextSize becomes a quarter of the height and
     * minTextSize half of that.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    /**
     * This colour has no alpha byte. The alpha is set separately on every draw, so the colour
     * supplies only RGB.
     */
    private int textColor = 0x333333;

    private OnSelectListener listener;
    private List<String> items;
    private Paint paint;

    private int viewHeight;
    private int viewWidth;

    private float lastTouchY;
    /**
     * Drag displacement of the centre row in pixels, positive downward. onTouchMove wraps it by a
     * full row once it passes half a row, and the handler eases it to zero.
     */
    float offsetY = 0F;
    private int selectedIndex;
    private Timer timer;
    private boolean measured = false;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The list must hold an item at selectedIndex, so call this only after setData with a
     * non-empty list.
     */
    final void notifySelected() {
        if (null != listener) {
            listener.onSelect(items.get(selectedIndex));
        }
    }

    public void setData(List<String> items) {
        this.items = items;
        // Starts at the middle item: 5 items give index 2, and 4 items also give index 2.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    /**
     * Rotates the list instead of moving the index, so the chosen item lands in the middle slot.
     * For example, with 5 items, selecting 4 gives distance -2: the first item moves to the end
     * twice and the index drops to 2, which still holds the chosen string.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        int distance = items.size() / 2 - selectedIndex;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveLastToFront();
                selectedIndex++;
            }
        }

        invalidate();
    }

    /**
     * Selects the first entry equal to the string. If nothing matches, the selection is left as it
     * was.
     */
    public void setSelected(String mSelectItem) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(mSelectItem)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * setData keeps the caller's list, so these rotations also reorder that list.
     */
    private void moveFirstToEnd() {
        String first = items.get(0);
        items.remove(0);
        items.add(first);
    }

    private void moveLastToFront() {
        String lastOne = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, lastOne);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        maxTextSize = viewHeight / 4.0F;
        minTextSize = maxTextSize / 2F;

        // Drawing waits on this flag because the sizes and centre coordinates stay zero until
        // measured.
        measured = true;
        invalidate();
    }

    private void init() {
        timer = new Timer();
        items = new ArrayList<String>();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels and drops the timer, and a cancelled Timer cannot schedule again, so
        // reattaching needs a new one.
        if (null == timer) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A settle still in progress is cut short: the offset snaps to zero and the listener still
        // gets the current item.
        if (null != scrollTask) {
            scrollTask.cancel();
            scrollTask = null;
            offsetY = 0;
            notifySelected();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (measured) {
            drawItems(canvas);
        }
    }

    /**
     * 绘制条目
     *
     * @param canvas
     */
    private void drawItems(Canvas canvas) {
        // The scale reaches 0 at a quarter of the height. At offsetY 0 the centre item gets full
        // size and alpha.
        float scale = calcScale(viewHeight / 4.0F, offsetY);

        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (viewWidth / HALF_DIVISOR);
        float y = (float) (viewHeight / HALF_DIVISOR + offsetY);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // fmi.top is negative and fmi.bottom positive, so subtracting their midpoint centres the
        // text vertically on y.
        float baseline = (float) (y - (fmi.bottom / HALF_DIVISOR + fmi.top / HALF_DIVISOR));
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);

        // 绘制上方data
        for (int j = 1; (selectedIndex - j) >= 0; j++) {
            // Draws rows above the centre up to index 0. Rows past the view's edge get scale 0 but
            // are still drawn at the minimum size.
            drawItem(canvas, j, -1);
        }

        // 绘制下方data
        for (int j = 1; (selectedIndex + j) < items.size(); j++) {
            drawItem(canvas, j, 1);
        }
    }

    /**
     * @param canvas
     * @param row    与选中项相隔的行数
     * @param type   1表示向下绘制，-1表示向上绘制
     */
    private void drawItem(Canvas canvas, int row, int type) {
        // The distance from the centre is the row pitch times the row count, plus the drag offset
        // in this direction. With a pitch of 70 and offsetY 10, the row below sits 80 px down and
        // the row above 60 px up.
        float d = ITEM_SPACING_RATIO * minTextSize * row + type * offsetY;
        float scale = calcScale(viewHeight / 4.0F, d);

        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float y = (float) (viewHeight / HALF_DIVISOR + type * d);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.top / HALF_DIVISOR + fmi.bottom / HALF_DIVISOR));
        canvas.drawText(items.get(selectedIndex + type * row), (float) (viewWidth / 2.0), baseline, paint);
    }

    private float calcScale(float total, float d) {
        // Quadratic falloff, clamped at 0. With total 50, d 25 gives 0.75 and d 70 gives 0. A
        // negative d scales the same as a positive one.
        float scale = (float) (1 - Math.pow(d / total, HALF_DIVISOR));
        return scale < 0 ? 0 : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;

            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
        }
        // Every event is consumed so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // Touching during a settle stops it, so the finger takes over from the current offset.
        if (null != scrollTask) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        float currentY = event.getY();
        offsetY += (currentY - lastTouchY);
        // Past half a row the list rotates and offsetY shifts back a full row, so the text stays
        // where it was on screen. For example, with a pitch of 70, offsetY 36 exceeds 35: the last
        // item moves to the front and offsetY becomes -34.
        if (offsetY > minTextSize * ITEM_SPACING_RATIO / HALF_DIVISOR) {
            moveLastToFront();
            offsetY -= minTextSize * ITEM_SPACING_RATIO;
        } else if (offsetY < -minTextSize * ITEM_SPACING_RATIO / HALF_DIVISOR) {
            moveFirstToEnd();
            offsetY += minTextSize * ITEM_SPACING_RATIO;
        }

        lastTouchY = event.getY();
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        // A tap without movement leaves no offset, so no settle runs and the listener is not
        // called.
        if (Math.abs(offsetY) < 0.0001) {
            offsetY = 0;
        } else {
            if (null != scrollTask) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTask(handler);
            // The timer runs on its own thread and ScrollTask only posts a message, so offsetY and
            // invalidate are touched only on the handler's thread.
            timer.schedule(scrollTask, 0, 10);
        }
    }

    ScrollTask scrollTask;

    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }

    /**
     * Bound to the looper of the thread that constructs the view, so the ticks are handled there.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            // A tick queued before the picker settled finds scrollTask cleared and does nothing.
            if (null == scrollTask) {
                return;
            }
            // Runs once per tick, and each break ends it. Each tick moves offsetY a twentieth of
            // the way toward zero, at least 1 px. For example, 45 moves in steps of 2 until it
            // drops below 40, then in steps of 1.
            do {
                // Once under 1 px, the task stops and the listener is told. The remaining fraction
                // stays in offsetY.
                if (Math.abs(offsetY) < 1.0) {
                    scrollTask.cancel();
                    scrollTask = null;
                    // 选择回调
                    notifySelected();
                    break;
                }

                // The cast truncates toward zero, so the step keeps the sign of offsetY.
                int amount = (int) (offsetY / 20.0F);
                if (Math.abs(amount) < 1) {
                    amount = offsetY > 0 ? 1 : -1;
                }

                offsetY -= amount;//逐渐减少回归中心点的偏移量
                invalidate();//重新绘制
                break;
            } while (true);
        }
    };

}
