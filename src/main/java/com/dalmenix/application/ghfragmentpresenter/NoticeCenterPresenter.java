/*
 * Loads notice messages from the server in pages of 20, turns each record into a
 * NoticeRecordItemBean and passes the list to the view; it also marks messages read and fetches a
 * bulletin. setMessageData replaces the cached list with the first page. addMessageData sends the
 * uid of the last cached item as since_id and appends the next page. setMessageRead reads the
 * cached list by index, so it relies on an earlier successful load. Both read-marking methods
 * reload the first page after the server confirms.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.BulletinResponseApiBean;
import com.dalmenix.application.ghapibean.MessagesRecordApiBean;
import com.dalmenix.application.ghapibean.NoticeRecordBean;
import com.dalmenix.application.ghbean.NoticeRecordItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.NoticeCenterIPresenter;
import com.dalmenix.application.ghfragmentiview.NoticeCenterIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class NoticeCenterPresenter extends GHPresenter<NoticeCenterIView> implements NoticeCenterIPresenter {
    /**
     * Cache shared by every method here: replaced by setMessageData, appended to by addMessageData
     * and indexed by setMessageRead; it stays null until the first non-empty reply.
     */
    ArrayList<NoticeRecordItemBean> noticeRecordItemBeanList;

    @Background
    @Override
    public void setMessageData(String type) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The first page always starts at since_id 0 with a limit of 20; type is passed to the
            // server as given.
            map.put("since_id", "0");
            map.put("limit", "20");
            map.put("type", type);
            MessagesRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMessageList(map);
            // A null reply, a failed flag or an empty messages list all show the empty view, and
            // the cached list is left as it was.
            if (apiBean != null && apiBean.success && apiBean.data.messages.size() > 0) {
                // A fresh list replaces the cache, so a reload drops any pages appended earlier.
                noticeRecordItemBeanList = new ArrayList<>();
                for (NoticeRecordBean noticeRecordBean : apiBean.data.messages) {
                    NoticeRecordItemBean noticeRecordItemBean = new NoticeRecordItemBean();
                    noticeRecordItemBean.body = noticeRecordBean.body;
                    noticeRecordItemBean.creation_time = noticeRecordBean.creation_time;
                    noticeRecordItemBean.is_read = noticeRecordBean.is_read;
                    noticeRecordItemBean.noticeRecordBean = noticeRecordBean;
                    noticeRecordItemBean.title = noticeRecordBean.title;
                    noticeRecordItemBean.type = noticeRecordBean.type;
                    noticeRecordItemBean.url = noticeRecordBean.url;
                    noticeRecordItemBean.uid = noticeRecordBean.uid;
                    noticeRecordItemBean.noticeRecordBean = noticeRecordBean;
                    noticeRecordItemBeanList.add(noticeRecordItemBean);
                }
                getView().setMessageView();
                getView().setData(noticeRecordItemBeanList);
                getView().showContent();
            } else {
                getView().showContent();
                getView().setEmptyView();
            }
        } catch (Exception e) {
            // The view is switched to its error state first, then the exception is rethrown so the
            // caller still sees the failure.
            getView().showError();
            throw e;
        }
    }

    @Background
    @Override
    public void addMessageData(String type) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // since_id comes from the last cached item: if its uid is 57, since_id is "57"; with
            // no cached items it is "0".
            map.put("since_id", "" + ((noticeRecordItemBeanList != null && noticeRecordItemBeanList.size() > 0) ?
                    Integer.valueOf(noticeRecordItemBeanList.get(noticeRecordItemBeanList.size() - 1).noticeRecordBean.uid).intValue() : 0));
            map.put("limit", "20");
            map.put("type", type);
            MessagesRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMessageList(map);
            // An empty or failed page leaves the list unchanged, shows the bottom-of-list toast
            // and stops the refresh indicator.
            if (apiBean != null && apiBean.success && apiBean.data.messages.size() > 0) {
                // This lets paging start even when setMessageData never filled the cache.
                if (noticeRecordItemBeanList == null) {
                    noticeRecordItemBeanList = new ArrayList<>();
                }
                for (NoticeRecordBean noticeRecordBean : apiBean.data.messages) {
                    NoticeRecordItemBean noticeRecordItemBean = new NoticeRecordItemBean();
                    noticeRecordItemBean.body = noticeRecordBean.body;
                    noticeRecordItemBean.creation_time = noticeRecordBean.creation_time;
                    noticeRecordItemBean.is_read = noticeRecordBean.is_read;
                    noticeRecordItemBean.noticeRecordBean = noticeRecordBean;
                    noticeRecordItemBean.title = noticeRecordBean.title;
                    noticeRecordItemBean.type = noticeRecordBean.type;
                    noticeRecordItemBean.url = noticeRecordBean.url;
                    noticeRecordItemBean.uid = noticeRecordBean.uid;
                    noticeRecordItemBeanList.add(noticeRecordItemBean);
                }
                // The whole accumulated list is passed each time, not only the new page.
                getView().setData(noticeRecordItemBeanList);
            }else {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }

    @Background
    @Override
    public void setAllMessageRead() {
        BaseApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().setAllMessageRead();
        // On success the first page is reloaded with type "ALL", which replaces the cached list.
        if (apiBean != null && apiBean.success) {
            setMessageData("ALL");
        }
    }

    @Background
    @Override
    public void setMessageRead(int number, String type) {
        // number is an index into the cached list, and that item's uid is sent as message_id.
        String id = String.valueOf(noticeRecordItemBeanList.get(number).uid);
        HashMap<String, String> map = new HashMap<>();
        map.put("message_id", id);
        if (noticeRecordItemBeanList != null){
            // Only items with a non-empty url are tracked and opened; when urlGoActivity returns
            // false, GHAppUtils.upgrade(true) runs instead.
            if (StringUtils.isNotEmpty(noticeRecordItemBeanList.get(number).url)){
                SensorsUtils.trackMessageClick(noticeRecordItemBeanList.get(number).type,id);
                if (!GHAppUtils.urlGoActivity(noticeRecordItemBeanList.get(number).url, false, "通知")) {
                    GHAppUtils.upgrade(true);
                }
            }
        }
        // The read request goes out after any navigation above; on success the first page of the
        // given type is reloaded.
        BaseApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().setMessageRead(map);
        if (apiBean != null && apiBean.success) {
            setMessageData(type);
        }
    }

    @Background
    @Override
    public void getBulletin() {
        Map<String,String> map = new HashMap<>();
        // is_app_audit is "1" while LocalContantsConfig reports isReviewing, otherwise "0".
        if (LocalContantsConfig.getIntance().isReviewing) {
            map.put("is_app_audit","1");
        }else {
            map.put("is_app_audit","0");
        }
        BulletinResponseApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getBulletin(map);
        // The bulletin reaches the view only when data is present; otherwise nothing changes.
        if (apiBean != null && apiBean.success && apiBean.data != null){
            getView().setBulletin(apiBean.data.bulletin_id,apiBean.data.title,apiBean.data.link_url);
        }
    }
}
