/*
 * Shows the "wait_complete" tasks in the same two-kind row list as the completed view, but reloads
 * on every resume and every pull rather than in initData. Two event-bus events start other
 * actions. A MarketEvent opens this app's store page and, 10000 ms later, calls the presenter's
 * getAppComment. A ReceiveEvent passes its task_id to the presenter's getReceive. The empty state
 * uses its own text and image on the injected views.
 */
package com.dalmenix.application.ghfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghbean.MyRedTaskTitleItemBean;
import com.dalmenix.application.ghevent.MarketEvent;
import com.dalmenix.application.ghevent.ReceiveEvent;
import com.dalmenix.application.ghfragmentipresenter.MyRedTaskIPresenter;
import com.dalmenix.application.ghfragmentitem.MyRedTaskItem;
import com.dalmenix.application.ghfragmentitem.MyRedTaskTitleItem;
import com.dalmenix.application.ghfragmentpresenter.MyRedTaskFragmentPresenter;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(MyRedTaskFragmentPresenter.class)
public class MyRedTaskFragment extends GHPullDownRecycleFragment<MyRedTaskIPresenter> implements GHIViewPullDownRecycleListFragment {

    ImageView ivMyRedEmpty;
    TextView tvMyRedEmpty;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return null;
    }

    /**
     * These codes, 5 and 6, only need to match between getGHViewType and getGHAdapterItem in this
     * class.
     */
    private final int ITEM = 5;
    private final int TITLE = 6;

    @Override
    public int getGHViewTypeCount() {
        return 2;
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {

        switch (viewType) {
            case ITEM:
                MyRedTaskItem item = new MyRedTaskItem();
                return item;
            case TITLE:
                MyRedTaskTitleItem titleItem = new MyRedTaskTitleItem();
                return titleItem;
        }

        // Any view type other than ITEM or TITLE falls back to a task item.
        return new MyRedTaskItem();
    }

    @Override
    public int getGHViewType(int position) {

        // Rows whose data is a MyRedTaskTitleItemBean become titles, and all others become task
        // items; position must be a valid index into getData().
        if (getData().get(position) instanceof MyRedTaskTitleItemBean) {
            return TITLE;
        }

        return ITEM;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the load happens here, the list is refetched each time the fragment resumes,
        // including the first time it is shown.
        getPresenter().getMineTask("wait_complete");
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        getPresenter().getMineTask("wait_complete");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle bundle = getArguments();

        setEmptyStatus();
        // Only the top edge triggers onRefresh, which reloads the same "wait_complete" list.
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    /**
     * 设置空状态
     */
    private void setEmptyStatus() {
        tvMyRedEmpty.setText("更多红包任务敬请期待");
        GHHelper.getGlideHelper().with(ivMyRedEmpty.getContext()).load(R.drawable.my_red_wait_complete_empty).into(ivMyRedEmpty);
    }

    public void onEvent(MarketEvent marketEvent) {
        goMarket();
        // The delayed call is posted through the empty-state text view, so it runs on that view's
        // handler 10000 ms after the store intent was started.
        tvMyRedEmpty.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getAppComment();
            }
        }, 10000);

    }

    private void goMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK starts the store in its own task rather than stacking it on
            // this app's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            GHToast.show("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    public void onEvent(ReceiveEvent receiveEvent) {
        // The task_id carried by the event goes straight to the presenter.
        getPresenter().getReceive(receiveEvent.task_id);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_my_red_task_empty;
    }

}
