/*
 * Hosts the points mall fragment under a custom action bar whose right-hand text opens the points
 * rule page. initData sets the title and right label. It then reuses an IntegralMallFragment
 * already registered under its simple class name, or adds a new one to integral_mall_container,
 * and finally shows it.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.IntegralMallFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class IntegralMallActivity extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @Override
    public void setActionbarTitle(Object title, int viewid) {
        super.setActionbarTitle(title, viewid);
        tv_title.setText((String) title);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setActionbarTitle(GHHelper.getInstance().getString(R.string.integral_mall), 0);
        tvRight.setText(GHHelper.getInstance().getString(R.string.integral_rule));
        // Looking the fragment up by tag first means that, after the activity is recreated, the
        // fragment the manager restored is reused. Without this, a second copy would be added to
        // the container.
        IntegralMallFragment integralMallFragment = (IntegralMallFragment) getSupportFragmentManager().findFragmentByTag(IntegralMallFragment.class.getSimpleName());
        if (integralMallFragment == null) {
            integralMallFragment = new IntegralMallFragment();
            // commitAllowingStateLoss lets the add proceed even after state has been saved. The
            // cost is that the change may be lost if the activity is then killed.
            getSupportFragmentManager().beginTransaction().add(R.id.integral_mall_container, integralMallFragment, IntegralMallFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
        // This separate show transaction runs for both a newly added and a found fragment, so
        // either one becomes visible if it was hidden.
        getSupportFragmentManager().beginTransaction().show(integralMallFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    @OnClick(R.id.tv_right)
    public void integralRule(View v) {
        // Opens the rule page at a fixed address through GHAppUtils.goWebForParameter.
        GHAppUtils.goWebForParameter("https://www.fundapp.example/activity/point/policy");
    }
}
