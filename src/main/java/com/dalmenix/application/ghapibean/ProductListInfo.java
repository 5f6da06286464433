/*
 * One row of a multi-type product list: the adapter library calls getItemType to choose a layout,
 * and the other fields hold that row's content. itemType starts at 0, which matches none of the
 * TYPE constants, so set it before adding the row.
 */
package com.dalmenix.application.ghapibean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProductListInfo implements MultiItemEntity {
    public final static int TYPE_HEAD = 1; //分组
    public final static int TYPE_FLOWS = 2; //卡片
    public final static int TYPE_PRODUCT = 3; //普通
    public final static int TYPE_FUND = 4; //基金
    public final static int TYPE_TITLE = 5; //标题
    public final static int TYPE_DEFAULT = 6;

    private int itemType;
    public String categoryTitle; // 产品列表中的产品类别名称
    public ProductTabBean tabFund;
    public ProductTabBean.ChildItems tabSavings;
    public ProductTabFlowsBean flow;
    public List<ProductTabFlowsBean> head; // 卡片

    /**
     * Returns whatever setItemType stored, or 0 when never set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
