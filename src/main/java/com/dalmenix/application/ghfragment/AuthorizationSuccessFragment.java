/*
 * Shows the authorization-success layout with two actions. One finishes the activity. The other
 * asks the presenter to fetch the newcomer product and open its description. The view injector
 * wires the taps for both.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragmentipresenter.AuthorizationSuccessIPresenter;
import com.dalmenix.application.ghfragmentiview.AuthorizationSuccessIView;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(AuthorizationSuccessPresenter.class)
public class AuthorizationSuccessFragment extends GHFragment<AuthorizationSuccessIPresenter> implements AuthorizationSuccessIView {
    TextView finshTxt;
    TextView receiveTxt;

    public AuthorizationSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public int layoutId() {
        return R.layout.gh_fragment_authorization_success;
    }

    //向导完成
    public void complete(View view) {
        // The view parameter is unused; it is there because the click binding passes in the tapped
        // view.
        activityFinish();
    }

    //查看新手任务
    public void goProductDescription() {
        // Navigation and closing this screen both happen inside the presenter, not here.
        getPresenter().goProductDescription();
    }

}
