/*
 * Builds a notice list and a finance-dynamics advert strip from data the presenter delivers.
 * setNews inflates one row per notice into a LinearLayout. Tapping a row clears its dot, reports
 * it read if needed, and routes by type, login state or URL. setFinanceDynamics fills the advert
 * widget and shows the empty layout only when both lists are empty. getNews is requested on a top
 * pull, from either reload button, on resume while visible, and when the fragment becomes
 * un-hidden.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghadapter.FinanceDynamicsAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.InformsApiBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.GHFinanceDynamics;
import com.dalmenix.application.ghfragmentipresenter.NewsIPresenter;
import com.dalmenix.application.ghfragmentiview.NewsIView;
import com.dalmenix.application.ghfragmentpresenter.NewsPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

@Presenter(NewsPresenter.class)
public class NewsFragment extends GHFragment<NewsIPresenter> implements NewsIView,
        SwipyRefreshLayout.OnRefreshListener, FinanceDynamicsAdapter.FinanceDynamicsItemClickListener {
    SwipyRefreshLayout swipeContainer;
    LinearLayout listNotice;
    GHFinanceDynamics financeDynamics;
    TextView tvServiceNumber;
    TextView emptyNewsTxt;

    @Override
    public int layoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_conversion_record_empty;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initActionBar();
        // The empty text is set once here; showEmpty decides when it becomes visible.
        emptyNewsTxt.setText("暂无消息");
        financeDynamics.setItemClickListenerListener(this);
        swipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Bottom pulls are ignored. The spinner is stopped at once, not when getNews returns.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getNews();
            swipeContainer.setRefreshing(false);
        }
    }

    public void tryReLoad(View view) {
        getPresenter().getNews();
    }

    /**
     * Show and hide transactions do not call onResume, so un-hiding reloads the news here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && isVisible()) {
            getPresenter().getNews();
        }
    }

    @Override
    public void onDynamicsItemClick(AdvertsBean bean) {
        // A null bean or an advert already read sends nothing; otherwise its id_ is reported.
        if (bean != null && !bean.has_read) {
            getPresenter().setAdvertsMark(bean.id_);
        }
    }

    private void initActionBar() {
    }

    /**
     * Holds the last list passed to setNews, so that setFinanceDynamics can tell whether the
     * notices are empty too.
     */
    private ArrayList<InformsApiBean.InformsBean> mBeanArrayList;

    @Override
    public void setNews(ArrayList<InformsApiBean.InformsBean> data, boolean isSuccess) {
        mBeanArrayList = data;
        // showEmpty does not stop the method: old rows are still removed, and a null or empty list
        // then adds no rows.
        if (data == null || data.size() == 0) {
            showEmpty();
        }
        listNotice.removeAllViews();
        if (data == null)
            data = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            final InformsApiBean.InformsBean informsBean = data.get(i);

            // Rows are rebuilt from scratch on each call; for example, three notices produce three
            // item_news views, added in list order.
            View inflate = View.inflate(getContext(), R.layout.item_news, null);
            ImageView ivNotice = (ImageView) inflate.findViewById(R.id.img_notice);
            final ImageView redHotImg = (ImageView) inflate.findViewById(R.id.img_red_hot);


            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_new_title);
            TextView tvSubtitle = (TextView) inflate.findViewById(R.id.tv_new_subtitle);
            TextView tvDate = (TextView) inflate.findViewById(R.id.tv_date);
            tvTitle.setText(informsBean.name);
            // With no message, the subtitle stays as inflated.
            if (informsBean.message != null)
                tvSubtitle.setText(informsBean.message.title);
            if (!TextUtils.isEmpty(informsBean.getIcon_3x())) {
                GHHelper.getGlideHelper().
                        with(ivNotice.getContext()).
                        load(informsBean.getIcon_3x()).
                        into(ivNotice);
            }

            // last_time is parsed as an ISO 8601 date and then formatted for display; an empty
            // value leaves the date view unchanged.
            if (!TextUtils.isEmpty(informsBean.last_time))
                tvDate.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(informsBean.last_time)));
            //对字体颜色进行设置
            if (i == 0) {
                // The first row is selected and drawn in white and light grey, while other rows
                // change only the title colour, taken from getTypeColor.
                inflate.setSelected(true);
                tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvSubtitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvDate.setTextColor(Color.parseColor("#ECECEC"));
            } else {
                //标题颜色
                tvTitle.setTextColor(getTypeColor(informsBean.type));
            }
            //红点是否显示
            redHotImg.setVisibility(informsBean.has_read ? View.GONE : View.VISIBLE);
            listNotice.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dot is hidden at once on tap, before the server is told anything.
                    if (redHotImg.getVisibility() == View.VISIBLE) {
                        redHotImg.setVisibility(View.GONE);
                    }

                    //发送消息通知服务器通知消息已读
                    if (!informsBean.has_read)
                        getPresenter().setInformsRead(informsBean.type);
                    // An "ins_advice" notice opens the insurance mini program with no login check.
                    // Any other type sends a logged-out user to login. Otherwise it opens a mini
                    // program if the URL allows one, or else routes the URL inside the app.
                    if ("ins_advice".equals(informsBean.type)) {
                        //如果是保险推荐
                        GHAppUtils.go2InsuranceMinProgram();
                    } else {
                        if (!LocalContantsConfig.getIntance().isLogn) {
                            GHHelper.intentTo(LoginOrRegisteredActivity.class);
                        } else {
                            if (GHAppUtils.IsCan0penMiniProgram(informsBean.url))
                                GHAppUtils.openMiniProgram(informsBean.url);
                            else
                                GHAppUtils.urlGoActivity(informsBean.url, false);
                        }
                    }
                    // Reports the tap to the analytics helper after the routing has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads only while the fragment is visible; a hidden fragment reloads later in
        // onHiddenChanged.
        if (isVisible())
            getPresenter().getNews();
    }

    @Override
    public void setFinanceDynamics(ArrayList<AdvertsBean> beans) {
        financeDynamics.setData(beans);
        // An empty advert list shows the empty layout only if the notice list from setNews is also
        // empty; before any setNews call, mBeanArrayList is null and counts as empty.
        if (beans == null || beans.size() == 0) {
            if (mBeanArrayList == null || mBeanArrayList.size() == 0) {
                showEmpty();
            }
        }
    }

    public void onServiceNumberClicked(View view) {
        showServiceDialog();
    }

    private WeiXinDialogFragment weiXinDialogFragment;

    private void showServiceDialog() {
        // The dialog is created once with "goodplan" and reused on later taps.
        if (weiXinDialogFragment == null) {
            weiXinDialogFragment = WeiXinDialogFragment.newInstance("goodplan");
        }
        weiXinDialogFragment.show(getFManager(), "");
    }

    private int getTypeColor(String type) {
        // type must not be null, because a switch on a null String throws. "earnings_report" gives
        // #4A90E2 and "ins_advice" gives #47AF85; every other type, known or unknown, gives black.
        switch (type) {
            case "earnings_report":
                return Color.parseColor("#4A90E2");
            case "fund_news":
                return Color.parseColor("#000000");
            case "ins_advice":
                return Color.parseColor("#47AF85");
            case "customer_service":
                return Color.parseColor("#000000");
            default:
                return Color.parseColor("#000000");
        }
    }
}
