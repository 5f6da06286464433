/*
 * Shows a redemption confirmation list whose rows are drawn by SuperFundRedeemConfirmItem. A
 * footer holds the confirm date, an agreement link and a row that opens a
 * FundRedeemDialogFragment. initData reads two intent extras; the type bean configures the
 * presenter and triggers a request for the confirm date, which setDate writes into the footer.
 * When the type is 1 and the list extra has entries, those entries fill the list and the agreement
 * stays visible; otherwise the agreement is hidden and bank products are requested. Confirming
 * asks the presenter for an SMS code.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmBean;
import com.dalmenix.application.ghbean.SuperFundRedeemConfirmTypeBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.SuperRedeemConfirmFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.SuperFundRedeemConfirmItem;
import com.dalmenix.application.ghfragmentiview.SuperFundRedeemConfirmFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.SuperFundRedeemConfirmPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

/**
 * 赎回确认页面（超级摇钱树）
 */
@Presenter({SuperFundRedeemConfirmPresenter.class})
public class SuperFundRedeemConfirmFragment extends GHRecycleListFragment<SuperRedeemConfirmFragmentIPresenter> implements View.OnClickListener, SuperFundRedeemConfirmFragmentIView {

    @InjectView(R.id.tv_fund_redeem_confirm)
    TextView tvFundRedeemConfirm;//确认信息
    private TextView tvSuperFundRedeemConfirmDate;
    private TextView tvSuperFundRedeemConfirmAgreement;
    // Created on the first tap of the footer row and reused afterwards.
    private FundRedeemDialogFragment  fundRedeemDialogFragment;
    // Kept after initData so onResume can pass on its riskLevel.
    private SuperFundRedeemConfirmTypeBean superFundRedeemConfirmTypeBean;


    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SuperFundRedeemConfirmItem();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_super_fund_redeem_confirm;
    }

    @Override
    public int getFooterLayout() {
        // The footer holds the date, agreement and dialog-row views that initFootView looks up by
        // id.
        return R.layout.fragment_fund_redeem_confirm_footer;
    }


    /**
     * 页面跳转的时候收到的参数信息
     * SuperFundRedeemConfirmBean: 确认所需的数据
     * superFundRedeemConfirmTypeBean:初始参数和单只基金信息
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both extras come from the hosting activity's intent, not from fragment arguments, and
        // either may be null.
        ArrayList<SuperFundRedeemConfirmBean> superFundRedeemConfirmBean= (ArrayList<SuperFundRedeemConfirmBean>) getActivity().getIntent().getSerializableExtra("fundredeemconfirminfo");
        superFundRedeemConfirmTypeBean= (SuperFundRedeemConfirmTypeBean) getActivity().getIntent().getSerializableExtra("fundredeemconfirminfo_type");
        // Footer views must be found before setAgreeMentClick reads the agreement text and before
        // setDate writes the date.
        initFootView();
        setAgreeMentClick();
        if (superFundRedeemConfirmTypeBean!=null){
           getPresenter().initData(superFundRedeemConfirmTypeBean,superFundRedeemConfirmBean);
            getPresenter().getConfirmDate(superFundRedeemConfirmTypeBean.fof_code);
        }
        // With type 1 but a null or empty list, nothing is filled in and the else branch is
        // skipped as well.
        if(superFundRedeemConfirmTypeBean!=null&&superFundRedeemConfirmTypeBean.type==1){
            if(superFundRedeemConfirmBean!=null&&superFundRedeemConfirmBean.size()>0){
               setData(superFundRedeemConfirmBean);
            }
        }
        else {
            // Reached when the type bean is missing or its type is not 1; in the missing case
            // getBankProduct still runs, although the presenter was never given a bean.
            tvSuperFundRedeemConfirmAgreement.setVisibility(View.GONE);
            getPresenter().getBankProduct();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // superFundRedeemConfirmTypeBean may be null here when the intent carried no type extra.
        if (superFundRedeemConfirmTypeBean != null) {
            // Runs on every resume with the risk level carried in the intent.
            getPresenter().getRisk(superFundRedeemConfirmTypeBean.riskLevel);
        }
    }

    //初始化下部信息
    private void initFootView() {
        View footView=getFooterView();
        footView.findViewById(R.id.rl_super_fund_redeem_confirm).setOnClickListener(this);
        tvSuperFundRedeemConfirmDate= (TextView) footView.findViewById(R.id.tv_super_fund_redeem_confirm_date);
        tvSuperFundRedeemConfirmAgreement= (TextView) footView.findViewById(R.id.tv_super_fund_redeem_confirm_agreement);
    }

    //协议点击
    private void setAgreeMentClick() {
       // Only text longer than 14 characters gets a link, and the link covers its last 14
       // characters; e.g. a 30-character text makes characters 16 to 30 clickable.
       if( tvSuperFundRedeemConfirmAgreement.getText().length()>14){
           SpannableString str = new SpannableString(tvSuperFundRedeemConfirmAgreement.getText());
           GHStringUtils.setClickableTextView(tvSuperFundRedeemConfirmAgreement, str, tvSuperFundRedeemConfirmAgreement.getText().length()- 14, tvSuperFundRedeemConfirmAgreement.getText().length(), new GHStringUtils.MyClickSpan(new GHStringUtils.OnTextViewClickLinstener() {
               @Override
               public void clickTextView() {
                   Bundle bundle = new Bundle();
                   // The page address is the configured base URL plus a fixed protocol path,
                   // passed under WebForParameterActivity.URL.
                   bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL+"/h5/protocol/cjzh.html");
                   intent2Activity(WebForParameterActivity.class, bundle);
               }
               @Override
               public void setStyle(TextPaint tp) {
                   tp.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_1975d1));
                   tp.setUnderlineText(false);//去除下划线
               }
           }));
       }
    }
    @OnClick(R.id.tv_fund_redeem_confirm)
    public void redeemConfirm()
    {
        // Only asks the presenter for an SMS code; any redemption data it uses was passed to it in
        // initData.
        getPresenter().getSmsCode();
    }

    @Override
    @Instrumented
    public void onClick(View v)
    {
        // Reports the click to the GrowingIO agent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId())
        {
            case R.id.rl_super_fund_redeem_confirm:
                if(fundRedeemDialogFragment==null){
                    fundRedeemDialogFragment=FundRedeemDialogFragment.newInstance();
                }
                FragmentManager fManager=getFManager();
                // Shown through VdsAgent.showDialogFragment when it is a DialogFragment, otherwise
                // through its own show; both paths use an empty tag.
                if(!(fundRedeemDialogFragment instanceof DialogFragment)){
                    fundRedeemDialogFragment.show(fManager,"");
                    break;
                }
                VdsAgent.showDialogFragment((DialogFragment) fundRedeemDialogFragment,fManager,"");
                break;
        }
    }

    @Override
    public void setDate(String date) {
        // The ISO 8601 string is parsed, reformatted by getStringForMedium and followed by the
        // estimate label in parentheses.
        tvSuperFundRedeemConfirmDate.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(date))+"("+getString(R.string.super_fund_purchase_estimate)+")");
    }
}
