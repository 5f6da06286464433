/*
 * Shows the "completed" task list as a pull-to-refresh list with two row kinds. A row whose data
 * is a MyRedTaskTitleItemBean gets a title item, and every other row gets a task item. The
 * presenter reloads the list in three cases: in initData, on each pull, and on every
 * ReceiveSuccessEvent. That event arrives over the event bus, which isOpenEventBus turns on. When
 * the list is empty, it shows its own empty text and image, held in the views the injector binds.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghbean.MyRedTaskTitleItemBean;
import com.dalmenix.application.ghevent.ReceiveSuccessEvent;
import com.dalmenix.application.ghfragmentipresenter.MyRedTaskIPresenter;
import com.dalmenix.application.ghfragmentitem.MyRedTaskItem;
import com.dalmenix.application.ghfragmentitem.MyRedTaskTitleItem;
import com.dalmenix.application.ghfragmentpresenter.MyRedCompleteTaskFragmentPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(MyRedCompleteTaskFragmentPresenter.class)
public class MyRedCompleteTaskFragment extends GHPullDownRecycleFragment<MyRedTaskIPresenter>
        implements GHIViewPullDownRecycleListFragment {


    ImageView ivMyRedEmpty;
    TextView tvMyRedEmpty;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Returns null; the overload that takes a view type builds the rows instead.
        return null;
    }

    /**
     * These two codes must agree with what getGHViewType returns and what getGHAdapterItem
     * switches on, and getGHViewTypeCount reports that there are two of them.
     */
    private final int ITEM = 7;
    private final int TITLE = 8;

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

        // An unknown view type falls back to a plain task item rather than null.
        return new MyRedTaskItem();
    }

    @Override
    public int getGHViewType(int position) {

        // getData() is read directly at position, so position must lie inside the current data
        // list.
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
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // The direction is ignored, because only the top edge is enabled in initData.
        getPresenter().getMineTask("completed");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The load is requested here, at initialisation, rather than on each resume, so the list
        // updates only through pulls and ReceiveSuccessEvent.
        getPresenter().getMineTask("completed");
        // This uses the injected empty-state views, so those views must already be bound when
        // initData runs.
        setEmptyStatus();
        // Restricting pulls to the top edge means onRefresh only ever reloads from the start.
        getSwipeRefreshLayout().setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    /**
     * 设置空状态
     */
    private void setEmptyStatus() {
        tvMyRedEmpty.setText("暂无相关记录");
        GHHelper.getGlideHelper().with(ivMyRedEmpty.getContext()).load(R.drawable.my_red_task_empty).into(ivMyRedEmpty);
    }

    /**
     * The event bus calls this on ReceiveSuccessEvent, and it reloads the completed list.
     */
    public void onEvent(ReceiveSuccessEvent event) {
        getPresenter().getMineTask("completed");
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_my_red_task_empty;
    }
}
