/*
 * Holds total_assert, total_refit and yesterday_refit as doubles, plus an asset analysis link.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class MyAssertBean implements Serializable {
    public double total_assert;
    public double total_refit;
    public double yesterday_refit;
    public String asset_analysis_url;
}
