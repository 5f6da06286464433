/*
 * Screen that hosts the product list for choosing a product. initData sets the title from
 * R.string.choose_product and commits a new ChooseProductListFragment. Tapping tv_left closes the
 * activity at once.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghfragment.ChooseProductListFragment;
import com.dalmenix.framework.mvp.GHABActivity;

public class ChooseProductActivity extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // The cast requires value to be a String, or it throws ClassCastException.
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.choose_product), 0);
        // A new fragment instance is committed each time initData runs.
        commitFragment(new ChooseProductListFragment());
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        // Closes directly, with no confirmation step.
        activityFinish();
    }

}
