/*
 * Hosts ProductDescripitionSaveFragment under an action bar with a help link.
 * startProductDescriptionZQOrSXBActivity packs product_id, amount and from into the launch Bundle.
 * initData copies the same three extras into the fragment's arguments before committing it. The
 * fragment is built only on a fresh start; when saved state exists, mFragment stays null.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ProductDescripitionSaveFragment;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class ProductDescripitionSaveActivity extends GHABActivity {
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    ImageView tvLeft;
    TextView tvTitle, tvRight;

    public void right(View v) {
        // StringUtils.isNotEmpty is false for both null and empty, so either one leaves the help
        // tap without effect.
        if (StringUtils.isNotEmpty(ContantsConfig.helpUrl)) {
            GHGoActivityUtils.goWebActivity(ContantsConfig.helpUrl, 1);
        }
    }

    /**
     * data must be a String, and tvRight always shows the help label.
     */
    @Override
    public void setActionbarTitle(Object data, int backLevel) {
        super.setActionbarTitle(data, backLevel);
               tvTitle.setText((String) data);
        tvRight.setText(getString(R.string.help));
    }

    public static final String FROM = "from";
    private String uid, source;


    public void finish(View v) {
        activityFinish();
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setActionbarTitle(getString(R.string.save_assistant), 0);
        // The extras are read before the saved-state check, so uid and source are set on
        // recreation too, even though no fragment is built then.
        uid = getIntent().getStringExtra("product_id");
        source = getIntent().getStringExtra(ProductDescripitionSaveActivity.FROM);
        String amount = getIntent().getStringExtra("amount");
        if (saveInstanceState != null) return;
        mFragment = new ProductDescripitionSaveFragment();
        Bundle b = new Bundle();
        b.putString("product_id", uid);
        b.putString(ProductDescripitionSaveActivity.FROM, source);
        b.putString("amount", amount);
        mFragment.setArguments(b);
        commitFragment(mFragment);
    }

    private ProductDescripitionSaveFragment mFragment;

    /**
     * These keys must match the ones initData reads. A null amount or from is passed to the
     * fragment as null.
     */
    public static void startProductDescriptionZQOrSXBActivity(String productId, String from, String amount) {
        Bundle b = new Bundle();
        b.putString("product_id", productId);
        b.putString("amount", amount);
        b.putString(ProductDescripitionSaveActivity.FROM, from);
        GHHelper.intentTo(ProductDescripitionSaveActivity.class, b);
    }
}
