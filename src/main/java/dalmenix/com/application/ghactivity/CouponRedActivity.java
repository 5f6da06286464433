/*
 * Welfare center screen with a coupon tab, a red-packet tab and a redemption code panel. initData
 * adds both fragments to fl_content and hides the red one, so coupons show by default. The
 * CHOOSEINTOTAG extra can then pick the starting tab through chooseShow. chooseShow switches tabs
 * by showing or hiding the red fragment, refreshing the selected fragment and moving the
 * underline. The presenter drives updateCouponAndRed and closeRedemptionCode, and
 * closeRedemptionCode reports the panel state back to it. A text watcher enables the exchange
 * button only while the code field has text.
 */
package dalmenix.com.application.ghactivity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.CouponRedIPresenter;
import dalmenix.com.application.ghactivityiview.CouponRedIView;
import dalmenix.com.application.ghactivitypresenter.CouponRedPresenter;
import dalmenix.com.application.ghfragment.CouponListFragment;
import dalmenix.com.application.ghfragment.RedFragment;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.Presenter;

import org.apache.commons.lang.StringUtils;

/**
 * 优惠券和红包界面
 */
@Presenter(value = {CouponRedPresenter.class})
public class CouponRedActivity extends GHABActivity<CouponRedIPresenter> implements CouponRedIView, TextWatcher {
    // chooseShow matches on these string values, so callers must pass the constants; a literal
    // name such as "CHOOSECOUPON" would match nothing.
    public static final String CHOOSECOUPON = "CHOOSECOUPO";
    public static final String CHOOSERED = "CHOOSERED";
    public static final String CHOOSERREDEMPTION = "REDEMPTION";
    // Intent extra key whose value chooses the tab shown on entry.
    public static final String CHOOSEINTOTAG = "CHOOSEINTO";
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.v_title_line_one)
    View vTitleLineOne;
    @InjectView(R.id.v_title_line_two)
    View vTitleLineTwo;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rb_red)
    RadioButton rbRed;
    @InjectView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @InjectView(R.id.et_redemption_code)
    EditText etRedemptionCode;
    @InjectView(R.id.rl_redemption_code)
    RelativeLayout rlRedemptionCode;
    @InjectView(R.id.tv_exchange)
    TextView tvExchange;
    // Both fragments are created once in initData and kept, so switching tabs reuses them instead
    // of rebuilding them.
    private CouponListFragment couponListFragment;
    private RedFragment redFragment;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_coupon_red;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.welfare_center), 0);
        couponListFragment = new CouponListFragment();
        redFragment = new RedFragment();

        // Both fragments share one container. Red is added last and hiding it is what reveals the
        // coupon list.
        commitFragment(R.id.fl_content, couponListFragment);
        commitFragment(R.id.fl_content, redFragment);

        // Hiding red here makes coupons the default tab even when no tag is supplied.
        getFManager().beginTransaction().hide(redFragment).commitAllowingStateLoss();

        // A null or empty tag leaves the default coupon tab in place.
        String chooseTag = getIntent().getStringExtra(CHOOSEINTOTAG);
        if (StringUtils.isNotEmpty(chooseTag)) {
            chooseShow(chooseTag);
        }
        // The watcher is added after the initial tab setup, and it first fires on the first edit;
        // until then the exchange button keeps its layout state.
        etRedemptionCode.addTextChangedListener(this);
    }

    @Override
    public void updateCouponAndRed(String tag) {
        // Hides the panel without telling the presenter. If tag is CHOOSERREDEMPTION, chooseShow
        // reopens the panel right away and does report it.
        rlRedemptionCode.setVisibility(View.GONE);
        chooseShow(tag);
    }

    /**
     * 兑换码是否展示
     *
     * @param bool true 兑换码布局不显示,false 兑换码布局显示
     */
    @Override
    public void closeRedemptionCode(boolean bool) {
        if (bool) {
            rlRedemptionCode.setVisibility(View.GONE);
            L.i("键盘隐藏");
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etRedemptionCode.getWindowToken(), 0);
        } else {
            rlRedemptionCode.setVisibility(View.VISIBLE);
        }
        // The presenter receives the inverse, true when the panel is now visible; for example,
        // closeRedemptionCode(true) sends false.
        getPresenter().setRedemptionCodeIsShow(bool ? false : true);
    }

    @Override
    public void shwoSoftInput() {
        // The keyboard is shown only while the panel is visible and is hidden otherwise, so it
        // never stays up for a closed panel.
        if (rlRedemptionCode.getVisibility() == View.VISIBLE) {
            L.i("展示键盘");
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etRedemptionCode, 0);
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etRedemptionCode.getWindowToken(), 0);
        }

    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @OnClick(R.id.rb_coupon)
    public void chooseCoupon(View view) {
        chooseShow(CHOOSECOUPON);
    }

    @OnClick(R.id.rb_red)
    public void chooseRed(View view) {
        chooseShow(CHOOSERED);
    }

    @OnClick(R.id.tv_exchange)
    public void redemptionCode() {
        // The raw text, possibly empty, is passed to the presenter without trimming or validation.
        String redemptionCode = etRedemptionCode.getText().toString();
        getPresenter().redemptionCode(redemptionCode);
    }

    @OnClick(R.id.rl_redemption_code)
    public void redemptionCodeTouch(View view) {
        // Tapping the panel layout closes it, hides the keyboard and reports the closed state to
        // the presenter.
        closeRedemptionCode(true);
    }

    private void chooseShow(String tag) {
        // A switch on a null String throws NullPointerException, and an unmatched tag changes
        // nothing.
        switch (tag) {
            case CHOOSERREDEMPTION:
                // show the redemption code input, then continue into the coupon tab
                closeRedemptionCode(false);
            case CHOOSECOUPON:
                vTitleLineOne.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
                vTitleLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_blue_30455D));
                // The coupon fragment is never hidden itself; it becomes visible because the red
                // fragment on top of it is hidden.
                getFManager().beginTransaction().hide(redFragment).commitAllowingStateLoss();
                couponListFragment.refreshData();
                // The radio button is checked last, so a tab chosen from code also updates the tab
                // state.
                rbCoupon.setChecked(true);
                break;
            case CHOOSERED:
                vTitleLineOne.setBackgroundColor(getResources().getColor(R.color.bg_blue_30455D));
                vTitleLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_white_ffffff));
                // Showing red covers the coupon list in the shared container.
                getFManager().beginTransaction().show(redFragment).commitAllowingStateLoss();
                redFragment.refreshData();
                rbRed.setChecked(true);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, typing "A" gives length 1, so the button turns blue and becomes clickable;
        // deleting it gives length 0, so it turns gray and stops responding.
        if (editable.length() > 0) {
            tvExchange.setBackgroundResource(R.drawable.selector_btn_blue);
            tvExchange.setClickable(true);
        } else {
            tvExchange.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            tvExchange.setClickable(false);
        }
    }
}
