/*
 * Uploads a bank-card image and a person image using a signature fetched from the server. getSign
 * must run first because it fills the shared sign field. bankIdentityAdd and identityPeopleAdd
 * each read their own key and token from that signature, upload the file, and on success show the
 * signature's img_url. A counter keeps a single loading dialog up while any request or upload is
 * still running.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.QiNiuSignApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.ChangeBankUploadImgIPresenter;
import com.dalmenix.application.ghfragmentiview.ChangeBankUploadImgIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.QiNiuUploadHelper;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class ChangeBankUploadImgPresenter extends GHPresenter<ChangeBankUploadImgIView> implements ChangeBankUploadImgIPresenter {

    LoadingDialogFragment loadingDialogFragment;

    private QiNiuSignApiBean.QiNiuSignBean sign; // 签名bean
    /**
     * Counts open showDialog calls. The dialog is shown when the count goes from 0 to 1 and
     * dismissed when it goes from 1 to 0. Example: two uploads give 2; the first finish gives 1
     * and the dialog stays; the second gives 0 and it is dismissed.
     */
    private int showLoadingNum=0; // 加载对话框的次数，多次去调用显示会显示多个对话框

    @Override
    @Background
    public void getSign(){
        try {
            showDialog();
            QiNiuSignApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getQiNiuSign();
            // On a null or failed response, sign keeps its previous value, which may be null. The
            // upload methods then toast and return.
            if(apiBean!=null && apiBean.success){
                sign = apiBean.data;
            }
        }finally {
            closeDialog();
        }
    }

    @Override
    public void bankIdentityAdd(File file){
        // Each level of the signature is checked, so a missing CARD entry ends in a retry toast
        // rather than a null dereference.
        if(sign == null || sign.post_data == null || sign.post_data.CARD == null){
            GHToast.show("签名请求失败，请重试！");
            return;
        }

        String key = sign.post_data.CARD.key; // 七牛上传Key
        String token = sign.post_data.CARD.token; // 七牛上传Token
        // 上传
        this.showDialog();
        QiNiuUploadHelper.getInstance().uploadImg(file, key, token, new QiNiuUploadHelper.UpLoadCallBack() {
            @Override
            public void upLoadCallBackSuccess(String imgUrl) {
                // Shows the img_url from the signature, not the imgUrl passed to the callback.
                getView().showIdentity(sign.post_data.CARD.img_url);
                closeDialog();
            }

            @Override
            public void upLoadCallBackFail(String msg) {
                // Each upload path calls closeDialog exactly once, matching its single showDialog.
                closeDialog();
            }
        });
    }

    @Override
    public void identityPeopleAdd(File file) {
        if(sign == null || sign.post_data == null || sign.post_data.PEOPLE == null){
            GHToast.show("签名请求失败，请重试！");
            return;
        }

        String key = sign.post_data.PEOPLE.key; // 七牛上传Key
        String token = sign.post_data.PEOPLE.token; // 七牛上传Token
        // 上传
        this.showDialog();
        QiNiuUploadHelper.getInstance().uploadImg(file, key, token, new QiNiuUploadHelper.UpLoadCallBack() {
            @Override
            public void upLoadCallBackSuccess(String imgUrl) {
                getView().showPeople(sign.post_data.PEOPLE.img_url);
                closeDialog();
            }

            @Override
            public void upLoadCallBackFail(String msg) {
                closeDialog();
            }
        });
    }

    @Override
    public String getSignTime(){
        // Returns an empty string when there is no signature or its time is empty, so callers
        // never receive null.
        if(sign!=null && StringUtils.isNotEmpty(sign.time)){
            return sign.time;
        }
        return "";
    }

    @Override
    public void commit(){

    }

    // ------------------------------ 私有方法 -------------------------------

    private void showDialog() {
        L.i("showDialog");
        showLoadingNum ++;
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        if(showLoadingNum==1){
            loadingDialogFragment.show(this.getFManager(), "");
        }
    }

    private void closeDialog() {
        L.i("closeDialog");
        // Every showDialog must be matched by exactly one closeDialog, because dismissal happens
        // only when the count is back at exactly zero.
        showLoadingNum --;
        if(showLoadingNum==0){
            if (loadingDialogFragment != null) {
                loadingDialogFragment.dismiss();
            }
        }
    }

}
