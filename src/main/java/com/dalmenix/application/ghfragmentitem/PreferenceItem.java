/*
 * init collects the three injected circles into an array, and bindData walks that array by index
 * against the bean's simpleItemBean list, so the first three entries fill the circles in order and
 * any further ones are not shown. Each shown circle gets a click listener that writes its checked
 * state back into its DictsBean, and a floating animation started after a delay that depends on
 * row and column.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Path;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.PreferenceItemBean;
import com.dalmenix.application.ghcustomview.PreferenceView;
import com.dalmenix.application.ghevent.PreferenceEvent;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * 每日卡片订阅的一列：最多三个可勾选的圆形标签（PreferenceView），缓慢漂浮；
 * 点击切换是否订阅，并发出PreferenceEvent让页面重新统计选中的代码
 */
public class PreferenceItem extends GHAdapterItem<PreferenceItemBean> {
    @InjectView(R.id.pv_preference_one) PreferenceView pvPreferenceOne;
    @InjectView(R.id.pv_preference_two) PreferenceView pvPreferenceTwo;
    @InjectView(R.id.pv_preference_three) PreferenceView pvPreferenceThree;
    private PreferenceView[] views;

    @Override
    public int getItemLayout() {
        return R.layout.item_preference;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
        views = new PreferenceView[]{pvPreferenceOne, pvPreferenceTwo, pvPreferenceThree};
    }

    @Override
    public void bindData(PreferenceItemBean data, int position) {
        for (int i = 0; i < views.length; i++) {
            final PreferenceView view = views[i];
            // Slots past the end of the list, or all three when the list is null, stop any running
            // animation, lose their listener and turn INVISIBLE, which keeps their space in the
            // layout; this matters when a recycled column held more tags before.
            if (data.simpleItemBean == null || i >= data.simpleItemBean.size()) {
                view.stopAnim();
                view.setOnClickListener(null);
                view.setVisibility(View.INVISIBLE);
                continue;
            }
            final PreferenceItemBean.DictsBean dictsBean = data.simpleItemBean.get(i);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check box has already toggled itself.
                    dictsBean.is_subscribe = view.isChecked();
                    GHHelper.eventPost(new PreferenceEvent());
                }
            });
            // Column and row give each circle its own phase, so they do not float in step.
            final long delay = (position * 3L + i) * 300;
            // Deferred through post, so floatPath reads width and height later than the bind
            // itself.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.createAnimHelper(dictsBean, floatPath(view), 3000, true).startAnim(delay);
                }
            });
        }
    }

    /**
     * A small closed circle around the view's centre for the tag to float along.
     */
    private Path floatPath(View view) {
        Path path = new Path();
        // dp2px keeps the 4 dp drift the same physical size on any screen density.
        path.addCircle(view.getWidth() / 2f, view.getHeight() / 2f, GHViewUtils.dp2px(4), Path.Direction.CW);
        return path;
    }
}
