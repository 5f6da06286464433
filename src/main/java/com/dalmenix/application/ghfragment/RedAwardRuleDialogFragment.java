/*
 * Shows a full-screen translucent dialog holding a single image loaded from a URL. newInstance
 * puts the URL in the arguments, and onCreateView binds the views. initData reads the URL back and
 * loads it into the image, and the confirm button dismisses the dialog.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class RedAwardRuleDialogFragment extends GHDialogFragment {

    /**
     * Argument key shared by newInstance and initData.
     */
    public static final String URL = "url";
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    @InjectView(R.id.iv_award)
    ImageView ivAward;

    /**
     * Passing the URL through the arguments rather than a field lets it survive the fragment being
     * recreated.
     */
    public static RedAwardRuleDialogFragment newInstance(String url) {
        RedAwardRuleDialogFragment fragment = new RedAwardRuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_red_award_rule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Requires the instance to come from newInstance, since the arguments bundle is read
        // without a check.
        String url = getArguments().getString(URL);
        GHHelper.getGlideHelper().with(ivAward.getContext()).load(url).into(ivAward);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate, before the dialog is built, removes the title bar and
        // makes the window translucent.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @OnClick(R.id.tv_confirm)
    public void confim(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
