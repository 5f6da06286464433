/*
 * Builds a picker from a ScrollView holding one vertical LinearLayout of TextViews, one per entry
 * of items, which setItems pads with offset blank rows at each end. The view is fixed at
 * 2·offset+1 rows high, so the row in the middle band is the selection. onScrollChanged recolours
 * that row while scrolling. After a touch ends, scrollerTask polls until scrolling stops, then
 * snapToNearest aligns a row to the band and select reports it. The padding and displayItemCount
 * come from offset as it is when setItems runs, so setOffset goes first.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的文字列表，停下后对齐到中间一行，中间一行即选中项，
 * 选中变化时回调OnWheelViewListener.onSelected
 * <p>
 * offset为选中行上下各显示的行数，列表首尾各补offset个空行，所以回调中的selectedIndex
 * 含offset（第一项为offset），getSeletedIndex则返回不含offset的下标
 */
public class WheelView extends ScrollView {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;

    /**
     * 选中项回调，重写onSelected
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private LinearLayout views;
    /**
     * Items with offset blank rows before and after.
     */
    private List<String> items = new ArrayList<String>();
    /**
     * By default one row shows above and below the selection, so three rows are visible.
     */
    private int offset = 1;
    private int displayItemCount;
    /**
     * Index in items, so offset for the first real entry.
     */
    private int selectedIndex = 1;
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;
    private int initialY;
    private final Paint linePaint = new Paint();

    /**
     * Checks every 50 ms whether scrolling has stopped, then snaps to the nearest row.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            // If the view is still moving since the last sample, the new position is stored and
            // checked again 50 ms later.
            if (initialY - newY != 0) {
                initialY = getScrollY();
                postDelayed(scrollerTask, 50);
                return;
            }
            snapToNearest();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint.setColor(0xFFE5E5E5);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        // Every row is 40dp; at density 3 that is 120 px, the unit that all scroll-to-row maths
        // divides by.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * 设置选项，选中第一项并滚到顶
     */
    public void setItems(List<String> list) {
        items = new ArrayList<String>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        // With offset 2 and three entries, items holds 7 rows and 5 are shown.
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // The first real entry sits just under the offset blank rows, so scrollY 0 puts it in the
        // middle band. No listener call is made here.
        selectedIndex = offset;
        scrollTo(0, 0);
        refreshItemView();
        requestLayout();
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void refreshItemView() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            tv.setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly displayItemCount rows tall.
        int count = displayItemCount > 0 ? displayItemCount : offset * 2 + 1;
        // Before setItems, displayItemCount is 0 and the height falls back to the default row
        // count: offset 1 with 120 px rows gives 360 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * count, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The highlighted row follows the scroll; the choice is reported once it stops.
        int position = Math.round(t / (float) itemHeight) + offset;
        // The top row is t / itemHeight rounded, and adding offset gives the middle row: t 250
        // with 120 px rows and offset 1 gives row 3. Rows in the blank padding are never
        // highlighted.
        if (position >= offset && position < items.size() - offset && position != selectedIndex) {
            selectedIndex = position;
            refreshItemView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // A fling goes on after ACTION_UP, so the poll waits for it to finish before snapping.
            startScrollerTask();
        }
        return result;
    }

    @Override
    public void fling(int velocityY) {
        // Slower fling, so a flick moves a few rows.
        super.fling(velocityY / 3);
    }

    private void startScrollerTask() {
        initialY = getScrollY();
        // Cancelling a pending poll first keeps at most one queued, however many touches end.
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, 50);
    }

    private void snapToNearest() {
        int position = Math.round(getScrollY() / (float) itemHeight);
        // max is the largest scroll row: 7 items with offset 2 give 2, and an empty list gives 0.
        int max = Math.max(0, items.size() - offset * 2 - 1);
        position = Math.max(0, Math.min(max, position));
        if (getScrollY() != position * itemHeight) {
            // The selection is reported now with the target row, not when the smooth scroll ends.
            smoothScrollTo(0, position * itemHeight);
        }
        select(position + offset);
    }

    private void select(int index) {
        selectedIndex = index;
        refreshItemView();
        if (onWheelViewListener != null) {
            // The listener gets the padded index, so the first real entry arrives as offset,
            // together with that row's text.
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * 选中第position项（不含offset）并滚动过去，回调onSelected
     */
    public void setSeletion(int position) {
        final int p = position;
        // The listener fires at once, and the scroll to row p runs later from the message queue.
        // Position 2 with 120 px rows scrolls to 240.
        selectedIndex = p + offset;
        // Before layout the scroll is only remembered; post keeps it for after the first pass.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
        select(selectedIndex);
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    /**
     * 选中项下标（不含offset）
     */
    public int getSeletedIndex() {
        // Removes the padding again: with offset 1, padded index 3 is entry 2.
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Two lines frame the middle row.
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        // Adding scrollY keeps the lines fixed on screen while the content moves under them. top
        // lies offset rows below the visible top edge.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
