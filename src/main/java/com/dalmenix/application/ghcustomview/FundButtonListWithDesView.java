/*
 * Lays out one equal-width tile per fund operation, each inflated with a title and subtitle and
 * colored by its category. Tapping a tile that has a url records a fund event and opens the
 * fund-account flow with the given risk_ability; tiles without a url record only the generic
 * click. setButtons clears and rebuilds the children on each call and hides the view for null or
 * empty input. llButtoms is bound once in init and set to null on detach.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.SuperFundDetailsBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class FundButtonListWithDesView extends LinearLayout {

  private List<SuperFundDetailsBean.Operation> buttons;

  private static final int FUND_BUTTON_RED_STYLE = 0;
  private static final int FUND_BUTTON_WHITE_STYLE = 1;
  private static final int FUND_BUTTON_GRAY_STYLE = 2;

  /**
   * This field is assigned by the injector's inject, called from init, and set to null by reset in
   * onDetachedFromWindow.
   */
  LinearLayout llButtoms;

  public FundButtonListWithDesView(Context context) {
    super(context);
    init();
  }

  public FundButtonListWithDesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FundButtonListWithDesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.view_fund_button_with_des, this);
    ButterKnife.inject(this, this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ButterKnife.reset(this);
  }

  public void setButtons(final String code, final String fund_name, final String risk_ability,
      List<SuperFundDetailsBean.Operation> buttons) {
    this.buttons = buttons;
    if (buttons != null && buttons.size() > 0) {
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }

    // This removes the layout inflated in init as well as earlier tiles.
    removeAllViews();

    // Every tile shares these params; a width of 0 with weight 1 gives each tile an equal share of
    // the row, so three tiles in 900 pixels get 300 each.
    LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
    lp.weight = 1;

    if (buttons != null) {
      for (int i = 0; i < buttons.size(); i++) {
        final SuperFundDetailsBean.Operation button = buttons.get(i);
        final View view = View.inflate(getContext(), R.layout.item_fund_button_with_des, null);
        TextView title = (TextView) view.findViewById(R.id.tv_button_title);
        TextView subTitle = (TextView) view.findViewById(R.id.tv_button_subtitle);
        // A category other than 0, 1 or 2 keeps the item layout's own colors.
        setViewStyle(view, title, subTitle, button.category);
        title.setText(button.name);
        subTitle.setText(button.sub_name);

        view.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View v) {
            // An empty url sends no fund event and opens nothing; only the generic click is
            // tracked below.
            if (StringUtils.isNotEmpty(button.url)) {
              SensorsUtils.trackFundApplyClick(code,fund_name,button.key,"");

              GHGoActivityUtils.goOpenFundAccount(risk_ability, button.url, "基金");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });

        addView(view, lp);
      }
    }
  }

  private void setViewStyle(View view, TextView title, TextView subTitle, int style) {
    if (style == FUND_BUTTON_RED_STYLE) {
      view.setBackgroundResource(R.color.bg_da5162);
      title.setTextColor(Color.WHITE);
      subTitle.setTextColor(Color.WHITE);
    } else if (style == FUND_BUTTON_WHITE_STYLE) {
      view.setBackgroundResource(android.R.color.white);
      title.setTextColor(GHHelper.getColor(R.color.bg_da5162));
      subTitle.setTextColor(GHHelper.getColor(R.color.GHBBBBBB));
    } else if (style == FUND_BUTTON_GRAY_STYLE) {
      view.setBackgroundResource(R.color.btn_dedede);
      title.setTextColor(Color.WHITE);
      subTitle.setTextColor(Color.WHITE);
    }
  }
}
