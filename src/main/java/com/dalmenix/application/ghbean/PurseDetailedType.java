/*
 * Serializable enum whose three constants name kinds of wallet income figure, as their comments
 * describe.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * 钱宝资料
 */
public enum PurseDetailedType implements Serializable {
    MILLIONINCMOETYPE,//每万分收益
    ACCUMULATIONINCMOETYPE, //累计收益
    SEVENINCMOETYPE //7日年化收益
}
