/*
 * Holds the user's privacy consent and shows the consent dialog until it is accepted. Consent is a
 * boolean stored under SHOW_FLAG and copied into a static field by getInstance, which the push
 * receiver checks before doing anything. Callers register OnShowListener callbacks; accepting the
 * dialog, or calling showPrivacyDialog when the dialog is not shown, runs onAgree on every
 * registered listener in list order. Listeners are kept in a static list that nothing here removes
 * from.
 */
package com.dalmenix.application.ghservice;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.ShowClickableSpan;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PrivacyService {

    public static final String SHOW_FLAG = "gh_privacy_show_flag";

    private static PrivacyService mInstance;
    private TextView tvMessage;
    private Activity mContext;
    /**
     * Static and shared across calls; listeners accumulate, and one already present by equals is
     * not added again.
     */
    private static List<OnShowListener> mListeners;
    private static boolean isAgree;

    /**
     * The first call creates the instance, starts an empty listener list and reads stored consent;
     * if the preference store is not set yet, consent stays false until the dialog is accepted.
     */
    public static PrivacyService getInstance() {
        if (mInstance == null) {
            mInstance = new PrivacyService();
            mListeners = new ArrayList<>();
            if (GHApplication.SP != null) {
                isAgree = GHApplication.SP.getBoolean(SHOW_FLAG);
            }
        }
        return mInstance;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void addShowListener(OnShowListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void showPrivacyDialog(final Activity context, OnShowListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        if (listener != null && !mListeners.contains(listener)) {
            // Inserted at the front, so the listener passed here runs before those added through
            // addShowListener.
            mListeners.add(0, listener);
        }

        // The dialog appears only with a listener, an activity and no stored consent. In every
        // other case, including a null listener, each registered listener's onAgree runs at once.
        if (listener != null && context != null && (GHApplication.SP == null || !GHApplication.SP.getBoolean("gh_privacy_show_flag"))) {

            mContext = context;
            final Dialog dialog = new Dialog(context, R.style.DialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_layout_privacy_msg);
            // Transparent background and MATCH_PARENT (-1) in both directions, so the layout fills
            // the whole window and draws its own frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(-1, -1);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.two_bt_cancel);
            TextView tvSure = (TextView) dialog.findViewById(R.id.two_bt_sure);
            tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
            // Not cancelable, so back and outside taps do nothing and only the two buttons close
            // it.
            dialog.setCancelable(false);

            // Must follow the findViewById calls above because it writes into tvMessage and uses
            // mContext for the links.
            setAgreeMentClick();

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining finishes the calling activity and stores nothing, so the dialog is
                    // offered again next time.
                    dialog.dismiss();
                    context.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consent is saved and the static field set before listeners run, so a
                    // listener that checks isAgree sees it as accepted.
                    GHApplication.SP.setBoolean(SHOW_FLAG, true);
                    isAgree = true;
                    dialog.dismiss();
                    for (OnShowListener showListener : mListeners) {
                        if (showListener != null) {
                            showListener.onAgree();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            dialog.show();
        } else {
            for (OnShowListener showListener : mListeners) {
                if (showListener != null) {
                    showListener.onAgree();
                }
            }
        }
    }

    /**
     * Builds the consent text from four parts, with the two document titles made clickable. Each
     * title links to an agreement page under the base URL plus the channel parameter.
     */
    private void setAgreeMentClick() {
        SpannableString message = new SpannableString("我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读");
        SpannableString message2 = new SpannableString("《隐私政策》");
        SpannableString message3 = new SpannableString("《用户协议》");
        SpannableString message4 = new SpannableString("的全部内容，同意并接受全部条款后开始使用我们的产品和服务，我们会严格按照政策内容使用和保护您的个人信息，感谢您的信任。");

        ShowClickableSpan clickableSpan1 = new ShowClickableSpan("《隐私政策》", mContext, ContantsConfig.HTTPURL + "/h5/agreement/index.html" + GHStringUtils.getChannelParam(mContext));
        ShowClickableSpan clickableSpan2 = new ShowClickableSpan("《用户协议》", mContext, ContantsConfig.HTTPURL + "/h5/agreement/protocol.html" + GHStringUtils.getChannelParam(mContext));

        // The range 0 to 6 covers the whole title: two brackets plus four characters.
        message2.setSpan(clickableSpan1, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        message3.setSpan(clickableSpan2, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvMessage.setText("");
        tvMessage.append(message);
        // Appended in a different order from their declaration: user agreement first, then the
        // joining word, then privacy policy, then the closing text.
        tvMessage.append(message3);
        tvMessage.append(" 和 ");
        tvMessage.append(message2);
        tvMessage.append(message4);

        // LinkMovementMethod is what delivers taps to the clickable spans; long click is turned
        // off on the text.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setLongClickable(false);
    }

    public interface OnShowListener {
        /**
         * 回调监听器
         */
        void onAgree();
    }

}
