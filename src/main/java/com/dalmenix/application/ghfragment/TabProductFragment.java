/*
 * Shows a product list with pull-to-refresh. It starts with eight placeholder rows and then asks
 * the presenter for products; setProducts and setFlows each replace the whole list and its footer.
 * Raw beans are flattened into ProductListInfo rows, and each row's item type picks its layout in
 * ProductTabAdapter and its tap action. Link taps go through the login screen when the user is not
 * logged in. A pull, or a LogEvent from the event bus, loads the products again.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghadapter.quickadapter.ProductTabAdapter;
import com.dalmenix.application.ghapibean.ProductListInfo;
import com.dalmenix.application.ghapibean.ProductTabApiBean;
import com.dalmenix.application.ghapibean.ProductTabBean;
import com.dalmenix.application.ghapibean.ProductTabFlowsBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.NoUnderlineSpan;
import com.dalmenix.application.ghdialog.CustomDialog;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragmentipresenter.TabProductFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.TabProductFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.TabProductFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

@Presenter(TabProductFragmentPresenter.class)
public class TabProductFragment extends GHFragment<TabProductFragmentIPresenter>
    implements TabProductFragmentIView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * The injector sets both views; initView dereferences them, so it must run after injection.
   */
  RecyclerView mReccylerView;
  SwipeRefreshLayout mSwipeRefreshLayout;
  private ProductTabAdapter mAdapter;
  private String source;

  public void setSource(String source) {
    this.source = source;
  }

  @Override public int layoutId() {
    return R.layout.fragment_product;
  }

  @Override public void initData(Bundle bundle) {
    super.initData(bundle);
    // Eight TYPE_DEFAULT rows fill the list until setNewData replaces them with real data.
    List<ProductListInfo> productListInfos = new ArrayList<>();
    for (int i = 0; i < 8; i++) {
      ProductListInfo productListInfo = new ProductListInfo();
      productListInfo.setItemType(ProductListInfo.TYPE_DEFAULT);
      productListInfos.add(productListInfo);
    }
    mAdapter = new ProductTabAdapter(getActivity(), productListInfos);
    // The adapter must exist before initView attaches it and adds the header, and the product
    // request comes last so its results reach a ready adapter.
    initView();
    getPresenter().getProducts();
  }

  private void initView() {
    mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_6192b3);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mReccylerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mReccylerView.setAdapter(mAdapter);
    final View headerView = View.inflate(getContext(), R.layout.layout_product_tab_header, null);
    mAdapter.addHeaderView(headerView);
    mReccylerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductListInfo item = (ProductListInfo) adapter.getItem(position);
        // Item types other than 2 and 3 ignore a whole-row tap.
        int itemType = item.getItemType();
        // 2: flow item, 3: savings item
        switch (itemType) {
          case 2:
            GHAppUtils.urlGoActivity(item.flow.link, false, "");
            break;
          case 3:
            goLoginUrl(item.tabSavings.url);
            break;
          default:
        }
      }

      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductListInfo item = (ProductListInfo) adapter.getItem(position);
        switch (view.getId()) {
          // The help icon opens a rate description dialog at 75% of the width, which a tap outside
          // closes.
          case R.id.iv_help:
            final CustomDialog customDialog =
                new CustomDialog(getActivity(), R.layout.dialog_fund_rate_desc);
            customDialog.setWidthPercent(0.75);
            customDialog.show();
            customDialog.setCanceledOnTouchOutside(true);
            break;
          // The fund info area opens the fund's url, and the button opens the url of the fund's
          // nested item.
          case R.id.ll_fund_info:
            goLoginUrl(item.tabFund.url);
            break;
          case R.id.tv_button:
            goLoginUrl(item.tabFund.item.url);
            break;
          default:
        }
      }
    });
  }

  /**
   * Opens url directly when the shared login flag is set. Otherwise it opens the login or register
   * screen with a bundle built from url.
   */
  private void goLoginUrl(String url) {
    if (LocalContantsConfig.getIntance().isLogn) {
      GHAppUtils.urlGoActivity(url, false, "");
    } else {
      GHHelper.intentTo(LoginOrRegisteredActivity.class,
          GHAppUtils.getNextBundleForLoginOrRegistered(url));
    }
  }

  /**
   * Replaces every row with one TYPE_FLOWS row per bean, in order, and drops the footer. An empty
   * list gives an empty list.
   */
  @Override public void setFlows(List<ProductTabFlowsBean> flowsBeanList) {
    List<ProductListInfo> productListInfos = new ArrayList<>();
    for (ProductTabFlowsBean mFlows : flowsBeanList) {
      ProductListInfo productListInfo = new ProductListInfo();
      productListInfo.flow = mFlows;
      productListInfo.setItemType(ProductListInfo.TYPE_FLOWS);
      productListInfos.add(productListInfo);
    }
    mAdapter.setNewData(productListInfos);
    mAdapter.removeAllFooterView();
  }

  @Override public void setProducts(ProductTabApiBean productTabApiBean) {
    List<ProductListInfo> productListInfos = new ArrayList<>();
    // The head row is added only when head has at least one entry, and a null or empty products
    // list adds no product rows.
    if (productTabApiBean.head != null && productTabApiBean.head.size() > 0) {
      ProductListInfo productListInfo = new ProductListInfo();
      productListInfo.head = productTabApiBean.head;
      productListInfo.setItemType(ProductListInfo.TYPE_HEAD);
      productListInfos.add(productListInfo);
    }
    if (productTabApiBean.products != null && productTabApiBean.products.size() > 0) {
      for (ProductTabBean tabFund : productTabApiBean.products) {
        initTabProducts(productListInfos, tabFund);
      }
    }
    mAdapter.setNewData(productListInfos);
    // Footers from earlier loads are removed before the new footer is built and set.
    mAdapter.removeAllFooterView();
    View foot = View.inflate(getActivity(), R.layout.layout_fund_trade_footer, null);
    TextView tvFootDesc = (TextView) foot.findViewById(R.id.tv_ym_intro);
    // The cast to Spannable lets new spans be added to the parsed HTML.
    Spannable text = (Spannable) Html.fromHtml(getString(R.string.footer_desc_fund_tab));
    int end = text.length();
    URLSpan[] urlSpans = text.getSpans(0, end, URLSpan.class);
    // Each URLSpan gets a NoUnderlineSpan over the same start and end that keeps its link target.
    // The original span stays in place, and LinkMovementMethod below makes the links respond to
    // taps.
    for (URLSpan urlSpan : urlSpans) {
      NoUnderlineSpan myurlSpan = new NoUnderlineSpan(urlSpan.getURL());
      text.setSpan(myurlSpan, text.getSpanStart(urlSpan), text.getSpanEnd(urlSpan),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    tvFootDesc.setText(text);
    tvFootDesc.setMovementMethod(LinkMovementMethod.getInstance());
    mAdapter.setFooterView(foot);
  }

  @Override public void setRefreshing(boolean isRefreshing) {
    mSwipeRefreshLayout.setRefreshing(isRefreshing);
  }

  /**
   * A savings product expands into one TYPE_PRODUCT row per entry in items, and only the first row
   * carries the category title. For example, three items give three rows with the title on row 0.
   * Any other kind becomes a single TYPE_FUND row that holds the whole bean.
   */
  private void initTabProducts(List<ProductListInfo> productListInfos, ProductTabBean tabFund) {
    if (tabFund.kind.equals("savings")) {
      for (int i = 0; i < tabFund.items.size(); i++) {
        ProductListInfo productListInfo = new ProductListInfo();
        if (i == 0) {
          productListInfo.categoryTitle = tabFund.category;
        }
        productListInfo.tabSavings = tabFund.items.get(i);
        productListInfo.setItemType(ProductListInfo.TYPE_PRODUCT);
        productListInfos.add(productListInfo);
      }
    } else {
      ProductListInfo productListInfo = new ProductListInfo();
      productListInfo.tabFund = tabFund;
      productListInfo.setItemType(ProductListInfo.TYPE_FUND);
      productListInfos.add(productListInfo);
    }
  }

  /**
   * Returning true opts the fragment into the event bus, so onEvent receives each LogEvent and
   * reloads the products.
   */
  @Override public boolean isOpenEventBus() {
    return true;
  }

  public void onEvent(LogEvent event) {
    getPresenter().getProducts();
  }

  /**
   * The swipe layout calls this on a pull; it reloads the same products as on start.
   */
  @Override public void onRefresh() {
    getPresenter().getProducts();
  }
}
