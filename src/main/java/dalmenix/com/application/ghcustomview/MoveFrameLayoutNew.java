/*
 * Wraps an inner FrameLayout that the user can drag up and down between two resting offsets, and
 * routes every later child into it so the whole content slides as one. The constructor adds the
 * inner layout as the wrapper's first child, and from then on the addView overrides forward
 * children to it. The inner layout takes over vertical drags past a small threshold and follows
 * the finger through translationY within 0 to move_diff. On release it snaps to whichever end is
 * nearer. setMoveDiff must be given a positive distance before dragging has any range, and
 * viewResume puts the panel back at the lower position.
 */
package dalmenix.com.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratalio.app.R;

import dalmenix.com.framework.common.log.L;

public class MoveFrameLayoutNew extends FrameLayout {

    /**
     * Inner draggable container created by every constructor; it holds all children added after
     * it.
     */
    private MoveFrameLayoutTouch frameLayout;

    public MoveFrameLayoutNew(Context context) {
        super(context);
        addFrameLayout();
    }


    public MoveFrameLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        addFrameLayout();
    }

    public MoveFrameLayoutNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addFrameLayout();
    }

    /**
     * Forwards the travel distance; the inner layout truncates it to whole pixels and jumps to the
     * lower position.
     */
    public void setMoveDiff(float move_diff) {
        if (frameLayout != null) {
            frameLayout.setMoveDiff(move_diff);
        }
    }

    /**
     * Re-applies the lower resting position when the host resumes; the inner layout does nothing
     * while its travel distance is still zero.
     */
    public void viewResume() {
        L.i("viewResume ");
        frameLayout.viewReume();
    }

    /**
     * Passing false makes the inner layout ignore drags and return false from its touch handling,
     * so events fall through to other handlers.
     */
    public void setIsMove(boolean isMove) {
        if (frameLayout != null) {
            frameLayout.setIsMove(isMove);
        }
    }


    // Once the inner movable layout is attached, further children go into it
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        L.i("addView(View child, int index, ViewGroup.LayoutParams params) frameLayout==null" + (frameLayout == null));
        // The child-count test lets the inner layout itself, added at construction while the count
        // is still zero, land in the wrapper. Every later child, including children inflated from
        // XML, goes into the inner layout.
        if (frameLayout != null && getChildCount() > 0) {
            frameLayout.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void addView(View child) {
        L.i("addView(View child) frameLayout==null" + (frameLayout == null));
        // Index -1 appends to the end of the inner layout's children.
        if (frameLayout != null && getChildCount() > 0) {
            frameLayout.addView(child, -1);
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        L.i("addView(View child, int index) frameLayout==null" + (frameLayout == null));
        if (frameLayout != null && getChildCount() > 0) {
            if (child == null) {
                throw new IllegalArgumentException("Cannot add a null child view to a ViewGroup");
            }
            // Mirrors the framework's default handling of missing layout params, using this
            // wrapper's FrameLayout defaults, then goes through the three-argument overload above
            // so the child reaches the inner layout with params attached.
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
                if (params == null) {
                    throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
                }
            }
            addView(child, index, params);
        } else {
            super.addView(child, index);
        }
    }


    public void addFrameLayout() {
        // The field is assigned before super.addView so the overrides can see it, but the zero
        // child count still keeps this first add in the wrapper.
        frameLayout = new MoveFrameLayoutTouch(getContext());
        frameLayout.setBackgroundResource(R.color.bg_gray_f5f5f5);
        // Match parent in both directions so the sliding content covers the whole wrapper area.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);
        super.addView(frameLayout);
    }


    /**
     * Draggable content panel whose vertical offset is kept in translationY, with the drag
     * direction chosen by its current resting end.
     */
    private static class MoveFrameLayoutTouch extends FrameLayout {

        public MoveFrameLayoutTouch(Context context) {
            super(context);
        }


        public MoveFrameLayoutTouch(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MoveFrameLayoutTouch(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }


        /**
         * Travel distance in pixels; a translationY of move_diff is the lower resting position and
         * 0 is the upper one.
         */
        private int move_diff;
        /**
         * Start point of the current drag for onTouchEvent, reset from down_y_inter on every
         * event.
         */
        private float down_y;
        /**
         * Raw screen Y of the last ACTION_DOWN seen by the intercept step; raw coordinates stay
         * stable while the view itself moves.
         */
        private float down_y_inter;
        private boolean isMove = true;
        /**
         * True while resting at the lower position; it decides which drag direction is accepted.
         */
        private boolean is_bottom = true;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            L.i("onMeasure");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            L.i("MoveFrameLayout=onInterceptTouchEvent");
            boolean isOnInterceptTouchEvent = false;
            // At the lower position only an upward drag of more than 5 pixels is taken over, and
            // at the upper position only a downward one. Once this returns true, later events of
            // the gesture go to onTouchEvent instead of the children.
            if (isMove) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down_y_inter = ev.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        L.i("is_bottom:" + is_bottom);
                        if (is_bottom && (down_y_inter - ev.getRawY()) > 5) {
                            isOnInterceptTouchEvent = true;
                        }
                        if (!is_bottom && (ev.getRawY() - down_y_inter) > 5) {
                            isOnInterceptTouchEvent = true;
                        }
                        break;
                }
            }
            L.i("MoveFrameLayout=onInterceptTouchEvent:" + isOnInterceptTouchEvent);
            return isOnInterceptTouchEvent;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            L.i("isMove:" + isMove);
            if (isMove) {
                boolean istouch = true;
                // Measures from the intercept's down point, because an intercepted gesture may
                // never deliver ACTION_DOWN here.
                down_y = down_y_inter;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        down_y = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float touch_move_difference = event.getRawY() - down_y;
                        L.i("zwc==" + touch_move_difference);
                        // Upward drag from the lower position: with move_diff 300, a drag of -100
                        // sets the offset to 200, and a drag past 300 pins it at 0.
                        if (is_bottom && touch_move_difference <= 0) {
                            float abs_touch_move_difference = Math.abs(touch_move_difference);
                            if (abs_touch_move_difference <= move_diff) {
                                L.i("zwc==move_diff "+abs_touch_move_difference);
                                setTranslationY((int) touch_move_difference + move_diff);
                            } else {
                                L.i("zwc== "+abs_touch_move_difference);
                                setTranslationY(0);
                            }
                        }
                        // Downward drag from the upper position follows the finger, so 120 gives
                        // 120, and the offset is capped at move_diff.
                        if (!is_bottom && touch_move_difference > 0) {
                            if (touch_move_difference <= move_diff) {
                                setTranslationY((int) touch_move_difference);
                            } else {
                                setTranslationY(move_diff);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Snap to the top or back to the bottom depending on how far it was dragged
                        if (Math.abs(getTranslationY()) < (move_diff / 2)) {
                            is_bottom = false;
                            setTranslationY(0);
                        } else {
                            is_bottom = true;
                            setTranslationY(move_diff);
                        }
                        break;
                }
                return istouch;
            }
            return false;
        }

        public void setMoveDiff(float move_diff) {
            L.e("setMoveDiff");
            // The stored value is truncated, but the translation uses the unrounded float.
            this.move_diff = (int) move_diff;
            setTranslationY(move_diff);
            is_bottom = true;
            invalidate();
        }

        /**
         * Same reset as setMoveDiff without changing the distance; skipped while move_diff is
         * zero.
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
