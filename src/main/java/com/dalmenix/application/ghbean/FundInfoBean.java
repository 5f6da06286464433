package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * Serializable. The two flags are plain booleans.
 */
public class FundInfoBean implements Serializable {
    public String code;
    public String nickname;
    public String cat;
    public String ym_url;
    public boolean has_deal;//true 过 false 没过
    public boolean has_aip;//true 过 false 没
}
