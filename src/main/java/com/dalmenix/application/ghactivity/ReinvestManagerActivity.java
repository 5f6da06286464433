/*
 * Shows the reinvest options for one deal in a list, lets the user pick exactly one, and submits
 * the choice through the presenter. initData reads the deal id and an optional config id from the
 * intent and asks the presenter for the option list. The presenter hands the list back through
 * setPageData, which fills the adapter, shows the amount and applies any default selection. Item
 * taps and setSelectProduct keep mData's is_selected flags, product_config_id and isReinvest in
 * step. onNext reads that state and reaches saveOrder either through the account check and event
 * bus or through the cancel dialog.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghactivityipresenter.ReinvestManagerIPresenter;
import com.dalmenix.application.ghactivityiview.ReinvestManagerIView;
import com.dalmenix.application.ghactivitypresenter.ReinvestManagerPresenter;
import com.dalmenix.application.ghadapter.quickadapter.ReinvestManagerAdapter;
import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghevent.PayOrderEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.GuangfaAccountDialogFragment;
import com.dalmenix.application.ghservice.AccountChangeService;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 管理续投Activity
 */
@Presenter(ReinvestManagerPresenter.class)
public class ReinvestManagerActivity extends GHABActivity<ReinvestManagerIPresenter> implements ReinvestManagerIView {

    public static final String DEALID = "dealId";
    /**
     * Intent key for an optional option id that overrides the server's default selection in
     * setPageData.
     */
    public static final String CONFITID = "confitid";
    /**
     * Agreement page opened from the footer's sale-agreement link.
     */
    public static final String AGREE_URL = ContantsConfig.HTTPURL + "/h5/hybrid/result/protocol_all.html";
    /**
     * Left package-visible so the view injector can assign these four views.
     */
    TextView tv_title;
    TextView tv_time;
    RecyclerView recyclerView;
    TextView tv_next;
    private TextView tv_amount;
    /**
     * The list last given to setPageData; it stays null until then. The is_selected flags on its
     * items are what onNext checks.
     */
    private ArrayList<ReinvestConfigBean> mData;
    private ReinvestManagerAdapter mAdapter;
    private String deal_id;
    private View ll_agree;
    /**
     * Option id that saveOrder submits. It is set by an item tap or by the default selection in
     * setPageData.
     */
    private String product_config_id;
    private String config_id;
    /**
     * Set to true only by setSelectProduct for an item with reinvest_info. onNext uses it to
     * choose between the account check and the cancel dialog.
     */
    private boolean isReinvest;

    public static void invoke(String deal_id) {
        Bundle bundle = new Bundle();
        bundle.putString(DEALID, deal_id);
        GHHelper.intentTo(ReinvestManagerActivity.class, bundle);
    }

