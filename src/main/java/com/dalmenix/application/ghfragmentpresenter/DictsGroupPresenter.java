/*
 * Fetches the dictionary groups and the dictionary now being read, each on a background thread,
 * and copies the API beans into the view's item beans before handing them to the view.
 * getDictsGroup and getReadingDicts do not depend on each other: each makes one service call
 * through the login variant of the helper and ends in one view setter. Network and HTTP failures
 * first go through the base handling, then to the view's error screens.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.DictsGroupApiBean;
import com.dalmenix.application.ghapibean.ReadingDictsApiBean;
import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghfragmentipresenter.DictsGroupIPresenter;
import com.dalmenix.application.ghfragmentiview.DictsGroupIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.List;

public class DictsGroupPresenter extends GHPresenter<DictsGroupIView> implements DictsGroupIPresenter {

    @Background
    @Override
    public void getDictsGroup() {
        // A null or unsuccessful reply skips the whole block, so setData is not called at all.
        DictsGroupApiBean dictsGroupApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getDictsGroup();
        if (dictsGroupApiBean != null && dictsGroupApiBean.success) {
            // The list is created before data is checked, so a successful reply without data still
            // reaches the view as an empty list.
            List<DictsGroupItemBean> dictsGroupItemBeens = new ArrayList<>();
            if (dictsGroupApiBean.data != null) {
                int size = dictsGroupApiBean.data.size();
                for (int i = 0; i < size; i++) {
                    DictsGroupApiBean.DictsGroupBean item = dictsGroupApiBean.data.get(i);
                    DictsGroupItemBean temp = new DictsGroupItemBean();
                    temp.category_id = item.category.category_id;
                    temp.color = item.category.color;
                    temp.name = item.category.name;
                    // Only the final group is marked: with three groups, i == 2 == size - 1 flags
                    // the third. Empty data never enters the loop, so nothing is marked.
                    if (i == size - 1) {
                        temp.isLast = true;
                    }
                    if (item.dicts != null) {
                        for (DictsGroupApiBean.Dict dict : item.dicts) {
                            DictsGroupItemBean.Dict dict1 = new DictsGroupItemBean.Dict();
                            dict1.card_read_count = dict.card_read_count;
                            dict1.card_total = dict.card_total;
                            dict1.color = dict.color;
                            dict1.cover_url = dict.cover_url;
                            dict1.dict_id = dict.dict_id;
                            dict1.name = dict.name;
                            // Appends to the list the new item bean already holds. A group whose
                            // dicts is null keeps that list as the bean created it.
                            temp.dicts.add(dict1);

                        }
                    }
                    dictsGroupItemBeens.add(temp);
                }
            }
            getView().setData(dictsGroupItemBeens);
        }
    }

    @Background
    @Override
    public void getReadingDicts() {
        ReadingDictsApiBean dictsGroupApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReadingDicts();
        // The Dict is built before the reply is checked, so setReadingDicts always runs. A failed
        // or empty reply hands the view a Dict with default field values instead of null.
        DictsGroupItemBean.Dict dicts = new DictsGroupItemBean.Dict();
        if (dictsGroupApiBean != null && dictsGroupApiBean.success && dictsGroupApiBean.data != null) {
            dicts.dict_id = dictsGroupApiBean.data.dict_id;
            dicts.card_total = dictsGroupApiBean.data.card_total;
            dicts.color = dictsGroupApiBean.data.color;
            dicts.cover_url = dictsGroupApiBean.data.cover_url;
            dicts.name = dictsGroupApiBean.data.name;
            dicts.card_read_count = dictsGroupApiBean.data.card_read_count;
        }
        getView().setReadingDicts(dicts);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // Runs after the base handling, so the view shows its network error last.
        getView().showNetError();
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        getView().showError();
    }
}
