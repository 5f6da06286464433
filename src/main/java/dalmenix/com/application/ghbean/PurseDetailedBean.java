package dalmenix.com.application.ghbean;

import java.io.Serializable;

public class PurseDetailedBean implements Serializable
{
   /**
    * Meaning of leftStr and rightStr depends on the PurseDetailedType layout.
    */
   public String leftStr;//左边文字
   public String rightStr;//右边文字
   //公用
   //1:百万箱交易登记。
   //   左边：交易类型：充值，收益发放，提现（成功不成功）
   //   右边：交易金额。
   //2:累计分红中。
   //   左边：投资时间：
   //   右边：投资金额：
   //3:7日分红中。
   //   左边：投资金额：
   //   右边：规则说明： XXX 日以后

}
