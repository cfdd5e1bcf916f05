/*
 * ListView that paints a section header over its top edge, with the adapter deciding the header's
 * state. setPinnedHeaderView supplies the view, and onMeasure and onLayout size and place it.
 * configureHeaderView asks the adapter for a position's state, then fills, moves and fades the
 * header. dispatchDraw paints it above the rows. configureHeaderView runs on every layout for the
 * first visible position.
 */
package cn.vellanex.travel.XCiTy;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView
{
    private static final int MAX_ALPHA = 255;

    private View pinnedHeader;
    private int headerWidth;
    private int headerHeight;
    /**
     * Set by configureHeaderView and read by dispatchDraw to decide whether the header is painted.
     */
    private boolean pinnedVisible;
    private PinnedHeaderAdapter adapter;

    public PinnedHeaderListView(Context context)
    {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view)
    {
        pinnedHeader = view;
        if (pinnedHeader != null)
        {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        super.setAdapter(adapter);
        // An adapter that does not implement PinnedHeaderAdapter makes this cast throw
        // ClassCastException. A null adapter passes the cast.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null)
        {
            // Measured with the list's own specs, and the resulting size is kept for the layout
            // calls below.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeader.getMeasuredWidth();
            headerHeight = pinnedHeader.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeader != null)
        {
            pinnedHeader.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position)
    {
        if (pinnedHeader != null) {
            // An adapter must be set whenever a header view is set, because it is called here
            // without a null check.
            int state = adapter.getPinnedHeaderState(position);
            switch (state) {
                case PinnedHeaderAdapter.STATE_HIDDEN:
                    pinnedVisible = false;
                    break;

                case PinnedHeaderAdapter.STATE_VISIBLE:
                    adapter.configurePinnedHeader(pinnedHeader, position,
                            MAX_ALPHA);

                    if (pinnedHeader.getTop() != 0) {
                        pinnedHeader.layout(0, 0, headerWidth, headerHeight);
                    }

                    pinnedVisible = true;
                    break;

                case PinnedHeaderAdapter.STATE_PINNED:
                    // Assumes at least one row is laid out. bottom is where the first row ends,
                    // measured from the list's top.
                    View firstChild = getChildAt(0);
                    int bottom = firstChild.getBottom();
                    int itemHeight = firstChild.getHeight();
                    // This local reads the laid-out height and hides the field of the same name.
                    // The layout call below uses the measured field instead.
                    int headerHeight = pinnedHeader.getHeight();
                    int y;
                    int alpha;

                    // 下一个分组顶上来时，把header向上推并逐渐变透明
                    if (bottom < headerHeight) {
                        // Example: a 40 px header with the first row ending at 30 gives y = -10,
                        // so the header moves up 10. It also gives alpha = 255 * 30 / 40 = 191 in
                        // integer math.
                        y = (bottom - headerHeight);
                        alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                    } else {
                        y = 0;
                        alpha = MAX_ALPHA;
                    }

                    adapter.configurePinnedHeader(pinnedHeader, position, alpha);

                    // Layout is redone only when the offset changed, so an unchanged offset causes
                    // no relayout.
                    if (pinnedHeader.getTop() != y) {
                        pinnedHeader.layout(0, y, headerWidth, this.headerHeight + y);
                    }

                    pinnedVisible = true;
                    break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if (pinnedVisible)
        {
            // Painted after the rows, so it lies on top of them, with the list's drawing time.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

    public interface PinnedHeaderAdapter {
        /**
         * HIDDEN hides the header, VISIBLE shows it opaque at the top, and PINNED lets the next
         * section push it up and fade it.
         */
        int STATE_HIDDEN = 0;
        int STATE_VISIBLE = 1;
        int STATE_PINNED = 2;

        /**
         * 通过索引 获取相对应的StatePinned值
         */
        int getPinnedHeaderState(int partition);

        /**
         * 对header放置 相应position对应Item内容,并设置透明度
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }
}
