/*
 * Row of a daily yield list. setServiceBean copies the per-10k yield and the day from the API item
 * and turns the seven-day annual rate into a colored percent string through convertApr7Day. A
 * failed parse is logged and gives null, so a row can lack its rate text.
 */
package com.dalmenix.application.ghbean;

import android.text.SpannableString;

import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.bratalio.app.R;
import com.qiniu.android.utils.StringUtils;

import java.io.Serializable;

public class TenThousandIncomeItemBean implements Serializable {

    public String yield_10k;
    public String day;
    public SpannableString apr_7day;

    public void setServiceBean(TenThousandApiBean.TenThousandItemBean tenThousandItemBean){
        this.yield_10k = tenThousandItemBean.yield_10k;
        this.day = tenThousandItemBean.day;
        // String.valueOf builds the rate text first, so the parsing in convertApr7Day decides
        // whether the value can be used.
        this.apr_7day = convertApr7Day(String.valueOf(tenThousandItemBean.apr_7day));
    }

    private SpannableString convertApr7Day(String apr) {
        if (StringUtils.isNullOrEmpty(apr)) {
            return null;
        }
        try {

            // The rate is a fraction: for example 0.0345 times 100 gives 3.45, shown as + then the
            // GHStringUtils form of 3.45 then %, in the first color.
            double aprInt = Double.parseDouble(apr) * 100;
            // Zero does not pass this test, so it falls to the else branch and takes the second
            // color.
            if (aprInt > 0) {
                String apr2Day = "+" + GHStringUtils.getDoubleToString2(aprInt)
                        + "%";
                return GHStringUtils.getColorSpannableString(apr2Day,
                        R.color.GHFFDA5162, 0, apr2Day.length());
            } else {
                String apr2Day = "-" + GHStringUtils.getDoubleToString2(aprInt)
                        + "%";
                return GHStringUtils.getColorSpannableString(apr2Day,
                        R.color.GHFF82BB4E, 0, apr2Day.length());
            }
        } catch (Exception e) {
            L.i("convert 7 day income fail :" + e);
        }
        return null;
    }
}
