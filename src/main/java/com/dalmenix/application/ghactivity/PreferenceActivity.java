/*
 * Hosts a PreferenceFragment under an action bar whose right-hand text forwards taps to the
 * fragment's jumpSubscript. initData first looks for a fragment tagged with PreferenceFragment's
 * simple class name. It creates and commits a new one only when that lookup finds none.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.PreferenceFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class PreferenceActivity extends GHABActivity {
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    private PreferenceFragment fragment;
    TextView tv_title;
    TextView tv_right;
    private static final String TAG = "preference";

    /**
     * tv_right must already be injected here; only the right-hand text is set, and data goes to
     * the superclass.
     */
    @Override
    public void setActionbarTitle(Object data, int backLevel) {
        super.setActionbarTitle(data, backLevel);
               tv_right.setText(GHHelper.getString(R.string.jump));

    }

    public void finish(View v) {
        activityFinish();
    }


    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setActionbarTitle(getResources().getString(R.string.fund), 0);
        String from = getIntent().getStringExtra("from");
        // Opened with "from" set to "setting", the jump action is hidden. Calling equals on the
        // constant means a missing extra, which is null, just keeps it visible.
        if ("setting".equals(from)) {
            tv_right.setVisibility(View.GONE);
        }
        fragment = (PreferenceFragment) getFManager().findFragmentByTag(PreferenceFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = new PreferenceFragment();
            commitFragment(fragment);
        }
        showContent();
    }

    public void jumpPreference(View v) {
        // fragment is null only if initData has not run yet, in which case the tap is ignored.
        if (fragment != null) {
            fragment.jumpSubscript();
        }

    }


}
