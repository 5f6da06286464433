/*
 * Shows a dialog that cannot be cancelled and has a title, content, and optional cancel and
 * confirm buttons, all read from fragment arguments that newInstance fills. initData copies the
 * arguments into fields and applies them to the views bound by the injector. The "html" argument
 * chooses how the content is rendered. The cancel and confirm handlers, and any touch passed to
 * onTouch, notify the optional callback and then dismiss the dialog. The callback is kept in a
 * field, not in the arguments.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * Description:    风险测评弹窗
 */
public class RiskEvaluationDialogFragment extends GHDialogFragment {
    /**
     * Value of the "html" argument that recolours the cancel and title text and shows the content
     * as plain text.
     */
    public static final String STYLE_FIND_PASSWORD = "find_password";
    public static final String TITLETAG = "TITLE";
    public static final String CONTENTTAG = "content";
    public static final String CANCLETAG = "cancle";
    public static final String CONFIRMTAG = "confirm";
    public static final String HTML = "html";
    public static final String CALLBACKTAG = "callback";
    public RiskEvaluationDialogCallBack riskEvaluationDialogCallBack;
    protected String cancleStr;
    protected String confirmStr;
    protected String content;
    protected String title;
    protected String style;
    TextView tvCancle;
    TextView tvConfirm;
    TextView tvContent;
    TextView tvTitle;

    /**
     * Argument order is cancle, confirm, title, content, html. For example, html "html" parses the
     * content as HTML, "find_password" recolours the texts, and a null or empty cancle hides the
     * cancel button.
     */
    public static RiskEvaluationDialogFragment newInstance(String cancle, String confirm, String title, String content, String html, RiskEvaluationDialogCallBack riskEvaluationDialogCallBack) {
        RiskEvaluationDialogFragment riskEvaluationDialogFragment = new RiskEvaluationDialogFragment();
        Bundle args = new Bundle();
        args.putString(CONTENTTAG, content);
        args.putString(TITLETAG, title);
        args.putString(CANCLETAG, cancle);
        args.putString(CONFIRMTAG, confirm);
        args.putString(HTML, html);
        riskEvaluationDialogFragment.setArguments(args);
        riskEvaluationDialogFragment.setComfirmCancelCallBack(riskEvaluationDialogCallBack);
        return riskEvaluationDialogFragment;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_risk_evaluation;
    }

    public void setComfirmCancelCallBack(RiskEvaluationDialogCallBack riskEvaluationDialogCallBack) {
        this.riskEvaluationDialogCallBack = riskEvaluationDialogCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent theme with no title bar lets the dialog layout draw its own title over the
        // screen behind it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceStateBundle) {
        super.initData(savedInstanceStateBundle);
        // Turns off back-press and outside-touch dismissal, leaving the buttons and onTouch as the
        // only ways out.
        setCancelable(false);
        Bundle arguments = getArguments();
        cancleStr = arguments.getString(CANCLETAG);
        confirmStr = arguments.getString(CONFIRMTAG);
        content = arguments.getString(CONTENTTAG);
        title = arguments.getString(TITLETAG);
        style = arguments.getString(HTML);
        // An empty or null cancel label hides the cancel button. An empty confirm label keeps the
        // layout's default text.
        if (StringUtils.isNotEmpty(cancleStr)) {
            tvCancle.setText(cancleStr);
        } else {
            tvCancle.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }
        if (StringUtils.isNotEmpty(content)) {
            // defaultString turns a null style into "", which falls to the default branch and
            // shows the content as plain text.
            switch (StringUtils.defaultString(style)) {
                case "html":
                    tvContent.setText(Html.fromHtml(content));
                    break;
                case STYLE_FIND_PASSWORD:
                    tvCancle.setTextColor(getResources().getColor(R.color.text_6192b3));
                    tvTitle.setTextColor(Color.BLACK);
                    tvContent.setText(content);
                    break;
                default:
                    tvContent.setText(content);
                    break;
            }
        } if (StringUtils.isNotEmpty(title)) {
            tvTitle.setText(title);
        }
        showContent();
    }

    /**
     * Serializable so it can travel with the fragment. Each method fires just before dismiss for
     * its matching button.
     */
    public interface RiskEvaluationDialogCallBack extends Serializable {
        void cancle();

        void comfirm();
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog as shown. A null callback only
     * dismisses.
     */
    public void cancle(View view) {
        if (riskEvaluationDialogCallBack != null) {
            riskEvaluationDialogCallBack.cancle();
        }
        dismiss();
    }

    public void confim(View view) {
        if (riskEvaluationDialogCallBack != null) {
            riskEvaluationDialogCallBack.comfirm();
        }
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch routed here counts as a cancel: the callback's cancle runs and the dialog is
        // dismissed before the base handling.
        cancle(v);
        return super.onTouch(v, event);
    }
}
