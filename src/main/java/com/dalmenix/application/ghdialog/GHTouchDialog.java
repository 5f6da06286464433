package com.dalmenix.application.ghdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bratalio.app.R;

/**
 * 点击内容以外的区域即关闭的对话框（全屏透明窗口中，内容卡片之外的地方也算“外部”）
 */
public class GHTouchDialog extends Dialog {

    private final Rect contentRect = new Rect();

    public GHTouchDialog(Activity activity) {
        super(activity, R.style.ThemeDialogCustom);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Touches the content does not take arrive here. One that ends outside the content's
     * children (on the transparent part of a full-width window) cancels as an outside touch does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isShowing() && isOutsideContent(event)) {
            cancel();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutsideContent(MotionEvent event) {
        View content = getWindow() == null ? null : getWindow().findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
            return false;
        }
        View root = ((ViewGroup) content).getChildAt(0);
        // The fragment's own root view; outside it, or on it but outside every child of it.
        root.getGlobalVisibleRect(contentRect);
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        if (!contentRect.contains(x, y)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            Rect childRect = new Rect();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(childRect) && childRect.contains(x, y)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
