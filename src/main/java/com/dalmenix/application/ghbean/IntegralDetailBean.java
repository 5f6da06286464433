/*
 * Holds the goods introduction, exchange introduction and exchange flow texts for one goods item.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class IntegralDetailBean implements Serializable {
    public String goods_introduction;
    public String exchange_introduction;
    public String exchange_flow;
}
