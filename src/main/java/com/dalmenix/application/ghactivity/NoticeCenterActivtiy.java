package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.NoticeCenterFragment;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

//消息中心
public class NoticeCenterActivtiy extends GHABActivity {

    TextView tvTitle;
    TextView tvRight;
    ImageView ivRedDot;


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_notice_center_actionbar;
    }

    @Override
    public int layoutId() {
        // This layout must contain fl_content, which the fragment is added into below.
        return R.layout.activity_my_integral;
    }

    @Override
    public void setActionbarTitle(Object title, int userNameResId) {
        super.setActionbarTitle(title, userNameResId);
        tvTitle.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.notice_center), 0);
        tvRight.setText(getResources().getString(R.string.notice_custom_message));
        if (savedInstanceState == null) {
            NoticeCenterFragment noticeCenterFragment = new NoticeCenterFragment();
            // The fragment is tagged with its simple class name, and commitAllowingStateLoss lets both
            // commits run even after state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, noticeCenterFragment, NoticeCenterFragment.class.getSimpleName()).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(noticeCenterFragment).commitAllowingStateLoss();
        }
        // The red dot shows the unread count only at creation; clickRedDot is what hides it later.
        if (CustomerServiceHelper.getUnreadCount() > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }

    }

    /**
     * Bound by the injector to clicks on the fl_red container.
     */
    public void clickRedDot() {
        CustomerServiceHelper.openOnlineFeedback();
        CustomerServiceHelper.customSensors(getResources().getString(R.string.notice_center));
        ivRedDot.setVisibility(View.GONE);
    }

    public void finish(View mView) {
        activityFinish();
    }
}
