/*
 * Fund holdings breakdown: a stock list, industry pie slices, boxed Double ratios and total that
 * can be null, and an is_blank flag.
 */
package com.dalmenix.application.ghbean;

import java.util.List;

public class FundDetalisStockBean {


    public List<FundDetalisStockListBean> stocks;
    public List<PieGraphBean> industry_pie;
    public Double bond_ratio;
    public Double bank_ratio;
    public Double other_ratio;
    public Double total;
    public boolean is_blank;

}
