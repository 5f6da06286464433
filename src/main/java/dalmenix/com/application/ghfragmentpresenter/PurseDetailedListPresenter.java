/*
 * Fills a two-column wallet detail list, with the date on the left and a value on the right, plus
 * a description title and summary, choosing the data source from purseDetailedType.
 * MILLIONINCMOETYPE and SEVENINCMOETYPE read getPurseDetailedList and show either the ttp or the
 * annual_rate of each item, with the matching average as the summary. ACCUMULATIONINCMOETYPE reads
 * getProfitList and shows each profit, with profitCount as the summary. setPurseDetailedType
 * stores the type and loads the first page at once, and the add methods then page on in steps of
 * 20 from the current row count. Each loader shows the error state and rethrows on any exception.
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.AnnualRateItem;
import dalmenix.com.application.ghapibean.ProfitListApiBean;
import dalmenix.com.application.ghapibean.PurseDetailedListForAnnualRatesApiBean;
import dalmenix.com.application.ghbean.PurseDetailedBean;
import dalmenix.com.application.ghbean.PurseDetailedType;
import dalmenix.com.application.ghfragmentipresenter.PurseDetailedListIPresenter;
import dalmenix.com.application.ghfragmentiview.PurseDetailedListIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class PurseDetailedListPresenter extends GHPresenter<PurseDetailedListIView> implements PurseDetailedListIPresenter {

    /**
     * Selects the source and the columns. It must be set before the load methods run, since
     * switching on a null enum throws NullPointerException.
     */
    private PurseDetailedType purseDetailedType;

    /**
     * Total shown as the summary for the accumulated type; a null or empty value is replaced by
     * "0.00" when a profit page loads.
     */
    private String profitCount;

    /**
     * Rows shown so far. It stays null until a first load succeeds, so the add methods depend on
     * that first load to read their offset.
     */
    private ArrayList<PurseDetailedBean> showPurseDetailedList;

    @Override
    @Background
    public void setPurseDetailedsData() {
        // The two rate types share one loader, which branches on the type again to pick the
        // column; the accumulated type has its own loader.
        switch (purseDetailedType){
            case MILLIONINCMOETYPE:
            case SEVENINCMOETYPE:
                setDateForAnnualRates();
                break;
            case ACCUMULATIONINCMOETYPE:
                setDateForProfitRates();
                break;
        }
    }

    @Override
    @Background
    public void addPurseDetailedsData() {
        // Uses the same split as the first load, so appends keep reading from the source the list
        // was built from.
        switch (purseDetailedType){
            case MILLIONINCMOETYPE:
            case SEVENINCMOETYPE:
                addDateForAnnualRates();
                break;
            case ACCUMULATIONINCMOETYPE:
                addDateForProfitRates();
                break;
        }
    }

    @Override
    @Background
    public void setPurseDetailedType(PurseDetailedType purseDetailedType) {
        // The field is stored before loading because every loader switches on this field, not on
        // the parameter.
        this.purseDetailedType = purseDetailedType;
        switch (purseDetailedType){
            case MILLIONINCMOETYPE:
                purseDetailedType = PurseDetailedType.MILLIONINCMOETYPE;
                break;
            case SEVENINCMOETYPE:
                purseDetailedType = PurseDetailedType.SEVENINCMOETYPE;
                break;
            case ACCUMULATIONINCMOETYPE:
                purseDetailedType = PurseDetailedType.ACCUMULATIONINCMOETYPE;
                break;
        }
        // Loading starts right after the type is set, so choosing a type is enough to fill the
        // list.
        setPurseDetailedsData();
    }

    @Override
    public void setProfitCount(String profitCount) {
        this.profitCount = profitCount;
    }

    /**
     * 初始化年化
     */
    private void setDateForAnnualRates(){
        // First page: offset 0 and 20 rows, replacing any earlier list.
        try {
            HashMap<String,String> map = new HashMap<>();
            map.put("offset","0");
            map.put("count","20");
            PurseDetailedListForAnnualRatesApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseDetailedList(map);
            // A null reply, a failed flag or an empty item list shows the empty state instead of
            // rows.
            if (apiBean !=null&&apiBean.success&&apiBean.data.items.size()>0){
                showPurseDetailedList = new ArrayList<>();
                for (AnnualRateItem bean:apiBean.data.items){
                    PurseDetailedBean purseDetailedBean = new PurseDetailedBean();
                    // Concatenating with an empty string turns the date into its text form.
                    purseDetailedBean.leftStr = bean.date+"";
                    // The million type shows ttp through DecimalNumberParse with 2 and no unit,
                    // while the seven-day type shows annual_rate the same way followed by a
                    // percent sign.
                    switch (purseDetailedType){
                        case MILLIONINCMOETYPE:
                            purseDetailedBean.rightStr = GHStringUtils.DecimalNumberParse(bean.ttp+"",2);
                            break;
                        case SEVENINCMOETYPE:
                            purseDetailedBean.rightStr = GHStringUtils.DecimalNumberParse(bean.annual_rate+"",2)+"%";
                            break;
                    }
                    showPurseDetailedList.add(purseDetailedBean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                // Column titles and the summary are set only after the rows, and the summary uses
                // the average that matches the chosen type.
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));
                switch (purseDetailedType){
                    case MILLIONINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_million_income_rate));
                        getView().setPurseDescriptionContent(GHStringUtils.DecimalNumberParse(apiBean.data.average_ttp+"",2));
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.million_income_rate));
                        break;
                    case SEVENINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_income_rate));
                        getView().setPurseDescriptionContent(GHStringUtils.DecimalNumberParse(apiBean.data.average_annual_rate+"",2)+"%");
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.year_return));
                        break;
                }
            }else{
                getView().showEmpty();
            }
        }catch (Exception e){
            getView().showError();
            throw e;
        }
    }

    private void addDateForAnnualRates(){
        try {
            HashMap<String,String> map = new HashMap<>();
            // Appending starts at the rows already held, for example offset 20 after one full
            // first page.
            map.put("offset",showPurseDetailedList.size()+"");
            map.put("count","20");
            PurseDetailedListForAnnualRatesApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseDetailedList(map);
            if (apiBean !=null&&apiBean.success&&apiBean.data.items.size()>0){
                // Rows from the next page are added to the same list, and the whole list is sent
                // to the view again.
                for (AnnualRateItem bean:apiBean.data.items){
                    PurseDetailedBean purseDetailedBean = new PurseDetailedBean();
                    purseDetailedBean.leftStr = bean.date+"";
                    switch (purseDetailedType){
                        case MILLIONINCMOETYPE:
                            purseDetailedBean.rightStr = GHStringUtils.DecimalNumberParse(bean.ttp+"",2);
                            break;
                        case SEVENINCMOETYPE:
                            purseDetailedBean.rightStr = GHStringUtils.DecimalNumberParse(bean.annual_rate+"",2)+"%";
                            break;
                    }
                    showPurseDetailedList.add(purseDetailedBean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));
                switch (purseDetailedType){
                    case MILLIONINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_million_income_rate));
                        // On append, the million summary is shown from average_ttp as raw text,
                        // not through DecimalNumberParse.
                        getView().setPurseDescriptionContent(apiBean.data.average_ttp+"");
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.million_income_rate));
                        break;
                    case ACCUMULATIONINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_income_rate));
                        getView().setPurseDescriptionContent(apiBean.data.average_annual_rate+"%");
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.year_return));
                        break;
                }
            }else{
                // An empty or failed next page is taken as the end: a bottom notice is shown and
                // refreshing stops, with the list left unchanged.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        }catch (Exception e){
            getView().showError();
            throw e;
        }
    }

    /**
     * 初始化盈利额
     */
    private void setDateForProfitRates(){
        try {
            HashMap<String,String> map = new HashMap<>();
            map.put("offset","0");
            map.put("count","20");
            ProfitListApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfitList(map);
            // Here the reply's data is itself the row list, so its size decides between showing
            // rows and the empty state.
            if (apiBean !=null&&apiBean.success&&apiBean.data.size()>0){
                // A fresh list, so a reload drops earlier appended pages.
                showPurseDetailedList = new ArrayList<>();
                for (ProfitListApiBean.ProfitListBean bean:apiBean.data){
                    PurseDetailedBean purseDetailedBean = new PurseDetailedBean();
                    purseDetailedBean.leftStr = bean.date+"";
                    // Each row shows the day's profit through DecimalNumberParse with 2.
                    purseDetailedBean.rightStr = GHStringUtils.DecimalNumberParse(bean.profit+"",2);
                    showPurseDetailedList.add(purseDetailedBean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));

                getView().setRightTitle(GHHelper.getInstance().getString(R.string.income));
                getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.income_count));
                // StringUtils.isEmpty treats both null and "" as empty, so the summary never shows
                // a blank.
                if (StringUtils.isEmpty(profitCount)){
                    profitCount = "0.00";
                }
                getView().setPurseDescriptionContent(profitCount);
            }else{
                getView().showEmpty();
            }
        }catch (Exception e){
            getView().showError();
            throw e;
        }

    }
    private void addDateForProfitRates(){
        try {
            HashMap<String,String> map = new HashMap<>();
            // The next profit page starts after the rows held; for example, 20 rows held gives
            // offset 20.
            map.put("offset",showPurseDetailedList.size()+"");
            map.put("count","20");
            ProfitListApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfitList(map);
            if (apiBean !=null&&apiBean.success&&apiBean.data.size()>0){
                for (ProfitListApiBean.ProfitListBean bean:apiBean.data){
                    PurseDetailedBean purseDetailedBean = new PurseDetailedBean();
                    purseDetailedBean.leftStr = bean.date+"";
                    purseDetailedBean.rightStr = GHStringUtils.DecimalNumberParse(bean.profit+"",2);
                    showPurseDetailedList.add(purseDetailedBean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));

                getView().setRightTitle(GHHelper.getInstance().getString(R.string.income));
                getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.income_count));
                if (StringUtils.isEmpty(profitCount)){
                    profitCount = "0.00";
                }
            }else{
                // No more profit rows: a bottom notice is shown and refreshing is stopped.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        }catch (Exception e){
            getView().showError();
            throw e;
        }
    }


}
