/*
 * Shows a cash-treasure invest result built from a CashTreasureInvestResultBean passed under the
 * "cashtreasureinvestresultbean" Intent extra. initData sets the title, reads the bean and fills
 * the five detail views through setData. The injected click handler finish(View) later checks the
 * same bean's type to decide whether to open MineWalletActivity before closing.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghbean.CashTreasureInvestResultBean;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class CashTreasureInvestResultActivity extends GHABActivity {
    TextView  tvTitle;
    TextView  tvResult;
    TextView tvSuccessOneContent;
    TextView tvSuccessTwoContent;
    TextView tvSuccessThreeContent;
    TextView tvInvestResultFirst;
    TextView tvInvestResultTwo;

    CashTreasureInvestResultBean infoBean;

    @Override
    public int layoutId() {
        return R.layout.activity_cash_treasure_result;
    }

    @Override
    public void setActionbarTitle(Object title, int colorID) {
        super.setActionbarTitle(title, colorID);

        // Only String titles work here; any other type throws ClassCastException.
        tvTitle.setText((String) title);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        setActionbarTitle(getResources().getString(R.string.result_detail), 0);
        if (getIntent() != null){

            infoBean = (CashTreasureInvestResultBean) getIntent().getSerializableExtra("cashtreasureinvestresultbean");
            // setData runs only when an Intent exists, and it leaves every view untouched when the
            // extra is absent.
            setData(infoBean);
        }
    }

    private void setData(CashTreasureInvestResultBean bean){
        if (bean != null){
            tvSuccessOneContent.setText(bean.bankName);
            tvSuccessTwoContent.setText(bean.money);
            // bean.date is formatted into both the monthly-save text and the later-investment
            // text, and a literal suffix is appended only after the first.
            tvSuccessThreeContent.setText(getString(R.string.every_month_save_date,bean.date)+"日");
            tvInvestResultFirst.setText(getString(R.string.invest_date_first,bean.first_date));
            tvInvestResultTwo.setText(getString(R.string.invest_date_later,bean.date));
        }
    }

    /**
     * This overload is separate from Activity.finish(); with a null bean or any type other than
     * product_description, it only closes the screen through activityFinish.
     */
    public void finish(View v){
        if (infoBean != null && "product_description".equals(infoBean.type)) {
            GHHelper.intentTo(MineWalletActivity.class);
        }
        activityFinish();

    }

}
