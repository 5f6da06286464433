/*
 * Shows the wallet summary: three figures pushed in as text by caller code, plus a row that opens
 * PurseRecordActivtiy. Each setter replaces empty or null input with a zero placeholder before
 * writing, and skips the write while the view is not injected.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.PurseRecordActivtiy;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.mvp.fragment.GHFragment;

import org.apache.commons.lang.StringUtils;

/**
 * 类功能描述：钱包列表界面
 */
public class MainPurseFragment extends GHFragment {
    /**
     * 昨日收益
     */
    @InjectView(R.id.tv_income_day_content)
    TextView tvIncomeDayContent;

    /**
     * 总投金额
     */
    @InjectView(R.id.tv_pocket_total_content)
    TextView tvPocketTotalContent;

    /**
     * 钱包记录 共几笔
     */
    @InjectView(R.id.tv_save_money_record)
    TextView tvSaveMoneyRecord;

    @Override
    public int layoutId() {
        return R.layout.activity_main_purse;
    }

    /**
     * 昨日收益
     */
    public void setIncomeDayContent(String tvIncomeDayContent) {
        // Empty or null input becomes "0.00", so the view never shows a blank. For example, "" is
        // displayed as 0.00.
        if (StringUtils.isEmpty(tvIncomeDayContent)) {
            tvIncomeDayContent = "0.00";
        }
        if (this.tvIncomeDayContent != null) {
            this.tvIncomeDayContent.setText(tvIncomeDayContent);
        }
    }

    /**
     * 总投金额
     */
    public void setPocketTotalContent(String tvPocketTotalContent) {
        if (StringUtils.isEmpty(tvPocketTotalContent)) {
            tvPocketTotalContent = "0.00";
        }
        if (this.tvPocketTotalContent != null) {
            this.tvPocketTotalContent.setText(tvPocketTotalContent);
        }
    }

    /**
     * 钱包记录 共几笔
     */
    public void setSaveMoneyRecord(String tvSaveMoneyRecord) {
        // Empty or null input becomes "0" before formatting, so the count slot is never blank.
        if (StringUtils.isEmpty(tvSaveMoneyRecord)) {
            tvSaveMoneyRecord = "0";
        }
        if (this.tvSaveMoneyRecord != null) {
            // The count is passed as the argument of the purse_number format string, so the
            // displayed text is that resource with the count filled in.
            this.tvSaveMoneyRecord.setText(String.format(getString(R.string.purse_number), tvSaveMoneyRecord));
        }
    }

    /**
     * 交易回顾
     */
    @OnClick(R.id.rl_record)
    public void record(View view) {
        // Reports the click event before opening the record screen with no extras.
        GHAppUtils.UmengoOnClickEvent("click_wallet_transactions");
        intent2Activity(PurseRecordActivtiy.class);
    }
}
