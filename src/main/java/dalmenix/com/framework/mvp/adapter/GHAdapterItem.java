package dalmenix.com.framework.mvp.adapter;

import android.view.View;

/**
 * One list item type: its layout, setup of the inflated view, and binding data at a position.
 */
public abstract class GHAdapterItem<T> {
	/**
	 * 获取View布局
	 * @return
     */
	public abstract int getItemLayout();
	/**
	 * 初始化 绑定好的View
	 * @param itemView
	 */
	public abstract void init(View itemView);

	/**
	 * 赋值
	 * @param data
	 * @param position
     */
	public abstract void bindData(T data, int position);

}
