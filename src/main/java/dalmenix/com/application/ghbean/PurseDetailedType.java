/*
 * Marks which of three wallet record kinds an entry belongs to.
 */
package dalmenix.com.application.ghbean;

import java.io.Serializable;

//区分钱包记录類型
public enum  PurseDetailedType implements  Serializable
{
     MILLIONINCMOETYPE,//1:百万箱交易登记。
     ACCUMULATIONINCMOETYPE,//2:累计分红中。
     SEVENINCMOETYPE//3:7日分红中。

}
