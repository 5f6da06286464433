/*
 * Turns touches on a 3×3 grid into an ordered pattern of cells. Each touch position goes through
 * hitCell, and addCell appends a hit cell to pattern while marking it in drawLookup, so the two
 * always hold the same cells. The listener hears onPatternStart before the first cell, then gets a
 * copy of the list after each added cell and on ACTION_UP. The pattern stays on screen after the
 * finger lifts until clearPattern or the next ACTION_DOWN empties both structures and resets
 * displayMode, which onDraw reads to pick the line and selected-circle colour.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格：手指划过的点依次连成图案，抬起时通过OnPatternListener.onPatternDetected交出图案；
 * 由调用方判断对错后用setDisplayMode显示（Wrong为红色），clearPattern清空
 */
public class LockPatternView extends View {

    private static final int SIZE = 3;

    private static final int COLOR_NORMAL = 0xFFFFFFFF;
    private static final int COLOR_SELECTED = 0xFF5FCDE4;
    private static final int COLOR_WRONG = 0xFFFF445F;

    /**
     * 显示模式：Correct 正常，Animate 动画，Wrong 错误（红色）
     */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /**
     * 九宫格中的一个点，行列从0开始
     */
    public static class Cell {
        /**
         * Built once at class load, so of() hands out the same object for a position and cells can
         * be compared with ==. A row or column outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[SIZE][SIZE];

        static {
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * One shared instance per position.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        /**
         * Stable text, since a stored pattern is the list's toString.
         */
        @Override
        public String toString() {
            // Through ArrayList's toString, a two-cell list prints as "[(row=0,clmn=0),
            // (row=1,clmn=1)]".
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /**
     * 手势过程回调
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private OnPatternListener onPatternListener;
    private final ArrayList<Cell> pattern = new ArrayList<Cell>(SIZE * SIZE);
    /**
     * drawLookup[row][column] is true exactly when that cell is in pattern. addCell checks it to
     * keep each cell at most once, which is why nine slots in pattern suffice.
     */
    private final boolean[][] drawLookup = new boolean[SIZE][SIZE];
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean patternInProgress;
    /**
     * The last finger position, used as the free end of the line drawn while a gesture is in
     * progress.
     */
    private float inProgressX = -1;
    private float inProgressY = -1;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        super(context);
        init();
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(3 * density);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        redraw();
    }

    /**
     * 清空图案，回到正常显示
     */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                drawLookup[i][j] = false;
            }
        }
        // The pattern listener is not told here; only ACTION_CANCEL follows a clear with
        // onPatternCleared.
        displayMode = DisplayMode.Correct;
        patternInProgress = false;
        redraw();
    }

    /**
     * The presenter may clear from a worker thread after its delay.
     */
    private void redraw() {
        // invalidate may only be called on the UI thread, while postInvalidate queues the redraw
        // there from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square, as large as the smaller side allows.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = Math.min(width, height);
        // An UNSPECIFIED side has no real limit, so the other side sets the square. For example,
        // width EXACTLY 1080 with height UNSPECIFIED gives 1080×1080.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        }
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        // Cells share the area inside the padding: 600 px wide with 30 px side padding gives 180
        // px cells, and centerX(1) = 30 + 180 + 90 = 300.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    private float radius() {
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    /**
     * The cell whose circle the point falls in, or null.
     */
    private Cell hitCell(float x, float y) {
        float r = radius();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                // Squared distances avoid a square root. A point between circles hits nothing,
                // since only the radius of 0.3 cell around each centre counts.
                if (dx * dx + dy * dy <= r * r) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        // A cell already in the pattern is ignored, so crossing it again adds nothing.
        if (drawLookup[cell.getRow()][cell.getColumn()]) {
            return;
        }
        // A straight line over an unselected middle cell (e.g. 1 to 3) takes that cell too.
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - last.getRow();
            int dColumn = cell.getColumn() - last.getColumn();
            // Both offsets must be 0 or ±2, so (0,0) to (2,2) or (0,0) to (0,2) picks up the
            // middle cell, while (0,0) to (1,2) has none. Both offsets cannot be 0 here, because
            // the same cell was already rejected above.
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                Cell middle = Cell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
                if (!drawLookup[middle.getRow()][middle.getColumn()]) {
                    drawLookup[middle.getRow()][middle.getColumn()] = true;
                    pattern.add(middle);
                    // The middle cell is reported before the cell that was touched, each with its
                    // own copy of the list.
                    notifyCellAdded();
                }
            }
        }
        drawLookup[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        notifyCellAdded();
    }

    private void notifyCellAdded() {
        if (onPatternListener != null) {
            // A fresh copy, so a listener may keep the list without later additions or
            // clearPattern changing it.
            onPatternListener.onPatternCellAdded(new ArrayList<Cell>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, touches are refused, so no gesture is tracked.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture always starts from an empty pattern.
                clearPattern();
                // A down between circles still returns true so that later moves arrive; moveTo
                // then starts the pattern on the first cell reached.
                Cell first = hitCell(x, y);
                if (first != null) {
                    patternInProgress = true;
                    if (onPatternListener != null) {
                        onPatternListener.onPatternStart();
                    }
                    addCell(first);
                }
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The batched samples since the last event are replayed in order, so a fast swipe
                // still passes through every circle it crossed.
                for (int h = 0; h < event.getHistorySize(); h++) {
                    moveTo(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                moveTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Ending the gesture drops the trailing line but keeps the pattern drawn. An empty
                // pattern produces no onPatternDetected.
                moveTo(x, y);
                patternInProgress = false;
                if (!pattern.isEmpty() && onPatternListener != null) {
                    onPatternListener.onPatternDetected(new ArrayList<Cell>(pattern));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Unlike ACTION_UP, a cancel discards the pattern without reporting it.
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell != null) {
            // This signals the start for a gesture whose down landed outside every circle.
            if (!patternInProgress) {
                patternInProgress = true;
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
            }
            addCell(cell);
        }
        inProgressX = x;
        inProgressY = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Wrong is drawn in the wrong colour, while Correct and Animate are drawn alike in the
        // selected colour.
        int activeColor = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_SELECTED;
        float r = radius();
        // Lines between the chosen cells, then on to the finger while drawing.
        pathPaint.setColor(activeColor);
        // Path lines are drawn before the circles, so the circles cover the line ends.
        for (int k = 1; k < pattern.size(); k++) {
            Cell a = pattern.get(k - 1);
            Cell b = pattern.get(k);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), pathPaint);
        }
        if (patternInProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), inProgressX, inProgressY, pathPaint);
        }
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                boolean selected = drawLookup[i][j];
                circlePaint.setColor(selected ? activeColor : COLOR_NORMAL);
                canvas.drawCircle(centerX(j), centerY(i), r, circlePaint);
                if (selected) {
                    dotPaint.setColor(activeColor);
                    // Selected cells also get a filled dot a third of the circle's radius.
                    canvas.drawCircle(centerX(j), centerY(i), r / 3f, dotPaint);
                }
            }
        }
    }
}
