/*
 * Sets the action bar title and, on first creation only, passes a new EveryCardFragment to
 * commitFragment. setActionbarTitle also copies the title into the injected tvTitle, and the left
 * button's finish(View) ends the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.EveryCardFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class EveryCardActivity extends GHABActivity {

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.every_day_card), 0);
        // A non-null bundle means the activity is being recreated, so no fresh fragment is
        // committed.
        if (savedInstanceState != null) return;
        commitFragment(new EveryCardFragment());

    }

    public void finish(View view) {
        activityFinish();
    }


    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText(((String) title));
    }
}
