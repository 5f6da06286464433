/*
 * Pages through wallet transaction records for a record list, keeping the PurseTeansactionBean
 * objects from getPurseRecordList as rows without wrapping them. setSavingOrdersData loads the
 * first 20 and replaces the list, while addSavingOrderData requests 20 more from the current row
 * count and appends them. Empty or failed replies show the empty state on a first load and a
 * bottom notice on an append. Exceptions set the error state and are rethrown.
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.PurseTeansactionBean;
import dalmenix.com.application.ghapibean.PurseTeansactionsBean;
import dalmenix.com.application.ghfragmentipresenter.BaseRecordListIPresenter;
import dalmenix.com.application.ghfragmentiview.BaseRecordListIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class PurseRecordListPresenter extends GHPresenter<BaseRecordListIView> implements BaseRecordListIPresenter{

    int position = 0;

    /**
     * Null until the first load succeeds, so appending relies on a prior successful first load.
     */
    ArrayList<PurseTeansactionBean> purseRecordList;

    @Override
    @Background
    public void setSavingOrdersData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("offset","0");
            map.put("count","20");
            PurseTeansactionsBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseRecordList(map);
            if (apiBean != null&&apiBean.success&&apiBean.data.size()>0){
                // A new list on each first load, so refreshing discards earlier pages.
                purseRecordList = new ArrayList<>();
                for (PurseTeansactionBean bean:apiBean.data){
                    purseRecordList.add(bean);
                }
                getView().showContent();
                getView().setData(purseRecordList);
            }else{
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }

    @Override
    @Background
    public void addSavingOrderData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The offset is the count of rows held, for example 20 after one full page.
            map.put("offset",purseRecordList.size()+"");
            map.put("count","20");
            PurseTeansactionsBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseRecordList(map);
            if (apiBean != null&&apiBean.success&&apiBean.data.size()>0){
                for (PurseTeansactionBean bean:apiBean.data){
                    purseRecordList.add(bean);
                }
                getView().showContent();
                // The full list, old rows and new, goes to the view.
                getView().setData(purseRecordList);
            }else{
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                // Stops the refresh indicator, since no new rows arrived.
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
