/*
 * Loads a hot fund list and a paged keyword search of funds, using a service that works whether
 * the user is logged in or not. getHotFund wraps its request in the view's loading dialog.
 * searchFund asks for fixed pages of 20 and passes isRefresh on, so the view decides whether to
 * replace or append results. HTTP errors are read as a failure body whose messages become toasts
 * before the base handling runs.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.ObtainFundAssessmentIPresenter;
import com.dalmenix.application.ghactivityiview.ObtainFundAssessmentIview;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.HotFundApiBean;
import com.dalmenix.application.ghapibean.SearchFundApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ObtainFundAssessmentPresenter extends GHPresenter<ObtainFundAssessmentIview> implements ObtainFundAssessmentIPresenter {

    @Override
    @Background
    public void getHotFund() {
        // Shown before the try block, so the finally always dismisses a dialog that was actually
        // opened, even if the request throws.
        getView().showLoadingDialog();
        try {
            HotFundApiBean hotFundApiBeans = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHotFund();
            if (hotFundApiBeans!=null && hotFundApiBeans.success && hotFundApiBeans.data!=null){
                getView().ShowSexangleListView(hotFundApiBeans.data);
            }
        } finally {
            getView().dismissLoadingDialog();
        }
    }

    @Override
    @Background
    public void searchFund(String keyWord, int page, boolean isRefresh) {
        HashMap<String,String> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 20. page is sent as given, and 1 is treated as the first page
        // below.
        map.put("limit", String.valueOf(20));

        SearchFundApiBean searchFundApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().searchRecommendFund(map);
        if (searchFundApiBean!=null && searchFundApiBean.success && searchFundApiBean.data!=null){
            // A non-empty page goes to the view together with isRefresh.
            if (searchFundApiBean.data.size() != 0) {
                getView().setSearchData(searchFundApiBean.data,isRefresh);
            } else {
                // An empty first page means nothing matched: a toast is shown and the list is
                // cleared with null. An empty later page ends load-more.
                if (page == 1) {
                    GHToast.show("未找到匹配基金");
                }
                getView().setSearchData(null,isRefresh);
            }
        }
    }

    @Override
    public void errorHttp(GHError error) {
        // Stays null if parsing throws a RuntimeException. In that case only the data-error toast
        // appears and the base errorHttp is never called.
        CallBackFailure callBackFailure = null;
        try {
            callBackFailure = error.getBodyAs(CallBackFailure.class);
        } catch (RuntimeException e){
            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
        }
        if (callBackFailure != null ){
            // The base handler is reached only when the body parsed and reports success false.
            // Bodies that say success true are ignored entirely.
            if (!callBackFailure.success){
                // The messages for each key are joined with newlines into one toast per key. For
                // example, ["a","b"] builds "a\nb\n", which is trimmed to "a\nb".
                for (Map.Entry<String, ArrayList<String>> entry : callBackFailure.messages.entrySet()) {

                    if (entry.getValue() != null && entry.getValue().size() > 0) {
                        String msg = "";
                        for (String code : entry.getValue()) {
                            msg += code + "\n";
                        }
                        if (msg.length() > 0){
                            // Removes the trailing newline left by the loop.
                            msg = msg.substring(0, msg.length() - 1);
                            if (msg != null){
                                GHToast.show(msg);
                            }
                        }
                    }
                }
                // Runs once, after the toasts for every key have been queued.
                super.errorHttp(error);
            }
        }
    }
}
