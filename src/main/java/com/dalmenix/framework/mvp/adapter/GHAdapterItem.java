/*
 * One item type for a list adapter: subclasses give a layout id, set up a View, and bind data of
 * type T at a position.
 */
package com.dalmenix.framework.mvp.adapter;

import android.view.View;

public abstract class GHAdapterItem<T> {
    /**
     * 获取xml文件 id
     */
    public abstract int getItemLayout();

    /**
     * 初始化控件
     */
    public abstract void init(View obj);


    /**
     * 数据赋值
     */
    public abstract void bindData(T data, int position);


}
