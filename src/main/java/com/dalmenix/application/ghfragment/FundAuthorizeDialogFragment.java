/*
 * A translucent dialog with no title that asks the user to authorize fund access and reports the
 * outcome to a caller-supplied IntegralDialogBean callback. Each newInstance factory stores the
 * callback, plus an optional background, auth flag or type, in the arguments. initData reads them
 * back and sets the texts. Confirm asks the presenter to authorize, and the view-interface methods
 * switch the dialog between its button row, a loading view and a single success button. The
 * success button and the cancel button both dismiss the dialog and then call comfirm or cancle on
 * the callback.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghfragmentipresenter.FundAuthorizeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundAuthorizeDialogFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.FundAuthorizeDialogFragmentPresenter;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;

@Presenter(value = FundAuthorizeDialogFragmentPresenter.class)
public class FundAuthorizeDialogFragment extends GHDialogFragment<FundAuthorizeDialogFragmentIPresenter> implements FundAuthorizeDialogFragmentIView {

    public static final String INTEGRAL = "FundAuthorizeDialog";
    public static final String BGRES = "bgRes";
    /**
     * These are the argument keys. The type key is written as the literal 'type' rather than a
     * constant, so newInstance and initData must keep that same spelling.
     */
    public static final String ISNEEDAUTH = "is_need_auth";

    /**
     * These fields are not private because the view injector in the same package assigns them
     * directly.
     */
    TextView tvContent;
    TextView tvCancle;
    TextView tvConfirm;
    RelativeLayout rlHalf;
    RelativeLayout rlLoding;
    LinearLayout llButtomTwo;
    TextView tvButtomOne;

    private int bgRes;
    /**
     * The callback is Serializable so it can travel in the argument bundle.
     */
    private IntegralDialogBean integralDialogBean;
    private String content;
    private String comfirm;
    private String cancle;
    private boolean isNeedAuth;
    private int type;


    public static FundAuthorizeDialogFragment newInstance(IntegralDialogBean integralDialogBean) {
        FundAuthorizeDialogFragment newFragment = new FundAuthorizeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTEGRAL, integralDialogBean);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    public static FundAuthorizeDialogFragment newInstance(IntegralDialogBean integralDialogBean, boolean isAuth, int type) {
        FundAuthorizeDialogFragment newFragment = new FundAuthorizeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTEGRAL, integralDialogBean);
        bundle.putBoolean(ISNEEDAUTH, isAuth);
        bundle.putInt("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    public static FundAuthorizeDialogFragment newInstance(IntegralDialogBean integralDialogBean, int bgRes) {
        FundAuthorizeDialogFragment newFragment = new FundAuthorizeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTEGRAL, integralDialogBean);
        bundle.putInt(BGRES, bgRes);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for it to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle arguments) {
        integralDialogBean = (IntegralDialogBean) getArguments().getSerializable(INTEGRAL);
        // Keys missing from the bundle read as 0 or false. The one-argument factory therefore
        // yields bgRes 0 and type 0, and bgRes 0 keeps the layout's own background.
        bgRes = getArguments().getInt(BGRES);
        isNeedAuth = getArguments().getBoolean(ISNEEDAUTH, false);
        type = getArguments().getInt("type");
        if (bgRes != 0) {
            rlHalf.setBackgroundResource(bgRes);
        }
        tvContent.setText(getString(R.string.fund_authorization_content));
        tvCancle.setText(getString(R.string.cancle));
        tvConfirm.setText(getString(R.string.now_authorizationt));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fund_authorize;
    }


    /**
     * Dismisses the dialog with state loss allowed, then notifies the callback if one was
     * supplied.
     */
    public void cancle(View view) {
        dismissAllowingStateLoss();
        if (integralDialogBean != null) {
            integralDialogBean.cancle();
        }
    }


    public void comfirm() { // 请求服务器基金开户接口
        getPresenter().fundAuthorize();
    }


    /**
     * This button is shown by setSuccessContent. Clicking it closes the dialog and passes the
     * success on through the callback's comfirm.
     */
    public void buttomOne(View view) { // 成功：继续定投
        dismissAllowingStateLoss();
        if (integralDialogBean != null) {
            integralDialogBean.comfirm();
        }
    }

    /**
     * 设置加载中
     */
    @Override
    public void setLoadingContent() {
        llButtomTwo.setVisibility(View.GONE);
        tvButtomOne.setVisibility(View.GONE);
        rlLoding.setVisibility(View.VISIBLE);
    }


    /**
     * 设置成功状态
     */
    @Override
    public void setSuccessContent() {
        llButtomTwo.setVisibility(View.GONE);
        tvButtomOne.setVisibility(View.VISIBLE);
        rlLoding.setVisibility(View.GONE);
        tvButtomOne.setText(getString(R.string.continued_investment));
        // type 1 overrides the default button text set just above.
        if (type == 1) {
            tvButtomOne.setText("继续设置定投");
        }
        tvContent.setText(R.string.success_authorization);
    }

    /**
     * 关闭加载中，返回初始状态
     */
    @Override
    public void setCloseLoadingContent() {
        // Restores the two-button row so the user can try again or cancel.
        llButtomTwo.setVisibility(View.VISIBLE);
        rlLoding.setVisibility(View.GONE);
        tvButtomOne.setVisibility(View.GONE);
    }


    public interface IntegralDialogBean extends Serializable {
        void cancle();

        void comfirm();
    }

}
