/*
 * Modal two-button dialog with configurable texts and an optional callback. The factories put the
 * texts into the fragment's arguments, while the callback and any spannable content are kept in
 * fields. initData applies each non-empty text over the layout's default, and spannable content
 * takes precedence over plain content. Either button first calls the matching callback method and
 * then dismisses. setCancelable(false) stops back presses and outside taps from closing the
 * dialog.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class ExchangeDialogFragment extends GHDialogFragment {
    /**
     * Argument keys shared by the factories and initData.
     */
    public static final String CANCLETAG = "cancle";
    public static final String CONFIRMTAG = "confirm";
    public static final String CONTENTTAG = "content";
    TextView tvCancle;
    TextView tvConfirm;
    TextView tvContent;

    protected String cancleStr;
    protected String confirmStr;
    protected String content;


    /**
     * Set by the factories or by setComfirmCancelCallBack; when it is null, the buttons only
     * dismiss.
     */
    public ConfirmCancelCallBack confirmCancelCallBack;
    /**
     * When non-null, it is shown instead of the content argument.
     */
    public SpannableString contentSpannable;

    public static ExchangeDialogFragment newInstance(String cancle, String confirm, String content, ConfirmCancelCallBack confirmCancelCallBack) {
        ExchangeDialogFragment exchangeDialogFragment = new ExchangeDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CONTENTTAG, content);
        arguments.putString(CANCLETAG, cancle);
        arguments.putString(CONFIRMTAG, confirm);
        exchangeDialogFragment.setArguments(arguments);
        exchangeDialogFragment.setComfirmCancelCallBack(confirmCancelCallBack);
        return exchangeDialogFragment;
    }

    public static ExchangeDialogFragment newInstance(String cancle, String confirm, String content) {
        ExchangeDialogFragment exchangeDialogFragment = new ExchangeDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CONTENTTAG, content);
        arguments.putString(CANCLETAG, cancle);
        arguments.putString(CONFIRMTAG, confirm);
        exchangeDialogFragment.setArguments(arguments);
        return exchangeDialogFragment;
    }

    /**
     * The spannable is kept in a field rather than in the arguments, so CONTENTTAG is never set
     * here.
     */
    public static ExchangeDialogFragment newInstance(String cancle, String confirm, SpannableString content, ConfirmCancelCallBack confirmCancelCallBack) {
        ExchangeDialogFragment exchangeDialogFragment = new ExchangeDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CANCLETAG, cancle);
        arguments.putString(CONFIRMTAG, confirm);
        exchangeDialogFragment.setArguments(arguments);
        exchangeDialogFragment.setComfirmCancelCallBack(confirmCancelCallBack);
        exchangeDialogFragment.setSpannableContent(content);
        return exchangeDialogFragment;
    }


    public void setComfirmCancelCallBack(ConfirmCancelCallBack confirmCancelCallBack) {
        this.confirmCancelCallBack = confirmCancelCallBack;
    }

    public void setSpannableContent(SpannableString spannable) {
        this.contentSpannable = spannable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the two buttons can close the dialog.
        setCancelable(false);
        Bundle arguments = getArguments();
        cancleStr = arguments.getString(CANCLETAG);
        confirmStr = arguments.getString(CONFIRMTAG);
        content = arguments.getString(CONTENTTAG);
        // A null or empty string keeps the text from the layout.
        if (StringUtils.isNotEmpty(cancleStr)) {
            tvCancle.setText(cancleStr);
        }
        if (StringUtils.isNotEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }
        // The spannable wins over plain content. For example, a dialog built with both keeps only
        // the spannable on screen.
        if (contentSpannable != null) {
            tvContent.setText(contentSpannable);
        } else if (StringUtils.isNotEmpty(content)) {
            tvContent.setText(content);
        }

        showContent();
    }


    /**
     * One method per button; the dialog dismisses itself after either method runs.
     */
    public interface ConfirmCancelCallBack extends Serializable {
        void comfirm();

        void cancle();
    }

    /**
     * The callback runs before dismiss.
     */
    public void cancle(View view) {
        if (confirmCancelCallBack != null) {
            confirmCancelCallBack.cancle();
        }
        dismiss();
    }

    /**
     * The confirm path mirrors cancle: the callback's comfirm runs first, then the dialog closes.
     */
    public void confim(View view) {
        if (confirmCancelCallBack != null){
            confirmCancelCallBack.comfirm();
        }
        dismiss();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_red_exchange;
    }


    @Override
    public boolean fragmentState() {
        return false;
    }
}
