/*
 * Shows a translucent dialog that back and outside taps cannot close. For a known type it copies a
 * fixed code to the clipboard as it opens. Cancel only dismisses. Confirm launches an external
 * app's launcher screen and then dismisses, showing a toast if the launch fails. The type travels
 * in the arguments from newInstance to initData.
 */
package com.dalmenix.application.ghfragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class WeiXinDialogFragment extends GHDialogFragment{


    TextView tvCancle;
    TextView tvConfirm;
    TextView tvWexin;
    /**
     * Read from the arguments in initData; it is null when the no-argument newInstance built the
     * dialog.
     */
    private String type;

    /**
     * Without a type: the plain message, nothing copied.
     */
    public static WeiXinDialogFragment newInstance() {
        return newInstance(null);
    }

    public static WeiXinDialogFragment newInstance(String type ){
        WeiXinDialogFragment confirmCancelFragment = new WeiXinDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        confirmCancelFragment.setArguments(bundle);
        return confirmCancelFragment;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public boolean fragmentState() {
        return false;
    }

    @Override public int layoutId() {
        return R.layout.fragment_confirm_cancel;
    }

    @Override public void initData(Bundle bundle) {
        super.initData(bundle);
        setCancelable(false);
        type =getArguments().getString("type");
        showContent();
        // isNotEmpty guards the switch, which would throw on a null string. An unknown type copies
        // nothing and keeps the default text.
        if(StringUtils.isNotEmpty(type)){
            switch (type){
                case "goodplan":
                    // Only goodplan replaces the message text; plan141 copies without changing it.
                    tvWexin.setText(R.string.weixin_good_plan);
                    GHStringUtils.copyToClipboard("goodplan123");
                    break;
                case "plan141":
                    GHStringUtils.copyToClipboard("plan141");
                    break;
            }
        }
    }

    public void cancle(View view){
        dismiss();
    }


    public void confim(View view){
      // The launch happens before dismiss, while the fragment is still attached.
      openWeiXin();
      dismiss();
    }

    private void openWeiXin() {
        try {
            Intent intent = new Intent();
            // An explicit component with MAIN and LAUNCHER opens that app as its home icon would,
            // and NEW_TASK starts it in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            GHToast.show(GHHelper.getInstance()
                .getString(R.string.no_hace_weixin));
        } catch (Exception e) {
            GHToast.show(
                GHHelper.getInstance().getString(R.string.open_weixin_failure));
        }
    }
}
