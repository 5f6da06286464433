/*
 * Shows the purse summary of daily income, pocket total and a save-money record count, each set
 * through a setter that puts in a zero default for empty input, and opens the transaction record
 * screen when the record row is clicked.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.PurseRecordActivtiy;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * Description:  首页钱包Fragment
 */
public class MainPurseFragment extends GHFragment {
    /**
     * Package-private so MainPurseFragment$$ViewInjector can assign them; null until injection and
     * again after reset.
     */
    TextView tvIncomeDayContent;
    TextView tvPocketTotalContent;
    TextView tvSaveMoneyRecord;

    public void setIncomeDayContent(String incomeDayContent) {
        // Null or empty input shows "0.00"; the null check below lets callers invoke this before
        // the views are bound, in which case nothing is shown.
        if (StringUtils.isEmpty(incomeDayContent)) {
            incomeDayContent = "0.00";
        }
        if (tvIncomeDayContent != null) {
            tvIncomeDayContent.setText(incomeDayContent);
        }
    }

    public void setPocketTotalContent(String pocketTotalContent) {
        if (StringUtils.isEmpty(pocketTotalContent)) {
            pocketTotalContent = "0.00";
        }
        if (tvPocketTotalContent != null) {
            tvPocketTotalContent.setText(pocketTotalContent);
        }
    }

    public void setSaveMoneyRecord(String saveMoneyRecord) {
        if (StringUtils.isEmpty(saveMoneyRecord)) {
            saveMoneyRecord = "0";
        }
        if (tvSaveMoneyRecord != null) {
            // The count is substituted into the purse_number string resource, with "0" used when
            // the input is empty.
            tvSaveMoneyRecord.setText(String.format(getString(R.string.purse_number), saveMoneyRecord));
        }
    }

    public void record(View view) {
        // Logs the click_wallet_transactions analytics event before starting PurseRecordActivtiy.
        GHAppUtils.UmengoOnClickEvent("click_wallet_transactions");
        intent2Activity(PurseRecordActivtiy.class);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_main_purse;
    }

}
