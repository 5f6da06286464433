/*
 * Shows a transaction list for one income type and lets the user switch the type from a drop-down
 * panel opened by tapping the title. initData reads the type and a profit string from the intent,
 * creates and commits the list fragment, and passes both values to it. The three row handlers then
 * update pureseDetailedType, the title text and the fragment together. isdown and the arrow
 * drawable on tv_title reflect whether the rlChoose panel is open, and every handler relies on the
 * injected view fields being bound first.
 */
package dalmenix.com.application.ghactivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.PurseDetailedType;
import dalmenix.com.application.ghfragment.PureseDetailedListFragment;
import dalmenix.com.framework.mvp.GHABActivity;

public class PurseDetailedActivity extends GHABActivity {
    /**
     * True while the choose panel is closed and the title shows the down arrow; clickTitle flips
     * it on each tap.
     */
    private boolean isdown = true;
    @InjectView(R.id.iv_seven_isdefault)
    ImageView ivSevenIsdefault;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.iv_million_isdefault)
    ImageView ivMillionIsdefault;
    @InjectView(R.id.iv_accumulation_isdefault)
    ImageView ivAccumulationIsdefault;
    @InjectView(R.id.rl_choose)
    RelativeLayout rlChoose;
    /**
     * Intent extra keys read in initData: TYPE must hold a PurseDetailedType and PROFIT a String,
     * or the casts there throw ClassCastException.
     */
    public static final String TYPE = "type";
    public static final String PROFIT = "profit";
    /**
     * This default is overwritten in initData by the TYPE extra, which becomes null if the caller
     * did not supply it; a switch on a null enum throws NullPointerException, so setTitle needs
     * that extra.
     */
    private PurseDetailedType pureseDetailedType = PurseDetailedType.ACCUMULATIONINCMOETYPE;

    private PureseDetailedListFragment pureseDetailedListFragment;
    private Drawable drawableDown;
    private Drawable drawableTop;


    @Override
    public int actionBarLayoutID() {
        return R.layout.activitybar_pursedetailed;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_pursedetailed;
    }

    /**
     * The base handling runs first; value is cast to String, so callers must pass text, and
     * tv_title must already be bound.
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This title is shown only briefly, because setTitle at the end of initData replaces it
        // with the income type name.
        setActionbarTitle(getResources().getString(R.string.transaction_record), 0);
        pureseDetailedType = (PurseDetailedType) getIntent().getSerializableExtra(TYPE);
        String profit = (String) getIntent().getSerializableExtra(PROFIT);
        // setCompoundDrawables draws nothing without bounds, so each arrow is sized to its own
        // minimum width and height here, once, and reused by every later swap.
        drawableDown = getResources().getDrawable(R.drawable.xiala_icon);
        drawableTop = getResources().getDrawable(R.drawable.shangla);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        // The fragment receives the profit string before it is committed and the type right after;
        // later type changes reach it only through setType in the row handlers.
        pureseDetailedListFragment = new PureseDetailedListFragment();
        pureseDetailedListFragment.setProfitCount(profit);
        commitFragment(R.id.fl_list_content, pureseDetailedListFragment);
        pureseDetailedListFragment.setType(pureseDetailedType);
        setTitle();
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    /**
     * Opening hides all three check marks, then shows only the one for the current type; for
     * example, with MILLIONINCMOETYPE only ivMillionIsdefault ends up visible. Closing just hides
     * the panel and restores the down arrow.
     */
    @OnClick(R.id.tv_title)
    public void clickTitle(View v) {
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
            isdown = true;
            tv_title.setCompoundDrawables(null, null, drawableDown, null);
            rlChoose.setVisibility(View.GONE);
        }
    }

    /**
     * Each row handler closes the panel, restores the down arrow and stores the chosen type;
     * setTitle and setType must come after the assignment because both read pureseDetailedType.
     */
    @OnClick(R.id.rl_seven_income)
    public void rlSevenIncome(View v) {
        rlChoose.setVisibility(View.GONE);
        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        pureseDetailedType = PurseDetailedType.SEVENINCMOETYPE;
        setTitle();
        pureseDetailedListFragment.setType(pureseDetailedType);
    }

    /**
     * Same sequence as rlSevenIncome, selecting MILLIONINCMOETYPE.
     */
    @OnClick(R.id.rl_million_income)
    public void rlMillionIncome(View v) {
        rlChoose.setVisibility(View.GONE);
        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        pureseDetailedType = PurseDetailedType.MILLIONINCMOETYPE;
        setTitle();
        pureseDetailedListFragment.setType(pureseDetailedType);

    }

    /**
     * Same sequence as rlSevenIncome, selecting ACCUMULATIONINCMOETYPE.
     */
    @OnClick(R.id.rl_accumulation_income)
    public void rlAccumulationIncome(View v) {
        rlChoose.setVisibility(View.GONE);
        tv_title.setCompoundDrawables(null, null, drawableDown, null);
        pureseDetailedType = PurseDetailedType.ACCUMULATIONINCMOETYPE;
        setTitle();
        pureseDetailedListFragment.setType(pureseDetailedType);
    }
    /**
     * Maps the current type to its string resource on tv_title; a type not matched by any of the
     * three cases leaves the text as it was.
     */
    public void setTitle(){
        switch (pureseDetailedType){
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
