/*
 * Shows one ChooseProductBean in the item_choose_product layout. init injects three TextViews
 * through ButterKnife, and bindData copies yearReturn, buyMonth and buyMoney into them.
 */
package dalmenix.com.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.ChooseProductBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;

/**
 * 产品列表 条目
 */
public class ChooseProductItem extends GHAdapterItem<ChooseProductBean> {
    @InjectView(R.id.tv_year_return_content)
    TextView tv_year_return_content;
    @InjectView(R.id.tv_buy_month)
    TextView tv_buy_month;
    @InjectView(R.id.tv_buy_money)
    TextView tv_buy_money;

    @Override
    public int getItemLayout() {
        return R.layout.item_choose_product;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(ChooseProductBean chooseProductBean, int position) {
        // The values go in with no formatting, so any unit or currency text has to be part of the
        // bean's values already.
        tv_year_return_content.setText(chooseProductBean.yearReturn);
        tv_buy_month.setText(chooseProductBean.buyMonth);
        tv_buy_money.setText(chooseProductBean.buyMoney);
    }

}
