/*
 * Shows a product description page with a header of two value columns, a daily line chart, two
 * lists of key/value rows and a buy button. initData(Bundle) reads a ProductDescriptionPurseBean
 * from the launching intent, fills the views from it and asks the presenter for dashboard data.
 * The presenter answers through setLineChart and setTitleRight. Clicks on link rows, the help
 * button and the buy button all read the same bean, and a FundAuthorizationEvent updates that bean
 * in place.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghactivityipresenter.ProductDescriptionPurseIPresenter;
import com.dalmenix.application.ghactivityiview.ProductDescriptionPurseIView;
import com.dalmenix.application.ghactivitypresenter.ProductDescriptionPursePresenter;
import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.application.ghapibean.WalletFundProductBean;
import com.dalmenix.application.ghbean.ManageProductBaseBean;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 产品中心  钱包 线型
 */
@Presenter(ProductDescriptionPursePresenter.class)
public class ProductDescriptionPurseActivity extends GHABActivity<ProductDescriptionPurseIPresenter> implements ProductDescriptionPurseIView, View.OnClickListener {

  //region 声明变量部分

  public static final String productDescriptionPurseTag = "ProductDescriptionPurseTag";
  /**
   * Set once from the intent extra in initData(Bundle). It stays null when the extra is missing,
   * and then no page view is filled.
   */
  public ProductDescriptionPurseBean productDescriptionPurseBean;
  TextView tvYearReturn;//左侧 年化
  TextView tvYearReturnContent;
  TextView tvYearReturnContentUnit;
  TextView tvCustomProductDate;
  TextView tvCustomProductDateContent;
  TextView tvCustomProductDateContentUnit;
  private TextView tvExpectedExpirationTimeContent;
  TextView tvGoNext;
  ImageView tvLeft;
  TextView tvTitle;
  TextView tvRight;
  LineChart lcDayVariety;
  View vLineProductInfo;//中间分割线
  LinearLayout llFree;
  LinearLayout llPurseInfo;

  //endregion
  //region 自带方法

  @Override public int layoutId() {
    return R.layout.activity_description_purse;
  }

  /**
   * Returning true turns on event bus delivery for this activity, which
   * onEvent(FundAuthorizationEvent) depends on.
   */
  @Override public boolean isOpenEventBus() {
    return true;
  }

  /**
   * 设置标题赋值
   *
   * @param title
   */
  @Override public void setActionbarTitle(Object title, int login) {
    super.setActionbarTitle(title, login);
    // Because of the cast, title must be a String or null; any other type throws
    // ClassCastException here.
    tvTitle.setText((String) title);
  }

  @Override public int actionBarLayoutID() {
    return R.layout.gh_actionbar;
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    tvRight.setText(GHHelper.getInstance().getString(R.string.help));
    productDescriptionPurseBean = (ProductDescriptionPurseBean) getIntent().getSerializableExtra(ProductDescriptionPurseActivity.productDescriptionPurseTag);
    if (productDescriptionPurseBean != null) initData();
  }

  //endregion

  //region 点击事件

  public void finish(View view) {
    activityFinish();
  }

  //endregion

  //region 逻辑方法


