/*
 * Shows a non-cancelable advert dialog built from an AdvertsBean passed in the arguments under
 * BEAN. onCreate reads the bean. onCreateView inflates the layout, injects the views and loads the
 * ad image. A tap on the content dismisses the dialog and opens the bean's link, while the close
 * image only dismisses. getInstance sets no arguments, so without a BEAN argument mBean stays null
 * and nothing loads. The lifecycle overrides forward to FragmentTrackHelper.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.bratalio.app.R;
import com.picture.gilde.GlideTools;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public class SecInvestLeadDialogFragment extends DialogFragment {
    public static final String BEAN = "bean";
    public static SecInvestLeadDialogFragment getInstance() {
        return new SecInvestLeadDialogFragment();
    }

    ImageView ad_img;
    View contentView;

    private AdvertsBean mBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialogCustom);
        // Back press and outside taps cannot close it, so only close_img or the content tap
        // dismisses it.
        setCancelable(false);
        if(getArguments()!=null){
            mBean = (AdvertsBean) getArguments().getSerializable(BEAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sec_invest, container, false);
        // Must run before setData, because ad_img is only assigned by inject.
        ButterKnife.inject(this,view);
        setData();
        return view;
    }

    private void setData() {
        if(mBean!=null){
            RequestOptions options = new RequestOptions();
            // dontTransform loads the image without any crop or fit transformation.
            options.dontTransform();
            GlideTools.getInstance().with(getContext().getApplicationContext()).load(mBean.image_url).apply(options).into(ad_img);
        }
    }

     public void closeDialog(View view){
        dismiss();
    }

    public void linkNext(View view){
        // With no bean the tap does nothing and the dialog stays open.
        if(mBean!=null){
            dismiss();
            GHAppUtils.goWebForParameter(mBean.link_url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields once the view is gone, so the fragment keeps no stale
        // views.
        ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
