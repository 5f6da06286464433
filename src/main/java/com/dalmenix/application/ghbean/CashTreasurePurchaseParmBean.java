package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class CashTreasurePurchaseParmBean implements Serializable{
    public String type;
    public double amount;//当前用户输入的金额
    public String name;
    public String pay;
    public String type_text;//实时取管 -专用类型字段
    public String type_color;//用于表示输入的提现类型 - 错误时为red,其他正常时为normal
    public int bottom_button_color;//列表弹出框的选择，若为 red 则为xml中define_red,若为 normal 则为 black
    public boolean is_crash;

    /**
     * The only constructor, so every instance starts with a type. The other fields default to 0,
     * null or false.
     */
    public CashTreasurePurchaseParmBean(String type) {
        this.type = type;
    }
}
