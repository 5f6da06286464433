/*
 * Loads the user's tasks of a given type and flattens them into one list for the pull-down list
 * view: each group title row is followed by that group's task rows, including each task's award
 * money. getAppComment and getReceive each call a service and, on success, reload the
 * "wait_complete" tasks through getMineTask. A successful award claim also shows a toast and posts
 * a ReceiveSuccessEvent, so other subscribers learn of it before the reload.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.MineTaskApiBean;
import com.dalmenix.application.ghapibean.ReceiveAwardApiBean;
import com.dalmenix.application.ghbean.MyRedTaskTitleItemBean;
import com.dalmenix.application.ghevent.ReceiveSuccessEvent;
import com.dalmenix.application.ghfragmentipresenter.MyRedTaskIPresenter;
import com.dalmenix.application.ghfragmentitem.MyRedTaskItemBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRedTaskFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements MyRedTaskIPresenter {
    /**
     * Raw List holding both title rows and task rows. After the first load it is cleared and
     * refilled in place, so the view always gets the same instance.
     */
    private List assetLocalList;


    /**
     * A null or unsuccessful response returns without touching the list or the view. For example,
     * groups A with tasks a1 and a2, and B with none, become [A, a1, a2, B].
     */
    @Background
    @Override
    public void getMineTask(String statuses) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", statuses);
        MineTaskApiBean mineTaskApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineTask(map);
        if (mineTaskApiBean == null) {
            return;
        }
        if (mineTaskApiBean.success) {
            if (assetLocalList == null) {
                assetLocalList = new ArrayList();
            } else {
                assetLocalList.clear();
            }
            for (MineTaskApiBean.MineTaskBean taskBean : mineTaskApiBean.data) {
                MyRedTaskTitleItemBean titleBean = new MyRedTaskTitleItemBean();
                titleBean.name = taskBean.name;
                assetLocalList.add(titleBean);
                for (MineTaskApiBean.MineTask task : taskBean.tasks) {
                    MyRedTaskItemBean taskItemBean = new MyRedTaskItemBean();
                    taskItemBean.name = task.name;
                    taskItemBean.description_text = task.description_text;
                    taskItemBean.sub_title = task.sub_title;
                    taskItemBean.task_id = task.task_id;
                    // Each task must carry a non-null action, since five of its fields are copied
                    // flat into the row.
                    taskItemBean.color = task.action.color;
                    taskItemBean.text = task.action.text;
                    taskItemBean.status = task.status;
                    // Copied here so task rows can show the reward amount.
                    taskItemBean.award_money = task.award_money;
                    taskItemBean.action_status = task.action.status;
                    taskItemBean.url = task.action.url;
                    taskItemBean.method = task.action.method;
                    assetLocalList.add(taskItemBean);
                }
            }
            getView().setData(assetLocalList);
        }
    }

    /**
     * A successful call always reloads "wait_complete", whatever type was shown before.
     */
    @Background
    @Override
    public void getAppComment() {
        BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAppComment();
        if (baseApiBean == null) {
            return;
        }
        if (baseApiBean.success) {
            getMineTask("wait_complete");
        }
    }

    /**
     * Only a successful claim posts the event and reloads; a null or failed response returns with
     * no view change.
     */
    @Background
    @Override
    public void getReceive(String taskId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        ReceiveAwardApiBean receiveAwardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReceiveAward(map);
        if (receiveAwardApiBean == null) {
            return;
        }
        if (receiveAwardApiBean.success) {
            GHToast.show("领取成功");
            // Posted before the reload, so subscribers hear of the claim even if the list refresh
            // is slow.
            GHHelper.eventPost(new ReceiveSuccessEvent());
            getMineTask("wait_complete");
        }
    }
}
