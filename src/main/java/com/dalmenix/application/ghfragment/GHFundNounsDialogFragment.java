/*
 * Shows a swipeable dialog of fund terms, one page per noun with its title, amount and
 * explanation, above a row of dots that marks the current page. onCreate reads a serializable
 * FundCardNouns from the arguments under "nouns". onCreateView inflates the layout, injects the
 * views and then builds the pages, so injection must happen before initViewPager touches
 * pointsView and viewPager. Page changes come back through onPageSelected, which moves the
 * highlighted dot. The dialog window is a GHTouchDialog on the activity reported by
 * GHScreenManager, and the lifecycle overrides forward their events to an analytics tracking
 * helper.
 */
package com.dalmenix.application.ghfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghadapter.SplashViewPagerAdapter;
import com.dalmenix.application.ghbean.FundCardNouns;
import com.dalmenix.application.ghdialog.GHTouchDialog;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GHFundNounsDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    /**
     * The Bundle starts empty, so cardNouns stays null unless a caller adds a "nouns" entry to the
     * arguments before onCreate runs.
     */
    public static DialogFragment newInstance() {
        final GHFundNounsDialogFragment ghFundNounsDialogFragment = new GHFundNounsDialogFragment();
        Bundle bundle = new Bundle();
        ghFundNounsDialogFragment.setArguments(bundle);
        return ghFundNounsDialogFragment;
    }

    /**
     * Holds the noun list and the starting position; when it is null, no pages are built.
     */
    private FundCardNouns cardNouns;
    ViewPager viewPager;
    LinearLayout pointsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialogCustom);
        setCancelable(true);
        if (getArguments() != null) {
            cardNouns = (FundCardNouns) getArguments().getSerializable("nouns");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.gh_fragment_fund_nouns, container, false);
        ButterKnife.inject(this, view);

        initViewPager();

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new GHTouchDialog(GHScreenManager.getInstance().currentActivity());
    }

    private void initViewPager() {
        // Missing data leaves both the pager and the dot row untouched.
        if (cardNouns == null || cardNouns.nouns == null) {
            return;
        }

        // Clearing first keeps exactly one dot per page, even when the view is built again.
        pointsView.removeAllViews();
        final List<View> viewData = new ArrayList<>();
        // Each noun adds one page and one dot, so page index i and dot child i always correspond.
        for (int i = 0; i < cardNouns.nouns.size(); i++) {
            View noun = View.inflate(getContext(), R.layout.item_fund_nouns, null);
            noun.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView)noun.findViewById(R.id.tv_noun_name)).setText(cardNouns.nouns.get(i).title);
            ((TextView)noun.findViewById(R.id.tv_noun_value)).setText(cardNouns.nouns.get(i).amount);
            ((TextView)noun.findViewById(R.id.tv_noun_detail)).setText(cardNouns.nouns.get(i).nounInterpretation);
            viewData.add(noun);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dots are created with the GHHelper instance as their context rather than the
            // fragment's, and each one gets a 10 dp left margin.
            final ImageView pointView = new ImageView(GHHelper.getInstance());
            params.setMargins((int)GHViewUtils.dp2px(10), 0, 0, 0);
            pointView.setLayoutParams(params);
            pointView.setBackgroundResource(R.drawable.indicator);
            pointsView.addView(pointView);
        }

        viewPager.setAdapter(new SplashViewPagerAdapter(viewData));
        viewPager.setOnPageChangeListener(this);
        // Highlighting the dot directly marks the starting position even if setCurrentItem reports
        // no page change.
        changeIndicatorView(cardNouns.position);
        viewPager.setCurrentItem(cardNouns.position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        changeIndicatorView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets every dot to indicator, then marks only currentIndex with indicator_seleted. An index
     * at or past the dot count leaves all dots unselected; with 3 dots, index 3 highlights none.
     */
    public void changeIndicatorView(int currentIndex) {
        final int childCount = pointsView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            pointsView.getChildAt(i).setBackgroundResource(R.drawable.indicator);
        }
        if (childCount > currentIndex) {
            pointsView.getChildAt(currentIndex).setBackgroundResource(R.drawable.indicator_seleted);
        }
    }

    /**
     * Reset runs before super, so the bound views are released while the fragment's view is being
     * torn down.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    /**
     * This override and the ones after it keep the base behaviour and report each lifecycle or
     * visibility change to the analytics tracking helper.
     */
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
