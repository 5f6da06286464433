/*
 * Lists the user's third-party accounts and binds or unbinds WeChat through the presenter.
 * initData attaches an empty ThirdPartyAdapter, shows loading and asks the presenter for data,
 * which comes back through setPageData. A tap on an item's child view either asks the presenter to
 * unbind that account kind or starts WeChat authorization through ShareSDK. The authorization code
 * then goes to the presenter's bindWechat with the same kind. tvTitle and recyclerView are filled
 * by the generated injector before initData uses them.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmenix.application.ghactivityipresenter.ThirdPartyIPresenter;
import com.dalmenix.application.ghactivityiview.ThirdPartyIView;
import com.dalmenix.application.ghactivitypresenter.ThirdPartyPresenter;
import com.dalmenix.application.ghadapter.quickadapter.ThirdPartyAdapter;
import com.dalmenix.application.ghapibean.ThirdPartyApiBean;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 第三方账户(微信)的绑定与解绑，由个人信息页打开
 */
@Presenter(ThirdPartyPresenter.class)
public class ThirdPartyActivity extends GHABActivity<ThirdPartyIPresenter> implements ThirdPartyIView {

    TextView tvTitle;
    RecyclerView recyclerView;
    /**
     * Created in initData; setPageData and the click listener dereference it, so they expect
     * initData to have run first.
     */
    private ThirdPartyAdapter mAdapter;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_reinvest_list;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("第三方账户", 0);
        // Starts with an empty list so the RecyclerView has an adapter before the presenter
        // answers.
        mAdapter = new ThirdPartyAdapter(new ArrayList<ThirdPartyApiBean>());
        // 已绑定的点击解绑，未绑定的去微信授权后绑定
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ThirdPartyApiBean bean = mAdapter.getItem(position);
                // Guards against a null item, such as a click on a position that is no longer in
                // the data.
                if (bean == null) {
                    return;
                }
                if (bean.is_binded) {
                    getPresenter().unBindWechat(bean.kind);
                } else {
                    // kind is carried into authorize so that the later bind call targets the
                    // account that was tapped.
                    authorize(bean.kind);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        showLoading();
        // Asynchronous request; the result arrives later through setPageData.
        getPresenter().getThridData();
    }

    /**
     * 微信授权，授权返回的 code 交给后台绑定
     */
    private void authorize(final String kind) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set before authorize() so that the authorization result reaches this
        // callback with the captured kind.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // A null result map or a result without a "code" entry ends silently, so no bind
                // request is sent; the code is turned into a string with String.valueOf.
                Object code = res == null ? null : res.get("code");
                if (code != null) {
                    getPresenter().bindWechat(String.valueOf(code), kind);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // Errors show a toast, while a cancel is ignored.
                GHToast.show("绑定失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        wechat.authorize();
    }

    @Override
    public void setPageData(ArrayList<ThirdPartyApiBean> thirdPartyApiBeans) {
        // Replaces the whole list instead of appending, so each load shows only the latest data.
        mAdapter.setNewData(thirdPartyApiBeans);
    }

    /**
     * Target of the tv_left click that the injector binds.
     */
    public void finish(View view) {
        activityFinish();
    }
}
