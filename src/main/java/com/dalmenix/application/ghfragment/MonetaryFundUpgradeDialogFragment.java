/*
 * Dialog that asks the user to confirm an upgrade. onCreate sets a title-less custom style,
 * initData fills the text and builds a tappable agreement link, and onStart sets the width to six
 * eighths of the screen. Tapping the confirm text calls the presenter's monetaryFundUpgrade. The
 * presenter reports back through success, which posts a MonetaryFundUpgradeEvent and dismisses, or
 * through error, which only dismisses. Taps on the background or the head image also dismiss, and
 * the presenter is released when the view is destroyed.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghevent.MonetaryFundUpgradeEvent;
import com.dalmenix.application.ghfragmentipresenter.MonetaryFundUpgradeIPresenter;
import com.dalmenix.application.ghfragmentiview.MonetaryFundUpgradeIView;
import com.dalmenix.application.ghfragmentpresenter.MonetaryFundUpgradePresenter;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.utils.AppUtils;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Presenter(MonetaryFundUpgradePresenter.class)
public class MonetaryFundUpgradeDialogFragment extends GHDialogFragment<MonetaryFundUpgradeIPresenter> implements MonetaryFundUpgradeIView {

    TextView message2Txt;
    TextView titleTxt;
    TextView agreementTxt;
    View rlDialog;


    /**
     * Takes no arguments, so the dialog needs nothing passed in.
     */
    public static MonetaryFundUpgradeDialogFragment getInstance() {
        MonetaryFundUpgradeDialogFragment dialog = new MonetaryFundUpgradeDialogFragment();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ThemeDialogCustom);
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_monetary_fund_upgrade;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setCancelable(true);
        showContent();

        initAgreement();

        String monetary_fund_upgrade_title = getString(R.string.monetary_fund_upgrade_title);
        // The last five characters are recolored. For example, a 12-character title colors indices
        // 7 to 12. A title of five characters or fewer is not set here at all, so the layout's
        // text remains.
        if (monetary_fund_upgrade_title.length() > 5) {
            titleTxt.setText(GHStringUtils.getColorSpannableString(monetary_fund_upgrade_title, R.color._000000, monetary_fund_upgrade_title.length() - 5, monetary_fund_upgrade_title.length()));
        }

        String monetary_fund_upgrade_content2 = getString(R.string.monetary_fund_upgrade_content2);
        // The first four characters are colored, so the string must be longer than four for the
        // range 0 to 4 to fit.
        if(monetary_fund_upgrade_content2 != null && monetary_fund_upgrade_content2.length()>4) {
            message2Txt.setText(GHStringUtils.getColorSpannableString(monetary_fund_upgrade_content2, R.color.GHEF5350, 0, 4));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // The width is computed with integer math, multiplying before dividing. For example,
            // 1080 px gives 1080*6/8 = 810.
            params.width = AppUtils.getWindowsSize().widthPixels * 6 / 8;
            getDialog().getWindow().setAttributes(params);
        }
    }

    public void gotIt(View view) {
        getPresenter().monetaryFundUpgrade();
    }

    public void closeDialog(View view) {
        dismiss();
    }


    private void initAgreement() {
        String monetary_fund_upgrade_agreement = getString(R.string.cash_treasure_agreement_next2);
        if (monetary_fund_upgrade_agreement != null) {
            // The clickable span runs from the first "《" to the end of the string.
            final int jIndex = monetary_fund_upgrade_agreement.indexOf("《");
            int jrLength = monetary_fund_upgrade_agreement.length();

            // Replaces the default highlight drawn behind the link while it is pressed.
            agreementTxt.setHighlightColor(getResources().getColor(R.color.bg_00000000));
            GHStringUtils.setClickableTextView(agreementTxt, new SpannableString(monetary_fund_upgrade_agreement),   jIndex, jrLength, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the protocol page under ContantsConfig.HTTPURL. The Sensors call then
                    // records the tap, because this span is not a normal click listener.
                    GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/h5/protocol/cjzh.html","");
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super runs first, so the other default link styling is kept and only the
                    // underline and color are overridden.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);    //设置下划线
                    ds.setColor(GHHelper.getInstance().getResources().getColor(R.color.text_6192b3));    //设置文字颜色
                }
            });
        }
    }


    @Override
    public void myFragmentDismiss(boolean clearBackState) {
        dismiss();
    }

    @Override
    public void success() {
        // The event is posted before dismissing, so subscribers learn the upgrade succeeded even
        // though the dialog closes.
        GHHelper.eventPost(new MonetaryFundUpgradeEvent(true));
        dismiss();
    }

    @Override
    public void error() {
       // On failure the dialog closes without posting any event.
       dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released together with the view, since it only serves this dialog's UI.
        releasePresenter();
    }

    /**
     * Acts the same as closeDialog: tapping the head image just dismisses.
     */
    public void headLayout(View view) {
        dismiss();

    }
}