  /**
   * 初始化页面信息
   */
  private void initData() {
    setActionbarTitle(productDescriptionPurseBean.title, 0);
    // The wallet check runs first, so a bean of both types takes the request with its code. A null
    // or other bean type sends no dashboard request, and the chart gets no data.
    if (productDescriptionPurseBean.manageProductBaseBean instanceof WalletFundProductBean) {
      WalletFundProductBean productBean = (WalletFundProductBean) productDescriptionPurseBean.manageProductBaseBean;
      getPresenter().getDashBoard(productBean.code);
    } else if (productDescriptionPurseBean.manageProductBaseBean instanceof ProductBaseBean) {
      getPresenter().getDashBoard();
    }
    if (productDescriptionPurseBean.helpUrl != null) {
      tvRight.setVisibility(View.VISIBLE);
    } else {
      tvRight.setVisibility(View.GONE);
    }
    // Zero counts as unset, so the layout's own colors stay; a color value of exactly 0 cannot be
    // applied through this field.
    if (productDescriptionPurseBean.titleColor != 0) {
      tvYearReturn.setTextColor(productDescriptionPurseBean.titleColor);
      tvYearReturnContent.setTextColor(productDescriptionPurseBean.titleColor);
      tvYearReturnContentUnit.setTextColor(productDescriptionPurseBean.titleColor);
      tvCustomProductDate.setTextColor(productDescriptionPurseBean.titleColor);
      tvCustomProductDateContent.setTextColor(productDescriptionPurseBean.titleColor);
      tvCustomProductDateContentUnit.setTextColor(productDescriptionPurseBean.titleColor);
    }
    if (productDescriptionPurseBean.lineColor != 0) {
      vLineProductInfo.setBackgroundColor(productDescriptionPurseBean.lineColor);
    }
    tvYearReturn.setText(productDescriptionPurseBean.leftTitle);
    tvYearReturnContent.setText(productDescriptionPurseBean.leftTitleContent);
    // isNotEmpty is false for both null and "", so the unit label is hidden unless there is text
    // to show. The right column below follows the same rule.
    if (StringUtils.isNotEmpty(productDescriptionPurseBean.leftTitleContentUnit)) {
      tvYearReturnContentUnit.setVisibility(View.VISIBLE);
      tvYearReturnContentUnit.setText(productDescriptionPurseBean.leftTitleContentUnit);
    } else {
      tvYearReturnContentUnit.setVisibility(View.GONE);
    }
    tvCustomProductDate.setText(productDescriptionPurseBean.rightTitle);
    tvCustomProductDateContent.setText(productDescriptionPurseBean.rightTitleContent);
    if (StringUtils.isNotEmpty(productDescriptionPurseBean.rightTitleContentUnit)) {
      tvCustomProductDateContentUnit.setVisibility(View.VISIBLE);
      tvCustomProductDateContentUnit.setText(productDescriptionPurseBean.rightTitleContentUnit);
    } else {
      tvCustomProductDateContentUnit.setVisibility(View.GONE);
    }
    // A null map hides the container, but an empty map leaves it visible with no rows. Rows follow
    // this HashMap's iteration order, not insertion order. Only rows whose value is a URL get the
    // entry as tag and this activity as click listener.
    if (productDescriptionPurseBean.productFreeList != null) {
      llFree.setVisibility(View.VISIBLE);
      for (Map.Entry<String, String> stringStringEntry : productDescriptionPurseBean.productFreeList.entrySet()) {
        View productInfo = getProductInfo(stringStringEntry.getKey(), stringStringEntry.getValue());
        if (GHAppUtils.isUrl(stringStringEntry.getValue())) {
          productInfo.setTag(stringStringEntry);
          productInfo.setOnClickListener(this);
        }
        llFree.addView(productInfo);
      }
    } else {
      llFree.setVisibility(View.GONE);
    }
    // productInfoList is a LinkedHashMap, so these rows keep the order in which the entries were
    // put in.
    if (productDescriptionPurseBean.productInfoList != null) {
      llPurseInfo.setVisibility(View.VISIBLE);
      for (Map.Entry<String, String> entry : productDescriptionPurseBean.productInfoList.entrySet()) {
        View productInfo = getProductInfo(entry.getKey(), entry.getValue());
        if (GHAppUtils.isUrl(entry.getValue())) {
          productInfo.setTag(entry);
          productInfo.setOnClickListener(this);
        }
        llPurseInfo.addView(productInfo);
      }
    } else {
      llPurseInfo.setVisibility(View.GONE);
    }
    tvGoNext.setText(productDescriptionPurseBean.buyStr);
    // Passing 0 as buyBgRes removes the button's background instead of keeping the layout's.
    tvGoNext.setBackgroundResource(productDescriptionPurseBean.buyBgRes);
  }

  /**
   * Builds one detached row from item_product_info. For a URL value the text is still set but
   * hidden, and the icon shows in its place to mark the row as a link that onClick opens.
   */
  private View getProductInfo(String key, String value) {
    View inflate = View.inflate(this, R.layout.item_product_info, null);
    TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
    TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
    ImageView ivIcon = (ImageView) inflate.findViewById(R.id.iv_icon);
    tvName.setText(key);
    tvContent.setText(value);
    if (GHAppUtils.isUrl(value)) {
      tvContent.setVisibility(View.GONE);
      ivIcon.setVisibility(View.VISIBLE);
    } else {
      tvContent.setVisibility(View.VISIBLE);
      ivIcon.setVisibility(View.GONE);
    }
    return inflate;
  }

  /**
   * 控制购买
   *
   * @param view
   */
  public void goToActivity(View view) {
    // A non-empty bugToast blocks the purchase: the toast is shown and goBuy is not called.
    if (StringUtils.isNotEmpty(productDescriptionPurseBean.bugToast)) {
      GHToast.show(productDescriptionPurseBean.bugToast);
    } else {
      GHGoActivityUtils.goBuy(productDescriptionPurseBean.manageProductBaseBean);
    }
  }

  //endregion

