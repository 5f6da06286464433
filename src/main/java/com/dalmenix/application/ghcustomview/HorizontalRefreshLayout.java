/*
 * A FrameLayout that shows a refresh header on the left or right when its first child, the
 * content, is dragged past its scroll limit. A drag moves through IDLE to DRAGGING when
 * intercepted, then to READY once it passes the header's width, then to REFRESHING on release. It
 * returns to IDLE through onRefreshComplete, or on release before READY. Every position change
 * goes through applyOffset, which translates the content and places the headers by mode; animateTo
 * animates the same offset. A side can be dragged only after setRefreshHeader has given it a
 * header.
 */
package com.dalmenix.application.ghcustomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 左右两侧拖拽刷新的布局：内容（第一个子View，如横向RecyclerView）滑到头后继续拖动，
 * 露出左侧或右侧的刷新头，拖过刷新头宽度后松手即刷新，刷新结束调用onRefreshComplete回弹
 */
public class HorizontalRefreshLayout extends FrameLayout {

    /**
     * 刷新头随内容一起移动
     */
    public static final int MODE_FOLLOW_DRAG = 0;
    /**
     * 刷新头固定在内容下面，内容移开后露出
     */
    public static final int MODE_UNDER = 1;

    /**
     * These values also index headers and headerViews.
     */
    public static final int START = 0;
    public static final int END = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_REFRESHING = 3;

    /**
     * Drag resistance: the content moves this fraction of the finger's travel.
     */
    private static final float DRAG_RATE = 0.5f;

    private View contentView;
    /**
     * Both arrays are indexed by START and END, and a slot stays null until setRefreshHeader fills
     * it.
     */
    private RefreshHeader[] headers = new RefreshHeader[2];
    private View[] headerViews = new View[2];
    private RefreshCallBack refreshCallback;
    private boolean enable = true;
    private int refreshMode = MODE_FOLLOW_DRAG;

    /**
     * The distance a finger must travel before a move counts as a drag.
     */
    private int touchSlop;
    /**
     * Holds the touch-down point, and is moved to the point of interception once a drag starts.
     */
    private float downX;
    private float downY;
    /**
     * Side being dragged or refreshing: START, END, or -1.
     */
    private int dragSide = -1;
    private int state = STATE_IDLE;
    /**
     * Current offset of the content, positive to the right.
     */
    private float offset;
    /**
     * The running offset animation, kept so a new one can cancel it.
     */
    private ValueAnimator animator;

    public HorizontalRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // The content is captured here because headers are later inserted at index 0, which
            // moves it off child 0.
            contentView = getChildAt(0);
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * @param refreshMode {@link #MODE_FOLLOW_DRAG} 或 {@link #MODE_UNDER}
     */
    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
        // Reapplies the current offset so the headers are placed for the new mode at once.
        applyOffset(offset);
    }

    /**
     * 设置刷新头
     *
     * @param startOrEnd {@link #START} 左侧，{@link #END} 右侧
     */
    public void setRefreshHeader(RefreshHeader header, int startOrEnd) {
        // A replaced header's old view is removed so only one view stays per side.
        if (headerViews[startOrEnd] != null) {
            removeView(headerViews[startOrEnd]);
        }
        // Covers content added in code after inflation, captured before the insert below shifts it
        // off index 0.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        headers[startOrEnd] = header;
        View view = header.getView(this);
        // The header fills the layout's height and is pinned to its own side's edge.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                (startOrEnd == START ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
        // Index 0 puts the header below the content, so the content covers it until it moves.
        addView(view, 0, lp);
        headerViews[startOrEnd] = view;
        // Places the new header off screen, or hides it, according to the current offset.
        applyOffset(offset);
    }

