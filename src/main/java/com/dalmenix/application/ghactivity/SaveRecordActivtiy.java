/*
 * Shows lending records as two tabs, a payment list and an all-records list, whose fragments share
 * one container, with a coloured underline marking the active tab. initData creates or recovers
 * both fragments, shows the payment list, and then switches tabs if the SAVERECORDACTIVITYTAG
 * extra asks for it. The toMyassets flag, read from an extra, is used by both finish(View) and
 * onKeyDown. When it is set, leaving the screen clears the stack down to the main activity and
 * posts an event that selects its Mine tab. When it is not set, the screen simply closes.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghfragment.PaymentRecordFragment;
import com.dalmenix.application.ghfragment.SaveRecordListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.apache.commons.lang.StringUtils;

@SensorsDataIgnoreTrackAppViewScreen
public class SaveRecordActivtiy extends GHABActivity {
    /**
     * SAVERECORDACTIVITYTAG is the extra key, and its value is expected to be SAVETAG or
     * UNEXPIREDTAG.
     */
    public static final String SAVERECORDACTIVITYTAG="SaveRecordActivtiyTag";
    public static final String SAVETAG="saveTag";
    public static final String UNEXPIREDTAG="unexpiredTag";

    @Override
    public void setActionbarTitle(Object title, int right) {
        super.setActionbarTitle(title, right);
        tv_title.setText((String) title);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_save_record_list;
    }

    private PaymentRecordFragment paymentRecordFragment;
    private SaveRecordListFragment saveRecordListFragment;

    RadioButton rbPaymentRecord;
    RadioButton rbAllRecord;
    TextView tv_title;
    View vLineLeft;
    View vLineRight;

    /**
     * Read once in initData and checked on each exit path.
     */
    private boolean toMyassets;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);


        // The title is a literal here, not a string resource.
        setActionbarTitle("出借记录", 0);
        saveRecordListFragment = new SaveRecordListFragment();
        paymentRecordFragment = new PaymentRecordFragment();
        // Both fragments share fl_content. Exactly one is visible at a time, and the payment list
        // is visible at start.
        // A recreated screen gets both back from the fragment manager, found by their tags.
        if (bundle == null) {
            commitFragment(R.id.fl_content, paymentRecordFragment);
            commitFragment(R.id.fl_content, saveRecordListFragment);
        } else {
            paymentRecordFragment = (PaymentRecordFragment) getFManager().findFragmentByTag(PaymentRecordFragment.class.getSimpleName());
            saveRecordListFragment = (SaveRecordListFragment) getFManager().findFragmentByTag(SaveRecordListFragment.class.getSimpleName());
        }
        // This runs on every start, so even a recreated screen shows the payment list until the
        // tag below says otherwise.
        getFManager()
                .beginTransaction()
                .hide(saveRecordListFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .show(paymentRecordFragment)
                .commitAllowingStateLoss();

        // A missing extra gives false, which means a plain close.
        toMyassets = getIntent().getBooleanExtra(TOMYASSETS,false);
        // The emptiness check keeps a null tag out of the String switch, which would throw
        // NullPointerException. An empty or unknown tag leaves the payment list showing.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra(SAVERECORDACTIVITYTAG))){
            String tag=getIntent().getStringExtra(SAVERECORDACTIVITYTAG);
            switch (tag){
                case SAVETAG:
                    // The handler is called directly with null, so the click listener and its
                    // debounce are not involved. rbAllRecord therefore checks its radio button
                    // itself.
                    rbAllRecord(null);
                    break;
                case UNEXPIREDTAG:
                    // The payment list is already visible at this point, so this repeats the start
                    // state and recolours the lines the same way.
                    rbUnexpiredRecord(null);
                    break;
            }
        }
    }

    public static final String TOMYASSETS ="tomyassets";

    public void finish(View view) {
        if (toMyassets){
            // Every activity above MainNewActivity is removed, and then the event switches its tab
            // to Mine.
            GHHelper.getScreenHelper().popAllActiviryExceptMain(MainNewActivity.class);
            GHHelper.eventPost(new MainNewTabEvent(MainNewTabEvent.MainNewTab.Mine));
        }else {
            activityFinish();
        }
    }

    /**
     * setChecked keeps the radio group in step when this is called from initData and not from a
     * tap.
     */
    public void rbAllRecord(View view) {
        rbAllRecord.setChecked(true);
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        getFManager()
                .beginTransaction()
                .show(saveRecordListFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(paymentRecordFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Payment tab: the left line is highlighted and the right line turns white. The payment
     * fragment is shown first and then the all-records fragment is hidden.
     */
    public void rbUnexpiredRecord(View view) {
        vLineLeft.setBackgroundColor(getResources().getColor(R.color.line_6192b3));
        vLineRight.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        getFManager()
                .beginTransaction()
                .show(paymentRecordFragment)
                .commitAllowingStateLoss();
        getFManager()
                .beginTransaction()
                .hide(saveRecordListFragment)
                .commitAllowingStateLoss();
    }

    /**
     * When toMyassets is set, the key press is consumed and handled by finish(null). Otherwise the
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (toMyassets) {
            finish(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
