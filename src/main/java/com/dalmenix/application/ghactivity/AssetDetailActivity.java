/*
 * Hosts the asset detail fragment and passes it the "my_assert_bean" extra from the starting
 * intent when that extra is present.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;

import com.dalmenix.application.ghfragment.AssetDetailFragment;
import com.dalmenix.framework.mvp.GHActivity;

public class AssetDetailActivity extends GHActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        AssetDetailFragment mAssetDetailFragment = new AssetDetailFragment();
        Bundle mBundle = new Bundle();
        if(getIntent().getSerializableExtra("my_assert_bean")!=null){
            mBundle.putSerializable("my_assert_bean",getIntent().getSerializableExtra("my_assert_bean"));
        }
        mAssetDetailFragment.setArguments(mBundle);
        // On recreation Android restores the existing fragment, so a new one is committed only on
        // first creation; this avoids stacking duplicates.
        if (savedInstanceState == null) commitFragment(mAssetDetailFragment);

        showContent();
    }

}
