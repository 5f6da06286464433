/*
 * Presents the user's bank cards for opening a fund account and runs the SMS-code confirmation
 * that opens it. getBanks fetches the cards and builds one mixed list of card rows and an add-card
 * row, and it preselects the first supported card as defaultBank. clickBankOrAdd reads that same
 * list by position to move the selection or to route to adding a card. goNext hands the selected
 * card to a code dialog whose callback first requests an SMS (getCode stores req_serial) and then
 * submits the entered code with that serial (pushCode). On success the callback updates the
 * open-fund screen, posts an authorization event and saves the account flag locally.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;

import com.dalmenix.application.ghactivity.SMFundOpenFundActivity;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.FundSelectBankApiBean;
import com.dalmenix.application.ghapibean.OpenFundSmsApiBean;
import com.dalmenix.application.ghbean.SMFundAddBankItemBean;
import com.dalmenix.application.ghbean.SMFundSelectBankItemBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.SMFundCodeDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMFundSelectBankIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundSelectBankIViewFragment;
import com.dalmenix.application.ghfragmentiview.SecurityCodeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SMFundSelectBankPresenter extends GHPresenter<SMFundSelectBankIViewFragment> implements SMFundSelectBankIPresenter {
    @Background
    @Override
    public void getBanks() {
        // Until a response with data arrives, the list holds only the add-card row. If the request
        // returns null or has no data, this list is kept, so clickBankOrAdd maps position 0 to
        // adding a card.
        arrayList = new ArrayList<>();
        SMFundAddBankItemBean smFundAddBankItemBean=new SMFundAddBankItemBean();
        arrayList.add(smFundAddBankItemBean);
        try {
            // The dialog is shown inside the try so the finally closes it whether the request
            // returns normally or throws.
            showDialog();
            FundSelectBankApiBean fundSelectBankApiBean= GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundSelectBanks();
            if (fundSelectBankApiBean!=null&&fundSelectBankApiBean.data!=null){
                // A usable response replaces the placeholder list. Rows are appended in display
                // order, which clickBankOrAdd relies on when it indexes by position.
                arrayList=new ArrayList<>();
                boolean isFist=true;
                // A null supported list is treated as empty, so no supported rows are added and
                // the add-card row goes after the unsupported rows instead.
                for (FundSelectBankApiBean.OpenFundBankBean openFundBankBean:fundSelectBankApiBean.data.list_support!=null?fundSelectBankApiBean.data.list_support:new ArrayList<FundSelectBankApiBean.OpenFundBankBean>()){
                    SMFundSelectBankItemBean smFundSelectBankItemBean=new SMFundSelectBankItemBean();
                    smFundSelectBankItemBean.bankName=openFundBankBean.bank.bank.name;
                    smFundSelectBankItemBean.bankContent=openFundBankBean.bank.description;
                    smFundSelectBankItemBean.logoUrl=openFundBankBean.bank.bank.icon_url.hdpi;
                    // Only the last four characters are kept, e.g. "1234567890" gives "7890"; a
                    // number shorter than four characters leaves bankNumber unset.
                    if (openFundBankBean.card_number.length()>=4) {
                        smFundSelectBankItemBean.bankNumber = openFundBankBean.card_number.substring(openFundBankBean.card_number.length() - 4, openFundBankBean.card_number.length());
                    }
                    smFundSelectBankItemBean.isSupport=true;
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, which ends the build; the finally still closes the dialog, but
                    // setData is not reached.
                    smFundSelectBankItemBean.cardColor= Color.parseColor(openFundBankBean.bank.bank.color);
                    // Only the first supported card is marked and stored as defaultBank, so goNext
                    // has a card even if the user never taps one.
                    smFundSelectBankItemBean.isShowDefault=isFist;
                    if (isFist){
                        defaultBank=openFundBankBean;
                    }
                    smFundSelectBankItemBean.openFundBankBean=openFundBankBean;
                    arrayList.add(smFundSelectBankItemBean);
                    isFist=false;
                }
                // With at least one supported card, the add-card row sits right after them. For
                // example, two supported and one unsupported give [supported(default), supported,
                // add, unsupported(title)].
                if (fundSelectBankApiBean.data.list_support!=null&&fundSelectBankApiBean.data.list_support.size()>0) {
                    smFundAddBankItemBean = new SMFundAddBankItemBean();
                    arrayList.add(smFundAddBankItemBean);
                }
                isFist=true;
                for (FundSelectBankApiBean.OpenFundBankBean openFundBankBean:fundSelectBankApiBean.data.list_no_support){
                    SMFundSelectBankItemBean smFundSelectBankItemBean=new SMFundSelectBankItemBean();
                    smFundSelectBankItemBean.bankName=openFundBankBean.bank.bank.name;
                    smFundSelectBankItemBean.bankContent=openFundBankBean.bank.description;
                    smFundSelectBankItemBean.logoUrl=openFundBankBean.bank.bank.icon_url.hdpi;
                    if (openFundBankBean.card_number.length()>=4) {
                        smFundSelectBankItemBean.bankNumber = openFundBankBean.card_number.substring(openFundBankBean.card_number.length() - 4, openFundBankBean.card_number.length());
                    }
                    smFundSelectBankItemBean.isSupport=false;
                    smFundSelectBankItemBean.cardColor= Color.parseColor(openFundBankBean.bank.bank.color);
                    smFundSelectBankItemBean.isShowDefault=false;
                    smFundSelectBankItemBean.openFundBankBean=openFundBankBean;
                    // isNoSupportTitle is true only on the first unsupported row.
                    smFundSelectBankItemBean.isNoSupportTitle=isFist;
                    arrayList.add(smFundSelectBankItemBean);
                    isFist=false;
                }

                // With no supported cards the add-card row goes last instead. For example, two
                // unsupported give [unsupported(title), unsupported, add].
                if (fundSelectBankApiBean.data.list_support==null|| fundSelectBankApiBean.data.list_support.size()==0) {
                    smFundAddBankItemBean = new SMFundAddBankItemBean();
                    arrayList.add(smFundAddBankItemBean);
                }
                getView().setData(arrayList);
            }

        }finally {
            closeDialog();
        }
    }

    /**
     * Takes a position in the list built by getBanks. Tapping a supported card makes it the only
     * row shown as default and the card goNext will use. Unsupported cards are ignored, and the
     * add-card row asks the view to switch to adding a card.
     */
    @Override
    public void clickBankOrAdd(int position) {
        if (arrayList!=null&&arrayList.size()>0) {
            Object object = arrayList.get(position);
            if (object instanceof SMFundSelectBankItemBean) {
                SMFundSelectBankItemBean smFundSelectBankItemBean=(SMFundSelectBankItemBean)object;
                //判断银行是否支持，支持才能点击
                if (smFundSelectBankItemBean.isSupport){
                    // Every card row is cleared first, so after the tapped row is set exactly one
                    // row shows the default mark.
                    for (Object object1:arrayList){
                        if (object1 instanceof SMFundSelectBankItemBean) {
                            SMFundSelectBankItemBean smFundSelectBankItemBean1 = (SMFundSelectBankItemBean) object1;
                            smFundSelectBankItemBean1.isShowDefault = false;
                        }

                    }
                    smFundSelectBankItemBean.isShowDefault=true;
                    defaultBank=smFundSelectBankItemBean.openFundBankBean;
                    // The same list instance is passed back so the view redraws with the new
                    // marks.
                    getView().setData(arrayList);
                }
            } else if (object instanceof SMFundAddBankItemBean) {
                getView().changeTagToAddBank();
            }
        }
    }

    /**
     * Needs a selected card. With none, it tracks a failed account-open result and shows a prompt
     * instead of opening the code dialog.
     */
    @Override
    public void goNext() {
        if (defaultBank!=null){
            // The callback captures the card at this moment, so later taps on the list do not
            // change the card this dialog uses.
            smFundCodeDialogFragment = SMFundCodeDialogFragment.newInstance(new MySMFundCodeDialogFragmentCallBack(defaultBank));
            smFundCodeDialogFragment.show(getFManager(), "");
        }else{
            SensorsUtils.trackApplyAccountResult("基金开户", false, GHHelper.getInstance().getString(R.string.please_choose_bank));
            GHToast.show(GHHelper.getInstance().getString(R.string.please_choose_bank));
        }
    }
    private SMFundCodeDialogFragment smFundCodeDialogFragment;
    /**
     * Holds mixed rows in on-screen order: SMFundSelectBankItemBean for cards and
     * SMFundAddBankItemBean for the add-card entry.
     */
    private ArrayList arrayList;
    /**
     * The card used for opening the account. getBanks sets it to the first supported card and
     * clickBankOrAdd sets it on taps; it is null until one of them runs.
     */
    private FundSelectBankApiBean.OpenFundBankBean defaultBank;
    /**
     * Created on the first showDialog and reused afterwards.
     */
    private LoadingDialogFragment loadingDialogFragment;

    /**
     * Dialog callback bound to one card. getCode must succeed before pushCode, because pushCode
     * needs the req_serial that getCode stores.
     */
    public class MySMFundCodeDialogFragmentCallBack implements SMFundCodeDialogFragment.SMFundCodeDialogFragmentCallBack {
        private FundSelectBankApiBean.OpenFundBankBean defaultBank;

        public MySMFundCodeDialogFragmentCallBack(FundSelectBankApiBean.OpenFundBankBean defaultBank) {
            this.defaultBank = defaultBank;
        }

        @Override
        public void getCode() {
            // Asks the server to send an SMS for this card. Only a successful response stores
            // req_serial; otherwise the field keeps its previous value, which starts as null.
            if (defaultBank!=null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("bankcard_id", defaultBank.uid);
                OpenFundSmsApiBean openFundSmsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getOpenFundSms(map);
                if (openFundSmsApiBean != null && openFundSmsApiBean.success) {
                    req_serial=openFundSmsApiBean.data.req_serial;
                }
            }
        }
        private String req_serial;
        @Override
        public boolean pushCode(String code) {
            // Codes shorter than six characters are rejected locally. For example, "12345" shows a
            // toast and is tracked as a failure without any request.
            if (!StringUtils.isEmpty(code)&&code.length()>=6) {
                // Without a req_serial from getCode there is nothing to confirm against, so a
                // data-error toast is shown instead.
                if (StringUtils.isNotEmpty(req_serial)&&defaultBank!=null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("bankcard_id", defaultBank.uid);
                    map.put("req_serial", req_serial);
                    map.put("auth_code", code);
                    BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().fundAccountOpen(map);
                    // Returns true only when the open request reports success. An unsuccessful
                    // response falls through to return false with no toast here.
                    if (baseApiBean != null && baseApiBean.success) {
                        GHToast.show(GHHelper.getInstance().getString(R.string.open_success));
                        SensorsUtils.trackApplyAccountResult("基金开户", true, "");

                        return true;
                    }
                }else{
                    GHToast.show(GHHelper.getInstance().getString(R.string.data_error_please_again));
                }
            }else{
                GHToast.show("请输入正确验证码");
                SensorsUtils.trackApplyAccountResult("基金开户", false, "请输入正确验证码");
            }
            return false;
        }

        @Override
        public void cancle() {

        }

        /**
         * Runs after a successful open. It calls showSetFixedFragment when SMFundOpenFundActivity
         * is the current activity, posts a FundAuthorizationEvent with isAuthorization set, then
         * sets has_jijindou_account on LocalUserBean and commits it.
         */
        @Override
        public void success() {
            if (GHHelper.getScreenHelper().currentActivity() instanceof SMFundOpenFundActivity){
                ((SMFundOpenFundActivity) GHHelper.getScreenHelper().currentActivity()).showSetFixedFragment();
            }
            FundAuthorizationEvent fundAuthorizationEvent=new FundAuthorizationEvent();
            fundAuthorizationEvent.isAuthorization=true;
            GHHelper.eventPost(fundAuthorizationEvent);
            LocalUserBean.getIntance().has_jijindou_account=true;
            LocalUserBean.getIntance().commit();

        }

        @Override
        public void httpError(GHError ghError, SecurityCodeIView view) {
            // If the error body cannot be read as CallBackFailure, a toast is shown and
            // callBackFailure stays null, so nothing below runs.
            CallBackFailure callBackFailure=null;
            try{
                callBackFailure=ghError.getBodyAs(CallBackFailure.class);
            }catch (RuntimeException e){
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));

            }
            //返回错误信息
            if (callBackFailure!=null&&!callBackFailure.success){
                if (callBackFailure!=null&&!callBackFailure.success){
                    // For each message key, its lines are joined with newlines and the trailing
                    // one is dropped before tracking. For example, ["a","b"] is tracked as "a\nb",
                    // and each non-empty key sends one tracking event.
                    for (Map.Entry<String, ArrayList<String>> entry:callBackFailure.messages.entrySet()){
                        if (entry.getValue()!=null&&entry.getValue().size()>0){
                            String info="";
                            for (String infoitem:entry.getValue()){
                                info+=infoitem+"\n";
                            }
                            if (info.length()>0) {
                                SensorsUtils.trackApplyAccountResult("基金开户", false, info.substring(0, info.length() - 1));
                            }
                        }
                    }
                }
                //将view设置为false，可以关闭加载框，从而可以重新填写
                if (6205==callBackFailure.errno){
                }else if (view!=null){
                    // Errno 6205 leaves the view as it is; any other failure code reaches this
                    // call.
                    view.myFragmentDismiss(false);
                }
            }

        }
    }

    private String type;
    @Override
    public void smFund(String type) {
        this.type=type;
    }

    /**
     * Reuses one LoadingDialogFragment across calls and shows it through the fragment manager from
     * getFManager.
     */
    private void showDialog(){
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog(){
        // Does nothing if showDialog was never called.
        if (loadingDialogFragment!=null){
            loadingDialogFragment.dismiss();
        }
    }
}
