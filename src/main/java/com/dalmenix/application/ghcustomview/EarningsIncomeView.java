/*
 * Shows rows of key/value beans in a non-scrolling list. When two string resources are non-empty,
 * a fixed header pair built from them comes first. Every constructor runs initData, which builds
 * the list and binds one adapter to that same list object. setListData later refills the list in
 * place and notifies the adapter, so the adapter always reads the shared list. setTwoBackground
 * hands the adapter a resource id for odd rows and redraws.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;

import com.dalmenix.framework.common.widget.GHNoScrollListView;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class EarningsIncomeView extends GHNoScrollListView {
  private EarningsIncomeAdapter earningsIncomeAdapter;
  private ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> dataList;
  /**
   * Field initializers run after the super constructor and before the constructor body, so both
   * titles are set when initData calls clearList.
   */
  private String titleKey = GHHelper.getInstance().getString(R.string.investment_term);
  private String titleValue =
      GHHelper.getInstance().getString(R.string.expected_annual_rate_of_return);

  public EarningsIncomeView(Context context) {
    super(context);
    initData();
  }

  /**
   * This constructor, the one used when inflating from layout XML, creates the adapter, as do the
   * other constructors.
   * setListData depends on it.
   */
  public EarningsIncomeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initData();
  }

  public EarningsIncomeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initData();
  }

  private void initData() {
    clearList();
    // The adapter keeps this list reference; clearList and setListData change its contents and
    // never replace it.
    earningsIncomeAdapter = new EarningsIncomeAdapter(getContext(), dataList);
    setAdapter(earningsIncomeAdapter);
  }

  /**
   * 设置收益展示的数据
   */
  public void setListData(ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> data) {
    clearList();
    // data must not be null, because ArrayList.addAll throws NullPointerException on null; its
    // items follow the header row.
    dataList.addAll(data);
    earningsIncomeAdapter.notifyDataSetChanged();
  }

  /**
   * 该listview的第一行为固定的标题行，
   * 这里采用在adapter的list里添加数据的方法来实现
   */
  private void clearList() {
    // The list is created on the first call, from initData; later calls reuse the same instance
    // the adapter holds.
    if (dataList == null) {
      dataList = new ArrayList<EarningsIncomeAdapter.EarningsIncomeBean>();
    }
    dataList.clear();
    // The header row is added only when both titles are non-empty; otherwise the list holds only
    // caller data.
    if (StringUtils.isNotEmpty(titleKey) && StringUtils.isNotEmpty(titleValue)) {
      EarningsIncomeAdapter.EarningsIncomeBean earningsIncomeBean =
          new EarningsIncomeAdapter.EarningsIncomeBean();
      earningsIncomeBean.key = titleKey;
      earningsIncomeBean.value = titleValue;
      dataList.add(earningsIncomeBean);
    }
  }

  /**
   * 设置数据奇数位的背景颜色
   */
  public void setTwoBackground(int id) {
    // No adapter means no call is made.
    if (earningsIncomeAdapter != null) {
      earningsIncomeAdapter.setItemBackgroundForOdd(id);
      earningsIncomeAdapter.notifyDataSetChanged();
    }
  }
}
