/*
 * Copies a wallet transaction from the API bean, turning its bank card into a BankCardBeanApp. The
 * card object is created on first use and refilled on later calls. A null argument throws
 * NullPointerException.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.PurseTeansactionBean;

import java.io.Serializable;

public class PurseTeansactionBeanApp implements Serializable
{
    /**
     * Copy From PurseTeansactionBean
     * amount; //存入金额(备注，但用作购买成功后的支付金额)
     * bankcard; //存入银行卡(备注，但用作购买成功后的支付银行卡)
     * creation_date; //存入日期(备注，但用作申购成功时间)
     * end_date; //到期日期(备注，但暂时无意义)
     * transation_type; //交易类型(备注，但暂时无意义)
     * value_date; //生效日期(备注，但暂时无意义)
     *
     */
    public double amount; //存入金额(备注，但用作购买成功后的支付金额)
    public BankCardBeanApp bankcard; //存入银行卡(备注，但用作购买成功后的支付银行卡)
    public String creation_date; //存入日期(备注，但用作申购成功时间)
    public String end_date; //到期日期(备注，但暂时无意义)
    public String transation_type; //交易类型(备注，但暂时无意义)
    public String value_date; //生效日期(备注，但暂时无意义)

    /**
     * Every field is overwritten, null values included; bean.bankcard is handed to setBankCard
     * even when it is null.
     */
    public void setPurseTeansactionBean(PurseTeansactionBean bean) {
        amount=bean.amount;
        if (bankcard==null){
            bankcard=new BankCardBeanApp();
        }
        bankcard.setBankCard(bean.bankcard);
        creation_date=bean.creation_date;
        end_date=bean.end_date;
        transation_type=bean.transation_type;
        value_date=bean.value_date;
    }
}
