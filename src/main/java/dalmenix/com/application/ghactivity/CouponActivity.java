/*
 * Screen that shows the coupon list. On data init it sets the action-bar title from the coupon
 * string, both in the base class and in the injected title view, then commits a new
 * CouponListFragment. The left action-bar button closes the screen.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import com.dalmenix.application.ghfragment.CouponListFragment;
import com.dalmenix.framework.mvp.GHABActivity;

public class CouponActivity extends GHABActivity {
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object o, int resId) {
        super.setActionbarTitle(o, resId);
        // The cast expects a String, which initData passes.
        tv_title.setText((String) o);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.coupon), 0);
        commitFragment(new CouponListFragment());
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }
}
