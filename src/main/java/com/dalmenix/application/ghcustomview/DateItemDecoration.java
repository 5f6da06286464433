/*
 * Draws a timeline across the visible children of a RecyclerView, beneath them on the canvas. A
 * gray line runs at the first child's vertical midpoint, from the first child's horizontal center
 * to the last child's center. A short gap, a ring and a lead segment then mark each child. One
 * Paint is shared by every step, so its color and style change between steps and are restored at
 * the start of each pass.
 */
package com.dalmenix.application.ghcustomview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DateItemDecoration extends RecyclerView.ItemDecoration {
  private Paint mPaint;

  public DateItemDecoration() {
    mPaint = new Paint();
    //抗锯齿
    mPaint.setAntiAlias(true);
    mPaint.setStrokeWidth(4);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(0xffdddddd);
  }

  @Override public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(canvas, parent, state);

    // With no children nothing is drawn, and getChildAt(0) is never reached.
    if (parent.getChildCount() >0) {
      View child0 = parent.getChildAt(0);
      View childLast = parent.getChildAt(parent.getChildCount() - 1);
      // Every child is placed on this one y value, the first child's vertical midpoint; for
      // example, top 10 and bottom 50 give 30.
      int mLineHeight =  (child0.getTop() + child0.getBottom()) / 2;
      int leftChildLeft =  (child0.getLeft() + child0.getRight()) / 2;
      int rightChildRight =  (childLast.getLeft() + childLast.getRight()) / 2;
      //每次绘制前恢复时间线的画笔
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(0xffdddddd);
      //绘制时间线
      canvas.drawLine(leftChildLeft, mLineHeight, rightChildRight, mLineHeight, mPaint);
      mPaint.setColor(0xffffffff);
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);
        // This draws a 12-pixel white segment over the gray line at each child's center; a center
        // of 100 covers 94 to 106, so each ring of radius 8 sits on a gap.
        int circleLeft= (child.getLeft() + child.getRight()) / 2 - 6;
        int circleRight= (child.getLeft() + child.getRight()) / 2 +6;
        canvas.drawLine(circleLeft, mLineHeight, circleRight , mLineHeight, mPaint);
      }
      mPaint.setColor(0xfffd9e00);
      mPaint.setStyle(Paint.Style.STROKE);
      for (int i = 0; i < parent.getChildCount(); i++) {
        View child = parent.getChildAt(i);
        canvas.drawCircle((child.getLeft() + child.getRight()) / 2, mLineHeight,  8, mPaint);
      }
      // This segment starts 6 pixels right of the first child's center, inside its ring, and ends
      // 100 pixels to the right, in the ring color.
      int endLineLeft= (child0.getLeft() + child0.getRight()) / 2 +6;
      int endLineRight= (child0.getLeft() + child0.getRight()) / 2 +100;
      canvas.drawLine(endLineLeft, mLineHeight, endLineRight, mLineHeight, mPaint);
    }
  }
}
