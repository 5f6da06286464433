/*
 * Hosts a PurseRecordListFragment beneath an action bar built from gh_actionbar and titled with
 * the transaction_record string. initData sets the title before committing the fragment, and
 * tapping tv_left closes the screen through activityFinish.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghfragment.PurseRecordListFragment;
import dalmenix.com.framework.mvp.GHABActivity;

public class PurseRecordActivtiy extends GHABActivity {
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * tv_title must already be injected when this runs, and value must be a String, or the cast
     * throws.
     */
    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.transaction_record), 0);
        commitFragment(new PurseRecordListFragment());
    }

    /**
     * Takes a View so the injector's click listener can call it; the tapped view is not used.
     */
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }
}
