/*
 * Shows a list of products drawn by ChooseProductItem, with a footer layout below it. It opens
 * AuthenicationActivity when a row is tapped. initData fills the list with ten entries built in
 * code, each with the same fixed yearReturn, buyMoney and buyMonth strings, then shows the
 * content.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bratalio.app.R;

import com.dalmenix.application.ghactivity.AuthenicationActivity;
import dalmenix.com.application.ghbean.ChooseProductBean;
import dalmenix.com.application.ghfragmentitem.ChooseProductItem;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHListFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductListFragment extends GHListFragment{
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new ChooseProductItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        List<ChooseProductBean> chooseProductBeanList=new ArrayList<ChooseProductBean>();
        // The loop always yields exactly ten identical beans, so the list never depends on outside
        // data.
        for(int i=0;i<10;i++){
            ChooseProductBean chooseProductBean=new ChooseProductBean();
            chooseProductBean.yearReturn="10%";
            chooseProductBean.buyMoney="10元起";
            chooseProductBean.buyMonth="10个月";
            chooseProductBeanList.add(chooseProductBean);
        }
        setData(chooseProductBeanList);
        showContent();
    }

    @Override
    public int layoutId() {
        return R.layout.gh_pull_fragment_noscroll_list;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_choose_product;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The tapped position is not used, so every row opens the same screen.
        intent2Activity(AuthenicationActivity.class);
    }
}
