/*
 * Shows a dialog that has no title and cannot be cancelled. It states an amount of money read from
 * an optional "money" int argument, and it closes when the got-it view is tapped. onCreate sets
 * the style before any view exists. onCreateView inflates the layout, binds views through the
 * generated injector and fills in the message. The remaining lifecycle overrides call super and
 * then forward each event to FragmentTrackHelper.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public class WelfareCenterDialogFragment extends DialogFragment {
    @InjectView(R.id.message_txt)
    TextView messageTxt;

    public WelfareCenterDialogFragment() {
    }


    public static WelfareCenterDialogFragment getInstance() {
        WelfareCenterDialogFragment fragment = new WelfareCenterDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ThemeDialogCustom);
        // Back presses and outside taps do not close the dialog, so it stays up until gotIt
        // dismisses it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_welfare_center, container, false);
        // Must run before messageTxt is used below, because the field stays null until the
        // injector sets it.
        ButterKnife.inject(this, rootView);
        // getInstance sets no arguments, so a fragment made by it skips this block and keeps the
        // layout's own text.
        if (getArguments() != null) {
            // A missing "money" key yields 0 from getInt, so the message then shows "0".
            String moneyString = String.valueOf(getArguments().getInt("money"));
            String messageString = getString(R.string.welfare_center_message, moneyString);
            // The coloured span runs from 0 to the amount's length plus 3. For money 50 the amount
            // is "50", so the span covers characters 0 to 5 of the formatted message.
            messageTxt.setText(GHStringUtils.getColorSpannableString(messageString, R.color.GHF5A623,
                    0, moneyString.length() + 3));
        }
        return rootView;
    }


    @OnClick(R.id.got_it_txt)
    public void gotIt(View v) {
        dismiss();
    }

    /*********************************************神策数据********************************************/

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

}
