/*
 * Fetches the red-packet balance and rule text and shows them, with a loading dialog around the
 * request. getRed ignores calls made within five seconds of the last accepted one. The finally
 * block closes the dialog even when the request throws.
 */
package dalmenix.com.application.ghfragmentpresenter;

import dalmenix.com.application.ghapibean.RedPacketBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghfragmentipresenter.RedIPresenter;
import dalmenix.com.application.ghfragmentiview.RedIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

public class RedPresenter extends  GHPresenter<RedIView> implements RedIPresenter{

    /**
     * Time of the last accepted getRed; starting at 0 lets the first call through.
     */
    private long firstTime = 0;
    LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getRed() {
        if(System.currentTimeMillis() - firstTime > 5000) {
            // The window starts before the request, so a failed call still blocks retries: if a
            // call is accepted at t, a call at t+3000 ms is ignored and one at t+6000 ms runs.
            firstTime = System.currentTimeMillis();
            try {
                showDialog();
                RedPacketBean apiBean =  GHHttpHepler.getInstance().getHttpIServiceForLogin().getRedPacket();
                if (apiBean != null&&apiBean.success){
                    getView().setRedContent(GHStringUtils.DecimalNumberParse(apiBean.data.balance+"",2));
                    getView().setRulesContent(apiBean.data.spec_description);
                }
            } finally {
                closeDialog();
            }
        }
    }

    @Override
    public void forciblyCloseDialog() {
        closeDialog();
    }

    private void showDialog(){
        // Created once and reused for later requests.
        if(loadingDialogFragment == null){
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        try {
            loadingDialogFragment.show(getFManager(), "");
        }catch (Exception e){
            // Errors from showing the dialog are swallowed unless ContantsConfig.isDebug is set.
            if (ContantsConfig.isDebug) {
                throw e;
            }
        }
    }

    private void closeDialog() {
        if(loadingDialogFragment != null){
            loadingDialogFragment.dismiss();
        }
    }
}
