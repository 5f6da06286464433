/*
 * Shows a translucent, title-less dialog with one advertisement image. newInstance packs six
 * strings into the arguments, and initData unpacks them and loads imageUrl into ivAd. A tap on the
 * image records the click, reports it to the presenter, opens gotoUrl either as a mini program or
 * as a web page, and then closes the dialog. Tapping v_ad only closes it. The bundle keys written
 * by newInstance must match those read in initData.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghfragmentipresenter.AdDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentpresenter.AdDialogFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter({AdDialogFragmentPresenter.class})
public class AdDialogFragment extends GHDialogFragment<AdDialogFragmentIPresenter> {


    public ImageView ivAd;

    private String imageUrl;
    private String gotoUrl;
    private String adId;
    private String kind;
    private String pageName;
    private String title;


    // The parameters are renamed on the way in: htmlUrl is stored under "gotoUrl" and name under
    // "page_name", the keys initData reads back.
    public static AdDialogFragment newInstance(String imageUrl, String htmlUrl, String adId, String kind, String name, String title) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putString("gotoUrl", htmlUrl);
        args.putString("adId", adId);
        args.putString("kind", kind);
        args.putString("page_name", name);
        args.putString("title", title);
        AdDialogFragment fragment = new AdDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, for the no-title translucent theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_ad_transparent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects arguments set by newInstance; on a fragment made with the bare constructor,
        // getArguments returns null and the next line fails.
        Bundle extra = getArguments();
        imageUrl = extra.getString("imageUrl");
        gotoUrl = extra.getString("gotoUrl");
        adId = extra.getString("adId");
        kind = extra.getString("kind");
        pageName = extra.getString("page_name");
        title = extra.getString("title");
        // dontTransform stops Glide from cropping or scaling the image to fit ivAd. An exception
        // thrown while starting the load is caught and passed to L.e, so it does not escape
        // initData.
        try {
            GHHelper.getGlideHelper()
                    .load(imageUrl)
                    .apply(new RequestOptions().dontTransform())
                    .into(ivAd);
        } catch (Exception e) {
            L.e(e.toString());
        }

    }

    // Copies the stored strings into an AdvShowBean: adId to adv_id, kind to adv_type, gotoUrl to
    // adv_link and title to adv_name.
    private void trackAdvClick() {
        AdvShowBean bean = new AdvShowBean();
        bean.adv_id = adId;
        bean.adv_type = kind;
        bean.page_name = pageName;
        bean.adv_link = gotoUrl;
        bean.adv_name = title;
        SensorsUtils.trackAdvClick(bean);
    }

    // Click handler for ivAd. It tracks the click, reports adId to the presenter, then opens
    // gotoUrl through openMiniProgram or goWebForParameter depending on IsCan0penMiniProgram.
    // dismiss runs last and, unlike dismissAllowingStateLoss, throws if the host has already saved
    // its state.
    public void ad(View view) {
        trackAdvClick();
        getPresenter().onClickAd(adId);
        boolean isOpenMiniProgram = GHAppUtils.IsCan0penMiniProgram(gotoUrl);
        if (isOpenMiniProgram) {
            GHAppUtils.openMiniProgram(gotoUrl);
        } else {
            GHAppUtils.goWebForParameter(gotoUrl);
        }

        dismiss();
    }

    // Close-only path for v_ad, with no tracking. dismissAllowingStateLoss does not throw even
    // after the host has saved its state.
    public void addismiss(View view) {
        dismissAllowingStateLoss();
    }
}