    public static void invoke(String deal_id, String config_id) {
        Bundle bundle = new Bundle();
        bundle.putString(DEALID, deal_id);
        bundle.putString(CONFITID, config_id);
        GHHelper.intentTo(ReinvestManagerActivity.class, bundle);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_reinvest_manager;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public boolean activityState() {
        return true;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    public void finish(View v) {
        activityFinish();
    }

    /**
     * Runs three checks in order: an option is selected, then the agreement is ticked, then it
     * branches on isReinvest. A toast and an early return stop it at the first check that fails.
     */
    public void onNext(View view) {
        //没有选择一个续投产品设置
        boolean isSetProduct = false;
        // Before setPageData runs, mData is null, so the flag stays false and the user only gets
        // the toast.
        if (mData != null && mData.size() > 0) {
            for (ReinvestConfigBean bean : mData) {
                if (bean.is_selected) {
                    isSetProduct = true;
                }
            }
        }

        if (!isSetProduct) {
            GHToast.show("请先选择续投网贷服务");
            return;
        }

        // ll_agree starts selected and is forced selected when the close option is tapped, so this
        // check only blocks a user who has unticked it.
        if (!ll_agree.isSelected()) {
            GHToast.show("请先同意签署服务协议");
            return;
        }

        if (isReinvest) {
            //选择了续投产品设置
            AccountChangeService.checkNeedChangeOrMerge("", new AccountChangeService.ChangeOrMergeListener() {
                @Override
                public void onNext() {
                    //有广发账户才能进行续投操作
                    GuangfaAccountDialogFragment.newInstance().goReinvest();
                }
            });
        } else {
            // A selection with no reinvest info, such as the close option, ends here and asks for
            // confirmation before saving.
            showCancelDialog();
        }
    }

    /**
     * Confirming clears isReinvest and saves the current product_config_id; cancelling leaves
     * everything as it was.
     */
    private void showCancelDialog() {
        ConfirmCancelDialogFragment mCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getString(R.string.cancle), GHHelper.getString(R.string.confirm), "您确认要放弃续投补贴吗？", "",
                new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                    @Override
                    public void comfirm() {
                        isReinvest = false;
                        saveOrder();
                    }

                    @Override
                    public void cancle() {

                    }
                });
        mCancelDialogFragment.setTitleColor(GHHelper.getColor(R.color.text_f5a623));
        // The dialog is shown on the fragment manager of the screen manager's current activity,
        // not on this activity's own.
        mCancelDialogFragment.show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void setActionbarTitle(Object title, int id) {
        super.setActionbarTitle(title, id);
        // The title is cast to String, so callers must pass a String here even though the
        // parameter is an Object.
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle("管理续投", 0);

        // The views must be set up before the list is requested, because setPageData writes to the
        // adapter, tv_amount and ll_agree.
        initView();

        deal_id = getIntent().getStringExtra(DEALID);
        // This is null when the one-argument invoke started the screen; setPageData then keeps the
        // server's default selection.
        config_id = getIntent().getStringExtra(CONFITID);

        getPresenter().getReinvestConfigList(deal_id);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and gets real items in setPageData. The recycler
        // view is only given the adapter at the end of that method.
        mAdapter = new ReinvestManagerAdapter(new ArrayList<ReinvestConfigBean>());

        View headerView = View.inflate(this, R.layout.layout_reinvest_manager_header, null);
        mAdapter.addHeaderView(headerView);
        View footerView = View.inflate(this, R.layout.layout_reinvest_manager_footer, null);
        mAdapter.addFooterView(footerView);

        footerView.findViewById(R.id.tv_sale_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GHAppUtils.urlGoActivity(AGREE_URL, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_agree = footerView.findViewById(R.id.ll_agree);
        ll_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_agree.setSelected(!ll_agree.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择一个续投产品设置的时候，不可再取消
                ReinvestConfigBean bean = (ReinvestConfigBean) adapter.getItem(position);
                product_config_id = bean.product_config_id;
                // Clearing every flag before setting the tapped one keeps at most one item
                // selected, so a selected item can't be unselected by tapping it again.
                for (ReinvestConfigBean config : mData) {
                    config.is_selected = false;
                }
                bean.is_selected = true;
                // An item with reinvest_info switches to reinvest mode. The option with id "0"
                // switches it off, hides the lock-period text and the agreement, and marks the
                // agreement as accepted so onNext goes on to the cancel dialog. Any other item
                // changes only the selection.
                if (bean.reinvest_info != null) {
                    setSelectProduct(bean);
                } else if ("0".equals(bean.product_config_id)) {
                    //关闭
                    isReinvest = false;
                    tv_time.setVisibility(View.GONE);
                    ll_agree.setVisibility(View.GONE);
                    ll_agree.setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The agreement starts out accepted.
        ll_agree.setSelected(true);
        tv_amount = (TextView) headerView.findViewById(R.id.tv_amount);
    }

    @Override
    public boolean isReinvest() {
        return isReinvest;
    }

    public void onEvent(EventType event) {
        // The result screen posts reinvest_finish before it closes, so this screen closes with it.
        if (event == EventType.reinvest_finish) {
            activityFinish();
        } else if (event == EventType.gf_has_acount) {
            //有广发账户才能进行续投操作
            saveOrder();
        }
    }

    private void saveOrder() {
        getPresenter().reinvestSave(deal_id, product_config_id);
    }

    /**
     * Any non-null PayOrderEvent triggers a save with the current deal id and option id.
     */
    public void onEvent(PayOrderEvent event) {
        if (event != null) {
            saveOrder();
        }
    }

    @Override
    public void setPageData(ArrayList<ReinvestConfigBean> data) {

        this.mData = data;
        // The adapter and mData get the same list reference.
        mAdapter.setNewData(data);

        //续投金额
        if (data != null && !data.isEmpty() && data.get(0) != null && data.get(0).reinvest_info != null) {
            tv_amount.setText(data.get(0).reinvest_info.amount + "元");
        }

        //是否是续投网贷默认选择
        for (ReinvestConfigBean bean : data) {
            if (bean.is_selected) {
                setSelectProduct(bean);
                product_config_id = bean.product_config_id;
            }
        }

        // A config id from the intent overrides the default: every flag is cleared and only the
        // item whose id matches is selected. If that item has no reinvest_info, isReinvest is
        // reset, the time and agreement views are hidden, and setSelectProduct returns without
        // changing anything.
        if (!TextUtils.isEmpty(config_id)) {
            //有指定的默认选择
            for (ReinvestConfigBean bean : data) {
                bean.is_selected = false;
                if (bean.product_config_id.equals(config_id)) {
                    bean.is_selected = true;
                    if (bean.reinvest_info == null) {
                        isReinvest = false;
                        tv_time.setVisibility(View.GONE);
                        ll_agree.setVisibility(View.GONE);
                    }
                    setSelectProduct(bean);
                    product_config_id = bean.product_config_id;
                }
            }
        }

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Does nothing for a null item or one without reinvest_info. Otherwise it enters reinvest
     * mode, shows the time and agreement views, and fills tv_time with end_time, which is parsed
     * as ISO 8601 and reformatted in the medium style.
     */
    private void setSelectProduct(ReinvestConfigBean bean) {
        if (bean == null || bean.reinvest_info == null) {
            return;
        }
        isReinvest = true;
        tv_time.setVisibility(View.VISIBLE);
        ll_agree.setVisibility(View.VISIBLE);
        String regularTime = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(bean.reinvest_info.end_time));
        tv_time.setText("续投后，预计锁定期至 " + regularTime);
    }
}
