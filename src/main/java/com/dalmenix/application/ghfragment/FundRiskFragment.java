/*
 * Shows a translucent loading dialog with a spinning image while the presenter fetches risk
 * information for a fund's risk level, then dismisses itself and decides where the user goes.
 * newInstance stores the risk level and a destination url in the arguments, and initData reads
 * them, asks the presenter for risk data and prepares the rotation that onResume starts. The
 * presenter answers through showRiskInfo or showServiceError, and both dismiss this dialog first.
 * When the answer carries neither a button url nor info text, the stored url is opened directly;
 * otherwise a RiskEvaluationDialogFragment asks for confirmation before navigating.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghfragmentipresenter.FundRiskFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundRiskFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.FundRiskFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(value = FundRiskFragmentPresenter.class)
public class FundRiskFragment extends GHDialogFragment<FundRiskFragmentIPresenter> implements FundRiskFragmentIView {

    public static FundRiskFragment newInstance(String riskLevel, String url) {
        FundRiskFragment fragment = new FundRiskFragment();
        Bundle bundle=new Bundle();
        bundle.putString("risk_level",riskLevel);
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Destination opened when no risk prompt is needed, or when the prompt's button has no url of
     * its own.
     */
    private String url;
    public ImageView ivLoading;
    private Animation rotateAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public int layoutId() {
        return R.layout.gh_fragment_loading_transparent;
    }

    @Override
    public void initData(Bundle saveData) {
        super.initData(saveData);
        String riskLevel = getArguments().getString("risk_level");
        url = getArguments().getString("url");
        // onResume starts the spinner only after this method has created rotateAnimation; before
        // that, its null check skips the call.
        getPresenter().getRisk(riskLevel);
        rotateAnimation = GHViewUtils.getRotateAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rotateAnimation != null) {
            ivLoading.startAnimation(rotateAnimation);
        }
    }
    
    @Override
    public void showRiskInfo(final RiskInfoApiBean riskInfo) {
        dismiss();
        if (riskInfo != null && riskInfo.success) {
            // When both fields are empty there is nothing to warn about, so the stored url is
            // followed straight away; StringUtils.isEmpty treats null and an empty string alike.
            if(StringUtils.isEmpty(riskInfo.data.button.url) && StringUtils.isEmpty(riskInfo.data.info)){
                GHAppUtils.urlGoActivity(url,false);
            }else {
                // A null button text falls back to the continue_to_purchase string, while the
                // cancel label and the title always come from string resources.
                RiskEvaluationDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle),riskInfo.data.button.text == null ? GHHelper.getInstance().getString(R.string.continue_to_purchase) : riskInfo.data.button.text, GHHelper.getInstance().getString(R.string.risk_prompt), riskInfo.data.info, "", new RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack() {
                    @Override
                    public void comfirm() {
                        // A button url sent by the server takes precedence over the fragment's own
                        // url.
                        if(StringUtils.isNotEmpty(riskInfo.data.button.url)){
                            Bundle bundle = new Bundle();
                            bundle.putString(WebForParameterActivity.URL,riskInfo.data.button.url);
                            GHHelper.intentTo(WebForParameterActivity.class,bundle);
                        }else {
                            GHAppUtils.urlGoActivity(url,false);
                        }

                    }

                    @Override
                    public void cancle() {

                    }
                }).show(getFManager(),"");
            }
        }
    }

    @Override
    public void showServiceError() {
        dismiss();
    }
}
