/*
 * Drives the merge-account dialog. mergeAccountYX sends the merge request only while no guangfaUrl
 * is known. errorHttp stores the URL from a failed response body, and goGuangfaPage opens that URL
 * once it is set.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.text.TextUtils;

import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghfragmentipresenter.MergeAccountDialogIPresenter;
import com.dalmenix.application.ghfragmentiview.MergeAccountDialogIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class MergeAccountDialogPresenter extends GHPresenter<MergeAccountDialogIView> implements
        MergeAccountDialogIPresenter {

    /**
     * Filled only by errorHttp and never cleared, so once it is set, merge requests are skipped
     * for the presenter's life.
     */
    private String guangfaUrl;
    @Background
    @Override
    public void mergeAccountYX() {
        if (TextUtils.isEmpty(guangfaUrl)) {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().mergeYXAccount();
        }
    }

    @Override
    public void goGuangfaPage() {
        if (!TextUtils.isEmpty(guangfaUrl)){
            GHAppUtils.urlGoActivity(guangfaUrl, false);
        }
    }

    @Override
    public void errorHttp(GHError error) {
        // The URL is taken only from a non-null PayOrderFailure body whose success is false.
        PayOrderFailure purchaseOrderFailed = error.getBodyAs(PayOrderFailure.class);
        if (purchaseOrderFailed != null) {

            boolean b = !purchaseOrderFailed.success;
            if (b) {
                guangfaUrl=purchaseOrderFailed.data.url;

            }
        }
    }
}
