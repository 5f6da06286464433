/*
 * Serializable manager tenure record with start and leave dates, nickname, and nullable Double
 * returns for the job and hs300.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class FundManagerRetributionBean implements Serializable {
    public String start_date;
    public String leave_date;
    public String nickname;
    public Double yield_on_job;
    public Double hs300;
}