    public void setRefreshCallback(RefreshCallBack refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * 刷新结束，内容回到原位
     */
    public void onRefreshComplete() {
        // The state returns to IDLE at once, so a new drag may start while the content is still
        // sliding back.
        state = STATE_IDLE;
        animateTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reapplies the offset after layout so header positions use their measured widths.
        applyOffset(offset);
    }

    /**
     * Falls back from the laid-out width to the measured width and then to 60dp; at density 3 that
     * last case is 180px.
     */
    private int headerWidth(int side) {
        View view = headerViews[side];
        int width = view == null ? 0 : view.getWidth();
        if (width <= 0 && view != null) {
            width = view.getMeasuredWidth();
        }
        if (width <= 0) {
            // Not laid out yet: 60dp.
            width = (int) (60 * getResources().getDisplayMetrics().density);
        }
        return width;
    }

    private boolean canDrag(int side) {
        if (!enable || headers[side] == null || contentView == null || state == STATE_REFRESHING) {
            return false;
        }
        // The left header comes out only when the content cannot scroll further left, and the right
        // one when it cannot scroll further right.
        return side == START ? !contentView.canScrollHorizontally(-1) : !contentView.canScrollHorizontally(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event only records the start and clears the side; it is never
                // intercepted.
                downX = ev.getX();
                downY = ev.getY();
                dragSide = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Example: with a slop of 8, dx 12 and dy 5 start a drag, while dx 12 and dy 20
                // leave the gesture to the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A rightward finger movement pulls out the left header, and a leftward one
                    // the right header.
                    int side = dx > 0 ? START : END;
                    if (canDrag(side)) {
                        dragSide = side;
                        // Re-basing here makes the content start from 0 instead of jumping by the
                        // slop distance.
                        downX = ev.getX();
                        state = STATE_DRAGGING;
                        // The header is told its width before any onDragging call.
                        headers[side].onStart(headerWidth(side), headerViews[side]);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a chosen side, or while refreshing, touches are handled as by FrameLayout.
        if (dragSide < 0 || state == STATE_REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float move = (ev.getX() - downX) * DRAG_RATE;
                // The content may only move towards the dragged side's header.
                move = dragSide == START ? Math.max(0, move) : Math.min(0, move);
                int width = headerWidth(dragSide);
                // Example: header width 180 and a finger 500px to the right give a move of 250.
                // That reaches READY with a ratio of about 1.39. A finger at 800 gives 400, which
                // is clamped to 360.
                move = Math.max(-2 * width, Math.min(2 * width, move));
                applyOffset(move);
                float distance = Math.abs(move);
                headers[dragSide].onDragging(distance, distance / width, headerViews[dragSide]);
                // onReadyToRelease fires once per crossing; falling back below the width returns
                // to DRAGGING, so crossing again fires it again.
                if (distance >= width && state != STATE_READY) {
                    state = STATE_READY;
                    headers[dragSide].onReadyToRelease(headerViews[dragSide]);
                } else if (distance < width) {
                    state = STATE_DRAGGING;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release past the header width starts a refresh; a shorter drag animates the
                // content back to 0.
                if (state == STATE_READY) {
                    startRefresh(dragSide);
                } else {
                    state = STATE_IDLE;
                    animateTo(0);
                }
                return true;
            default:
                // Other actions are consumed so the drag is not handed to the children midway.
                return true;
        }
    }

    private void startRefresh(int side) {
        state = STATE_REFRESHING;
        int width = headerWidth(side);
        // The content settles exactly one header width from the edge, wherever the drag ended, so
        // the whole header stays in view.
        animateTo(side == START ? width : -width);
        headers[side].onRefreshing(headerViews[side]);
        // The header is told it is refreshing before the callback runs.
        if (refreshCallback != null) {
            if (side == START) {
                refreshCallback.onLeftRefreshing();
            } else {
                refreshCallback.onRightRefreshing();
            }
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            // Cancels any running animation so two animators never fight over the offset.
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation carries on from where it
        // stopped.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Moves the content by offset and places both headers: hidden beyond the edge at rest, coming
     * in with the content in MODE_FOLLOW_DRAG, or lying still under it in MODE_UNDER.
     */
    private void applyOffset(float offset) {
        this.offset = offset;
        if (contentView != null) {
            contentView.setTranslationX(offset);
        }
        for (int side = START; side <= END; side++) {
            View view = headerViews[side];
            if (view == null) {
                continue;
            }
            int width = headerWidth(side);
            // The left header counts as showing when the offset is positive, and the right one
            // when it is negative.
            boolean showing = side == START ? offset > 0 : offset < 0;
            if (refreshMode == MODE_UNDER) {
                // In MODE_UNDER the header stays at its edge under the content and is hidden while
                // its side is not pulled.
                view.setTranslationX(0);
                view.setVisibility(showing ? VISIBLE : INVISIBLE);
            } else {
                view.setVisibility(VISIBLE);
                // Example: a left header 180 wide sits at -180, fully past the left edge, at
                // offset 0, and is flush with the edge at offset 180.
                view.setTranslationX(side == START ? offset - width : offset + width);
            }
        }
    }
}
