/*
 * Shows daily income, total savings and a savings-record count, with the text supplied from
 * outside through the three setters. When record is called, it logs a click event and opens the
 * savings record screen.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.SaveRecordActivtiy;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;

public class MainAssistantFragment extends GHFragment {
    TextView tvIncomeDayContent;
    TextView tvTotalSavingContent;
    TextView tvSaveMoneyRecord;

    @Override
    public int layoutId() {
        return R.layout.activity_main_assistant;
    }

    public void setIncomeDayContent(String content) {
        // Each setter does nothing while its view is unbound, whether before inject or after
        // reset, so any text passed at that point is dropped.
        if (tvIncomeDayContent != null) {
            tvIncomeDayContent.setText(content);
        }
    }

    public void setTotalSavingContent(String content) {
        if (tvTotalSavingContent != null) {
            tvTotalSavingContent.setText(content);
        }
    }

    public void setSaveMoneyRecord(String band) {
        if (tvSaveMoneyRecord != null) {
            // Inserts band into the record_number format string; getString here needs the fragment
            // to be attached to a context.
            tvSaveMoneyRecord.setText(String.format(getString(R.string.record_number), band));
        }
    }

    public void record(View view) {
        GHAppUtils.UmengoOnClickEvent("click_savings_transactions");
        intent2Activity(SaveRecordActivtiy.class);
    }
}
