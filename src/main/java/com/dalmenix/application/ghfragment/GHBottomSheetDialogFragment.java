/*
 * Base for bottom-sheet dialogs. onCreateView inflates the subclass layout without attaching it
 * and binds the annotated views, and onDestroyView unbinds them so view fields do not outlive the
 * view.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 底部弹出的 DialogFragment 基类：子类给出 layoutId()，视图由 ButterKnife 注入
 */
public abstract class GHBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public abstract int layoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
