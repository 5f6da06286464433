/*
 * Builds one TextView button per fund operation inside this LinearLayout. Each operation's
 * category picks a style, applied through a ContextThemeWrapper that both the button and its
 * layout params read; unknown categories fall back to a default style. A tap records analytics,
 * then either leaves the url to urlShowMessage or opens it in the fund-account flow. setButtons
 * rebuilds all children on each call and hides the view when given null or an empty list.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class FundButtonListView extends LinearLayout {

  private List<FundPositionApiBean.Operation> buttons;

  /**
   * These values are compared with Operation.category to choose a button style; any other value
   * uses GH_FundButton.
   */
  private static final int FUND_BUTTON_RED_STYLE = 0;
  private static final int FUND_BUTTON_WHITE_STYLE = 1;
  private static final int FUND_BUTTON_GRAY_STYLE = 2;
  private static final int FUND_BUTTON_WHITE_GRAY_STYLE = 3;

  public FundButtonListView(Context context) {
    super(context);
    init();
  }

  public FundButtonListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FundButtonListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // The inflated layout is a child of this view, so the first setButtons call removes it along
    // with any old buttons.
    inflate(getContext(), R.layout.fund_button_list_view, this);
    ButterKnife.inject(this, this);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ButterKnife.reset(this);
  }

  public void setButtons(List<FundPositionApiBean.Operation> buttons, String fund_name,
      String code) {
    this.buttons = buttons;
    // Null or empty input hides the view, yet the children are still cleared below, so no stale
    // buttons remain.
    if (buttons != null && buttons.size() > 0) {
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }
    removeAllViews();
    // One 1dp-wide, full-height params object is shared by every divider added in this call.
    LayoutParams linLp = new LayoutParams((int) GHViewUtils.dp2px(1.0F), LayoutParams.MATCH_PARENT);

    if (buttons != null) {
      for (int i = 0; i < buttons.size(); i++) {
        final FundPositionApiBean.Operation button = buttons.get(i);
        ContextThemeWrapper context;
        if (button.category == FUND_BUTTON_RED_STYLE) {
          context = new ContextThemeWrapper(getContext(), R.style.GH_FundRedButton);
        } else if (button.category == FUND_BUTTON_WHITE_STYLE) {
          context = new ContextThemeWrapper(getContext(), R.style.GH_FundWhiteButton);
        } else if (button.category == FUND_BUTTON_GRAY_STYLE) {
          context = new ContextThemeWrapper(getContext(), R.style.GH_FundGrayButton);
        } else if (button.category == FUND_BUTTON_WHITE_GRAY_STYLE) {
          context = new ContextThemeWrapper(getContext(), R.style.GH_FundWhiteGreyButton);
        } else {
          context = new ContextThemeWrapper(getContext(), R.style.GH_FundButton);
        }

        // The params are built from the themed context with no attribute set, so the button and
        // its params both take their values from the style chosen above.
        LayoutParams lp = new LayoutParams(context, null);
        TextView btn = new TextView(context);
        // With a sub_name, the text becomes HTML: the name, a line break, then the sub_name in
        // small text. For example, "Buy" and "1% fee" render on two lines.
        if (StringUtils.isNotEmpty(button.sub_name)) {
          btn.setText(Html.fromHtml(button.name
              + "<br/>"
              + "<font><small>"
              + button.sub_name
              + "</small></font>"));
        } else {
          btn.setText(button.name);
        }
        btn.setOnClickListener(new OnClickListener() {
          @Override public void onClick(View view) {
            String toast ="";
            // An empty url records only the generic click; no fund event is sent and nothing
            // opens.
            if (StringUtils.isEmpty(button.url)) {
              SensorsDataAutoTrackHelper.trackViewOnClick(view);
              return;
            }
            Pattern toastPatter = Pattern.compile("^gh://toast\\?.*");
            if(toastPatter.matcher(button.url).matches()){
              toast = Uri.parse(button.url).getQueryParameter("msg");
            }
            SensorsUtils.trackFundApplyClick(code,fund_name,button.key,toast);
            // When urlShowMessage returns true, this view does not open the url; otherwise it
            // opens in the fund-account flow with an empty first argument.
            if (!GHAppUtils.urlShowMessage(button.url)) {
              GHGoActivityUtils.goOpenFundAccount("", button.url, "基金");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });

        // A 1dp divider goes only between two consecutive white-style buttons. For categories 1,
        // 1, 0, a divider is added before the second button only.
        if (i - 1 >= 0 && button.category == FUND_BUTTON_WHITE_STYLE && buttons.get(i - 1).category == FUND_BUTTON_WHITE_STYLE) {
          View line = new View(getContext());
          line.setBackgroundResource(R.color.GHEEEEEE);
          addView(line, linLp);
        }

        addView(btn, lp);
      }
    }
  }
}
