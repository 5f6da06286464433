/*
 * A frame layout that the user drags vertically, by translationY, between a lower rest position
 * and a raised position. The full upward travel is no_move_diff + move_diff. onMeasure makes the
 * layout taller by that travel. onInterceptTouchEvent takes over a gesture once it moves more than
 * 5 px away from the current position; onTouchEvent then follows the finger and, on release, snaps
 * to whichever end is nearer. Progress is reported through OnTouchMoveCallBack and the final
 * position through MoveStopListener. is_bottom records the current end, and is_move switches
 * dragging on or off.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalmenix.framework.common.log.L;

import java.util.ArrayList;

public class MoveFrameLayout extends FrameLayout {

    /**
     * Raw screen Y where the current drag started.
     */
    private float down_y;
    /**
     * Raw Y recorded at ACTION_DOWN during interception; onTouchEvent uses it as the drag origin,
     * because an intercepted gesture's DOWN event does not reach onTouchEvent.
     */
    private float down_y_inter;
    /**
     * The two drag distances, in whole pixels, truncated by the setters.
     */
    private int no_move_diff;
    private int move_diff;


    /**
     * Layout params captured on the first measure and applied again on every later measure.
     */
    private ViewGroup.LayoutParams layoutParams;
    private boolean is_move = true;
    /**
     * True at the rest position, false when raised.
     */
    private boolean is_bottom = true;
    /**
     * Base offset added to every translationY this class sets.
     */
    private float translateYStrat = 0;
    /**
     * Stays true until the first onDraw; while it is true, the setters only store their values.
     */
    private boolean isfirst = true;
    /**
     * The height passed to super.onMeasure, adjusted by the setters once the first draw has
     * happened.
     */
    private int fristHeight = 0;
    /**
     * Lets onDraw call super.onDraw only once after each setter change.
     */
    private boolean isDraw = true;
    private final ArrayList<View> mMatchParentChildren = new ArrayList<>(1);

    public MoveFrameLayout(Context context) {
        super(context);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        L.i("MoveFrameLayout=onInterceptTouchEvent");
        boolean result;
        if (is_move) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    down_y_inter = ev.getRawY();
                    result = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    L.i("is_bottom:" + is_bottom);
                    // Example: at rest, a DOWN at raw Y 500 followed by a MOVE at 490 is 10 px
                    // upward, which is more than 5, so the gesture is intercepted. When raised,
                    // only a downward move of more than 5 px is intercepted.
                    result = (is_bottom && down_y_inter - ev.getRawY() > 5) || (!is_bottom && ev.getRawY() - down_y_inter > 5);
                    break;
                }
                default: {
                    result = false;
                    break;
                }
            }
        } else {
            result = false;
        }
        L.i("MoveFrameLayout=onInterceptTouchEvent:" + result);
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        L.i("onMeasure: isfirst:" + isfirst);
        if (isfirst) {
            // On the first measure the height grows by the full travel. For example, a spec of 400
            // with diffs of 100 and 200 gives 700.
            fristHeight = MeasureSpec.getSize(heightMeasureSpec) + no_move_diff + move_diff;
            L.i("onMeasure fristHeight" + fristHeight);
            layoutParams = getLayoutParams();
        }
        if (layoutParams != null) {
            L.i("onMeasure layoutParams!=null");
            setLayoutParams(layoutParams);
        }
        // Only the size is replaced; the parent's measure mode is kept.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fristHeight, MeasureSpec.getMode(heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        L.i("onDraw: isfirst" + isfirst + "-isDraw:" + isDraw);
        if (isfirst) {
            // From the first draw on, fristHeight is the real measured height, which the setters
            // then adjust.
            fristHeight = getMeasuredHeight();
            L.i("onDraw fristHeight:" + fristHeight);
            isfirst = false;
        }
        if (isDraw) {
            isDraw = false;
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        L.i("is_move:" + is_move);
        if (is_move) {
            // This cast requires the parent to be a RelativeLayout whenever dragging is enabled.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            // The drag origin is reset to the intercepted DOWN position on each event; a DOWN that
            // reaches this method overrides it.
            down_y = down_y_inter;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    down_y = event.getRawY();
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    // Snap on release: with diffs of 100 and 200 the threshold is 150 (integer
                    // division). A drag of 120 returns to rest and reports 0. A drag of 180 moves
                    // to -300 and reports move_diff.
                    float c = Math.abs(this.getTranslationY() - translateYStrat);
                    if (c < (no_move_diff + move_diff) / 2) {
                        is_bottom = true;
                        if (onTouchMoveCallBack != null) {
                            onTouchMoveCallBack.noMoveCallBack(0);
                        }
                        setTranslationY(translateYStrat + 0);
                    } else {
                        is_bottom = false;
                        if (onTouchMoveCallBack != null) {
                            onTouchMoveCallBack.noMoveCallBack(move_diff);
                        }
                        setTranslationY(-no_move_diff - move_diff + translateYStrat);
                    }
                    if (moveStopListener != null) {
                        // The listener receives true when the view ended up raised.
                        moveStopListener.moveStopListener(!is_bottom);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // A negative move_y means the finger moved up.
                    float move_y = event.getRawY() - down_y;
                    L.i("zwc==" + move_y);
                    if (is_bottom && move_y <= 0) {
                        float cc = Math.abs(move_y);
                        // First stage: within no_move_diff, the view follows the finger and the
                        // callback is not called.
                        if (cc <= no_move_diff) {
                            L.i("zwc==no_move_diff " + cc);
                            setTranslationY((int) move_y + translateYStrat);
                        } else if (cc > no_move_diff && cc <= no_move_diff + move_diff) {
                            L.i("zwc==move_diff " + cc);
                            if (onTouchMoveCallBack != null) {
                                // Second stage: the callback receives the distance dragged past
                                // no_move_diff. For example, move_y -150 with no_move_diff 100
                                // reports 50.
                                onTouchMoveCallBack.noMoveCallBack(-((int) (no_move_diff + move_y)));
                            }
                            setTranslationY((int) move_y + translateYStrat);
                        } else {
                            L.i("zwc== " + cc);
                            if (onTouchMoveCallBack != null) {
                                // Beyond the full travel, the view is clamped at the raised
                                // position and the callback reports move_diff.
                                onTouchMoveCallBack.noMoveCallBack(move_diff);
                            }
                            setTranslationY(-no_move_diff - move_diff + translateYStrat);
                        }

                    }
                    if (!is_bottom && move_y > 0) {
                        if (move_y <= move_diff) {
                            // From the raised position, the view starts at -(no_move_diff +
                            // move_diff) and moves down by move_y. The callback falls from
                            // move_diff toward 0 as the drag covers move_diff.
                            setTranslationY((int) (move_y - move_diff - no_move_diff) + translateYStrat);
                            if (onTouchMoveCallBack != null) {
                                onTouchMoveCallBack.noMoveCallBack(move_diff - move_y);
                            }
                        } else if (move_y > move_diff && move_y < no_move_diff + move_diff) {
                            // In this middle range the translation follows the finger but the
                            // callback is not called.
                            layoutParams.topMargin = 0;
                            setTranslationY((int) (move_y - move_diff - no_move_diff) + translateYStrat);
                        } else {
                            layoutParams.topMargin = 0;
                            if (onTouchMoveCallBack != null) {
                                // Past the full travel, the view rests at the base offset and the
                                // callback receives no_move_diff + move_diff - move_y, which is
                                // zero or less here.
                                onTouchMoveCallBack.noMoveCallBack(no_move_diff + move_diff - move_y);
                            }
                            setTranslationY(0 + translateYStrat);
                        }
                    }
                    break;
                }
            }
            // Every event is consumed while dragging is enabled, and none is consumed when it is
            // disabled.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Before the first draw the value is only stored, because onMeasure adds it. After that,
     * fristHeight swaps the old amount for the new one: for example, 700 with an old value of 100
     * and a new value of 150 becomes 750.
     */
    public void setNoMoveDiff(float no_move_diff) {
        L.e("setNoMoveDiff");
        if (isfirst) {
            this.no_move_diff = (int) no_move_diff;
        } else {
            if (this.no_move_diff == 0) {
                this.no_move_diff = (int) no_move_diff;
                fristHeight = fristHeight + this.no_move_diff;
            } else {
                fristHeight = fristHeight - this.no_move_diff;
                this.no_move_diff = (int) no_move_diff;
                fristHeight = fristHeight + this.no_move_diff;
            }
            isDraw = true;
            invalidate();
        }
    }

    /**
     * Follows the same rules as setNoMoveDiff, applied to move_diff.
     */
    public void setMoveDiff(float move_diff) {
        L.e("setMoveDiff");
        if (isfirst) {
            this.move_diff = (int) move_diff;
        } else {
            if (this.move_diff == 0) {
                this.move_diff = (int) move_diff;
                fristHeight = fristHeight + this.move_diff;
            } else {
                fristHeight = fristHeight - this.move_diff;
                this.move_diff = (int) move_diff;
                fristHeight = fristHeight + this.move_diff;
            }
            isDraw = true;
            invalidate();
        }
    }

    /**
     * When isScrollStop is false, this returns the view to rest, re-enables dragging, reports 0
     * and tells the listener the view is not raised. When it is true, nothing happens.
     */
    public void viewResume(boolean isScrollStop) {
        L.i("viewResume :" + isScrollStop);
        if (!isScrollStop) {
            setTranslationY(0 + translateYStrat);
            if (onTouchMoveCallBack != null) {
                onTouchMoveCallBack.noMoveCallBack(0);
            }
            is_move = true;
            is_bottom = true;
            if (moveStopListener != null) {
                moveStopListener.moveStopListener(!is_bottom);
            }
        }
    }

    /**
     * 是否能推拽
     */
    public void setIsMove(boolean isMove) {
        // When false, touches are neither intercepted nor consumed, so they pass to the children
        // and parent.
        this.is_move = isMove;
    }

    private OnTouchMoveCallBack onTouchMoveCallBack;

    /**
     * Receives a pixel amount: 0 at rest, move_diff when fully raised, and intermediate values
     * while dragging.
     */
    public interface OnTouchMoveCallBack {
        void noMoveCallBack(float no_move_diff);
    }

    public void setOnTouchMoveCallBack(OnTouchMoveCallBack onTouchMoveCallBack) {
        this.onTouchMoveCallBack = onTouchMoveCallBack;
    }

    private MoveStopListener moveStopListener;

    /**
     * isStop is true when the view is in the raised position.
     */
    public interface MoveStopListener {
        void moveStopListener(boolean isStop);
    }

    public void setMoveStopListener(MoveStopListener moveStopListener) {
        this.moveStopListener = moveStopListener;
    }
}
