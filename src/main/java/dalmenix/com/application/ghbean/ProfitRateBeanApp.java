/*
 * Copies an annual rate and a minimum day count from the API bean; a null bean leaves both fields
 * unchanged, which is null on a new object.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.ProfitRateBean;

import java.io.Serializable;

public class ProfitRateBeanApp implements Serializable
{


    public Double annual_rate;
    public Integer min_days;

    public void setProfitRate(ProfitRateBean bean) {
        if (bean!=null){
            this.annual_rate=bean.annual_rate;
            this.min_days=bean.min_days;
        }
    }
}
