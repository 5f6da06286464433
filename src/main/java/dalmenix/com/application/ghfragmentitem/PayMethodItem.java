/*
 * Renders one bank-card row for choosing a payment method. After init binds the views, bindData
 * shows the bank name with the card's last four characters and a limit line from the bank_credits
 * format. It loads the bank logo with Picasso and shows a marker when the card is flagged as the
 * local default. Rows missing a bank name or card number are only logged and leave their views
 * unchanged.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;

public class PayMethodItem extends GHAdapterItem<BankCardBeanApp> {
    @InjectView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @InjectView(R.id.tv_bank_content)
    TextView tv_bank_content;
    @InjectView(R.id.iv_bank_logo)
    ImageView iv_bank_logo;
    @InjectView(R.id.iv_isdefault)
    ImageView iv_isdefault;

    @Override
    public int getItemLayout() {
        return R.layout.item_pay_method;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);

    }

    @Override
    public void bindData(BankCardBeanApp bankCardBeanApp, int position) {
        // Both values are needed for the name line. When either is null the method logs an error
        // and returns without touching any view.
        if (bankCardBeanApp.bankName == null || bankCardBeanApp.bankCardNum == null) {
            L.e("服务器数据错误");
        } else {
            String num = "";
            // For a number longer than four characters, num keeps only its last four characters.
            // Otherwise num stays empty.
            if (bankCardBeanApp.bankCardNum.length() > 4)
                num = bankCardBeanApp.bankCardNum.substring(bankCardBeanApp.bankCardNum.length() - 4);

            String bankCardLimit = "";
            // The checks run from largest to smallest unit, so a round number takes the biggest
            // unit that divides it. Example: 50000 becomes "5" with the wan unit, 3000 becomes "3"
            // with the qian unit, and 12500 is not a multiple of 1000 and stays "12500".
            if (bankCardBeanApp.bankCardLimit >= 10000 && bankCardBeanApp.bankCardLimit % 10000 == 0) {
                bankCardLimit = GHStringUtils.DecimalNumberParse((bankCardBeanApp.bankCardLimit / 10000) + "", 0) + GHHelper.getInstance().getString(R.string.wan);
            } else if (bankCardBeanApp.bankCardLimit >= 1000 && bankCardBeanApp.bankCardLimit % 1000 == 0) {
                bankCardLimit = GHStringUtils.DecimalNumberParse((bankCardBeanApp.bankCardLimit / 1000) + "", 0) + GHHelper.getInstance().getString(R.string.qian);
            } else {
                bankCardLimit = bankCardBeanApp.bankCardLimit + "";
            }
            String content = String.format(GHHelper.getInstance().getString(R.string.bank_credits), bankCardLimit + "");
            tv_bank_name.setText(bankCardBeanApp.bankName + " " + num);
            tv_bank_content.setText(content);
            // Picasso loads the logo from logoUrl into iv_bank_logo.
            GHHelper.getPicassoHelper().load(bankCardBeanApp.logoUrl).into(iv_bank_logo);
            // The default marker is set for both cases so a reused row does not keep the marker
            // from another card.
            if (bankCardBeanApp.localShowDefault) {
                iv_isdefault.setVisibility(View.VISIBLE);
            } else {
                iv_isdefault.setVisibility(View.GONE);
            }
        }

    }
}
