/*
 * Sends a due date to the server and hands the returned actual_due_date to the view, with a
 * loading dialog shown for the duration of the request. Unlike the counted dialog in
 * PaySxbPresenter, each call shows and dismisses one lazily created fragment directly.
 */
package dalmenix.com.application.ghactivitypresenter;

import dalmenix.com.application.ghactivityipresenter.ProductDescriptionIPresenter;
import dalmenix.com.application.ghactivityiview.ProductDescriptionIView;
import dalmenix.com.application.ghapibean.ValueDateBean;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

/**
 * @ClassName ProductDescripitionPresenter
 */
public class ProductDescripitionPresenter extends GHPresenter<ProductDescriptionIView> implements ProductDescriptionIPresenter {
    private LoadingDialogFragment loadingDialogFragment;

    @Background
    @Override
    public void getDueDate(String dueDate) {
        try {
            // The try/finally dismisses the dialog even when the request throws.
            showDialog();
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("due_date", dueDate);
            ValueDateBean valueDate = GHHttpHepler.getInstance().getHttpIServiceForLogin().getValueDate(bodyMap);
            // The view is updated only on a successful response; otherwise it keeps its current
            // date.
            if (valueDate != null && valueDate.success) {
                getView().setDueDate(valueDate.data.actual_due_date);
            }
        } finally {
            closeDialog();
        }
    }

    private void showDialog() {
        // Created on first use and reused for later requests.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
