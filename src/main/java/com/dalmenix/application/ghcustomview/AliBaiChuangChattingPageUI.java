/*
 * Customizes the IM SDK chatting page with a default avatar drawable and its own title bar: a back
 * control on the left and a contact-number button on the right. Both title views carry the hosting
 * fragment as their tag, so onClick can reach it. The left control finishes the fragment's
 * activity. The right one shows a cached confirm/cancel dialog whose confirm callback places a
 * phone call from the activity the screen helper reports as current.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class AliBaiChuangChattingPageUI extends IMChattingPageUI implements View.OnClickListener,
                                                                            ConfirmCancelDialogFragment.ConfirmCancelCallBack {

    public AliBaiChuangChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public int getDefaultHeadImageResId() {
        return R.drawable.aladministration_icon;
    }

    @Override
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation ywConversation) {
        // With a null parent, the root layout params in gh_actionbar are not applied to the
        // returned view.
        View view = inflater.inflate(R.layout.gh_actionbar, null, false);
        ImageView tv_left = (ImageView) view.findViewById(R.id.tv_left);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_title.setText(R.string.online_service);
        tv_right.setText(R.string.contact_number);
        // onClick casts these tags back to Fragment, so both listeners depend on the fragment
        // being stored here.
        tv_left.setTag(fragment);
        tv_right.setTag(fragment);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        return view;
    }

    /**
     * Built on the first contact tap and reused afterwards, so its button texts, message and
     * callback stay as they were at creation.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_left:
                Fragment fragment = (Fragment) view.getTag();
                if (fragment != null) {
                    fragment.getActivity().finish();
                }
                break;
            case R.id.tv_right:
                Fragment fragment2 = (Fragment) view.getTag();
                if (fragment2 != null) {
                    // The dialog's labels come in the order cancel, confirm, message, and this
                    // page is its callback, so cancle and comfirm below receive the result.
                    if (confirmCancelDialogFragment == null) {
                        confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper
                                .getInstance().getString(R.string.cancle), GHHelper.getInstance().getString
                                (R.string.confirm), GHHelper.getInstance().getString(R.string
                                .customer_content), this);
                    }
                    FragmentManager fragmentManager = fragment2.getFragmentManager();
                    // A DialogFragment is shown through VdsAgent.showDialogFragment, and anything
                    // else through its own show; both use the fragment's manager and an empty tag.
                    if (!(confirmCancelDialogFragment instanceof DialogFragment)) {
                        confirmCancelDialogFragment.show(fragmentManager, "");
                        break;
                    }
                    VdsAgent.showDialogFragment((DialogFragment) confirmCancelDialogFragment, fragmentManager, "");
                }

                break;
        }
    }

    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        // ACTION_CALL dials at once instead of opening the dialer, and the app needs the
        // CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
        GHHelper.getScreenHelper().currentActivity().startActivity(intent);
    }
}
