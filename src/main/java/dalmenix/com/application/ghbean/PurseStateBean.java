/*
 * Collects wallet payment state for a deposit flow. setPayPurse takes a wallet payment response,
 * copies the wallet balance if a profile is present, passes the transaction on to
 * setPurseTeansactionBean, builds a bank card from the transaction's card and copies the two
 * crediting date texts. getAgreement and setBankCard serve the PayMethodIntoInf contract.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.PayPurseBean;
import dalmenix.com.application.ghapibean.PurseTeansactionBean;
import dalmenix.com.application.ghbeanConstraint.PayMethodIntoInf;
import dalmenix.com.application.ghbeanConstraint.UserStateBean;

public class PurseStateBean extends UserStateBean implements PayMethodIntoInf {

    public double purseMoney;
    public boolean isSave;
    public double money;
    public BankCardBeanApp bankCard;
    public String expected_credited_date;                   //购买资金到账日期(备注，但用作申购成功日期)
    public String profit_credited_date;                    //到账时间文案
    public PurseTeansactionBeanApp purseTeansactionBeanApp;
    public String agreement_url;                              //协议地址
    @Override
    public void setBankCard(BankCardBeanApp bankCard) {
        this.bankCard=bankCard;
    }

    @Override
    public String getAgreement() {
        return agreement_url;
    }

    public void setPurseTeansactionBean(PurseTeansactionBean purseTeansactionBean) {
        if (purseTeansactionBean!=null){
            // The transaction bean is created once and reused, so later calls refill the same
            // object; a null transaction leaves it untouched.
            if (purseTeansactionBeanApp==null){
                purseTeansactionBeanApp=new PurseTeansactionBeanApp();
            }
            purseTeansactionBeanApp.setPurseTeansactionBean(purseTeansactionBean);
        }
    }

    public void setPayPurse(PayPurseBean.PayPurse payPurse) {
        if (payPurse.profile!=null){
            purseMoney=payPurse.profile.balance;
        }
        setPurseTeansactionBean(payPurse.transaction);
        // With no transaction or no card, the earlier bankCard stays; otherwise a new card object
        // replaces it.
        if (payPurse.transaction!=null&&payPurse.transaction.bankcard!=null){
            BankCardBeanApp card=new BankCardBeanApp();
            card.setBankCard(payPurse.transaction.bankcard);
            setBankCard(card);
        }
        expected_credited_date=payPurse.expected_credited_date;
        profit_credited_date=payPurse.profit_credited_date;
    }
}
