/*
 * Shows a fund's header with two factor name and value pairs, a row of tag labels and a clickable
 * net-value area that opens one of two activities. Each constructor inflates fund_detail_header
 * into the view itself and binds the fields through the generated injector; detaching clears them
 * and attaching binds them again. setData fills the texts, rebuilds the tags and stores the code
 * that getNetValue later sends, and setCat chooses which activity getNetValue opens, so both
 * should be called before the user clicks.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.PerformanceActivity;
import com.dalmenix.application.ghactivity.TenThousandIncomeActivtiy;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.List;

public class FundDetailHeadView extends RelativeLayout {

    TextView factor1Txt;

    TextView factorValue1Txt;

    TextView factor2Txt;

    TextView factorValue2Txt;

    LinearLayout tagsLayout;

    /**
     * Created once in init and shared by every tag TextView, giving each a wrapped size and a 4dp
     * left margin.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * Fund code from the last setData call, sent in the bundle by getNetValue.
     */
    private String code;

    /**
     * Category set by setCat; only the value "MONEY" changes which activity getNetValue opens.
     */
    private String cat;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init binds the fields when the view is made; this binds them again after a detach
        // cleared them.
        ButterKnife.inject(this, this);
    }

    public FundDetailHeadView(Context context) {
        super(context);
        init();
    }

    public FundDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundDetailHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors go through here, so the fields are bound as soon as the view is
     * constructed, before it is attached.
     */
    private void init() {
        inflate(getContext(), R.layout.fund_detail_header, this);
        ButterKnife.inject(this, this);
        layoutParams  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) GHViewUtils.dp2px(4);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    /**
     * A null list leaves what was shown before in place, and a non-null list replaces it. Factors
     * after the second are ignored, and with a single factor the second pair keeps its old text.
     */
    public void setData(String code, List<FundPositionApiBean.Factor> factors, List<String> tags) {
        this.code = code;
        if (factors != null) {
            if (factors.size() > 0) {
                factor1Txt.setText(factors.get(0).name);
                factorValue1Txt.setText(factors.get(0).text);
                // Only the first factor's value text is colored, by the sign of value: for example
                // 1.5 takes DB5969, 0 takes FF555555 and -0.2 takes text_689F38. The second value
                // keeps the layout's color.
                if (factors.get(0).value > 0) {
                    factorValue1Txt.setTextColor(GHHelper.getColor(R.color.DB5969));
                } else if (factors.get(0).value == 0) {
                    factorValue1Txt.setTextColor(GHHelper.getColor(R.color.FF555555));
                } else {
                    factorValue1Txt.setTextColor(GHHelper.getColor(R.color.text_689F38));
                }
            }
            if (factors.size() > 1) {
                factor2Txt.setText(factors.get(1).name);
                factorValue2Txt.setText(factors.get(1).text);
            }
        }

        if (tags != null) {
            // Clearing first makes repeated calls rebuild the row rather than append to it; an
            // empty list leaves the row empty.
            tagsLayout.removeAllViews();
            for (int i = 0; i < tags.size(); i ++) {
                String tag = tags.get(i);
                TextView tagTxt = new TextView(getContext());
                tagTxt.setTextSize(8);
                // Horizontal padding is 8dp and vertical padding is 2dp, each converted to pixels.
                tagTxt.setPadding((int) GHViewUtils.dp2px(8),(int) GHViewUtils.dp2px(2),(int) GHViewUtils.dp2px(8),(int) GHViewUtils.dp2px(2));
                tagTxt.setText(tag);
                // the first tag is highlighted
                if (i == 0) {
                    tagTxt.setTextColor(GHHelper.getColor(R.color.text_da5162));
                    tagTxt.setBackground(GHHelper.getDrawable(R.drawable.shape_tag_red_line_focus));
                } else {
                    tagTxt.setTextColor(GHHelper.getColor(R.color.GH999999));
                    tagTxt.setBackground(GHHelper.getDrawable(R.drawable.shape_tag_red_line_normal));
                }
                tagsLayout.addView(tagTxt, layoutParams);
            }
        }
    }

    /**
     * Bound as the rl_net_value click handler. A null cat fails the equals check and takes the
     * else branch, as does any value other than "MONEY".
     */
    public void getNetValue(View view) {
        if ("MONEY".equals(this.cat)) {
            Bundle bundle = new Bundle() ;
            bundle.putString("fund_code", code);
            GHHelper.intentTo(TenThousandIncomeActivtiy.class, bundle);
        } else {
            Bundle bundle = new Bundle() ;
            // The performance screen takes the code under a different key and also receives a type
            // of 0.
            bundle.putString("FundHistoryWorthTag", code);
            bundle.putInt("type", 0);
            GHHelper.intentTo(PerformanceActivity.class, bundle);
        }
    }

    public void setCat(String cat) {
        this.cat = cat;
    }
}