  //region P层回调部分
  @Override public void onClick(View v) {
    // Only rows built in initData use this listener, and they carry a Map.Entry tag; a view
    // without a tag skips navigation. The entry key becomes the page title and its value the URL.
    // Tracking sits outside the check, so every click is recorded.
    Map.Entry<String, String> tag = (Map.Entry<String, String>) v.getTag();
    if (tag != null) {
      Bundle bundle = new Bundle();
      bundle.putString(WebForParameterActivity.URL, tag.getValue());
      bundle.putString(WebForParameterActivity.TITLE, tag.getKey());
      intent2Activity(WebForParameterActivity.class, bundle);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Styles the chart as static and non-touchable before handing it lineData. The null check keeps
   * a missing chart view from failing the callback.
   */
  @Override public void setLineChart(LineData lineData, double maxValue, double minValue) {
    if (lcDayVariety != null) {
      lcDayVariety.setNoDataTextDescription("没有获取到数据，请等待");
      lcDayVariety.getAxisRight().setEnabled(false);
      lcDayVariety.setDescription("");
      lcDayVariety.setGridBackgroundColor(getResources().getColor(R.color.bg_ffffff));
      lcDayVariety.setTouchEnabled(false);
      lcDayVariety.setScaleEnabled(false);
      lcDayVariety.setPinchZoom(false);
      XAxis xAxis = lcDayVariety.getXAxis();
      xAxis.setTextSize(8f);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setGridColor(getResources().getColor(R.color.line_c6c6c6));
      xAxis.setTextColor(getResources().getColor(R.color.text_c6c6c6));
      xAxis.setAxisLineColor(getResources().getColor(R.color.line_c6c6c6));
      xAxis.setLabelsToSkip(0);
      YAxis leftAxis = lcDayVariety.getAxisLeft();
      // A flat series has no spread to pad by. A nonzero value v gives an axis from 0 to 2v, so
      // 3.2 gives 0 to 6.4, and all zeros give 0 to 5.
      if (maxValue == minValue) {
        if (minValue != 0) {
          leftAxis.setAxisMinValue(0);
          leftAxis.setAxisMaxValue((float) (maxValue + minValue));
        } else {
          leftAxis.setAxisMinValue(0);
          leftAxis.setAxisMaxValue(5);
        }
      } else {
        // Otherwise the axis is padded by a third of the spread at each end, with the bottom
        // clamped at 0. Min 2 and max 5 give 1 to 6, and min 0.5 and max 3.5 give 0 (from -0.5) to
        // 4.5.
        double inter = (maxValue - minValue) / 3;
        double temp = minValue - inter;
        temp = temp > 0 ? temp : 0;
        leftAxis.setAxisMinValue((float) temp);
        leftAxis.setAxisMaxValue((float) (maxValue + inter));
      }
      // With force set to true, the axis shows exactly five evenly spaced labels across the range
      // chosen above.
      leftAxis.setLabelCount(5, true);//最多有多少个点
      leftAxis.setStartAtZero(false);
      leftAxis.setShowOnlyMinMax(false);
      leftAxis.setGridColor(getResources().getColor(R.color.line_c6c6c6));
      leftAxis.setAxisLineColor(getResources().getColor(R.color.line_c6c6c6));
      leftAxis.setTextColor(getResources().getColor(R.color.text_c6c6c6));
      Legend l = lcDayVariety.getLegend();
      lcDayVariety.setEnabled(false);
      l.setTextColor(getResources().getColor(R.color.text_9b9b9b));
      l.setForm(Legend.LegendForm.LINE);
      l.setEnabled(false);
      lcDayVariety.setData(lineData);
    }
  }

  /**
   * Only the text changes here. If initData hid the unit label because the bean had no unit, the
   * unit set here stays hidden.
   */
  @Override public void setTitleRight(String content, String unit) {
    tvCustomProductDateContent.setText(content);
    tvCustomProductDateContentUnit.setText(unit);
  }

  public void right(View view) {
    if (StringUtils.isNotEmpty(productDescriptionPurseBean.helpUrl)) {
      GHAppUtils.goWebForParameter(productDescriptionPurseBean.helpUrl);
    }
  }

  //endregion
  //region 自定义类

  public static class ProductDescriptionPurseBean implements Serializable {
    /**
     * The bean travels as a Serializable intent extra, so every object it refers to, including
     * manageProductBaseBean, has to be serializable. A non-empty bugToast replaces the buy action
     * with this toast.
     */
    public String bugToast;//底部吐司
    public String title;
    public String leftTitle;
    public String leftTitleContent;
    public String leftTitleContentUnit;
    /**
     * A value of 0 keeps the header text colors from the layout; lineColor works the same way for
     * the divider.
     */
    public int titleColor;
    public String rightTitle;
    public String rightTitleContent;
    public String rightTitleContentUnit;
    public String helpUrl;
    public ManageProductBaseBean manageProductBaseBean;
    public int lineColor;
    public HashMap<String, String> productFreeList;
    public LinkedHashMap<String, String> productInfoList;//需要拼接的数据
    public int buyBgRes;
    public String buyStr;
  }

  //endregion
  public void onEvent(FundAuthorizationEvent event) {
    // Marks the wallet fund's account as opened on the bean this activity holds, so a later
    // goToActivity passes the new state to goBuy. Other product types and a missing bean are left
    // as they are.
    if (event.isAuthorization) {
      if (productDescriptionPurseBean != null) {
        if (productDescriptionPurseBean.manageProductBaseBean != null) {
          if (productDescriptionPurseBean.manageProductBaseBean instanceof WalletFundProductBean) {
            //基金授权显示
            WalletFundProductBean productBean = (WalletFundProductBean) productDescriptionPurseBean.manageProductBaseBean;
            productBean.account_open_info.is_open_account = true;
          }
        }
      }
    }
  }
}
