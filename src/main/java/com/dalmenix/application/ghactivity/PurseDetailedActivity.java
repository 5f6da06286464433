/*
 * Shows wallet records for one of three income types, with the title acting as a dropdown to
 * switch type. initData reads the type and a profit value from the intent, puts a
 * PureseDetailedListFragment into fl_list_content and sets the title. After that, each income row
 * handler closes the dropdown, stores the new type, updates the title and passes the type to the
 * fragment. isdown and the title's arrow drawable together track whether the dropdown is closed,
 * and every path that closes it resets both.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghbean.PurseDetailedType;
import com.dalmenix.application.ghfragment.PureseDetailedListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class PurseDetailedActivity extends GHABActivity {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.iv_seven_isdefault)
    ImageView ivSevenIsdefault;
    @InjectView(R.id.iv_million_isdefault)
    ImageView ivMillionIsdefault;
    @InjectView(R.id.iv_accumulation_isdefault)
    ImageView ivAccumulationIsdefault;
    @InjectView(R.id.rl_choose)
    RelativeLayout rlChoose;
    /**
     * True while the dropdown is closed; clickTitle flips it and the row handlers set it back to
     * true.
     */
    private boolean isdown = true;
    private Drawable drawableDown;
    private Drawable drawableTop;

    private PureseDetailedListFragment pureseDetailedListFragment;

    /**
     * Default type, replaced in initData by whatever the type extra holds, so the caller has to
     * supply that extra.
     */
    private PurseDetailedType pureseDetailedType = PurseDetailedType.ACCUMULATIONINCMOETYPE;

    /**
     * Intent extra keys; initData reads the same literal strings.
     */
    public static final String TYPE = "type";

    public static final String PROFIT = "profit";

    @Override
    public int actionBarLayoutID() {
        return R.layout.activitybar_pursedetailed;
    }


    @Override
    public int layoutId() {
        return R.layout.activity_pursedetailed;
    }


    @Override
    public void setActionbarTitle(Object value, int centerTitleTag) {
        super.setActionbarTitle(value, centerTitleTag);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.transaction_record), 0);
        pureseDetailedType=(PurseDetailedType) getIntent().getSerializableExtra("type");
        // The profit extra is read as a serializable and cast to String, so it must have been put
        // as a String.
        String profit = (String) getIntent().getSerializableExtra("profit");

        drawableDown = getResources().getDrawable(R.drawable.xiala_icon);
        drawableTop = getResources().getDrawable(R.drawable.shangla);

        // setCompoundDrawables draws with each drawable's own bounds, so the bounds are set here
        // from the minimum size before either drawable is used.
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableDown.getMinimumHeight());

        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        pureseDetailedListFragment = new PureseDetailedListFragment();
        pureseDetailedListFragment.setProfitCount(profit);
        commitFragment(R.id.fl_list_content, pureseDetailedListFragment);
        pureseDetailedListFragment.setType(pureseDetailedType);
        setTitle();


    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @OnClick(R.id.tv_title)
    public void clickTitle(View view) {
        // Opening: swaps to the up arrow, shows rlChoose, and clears all three marks before
        // showing only the one for the current type.
        if (isdown) {
            isdown = false;
            tv_title.setCompoundDrawables(null, null, drawableTop, null);
            rlChoose.setVisibility(View.VISIBLE);
            ivAccumulationIsdefault.setVisibility(View.GONE);
            ivMillionIsdefault.setVisibility(View.GONE);
            ivSevenIsdefault.setVisibility(View.GONE);
            switch (pureseDetailedType) {
                case ACCUMULATIONINCMOETYPE:
                    ivAccumulationIsdefault.setVisibility(View.VISIBLE);
                    break;
                case MILLIONINCMOETYPE:
                    ivMillionIsdefault.setVisibility(View.VISIBLE);
                    break;
                case SEVENINCMOETYPE:
                    ivSevenIsdefault.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Closing without a choice leaves the type and the fragment unchanged.
            isdown = true;
            tv_title.setCompoundDrawables(null, null, drawableDown, null);
            rlChoose.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.rl_seven_income)
    public void rlSevenIncome(View view) {
        // Each row handler closes the dropdown the same way clickTitle's closing branch does
        // before changing type, which keeps isdown in step with the arrow.
        isdown = true;
        rlChoose.setVisibility(View.GONE);
        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        pureseDetailedType = PurseDetailedType.SEVENINCMOETYPE;
        setTitle();
        // The fragment gets the new type after the title changes, and it gets it even when the
        // same type is chosen again.
        pureseDetailedListFragment.setType(pureseDetailedType);

    }

    @OnClick(R.id.rl_million_income)
    public void rlMillionIncome(View view) {
        isdown = true;
        rlChoose.setVisibility(View.GONE);
        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        pureseDetailedType = PurseDetailedType.MILLIONINCMOETYPE;
        setTitle();
        pureseDetailedListFragment.setType(pureseDetailedType);
    }

    @OnClick(R.id.rl_accumulation_income)
    public void rlAccumulationIncome(View view) {
        isdown = true;
        rlChoose.setVisibility(View.GONE);
        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        pureseDetailedType = PurseDetailedType.ACCUMULATIONINCMOETYPE;
        setTitle();
        pureseDetailedListFragment.setType(pureseDetailedType);
    }

    public void setTitle() {
        // A type outside these three cases leaves the title text as it was.
        switch (pureseDetailedType) {
            case ACCUMULATIONINCMOETYPE:
                tv_title.setText(getString(R.string.accumulation_income));
                break;
            case MILLIONINCMOETYPE:
                tv_title.setText(getString(R.string.million_income));
                break;
            case SEVENINCMOETYPE:
                tv_title.setText(getString(R.string.seven_day_income));
                break;
        }

    }
}
