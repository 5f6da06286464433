package com.dalmenix.application.ghutils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class TwoValueFormatter implements ValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        // The float is passed in Java string form, e.g. 3.5f as "3.5" and 1.0E7f as "1.0E7".
        String val = GHStringUtils.DecimalNumberParse(value + "", 2);

        return val;
    }
}
