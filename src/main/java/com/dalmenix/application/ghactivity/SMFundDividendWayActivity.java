/*
 * Hosts the dividend-way selection fragment. initData reads an SMDividendWayActivtiyBean from the
 * intent, copies its fund code and dividend type into the fragment's own bean and attaches the
 * fragment to android.R.id.custom. Without the extra, it only shows a toast and adds no fragment.
 * The back button finishes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.SMDividendWayFragment;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

import java.io.Serializable;

public class SMFundDividendWayActivity extends GHABActivity {
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void setActionbarTitle(Object data, int type) {
        super.setActionbarTitle(data, type);
        tv_title.setText((String) data);

    }

    public static final String DIVIDENDWAYTAG = "DividendWayTag";
    SMDividendWayActivtiyBean SMDividendWayActivtiyBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.sm_choose_dividend_way), 0);
        Intent intent = getIntent();
        SMDividendWayActivtiyBean = (SMDividendWayActivtiyBean) intent.getSerializableExtra(DIVIDENDWAYTAG);
        if (SMDividendWayActivtiyBean != null) {
            // After recreation the fragment manager restores the earlier fragment itself, so
            // adding another here would stack a duplicate. On that path dividendWayFragment stays
            // null.
            if (savedInstanceState != null) return;
            SMDividendWayFragment.DividendWayFramgmetBean dividendWayFragmentBean = new SMDividendWayFragment.DividendWayFramgmetBean();
            dividendWayFragmentBean.fundCode = SMDividendWayActivtiyBean.fundCode;
            dividendWayFragmentBean.dividendType = SMDividendWayActivtiyBean.dividendType;
            dividendWayFragment = new SMDividendWayFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SMDividendWayFragmentTag", dividendWayFragmentBean);
            dividendWayFragment.setArguments(bundle);
            // The fragment is added and shown in two separate transactions.
            // commitAllowingStateLoss lets them run even after state is saved, but the change is
            // dropped if the activity is then restored.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.custom, dividendWayFragment)
                    .commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction()
                    .show(dividendWayFragment)
                    .commitAllowingStateLoss();
        } else {
            GHToast.show("有问题,联系客服 dividendWayFragment=null");
        }

    }


    SMDividendWayFragment dividendWayFragment;

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    /**
     * Launch payload put under DIVIDENDWAYTAG; it must stay Serializable to travel in the intent.
     */
    public static class SMDividendWayActivtiyBean implements Serializable {
        public String fundCode;
        public String dividendType;
    }

}
