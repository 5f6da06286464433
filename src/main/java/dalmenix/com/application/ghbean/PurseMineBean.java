/*
 * Holds the wallet summary shown to the user. setPureseMineBean copies the balance and profit
 * figures from the API bean but not ttp, which must be set separately through setTtp and stays 0.0
 * until then. A null API bean throws NullPointerException.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.PureseMineApiBean;

import java.io.Serializable;

public class PurseMineBean implements Serializable
{
    public double balance;//"持有余额","im": 0.0
    public double ttp;//"预期年化利率", "ttp": 0.0
    public double latest_profit_amount;//"昨日收益", "latest_profit_amount": 0.0
    public double total_profit_amount;//"累计收益", "total_profit_amount": 0.0
    public double weekly_profit_amount;//"七日回报", "weekly_profit_amount": 0.0
    public double monthly_profit_amount;//月回报", "monthly_profit_amount": 0.0
    public int total_transations;//交易次数", "total_transations": 4
    /**
     * Overwrites every field except ttp.
     */
    public void setPureseMineBean(PureseMineApiBean.PureseMineBean beanApi) {

        balance=beanApi.balance;
        latest_profit_amount=beanApi.latest_profit_amount;
        total_profit_amount=beanApi.total_profit_amount;
        weekly_profit_amount=beanApi.weekly_profit_amount;
        monthly_profit_amount=beanApi.monthly_profit_amount;
        total_transations=beanApi.total_transations;
    }

    public void setTtp(double ttp) {
        this.ttp = ttp;
    }
}
