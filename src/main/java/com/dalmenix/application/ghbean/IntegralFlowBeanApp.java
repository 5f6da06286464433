/*
 * Implements RedeemProductInf with the same fields and copy logic as IntegralCouponBeanApp, but as
 * a distinct type.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.RedeemProductInf;

public class IntegralFlowBeanApp  implements RedeemProductInf  {

        /**
         * Assigns every GoodsBean field except hold_points. Strings and detail are shared by
         * reference rather than copied, and a null bean throws NullPointerException.
         */
        @Override
        public void setGoods(GoodsBean bean) {
                category = bean.category;
                activity_status = bean.activity_status;
                unit = bean.unit;
                uid = bean.uid;
                remark = bean.remark;
                price = bean.price;
                name = bean.name;
                market_price = bean.market_price;
                head_pic_url = bean.head_pic_url;
                goods_value = bean.goods_value;
                detail = bean.detail;
        }
        public String category;
        public boolean activity_status;
        public String unit;
        public String uid;
        public String remark;
        public int price;
        public String name;
        public int market_price;
        public String head_pic_url;
        public double goods_value;
        public IntegralDetailBean detail;
}
