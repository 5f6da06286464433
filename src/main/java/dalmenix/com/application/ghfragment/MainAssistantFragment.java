/*
 * Shows daily income, total savings and the record count on the assistant page, and opens the
 * savings record screen when the record row is tapped. The three setters let outside code fill the
 * bound TextViews.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.SaveRecordActivtiy;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.mvp.fragment.GHFragment;

public class MainAssistantFragment extends GHFragment {

    @Override
    public int layoutId() {
        return R.layout.activity_main_assistant;
    }

    @InjectView(R.id.tv_income_day_content)
    TextView tvIncomeDayContent;

    @InjectView(R.id.tv_total_saving_content)
    TextView tvTotalSavingContent;

    @InjectView(R.id.tv_save_money_record)
    TextView tvSaveMoneyRecord;

    public void setIncomeDayContent(String incomeDayContent) {
        // The field is null before the views are bound and after reset, so a call outside that
        // window is silently ignored.
        if(tvIncomeDayContent != null) {
            tvIncomeDayContent.setText(incomeDayContent);
        }
    }

    public void setTotalSavingContent(String totalSavingContent){
        if(tvTotalSavingContent != null) {
            tvTotalSavingContent.setText(totalSavingContent);
        }
    }

    public void setSaveMoneyRecord(String number) {
        if(tvSaveMoneyRecord != null) {
            // R.string.record_number is used as a format string with number as its single
            // argument.
            tvSaveMoneyRecord.setText(String.format(getString(R.string.record_number), number));
        }
    }

    @OnClick(R.id.rl_record)
    public void record(View v) {
        // Reports the click under the name click_savings_transactions before opening the screen.
        GHAppUtils.UmengoOnClickEvent("click_savings_transactions");
        intent2Activity(SaveRecordActivtiy.class);
    }

}
