package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.PurseTeansactionBean;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;

/**
 * Wallet transaction row: a type badge, the amount, the date, and the bank name with the card's
 * last digits.
 */
public class PurseRecordItem extends GHAdapterItem<PurseTeansactionBean> {
    @InjectView(R.id.tv_mask)
    TextView tvMask;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_bank)
    TextView tvBank;
    private PurseTeansactionBean purseTeansactionBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_purse_record;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(PurseTeansactionBean purseTeansactionBean, int position) {
        this.purseTeansactionBean = purseTeansactionBean;
        // Only "P" and "R" set the badge; any other type leaves tvMask as it was last bound.
        if ("P".equals(purseTeansactionBean.transation_type)) {
            tvMask.setText(GHHelper.getInstance().getString(R.string.save));
            tvMask.setBackgroundResource(R.color.orange_fffb74d);
        }
        if ("R".equals(purseTeansactionBean.transation_type)) {
            tvMask.setText(GHHelper.getInstance().getString(R.string.move));
            tvMask.setBackgroundResource(R.color.green_9ccc65);
        }
        tvDate.setText(purseTeansactionBean.creation_date);
        tvMoney.setText(GHStringUtils.DecimalNumberParse(purseTeansactionBean.amount + "", 2));
        // Both bankcard and its bank must be non-null, or this line throws.
        String cardNumber = purseTeansactionBean.bankcard.card_number;
        String bankStr = purseTeansactionBean.bankcard.bank.name;
        // Show only the last four digits of the card number
        if (cardNumber.length() >= 4) {
            // For example, "12345678" becomes "5678". Numbers shorter than four characters skip
            // the suffix, and only the bank name is shown.
            cardNumber = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            bankStr = bankStr + "\n" + "(" + cardNumber + ")";
        }

        tvBank.setText(bankStr);
    }


}
