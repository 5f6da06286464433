package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * 净值排行
 */
public class NetWorthRankingBean implements Serializable{

}
