/*
 * Chart value formatter that labels each value truncated, not rounded, to two decimals through
 * GHStringUtils, ignoring the entry, index and viewport.
 */
package dalmenix.com.application.ghutils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class TwoValueFormatter implements ValueFormatter{
    @Override
    public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
        return GHStringUtils.DecimalNumberParse( v + "", 2);
    }

}
