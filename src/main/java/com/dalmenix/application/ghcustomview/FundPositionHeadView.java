/*
 * Shows a fund's holding summary: one headline factor, three signed factors, and extra factors
 * laid out two per row in a gray layout that can be toggled. setData and setInTransitStr fill the
 * view, and each first calls ensureBound, which binds the fields again if a detach cleared them.
 * setData also stores the factor list, fund code and category. The click handlers read those later
 * to open a factor-explanation dialog or a transaction screen.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghbean.FundCardNouns;
import com.dalmenix.application.ghfragment.GHFundNounsDialogFragment;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

public class FundPositionHeadView extends RelativeLayout {
    TextView holdAssetsTxt;
    TextView holdAssetsValueTxt;
    TextView titleFactorTxt2;
    TextView titleFactorValueTxt2;
    TextView titleFactorTxt3;
    TextView titleFactorValueTxt3;
    TextView titleFactorTxt4;
    TextView titleFactorValueTxt4;

    /**
     * Holds the gray rows that setData rebuilds from factors at index 4 and up.
     */
    LinearLayout grayFactorsLayout;

    View tradeProcessView;
    TextView countInTransitTxt;

    /**
     * These four are reassigned for every gray row, so afterwards they point into the last row
     * built.
     */
    private TextView grayFactorTitleTxt1;
    private TextView grayFactorValueTxt1;
    private TextView grayFactorTitleTxt2;
    private TextView grayFactorValueTxt2;

    ImageView shrinkView;

    private String fund_code;
    /**
     * Starts false and flips on every toggle. While false, the next click shows the gray rows.
     */
    private boolean isSpread;

    /**
     * Stays null until setData receives a list of at least four factors.
     */
    private List<FundPositionApiBean.Factor> factors;
    private DialogFragment mFragment;
    /**
     * Stored by setData and compared with "MONEY" in showFundNoun to choose the percentage
     * formatter.
     */
    private String cat;

    public FundPositionHeadView(Context context) {
        super(context);
        init();
    }

    public FundPositionHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundPositionHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init binds the fields when the view is made; this binds them again after a detach
        // cleared them.
        ButterKnife.inject(this, this);
    }

    /**
     * inflate attaches the layout under this view, so the binding can find its ids inside this
     * view.
     */
    private void init() {
        inflate(getContext(), R.layout.fund_hold_header, this);
        ButterKnife.inject(this, this);

    }

    /**
     * The colour follows only the sign of value: zero gives FF666666, positive gives GHEF5350, and
     * anything else gives text_689F38. For example, -1.5 gives text_689F38, and NaN also falls to
     * that last branch because both comparisons are false.
     */
    private void setTextColor(TextView titleFactorValueTxt, double value) {
        if (value == 0) {
            titleFactorValueTxt.setTextColor(GHHelper.getColor(R.color.FF666666));
        } else if (value > 0) {
            titleFactorValueTxt.setTextColor(GHHelper.getColor(R.color.GHEF5350));
        } else {
            titleFactorValueTxt.setTextColor(GHHelper.getColor(R.color.text_689F38));
        }
    }

    /**
     * fund_code and cat are stored before the check, so tradeProcess and showFundNoun see them
     * even when factors are rejected. A null list, or one with fewer than four items, leaves the
     * earlier texts and list in place.
     */
    public void setData(List<FundPositionApiBean.Factor> factors, String fund_code, String cat) {
        ensureBound();
        this.fund_code = fund_code;
        this.cat = cat;
        if (factors == null || factors.size() < 4) {
            L.i("factors 数据返回错误");
            return;
        }

        // With exactly four factors there are no gray rows, so the toggle arrow is hidden.
        if (factors.size() == 4) {
            shrinkView.setVisibility(GONE);
        }
        this.factors = factors;

        holdAssetsTxt.setText(factors.get(0).name);
        holdAssetsValueTxt.setText(factors.get(0).text);

        titleFactorTxt2.setText(factors.get(1).name);
        titleFactorValueTxt2.setText(factors.get(1).text);
        setTextColor(titleFactorValueTxt2, factors.get(1).value);

        titleFactorTxt3.setText(factors.get(2).name);
        titleFactorValueTxt3.setText(factors.get(2).text);
        setTextColor(titleFactorValueTxt3, factors.get(2).value);

        titleFactorTxt4.setText(factors.get(3).name);
        titleFactorValueTxt4.setText(factors.get(3).text);
        setTextColor(titleFactorValueTxt4, factors.get(3).value);

        int size = factors.size();
        // Cleared first so that calling setData again does not stack old gray rows.
        grayFactorsLayout.removeAllViews();
        // Each gray row shows two factors, so the index advances twice per row
        for (int i = 4; i < size; i++) {
            final View grayView = View.inflate(getContext(), R.layout.ll_gray_factors_items, null);
            grayFactorsLayout.addView(grayView);
            grayFactorTitleTxt1 = (TextView) grayView.findViewById(R.id.tv_gray_factor_title1);
            grayFactorTitleTxt2 = (TextView) grayView.findViewById(R.id.tv_gray_factor_title2);
            grayFactorValueTxt1 = (TextView) grayView.findViewById(R.id.tv_gray_factor_value1);
            grayFactorValueTxt2 = (TextView) grayView.findViewById(R.id.tv_gray_factor_value2);
            grayFactorTitleTxt1.setText(factors.get(i).name);
            grayFactorValueTxt1.setText(factors.get(i).text);
            // The pre-increment moves to the row's second factor. With size 7, rows are built for
            // 4 and 5, then for 6 alone, and the second cell of that last row keeps its layout
            // default.
            if (++i < size) {
                grayFactorTitleTxt2.setText(factors.get(i).name);
                grayFactorValueTxt2.setText(factors.get(i).text);
            }
        }

    }

    /**
     * Builds three cards from factors 1 to 3 and records which row was tapped as position 0, 1 or
     * 2. factors is only ever assigned a list of four or more, so indexes 1 to 3 exist. If setData
     * never accepted a list, the dialog opens with no cards.
     */
    public void showFundNoun(View view) {
        mFragment = GHFundNounsDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        FundCardNouns fundCardNouns = new FundCardNouns();
        FundCardNouns.FundCardBean fundCardBean = new FundCardNouns.FundCardBean();
        if (factors != null && factors.size() > 0) {
            fundCardBean.title = factors.get(1).name;
            fundCardBean.amount = GHStringUtils.getProfitString(factors.get(1).value);
            fundCardBean.nounInterpretation = factors.get(1).desc;
            fundCardNouns.nouns.add(fundCardBean);

            FundCardNouns.FundCardBean fundCardBean1 = new FundCardNouns.FundCardBean();
            fundCardBean1.title = factors.get(2).name;
            fundCardBean1.amount = GHStringUtils.getProfitString(factors.get(2).value);
            fundCardBean1.nounInterpretation = factors.get(2).desc;
            fundCardNouns.nouns.add(fundCardBean1);

            FundCardNouns.FundCardBean fundCardBean2 = new FundCardNouns.FundCardBean();
            fundCardBean2.title = factors.get(3).name;
            // cat must be non-null here. "MONEY" picks getProfitPercentString1, and any other
            // category picks getProfitPercentString.
            if (cat.equals("MONEY")) {
                fundCardBean2.amount = GHStringUtils.getProfitPercentString1(factors.get(3).value);
            } else {
                fundCardBean2.amount = GHStringUtils.getProfitPercentString(factors.get(3).value);
            }

            fundCardBean2.nounInterpretation = factors.get(3).desc;
            fundCardNouns.nouns.add(fundCardBean2);
            switch (view.getId()) {
                case R.id.ll_fund_noun1:
                    fundCardNouns.position = 0;

                    break;
                case R.id.ll_fund_noun2:
                    fundCardNouns.position = 1;
                    break;
                case R.id.ll_fund_noun3:
                    fundCardNouns.position = 2;
                    break;

            }
        }
        bundle.putSerializable("nouns", fundCardNouns);
        mFragment.setArguments(bundle);
        // The dialog is shown on the current activity's fragment manager with no tag.
        mFragment.show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), null);

    }


    /**
     * Passes the stored fund_code under FUND_CODE, which is null if setData has not run yet.
     */
    public void tradeProcess(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(SMFundTransactionAndBonusActivtiy.FUND_CODE, fund_code);
        GHHelper.intentTo(SMFundTransactionAndBonusActivtiy.class, bundle);
    }

    /**
     * Each click sets the arrow and the gray-row visibility from the current isSpread, then flips
     * isSpread for the next click.
     */
    public void shrinkView(View view) {
        if (isSpread) {
            shrinkView.setImageResource(R.drawable.complete_task_arrow);
            grayFactorsLayout.setVisibility(View.GONE);
        } else {
            shrinkView.setImageResource(R.drawable.complete_task_down_arrow);
            grayFactorsLayout.setVisibility(View.VISIBLE);
        }
        isSpread = !isSpread;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Nulls the bound fields; onAttachedToWindow or the next ensureBound call binds them
        // again.
        ButterKnife.reset(this);
    }

    /**
     * tradeProcessView serves as the marker because reset clears every bound field together.
     */
    private void ensureBound() {
        if (tradeProcessView == null) {
            ButterKnife.inject(this, this);
        }
    }

    /**
     * A null or empty string hides the whole in-transit row. Otherwise the row is shown with the
     * text.
     */
    public void setInTransitStr(String inTransitStr) {
        ensureBound();
        if (TextUtils.isEmpty(inTransitStr)) {
            tradeProcessView.setVisibility(GONE);
        } else {
            tradeProcessView.setVisibility(VISIBLE);
            countInTransitTxt.setText(inTransitStr);
        }
    }
}
