/*
 * Holds a yield as a min and max pair. A null argument to setProfitPercent leaves both at their
 * earlier values, 0.0 on a new object, which isEqualReturn treats as a fixed yield since the two
 * are exactly equal.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.ProfitPercentBean;

import java.io.Serializable;

/**
 * 收益类处理。
 */
public class YearReturn implements Serializable{

    /*
     收益 要么固定  要么范围
     [
       "备注：[ 年化/预期 ] * 100" ,
       {
         "min": 15.7,
         "max": 15.7
       },
     ]*/

    public double min;
    public double max;

    public void setProfitPercent(ProfitPercentBean profitPercent) {
        if (profitPercent!=null){
            this.max=profitPercent.max;
            this.min=profitPercent.min;
        }
    }

    public boolean isEqualReturn() {
        return max==min;
    }

}
