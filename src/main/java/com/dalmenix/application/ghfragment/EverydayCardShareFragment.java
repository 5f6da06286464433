/*
 * Dialog shown after a red package is received. Its text states the amount when the amount is
 * positive and shows a general reward message otherwise. An image is loaded from picIcon if one is
 * given, and clicking it opens picUrl in a web screen. newInstance passes the bean through the
 * fragment's arguments, and initData reads it back.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.ReceiveRedPackageBean;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class EverydayCardShareFragment extends GHDialogFragment{
    TextView tvEverydayCardShareContent;
    ImageView ivEverydayCardShare;
    RelativeLayout rlHalf;
    LinearLayout llEverydayShare;

    /**
     * Link opened by clickAd. It is set only when picIcon is non-empty, so without an image a
     * click does nothing.
     */
    String picUrl;

    @Override
    public int layoutId() {
        return R.layout.fragment_share_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog style with no title bar and a translucent theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * initData casts the "receiveredpackagebean" argument and reads its fields without a null
     * check, so the dialog has to be built through this factory.
     */
    public static EverydayCardShareFragment newInstance(ReceiveRedPackageBean receiveRedPackageBean) {
        EverydayCardShareFragment fragment = new EverydayCardShareFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("receiveredpackagebean", receiveRedPackageBean);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ReceiveRedPackageBean receiveRedPackageBean = (ReceiveRedPackageBean) getArguments().getSerializable("receiveredpackagebean");
        // The amount is placed in a red font inside HTML. For example, money 5.0 is concatenated
        // as "5.0" and followed by the yuan string.
        if (receiveRedPackageBean.money > 0.00) {
            tvEverydayCardShareContent.setText(Html.fromHtml(getResources().getString(R.string.congratulations)
                    + "<font color='red'>" + receiveRedPackageBean.money + getResources().getString(R.string.yuan) + "</font>"
                    + getResources().getString(R.string.save_money_red_package)));
        } else {
            tvEverydayCardShareContent.setText(R.string.gh_reward);
        }

        // The image is shown only when picIcon is non-empty. picUrl can still be empty, and
        // clickAd then ignores clicks.
        if (StringUtils.isNotEmpty(receiveRedPackageBean.picIcon)) {
            picUrl = receiveRedPackageBean.picUrl;
            ivEverydayCardShare.setVisibility(View.VISIBLE);
            GHHelper.getGlideHelper().with(ivEverydayCardShare.getContext()).load(receiveRedPackageBean.picIcon).into(ivEverydayCardShare);
        }


    }

    public void dissMiss() {
        dismiss();
    }

    public void clickAd() {
        if (StringUtils.isNotEmpty(picUrl)) {
            // The dialog is dismissed before the web screen starts, with the link under
            // WebForParameterActivity.URL.
            dismiss();
            Bundle extras = new Bundle();
            extras.putString(WebForParameterActivity.URL, picUrl);
            GHHelper.intentTo(WebForParameterActivity.class, extras);
        }
    }
}
