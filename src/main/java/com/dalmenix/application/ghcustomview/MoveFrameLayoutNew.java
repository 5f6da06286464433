/*
 * Wraps every child added after construction inside one inner MoveFrameLayoutTouch panel that can
 * be dragged vertically between a collapsed and an expanded position. Each constructor attaches
 * that panel as the first child, and from then on the overridden addView methods redirect new
 * children, including ones inflated from XML, into it. setMoveDiff sets the travel distance and
 * parks the panel that far down. The panel then follows the finger and snaps on release. setIsMove
 * turns dragging on or off, and viewResume puts the panel back at the collapsed offset.
 */
package com.dalmenix.application.ghcustomview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalmenix.framework.common.log.L;
import com.bratalio.app.R;

public class MoveFrameLayoutNew extends FrameLayout {
    private MoveFrameLayoutTouch frameLayout;

    public MoveFrameLayoutNew(@NonNull Context context) {
        super(context);
        addFrameLayout();
    }

    public MoveFrameLayoutNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addFrameLayout();
    }

    public MoveFrameLayoutNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addFrameLayout();
    }


    /**
     * 用于向上滑动后的外部定义，用于移动view
     *
     * @param move_diff
     */
    public void setMoveDiff(float move_diff) {
        if (frameLayout != null) {
            frameLayout.setMoveDiff(move_diff);
        }
    }

    public void viewResume() {
        L.i("viewResume ");
        frameLayout.viewReume();
    }

    public void setIsMove(boolean isMove) {
        if (frameLayout != null) {
            frameLayout.setIsMove(isMove);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        L.i("addView(View child, int index, ViewGroup.LayoutParams params) frameLayout==null" + (frameLayout == null));
        // The panel is attached first, so a non-zero child count means it is already in place and
        // the new child goes inside it; until then the add goes to this layout directly.
        if (frameLayout != null && getChildCount() > 0) {
            frameLayout.addView(child, index, params);
        } else
            super.addView(child, index, params);
    }

    @Override
    public void addView(View child) {
        L.i("addView(View child) frameLayout==null" + (frameLayout == null));
        if (frameLayout != null && getChildCount() > 0) {
            // -1 appends the child after the panel's existing children.
            frameLayout.addView(child, -1);
        } else
            super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        L.i("addView(View child, int index) frameLayout==null" + (frameLayout == null));
        if (frameLayout != null && getChildCount() > 0) {
            // Repeats the null and default-params checks ViewGroup makes in this overload, then
            // goes through the three-argument addView, which routes the child into the panel.
            if (child == null) {
                throw new IllegalArgumentException("Cannot add a null child view to a ViewGroup");
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
                if (params == null) {
                    throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
                }
            }
            addView(child, index, params);
        } else
            super.addView(child, index);
    }

    /**
     * Creates the full-size panel with a fixed background and attaches it directly; each call adds
     * another panel and repoints frameLayout at it.
     */
    public void addFrameLayout() {
        frameLayout = new MoveFrameLayoutTouch(this.getContext());
        frameLayout.setBackgroundResource(R.color.bg_f5f5f5);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        super.addView(frameLayout);
    }


    /**
     * Moves itself with setTranslationY: is_bottom true means collapsed, translated down by
     * move_diff, and false means expanded, at translation 0.
     */
    private static class MoveFrameLayoutTouch extends FrameLayout {
        private boolean is_bottom = true;
        /**
         * down_y_inter is the raw Y of the last ACTION_DOWN seen while intercepting, and down_y is
         * the drag origin in onTouchEvent.
         */
        private float down_y, down_y_inter;
        /**
         * 移动距离
         */
        private int move_diff;
        /**
         * hide时，左右滑动时，不可移动
         */
        private boolean isMove = true;

        public MoveFrameLayoutTouch(@NonNull Context context) {
            super(context);

        }

        public MoveFrameLayoutTouch(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

        }

        public MoveFrameLayoutTouch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            L.i("onMeasure");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            L.i("MoveFrameLayout=onInterceptTouchEvent");
            boolean isIntercept = false;
            if (isMove) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down_y_inter = ev.getRawY();
                        isIntercept = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        L.i("is_bottom:" + is_bottom);
                        // When collapsed, a finger going down at raw Y 800 and moving to 794 gives
                        // 6 > 5, so the gesture is taken from the children; when expanded, it is
                        // taken only after more than 5 px of downward movement.
                        isIntercept = is_bottom && (down_y_inter - ev.getRawY()) > 5;
                        if (!is_bottom) {
                            isIntercept = ev.getRawY() - down_y_inter > 5;
                            break;
                        }


                        break;
                    case MotionEvent.ACTION_UP:
                        isIntercept = false;
                        break;
                }
            } else {
                isIntercept = false;
            }

            L.i("MoveFrameLayout=onInterceptTouchEvent:" + isIntercept);
            return isIntercept;

        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            L.i("isMove:" + isMove);
            if (isMove) {
                // Once a MOVE is intercepted, this view never receives the ACTION_DOWN, so the
                // origin comes from the interception pass; raw screen Y is not shifted by this
                // view's own translation.
                down_y = down_y_inter;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down_y = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:

                        float diff = event.getRawY() - down_y;
                        L.i("zwc==" + diff);
                        // With move_diff 300 and the panel collapsed at 300, dragging up 100 px
                        // gives diff -100 and translation 200; dragging more than 300 px up pins
                        // it at 0.
                        if (is_bottom && diff <= 0) {
                            if (Math.abs(diff) <= move_diff) {
                                L.i("zwc==move_diff " + Math.abs(diff));
                                setTranslationY((int) diff + move_diff);
                            } else {
                                L.i("zwc== " + Math.abs(diff));
                                setTranslationY(0);
                            }

                        }
                        // When expanded, a downward drag follows the finger and is capped at
                        // move_diff.
                        if (!is_bottom && diff > 0) {
                            if (diff <= move_diff) {
                                setTranslationY((int) diff);
                            } else
                                setTranslationY(move_diff);
                        }

                        return true;
                    case MotionEvent.ACTION_UP:
                        // With move_diff 300 the threshold is 150: releasing at translation 100
                        // expands the panel to 0, and releasing at 200 collapses it back to 300.
                        if (Math.abs(getTranslationY()) < move_diff / 2) {
                            is_bottom = false;
                            setTranslationY(0);

                        } else {
                            is_bottom = true;
                            setTranslationY(move_diff);
                        }

                        return true;
                    default:
                        return true;
                }
            }
            return false;
        }

        /**
         * The int copy drives the drag and snap math, while the translation uses the float as
         * given; the panel always returns to collapsed.
         */
        public void setMoveDiff(float move_diff) {
            L.e("setMoveDiff");
            this.move_diff = (int) move_diff;
            setTranslationY(move_diff);
            is_bottom = true;
            invalidate();
        }

        /**
         * Does nothing until setMoveDiff has stored a non-zero offset.
         */
        public void viewReume() {
            if (move_diff != 0) {
                setTranslationY(move_diff);
                is_bottom = true;
                invalidate();
            }
        }

        public void setIsMove(boolean isMove) {
            this.isMove = isMove;
        }

    }
}
