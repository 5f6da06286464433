package com.lanbelio.view.webpage;

import java.io.Serializable;

public class MiniProgram implements Serializable {
    //小程序原始ID
    public String originalId;
    //环境 RELEASE OR TRIAL
    public String env;
    //小程序跳转路径
    public String openUrl;
    //事业部信息
    public String businessNo;
    //订单号
    public String merchantOrderNo;
    //扩展字段
    public String extra;
    public String type;

}
