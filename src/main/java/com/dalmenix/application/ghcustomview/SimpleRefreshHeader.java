/*
 * Supplies a pull-to-refresh header whose text label shows either a caller-set message or a
 * built-in default prompt. getView must run before any callback, because it inflates the layout
 * and caches the label and the three dot views that the callbacks use. The drag, ready-to-release
 * and refreshing callbacks each show loadText when it is non-empty and a fixed default otherwise.
 * Refreshing uses a different default from the other two.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class SimpleRefreshHeader implements RefreshHeader {
    private final Context context;
    private TextView dot;
    private TextView dot1;
    private TextView dot2;
    private String loadText;
    private TextView textView;

    public SimpleRefreshHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_refresh_header, parent, false);
        textView = ((TextView) rootView.findViewById(R.id.text));
        dot = (TextView) rootView.findViewById(R.id.dot);
        dot1 = (TextView) rootView.findViewById(R.id.dot1);
        dot2 = (TextView) rootView.findViewById(R.id.dot2);
        return rootView;
    }

    @Override
    public void onStart(int itemViewAdapterPosition, View itemView) {

    }

    @Override
    public void onDragging(float pullDistance, float pullProgress, View itemView) {
        String.valueOf(pullProgress);
        // isNotEmpty treats both null and "" as empty, so clearing loadText with either value
        // brings back the default prompt.
        if (StringUtils.isNotEmpty(loadText)) {
            textView.setText(loadText);
        } else {
            textView.setText("释放显示更多卡片");
        }
    }

    @Override
    public void onReadyToRelease(View itemView) {
        if (StringUtils.isNotEmpty(loadText)) {
            textView.setText(loadText);
        } else {
            textView.setText("释放显示更多卡片");
        }
    }

    @Override
    public void onRefreshing(View itemView) {
        if (StringUtils.isNotEmpty(loadText)) {
            textView.setText(loadText);
        } else {
            textView.setText("正在加载");
        }
    }

    /**
     * The new text shows up only at the next callback; the text already on screen is not changed.
     */
    public void setLoadText(String loadText) {
        this.loadText = loadText;
    }
}
