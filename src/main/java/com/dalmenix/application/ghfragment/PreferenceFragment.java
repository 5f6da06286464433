/*
 * Lets the user pick funds for daily-card subscription from a horizontal list and sends the picked
 * codes to the presenter. The "from" intent extra picks the path: "setting" loads the user's
 * current subscriptions, labels the button as a modification and allows an empty submission, while
 * any other value loads the full list and requires at least one pick. The set of selected codes is
 * rebuilt from the list data whenever data arrives, a PreferenceEvent is delivered or the button
 * is pressed. Bus events drive the button's opacity and resubmit the selection after login.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.EveryCardActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghbean.PreferenceItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghevent.PreferenceEvent;
import com.dalmenix.application.ghfragmentipresenter.PreferenceIPresenter;
import com.dalmenix.application.ghfragmentitem.PreferenceItem;
import com.dalmenix.application.ghfragmentiview.PreferenceIView;
import com.dalmenix.application.ghfragmentpresenter.PreferencePresenter;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@Presenter(PreferencePresenter.class)
public class PreferenceFragment extends GHRecycleListFragment<PreferenceIPresenter> implements PreferenceIView {


    /**
     * Subscribe button assigned by the view injector; this class sets its label and opacity.
     */
    TextView orderPreferenceTx;
    /**
     * Filled by getSelectedPreference; null until the first call, which setData triggers through
     * onEvent.
     */
    private HashSet<String> codeSet;//选中的基金代码

    private String from; //来自哪个界面 （from==设置:我的设置-->修改订阅）（from==其他）


    @Override
    public boolean isOpenEventBus() {
        // Lets onEvent(PreferenceEvent) and onEvent(LogEvent) receive bus events.
        return true;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new PreferenceItem();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_preference;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Turning off child clipping lets rows draw past their own bounds in the horizontal list.
        getListView().setClipChildren(false);
        if (getListView().getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getListView().getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);//横向
        }
        // from must be read before initView, which chooses the button label from it.
        from = getActivity().getIntent().getStringExtra("from");
        initView();//初始化视图
        if ("setting".equals(from)) {//如果来自 我的-->设置-->每日卡片订阅
            getPresenter().getMineDicts();
        } else {
            getPresenter().getDicts();
        }

    }

    /**
     * 初始化视图
     */
    private void initView() {
        if ("setting".equals(from)) {//如果来自 我的-->设置-->每日卡片订阅
            orderPreferenceTx.setText(GHHelper.getString(R.string.modify_subscription));
        } else {
            orderPreferenceTx.setText(GHHelper.getString(R.string.confirm_subscription));
        }
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Calling the handler directly refreshes codeSet and the button opacity as soon as new
        // data is set, without waiting for a bus event.
        onEvent(new PreferenceEvent());
    }


    /*
    * 订阅
    * */
    public void orderPreference(View view) {
        getSelectedPreference();
        Bundle bundle = new Bundle();
        bundle.putString("from", "每日卡片订阅");
        // An empty selection is submitted here as an empty list.
        if ("setting".equals(from)) {//修改订阅（不判断codeSet大小）
            if (LocalContantsConfig.getIntance().isLogn) {//如果已经登录
                getPresenter().subscriptDicts(new ArrayList<String>(codeSet), from);
            } else {
                // When not logged in, login opens with from set to "每日卡片订阅"; onEvent(LogEvent)
                // then submits the selection.
                GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
            }
        } else {//确认订阅
            if (codeSet.size() > 0) {
                if (LocalContantsConfig.getIntance().isLogn) {//如果已经登录
                    getPresenter().subscriptDicts(new ArrayList<String>(codeSet), from);
                } else {
                    GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
                }
            } else {
                GHToast.show(GHHelper.getString(R.string.subscribe_at_least_one_item));
            }
        }


    }

    //    选择订阅基金的事件监听回调
    public void onEvent(PreferenceEvent preferenceEvent) {
        getSelectedPreference();
        if (!"setting".equals(from)) { // setting 修改订阅存在可以为空的情况  （确认订阅不存在为空的事件）所以不设置透明度渐变
            // e.g. zero picked funds give alpha 0.5f, and one or more give 1.
            if (codeSet.size() > 0) {
                orderPreferenceTx.setAlpha(1);
            } else {
                orderPreferenceTx.setAlpha(0.5f);
            }
        }
    }

    //    当每日卡片登录时 接受该事件 订阅基金并跳转
    public void onEvent(LogEvent logEvent) {
        // Uses codeSet as it was last rebuilt, and skips the request when nothing was selected.
        if (codeSet.size() > 0) {// 新用户登录
            getPresenter().subscriptDicts(new ArrayList<String>(codeSet), from);
        }
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    public void reLoad(View v) {
        showLoading();
        if ("setting".equals(from)) {//每日卡片，设置，页面
            getPresenter().getMineDicts();
        } else {
            getPresenter().getDicts();
        }
    }

    /*
    * 跳过订阅
    * */
    public void jumpSubscript() {//首次登录 和 设置里面的无订阅 跳过
        if (LocalContantsConfig.getIntance().isLogn) {
            // An empty list is sent for a logged-in user; a guest just closes the screen.
            getPresenter().subscriptDicts(new ArrayList<String>(), from);
        } else {
            activityFinish();
        }
    }

    @Override
    public void onSubscriptSuccess() {//订阅成功
        // While is_subscribe is false, success counts as a first subscription and opens
        // EveryCardActivity; otherwise a toast is shown. The flag is set to true afterwards in
        // both cases, so later successes take the toast path.
        if (!LocalUserBean.getIntance().is_subscribe) {
            intent2Activity(EveryCardActivity.class);
            activityFinish();
        } else {
            GHToast.show("成功修改订阅");
            activityFinish();
        }
        LocalUserBean.getIntance().is_subscribe = true;
    }

    /**
     * 获取已选中的优选基金
     */
    public void getSelectedPreference() {
        // The same set is reused and cleared, so the result reflects only the current list data.
        if (codeSet == null) {
            codeSet = new HashSet();
        } else {
            codeSet.clear();
        }
        // The union of every DictsBean code marked is_subscribe across all groups. A code selected
        // in two groups is kept once because codeSet is a set.
        for (PreferenceItemBean itemBean : (ArrayList<PreferenceItemBean>) getData()) {
            for (PreferenceItemBean.DictsBean dictsBean : itemBean.simpleItemBean) {
                if (dictsBean.is_subscribe) {
                    codeSet.add(dictsBean.code);
                }
            }
        }
    }
}
