/*
 * Carries a three-step progress display, with a time, title, image and default image for each
 * step, plus flags for hiding the third step, the bottom button state and success.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class SMFundBean implements Serializable {
    public String time_one;
    public String time_two;
    public String time_three;

    public String title_one;
    public String title_two;
    public String title_three;

    public int image_one;
    public int image_two;
    public int image_three;

    public int default_image_one;
    public int default_image_two;
    public int default_image_three;

    public boolean noShowThree;

    public boolean paying_order;//底部按钮状态，false：继续购买,true:查看交易详情

    public boolean is_success;

}
