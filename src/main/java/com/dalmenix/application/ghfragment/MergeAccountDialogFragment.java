/*
 * Shows a confirm/cancel dialog for merging accounts, with its title and content taken from
 * fragment arguments set by newInstance. initData applies the arguments to the injected text
 * views, asks the presenter to run mergeAccountYX and shows the content. The buttons then notify
 * an optional ConfirmCancelCallBack before dismissing, and confirm also calls the presenter's
 * goGuangfaPage. View fields are bound in onCreateView and cleared in onDestroyView, and the
 * cancelable flag read from the arguments decides whether taps outside the buttons close the
 * dialog.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghfragmentipresenter.MergeAccountDialogIPresenter;
import com.dalmenix.application.ghfragmentiview.MergeAccountDialogIView;
import com.dalmenix.application.ghfragmentpresenter.MergeAccountDialogPresenter;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

@Presenter(MergeAccountDialogPresenter.class)
public class MergeAccountDialogFragment extends GHDialogFragment<MergeAccountDialogIPresenter>
        implements MergeAccountDialogIView {

    public static final String TITLETAG = "title";
    public static final String CONTENTTAG = "content";
    /**
     * Argument keys. CANCELABLE is read in initData but newInstance never writes it, so a caller
     * that wants a cancelable dialog must add it to the arguments itself.
     */
    public static final String CANCELABLE = "cancelable";
    /**
     * Optional; each button checks it for null before calling it.
     */
    public ConfirmCancelCallBack confirmCancelCallBack;

    TextView tvCancle;
    TextView tvConfirm;
    TextView tvContent;
    TextView tvTitle;
    protected String content;
    /**
     * Zero means no custom colour was set, so the layout's own title colour is kept.
     */
    private int mTitleColor;

    /**
     * @param title   传空取消显示
     */
    public static MergeAccountDialogFragment newInstance(String title, String content) {
        MergeAccountDialogFragment fragment = new MergeAccountDialogFragment();
        Bundle args = new Bundle();
        args.putString(CONTENTTAG, content);
        args.putString(TITLETAG, title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setComfirmCancelCallBack(ConfirmCancelCallBack confirmCancelCallBack) {
        this.confirmCancelCallBack = confirmCancelCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect: no title
        // bar and a translucent theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing key defaults to false, which makes the dialog non-cancelable by back press or
        // outside taps.
        this.setCancelable(bundle.getBoolean(CANCELABLE, false));
        content = bundle.getString(CONTENTTAG);
        String title = bundle.getString(TITLETAG);

        // Empty content keeps the layout's default text, and an empty title leaves tvTitle as the
        // layout has it.
        if (StringUtils.isNotEmpty((content)))
            tvContent.setText(content);
        if (StringUtils.isNotEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            // setTitleColor must be called before initData for the colour to apply.
            if (mTitleColor != 0) {
                tvTitle.setTextColor(mTitleColor);
            }
        }
        getPresenter().mergeAccountYX();
        showContent();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_merge_account_dialog;
    }

    public void cancle(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.cancle();
        }
        // Callback first, then dismiss; cancle does not contact the presenter.
        dismiss();
    }

    public void confim(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.comfirm();
        }
        getPresenter().goGuangfaPage();
        // dismissAllowingStateLoss still closes the dialog if the host's state has already been
        // saved, where dismiss would throw.
        dismissAllowingStateLoss();
    }

    public void bgConfirmCancel(View view) {
        // Both container taps close the dialog only when it is cancelable, which by default it is
        // not.
        if (isCancelable()) {
            dismiss();
        }
    }

    public void dialogConfirmCancel(View view) {
        if (isCancelable()) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injection runs on the view the base class returns, binding the fields and click handlers
        // that initData and the button methods use.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields so the fragment holds no views after its view is destroyed.
        ButterKnife.reset(this);
    }

    public void setTitleColor(int color) {
        this.mTitleColor = color;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    /**
     * Callbacks for the two buttons: comfirm runs before the presenter's goGuangfaPage call, and
     * cancle runs before a plain dismiss.
     */
    public interface ConfirmCancelCallBack extends Serializable {
        void comfirm();

        void cancle();
    }

}
