/*
 * Shows the service-plan page in one of two states, chosen on every resume by the isLogn flag.
 * When that flag is set the presenter is asked for the plan detail, which arrives through
 * setServicePlanDetail; otherwise it is asked for a count, which arrives through
 * setServicePlanCount. Each setter shows its own container and hides the other, so the screen
 * reflects whichever result came last. Clicks wired by the injector go to myPlan and UnMyPlan,
 * which pass straight to the presenter.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalmenix.application.ghbean.ServicePlanBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.ServicePlanFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.ServicePlanFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.ServicePlanFragmentPresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(ServicePlanFragmentPresenter.class)
public class ServicePlanFragment extends GHFragment<ServicePlanFragmentIPresenter> implements ServicePlanFragmentIView {
    TextView tvServiceMyPlanningCount;
    LinearLayout llSeviceNoPlan;
    ScrollView svServicePlan;
    ImageView ivServiceMyPlanningData;
    TextView tvServiceMyPlanningData;
    TextView tvServiceMyPlanningDes;
    ImageView ivServiceMyPlanningStage;
    TextView tvServiceMyPlanningFreedom;
    TextView tvServiceMyPlanningActionCount;
    LinearLayout llServiceMyPlanningData;
    TextView tvServiceMyPlanningStage;
    RelativeLayout rlServiceMyPlanning;

    @Override
    public int layoutId() {
        return R.layout.fragment_service_plan;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this in onResume rather than initData means a change in login state is picked up
        // the next time the page comes back to the foreground.
        if (LocalContantsConfig.getIntance().isLogn) {
            getPresenter().getServicePlan();
        } else {
            getPresenter().getServicePlanCount();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    public void setServicePlanCount(String count) {
        // Shows the no-plan container and hides the detail scroll view.
        llSeviceNoPlan.setVisibility(View.VISIBLE);
        svServicePlan.setVisibility(View.GONE);
        // count fills the format argument of service_plan_people; for example, "12" is placed into
        // that string's placeholder.
        tvServiceMyPlanningCount.setText(getString(R.string.service_plan_people, count));
    }

    @Override
    public void setServicePlanDetail(ServicePlanBean servicePlanBean) {
        svServicePlan.setVisibility(View.VISIBLE);
        llSeviceNoPlan.setVisibility(View.GONE);
        // An expired plan shows update_data with color GHDD5162, the shape_my_plan background and
        // a visible icon. Otherwise the icon is hidden and exclusive_advice is shown with GH4DB6AC
        // on shape_my_plan_update.
        if (servicePlanBean.is_expired) {
            tvServiceMyPlanningData.setText(getString(R.string.update_data));
            tvServiceMyPlanningData.setTextColor(getResources().getColor(R.color.GHDD5162));
            llServiceMyPlanningData.setBackgroundResource(R.drawable.shape_my_plan);
            ivServiceMyPlanningData.setVisibility(View.VISIBLE);
        } else {
            ivServiceMyPlanningData.setVisibility(View.GONE);
            tvServiceMyPlanningData.setText(getString(R.string.exclusive_advice));
            tvServiceMyPlanningData.setTextColor(getResources().getColor(R.color.GH4DB6AC));
            llServiceMyPlanningData.setBackgroundResource(R.drawable.shape_my_plan_update);
        }
        tvServiceMyPlanningStage.setText(servicePlanBean.title);
        tvServiceMyPlanningDes.setText(servicePlanBean.app_intro);
        // stage picks the artwork, with 1 to 4 mapping to service_plan_bg, bg2, bg3 and bg4. Any
        // other value keeps whatever image was shown before.
        switch (servicePlanBean.stage) {
            case 1:
                ivServiceMyPlanningStage.setImageResource(R.drawable.service_plan_bg);
                break;
            case 2:
                ivServiceMyPlanningStage.setImageResource(R.drawable.service_plan_bg2);
                break;
            case 3:
                ivServiceMyPlanningStage.setImageResource(R.drawable.service_plan_bg3);
                break;
            case 4:
                ivServiceMyPlanningStage.setImageResource(R.drawable.service_plan_bg4);
                break;
        }
        tvServiceMyPlanningFreedom.setText(servicePlanBean.freedom);
        tvServiceMyPlanningActionCount.setText(servicePlanBean.action_count);
    }

    /**
     * Reached from both rl_service_my_planning and tv_service_my_plan_see through the injector.
     */
    public void myPlan() {
        getPresenter().myPlan();
    }

    /**
     * Reached from tv_service_my_planning; all the work is done by the presenter.
     */
    public void UnMyPlan() {
        getPresenter().UnMyPlan();
    }

}
