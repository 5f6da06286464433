/*
 * Turns the savings product response into a flat list of display rows for the products screen.
 * getProducts fetches the response and stores it in productAll, then builds the on-sale rows in
 * arrayList. showAllProduct rebuilds the same rows from the stored response without a new request.
 * showSellOutProduct appends sold-out rows to arrayList, so it relies on getProducts having run
 * first, and so does showAllProduct. Each row carries flags for the first item of a category, the
 * last item of a category and where a footer goes. The two on-sale builders clear the refresh
 * indicator at the end and set the shared ContantsConfig.isFresh flag in opposite ways.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.SavingProductApiBean;
import com.dalmenix.application.ghapibean.SavingProductApiBean.SavingProductApiBeanContent.SavingProductItem;
import com.dalmenix.application.ghbean.HoardProductItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.MainProductsFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.MainProductsFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class MainProductsFragmentPresenter extends GHPresenter<MainProductsFragmentIView> implements MainProductsFragmentIPresenter {
    /**
     * Rows last handed to the view. showSellOutProduct adds to this list rather than replacing it,
     * so the list must already hold the on-sale rows.
     */
    ArrayList<HoardProductItemBean> arrayList;
    /**
     * Last response from getSavings, kept so the list can be rebuilt or extended later without
     * fetching again.
     */
    SavingProductApiBean productAll;

    @Background
    @Override
    public void getProducts() {
        try {
            // Set to true on a network load; showAllProduct sets it back to false when it rebuilds
            // from the stored response.
            ContantsConfig.isFresh=true;
            arrayList = new ArrayList<>();
            arrayList.clear();
            productAll = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getSavings();

            // A response without a banner hides the banner area instead of leaving an earlier one
            // shown.
            if(productAll.data!=null&&productAll.data.banner!=null){
                    getView().showBanner(productAll.data.banner);
            }else{
                getView().hideBanner();
            }

            // Only data is null-checked here; on_sale is read directly. If on_sale is empty,
            // setData is not called and the view keeps its previous list.
            if (productAll.data != null && productAll.data.on_sale.size() > 0) {
                ArrayList<SavingProductItem> items ;
                for (int i = 0; i < productAll.data.on_sale.size(); i++) {
                   items= productAll.data.on_sale.get(i).items;
                    // Only the first item of each category shows the category header. For example,
                    // category A with two items and category B with one item give headers on A's
                    // first item and on B's only item.
                    boolean isFirstInCategory =true;
                    for (int j = 0; j < items.size(); j++) {
                        SavingProductItem productItem = items.get(j);
                        HoardProductItemBean productItemBean = new HoardProductItemBean();
                        // The last item of each category gets showLine, so in that example A's
                        // second item and B's only item get it.
                        if (j==items.size() - 1){
                            productItemBean.showLine = true;
                        }
                        // The very last on-sale row gets the footer only when the first sold-out
                        // group has at least one item; every other on-sale row leaves onShowFooter
                        // at its default.
                        if (i == productAll.data.on_sale.size() - 1 && j == items.size() - 1) {
                            if (productAll.data.sold_out != null && productAll.data.sold_out.size() > 0 && productAll.data.sold_out.get(0).items.size()>0){
                                productItemBean.onShowFooter = true;
                            }else{
                                productItemBean.onShowFooter = false;
                            }
                        }
                        productItemBean.isShowCategory = isFirstInCategory;
                        productItemBean.category = productAll.data.on_sale.get(i).category;
                        if(productItem.countdown!=null){
                            productItemBean.current_time = productItem.countdown.current_time;
                            productItemBean.end_time = productItem.countdown.end_time;
                            productItemBean.name = productItem.countdown.name;
                        }
                        if(productItem.annotations!=null){
                            productItemBean.is_points_obtained = productItem.annotations.is_points_obtained;
                            productItemBean.has_coupons= productItem.annotations.has_coupons;
                        }
                        productItemBean.id_ = productItem.id_;
                        productItemBean.remote_id =productItem.remote_id;
                        if(productItem.period!=null){
                            productItemBean.peroid_unit = productItem.period.unit;
                            productItemBean.peroid_value = productItem.period.value;
                        }
                        productItemBean.sub_desc = productItem.sub_desc;
                        productItemBean.title = productItem.title;
                        productItemBean.url = productItem.url;
                        productItemBean.yield_title = productItem.yield_title;
                        // yield_rate is read without a null check. An item lacking it throws,
                        // which stops the whole build in the catch below before setData is called.
                        productItemBean.yield_color = productItem.yield_rate.color;
                        productItemBean.yield_unit = productItem.yield_rate.unit;
                        productItemBean.yield_value = productItem.yield_rate.value;
                        if(productItem.operation_tags!=null&&productItem.operation_tags.size()>0){
                            productItemBean.operation_tags = productItem.operation_tags;
                        }
                        arrayList.add(productItemBean);
                        isFirstInCategory=false;
                    }
                }
                getView().setData(arrayList);
            }
        }
        catch (Exception e){

        } finally {
            // Runs after success, an empty list or an exception alike, so the refresh indicator is
            // cleared in every case.
            getView().setRefreshing(false);
        }
    }

    @Background
    @Override
    public void showSellOutProduct(boolean isSell) {
        // Reads productAll stored by getProducts. When there is no sold-out data, the current list
        // is left unchanged.
        if (productAll.data == null || productAll.data.sold_out == null){
            return;
        }
        // Hiding sold-out items rebuilds only the on-sale rows, which drops any sold-out rows
        // appended earlier.
        if (!isSell){
            showAllProduct();
            return;
        }

        // arrayList is not reset here, so the sold-out rows land after the on-sale rows already in
        // it.
        if (productAll.data != null && productAll.data.sold_out.size() > 0) {
            ArrayList<SavingProductItem> items;
            for (int i = 0; i < productAll.data.sold_out.size(); i++) {
                items = productAll.data.sold_out.get(i).items;
                boolean isShowCategory = true;
               for(int j=0;j<items.size();j++){
                   SavingProductItem productItem = items.get(j);
                   HoardProductItemBean productItemBean = new HoardProductItemBean();
                   // Unlike the on-sale rows, the last item of every sold-out group carries the
                   // footer, and no row built here sets showLine.
                   if(j==productAll.data.sold_out.get(i).items.size()-1){
                       productItemBean.onShowFooter = true;
                   }
                   productItemBean.isShowCategory = isShowCategory;
                   productItemBean.category = productAll.data.sold_out.get(i).category;
                   if(productItem.countdown!=null){
                       productItemBean.current_time = productItem.countdown.current_time;
                       productItemBean.end_time = productItem.countdown.end_time;
                       productItemBean.name = productItem.countdown.name;
                   }
                   if(productItem.annotations!=null){
                       productItemBean.is_points_obtained = productItem.annotations.is_points_obtained;
                       productItemBean.has_coupons= productItem.annotations.has_coupons;
                   }
                   productItemBean.id_ = productItem.id_;
                   if(productItem.period!=null){
                       productItemBean.peroid_unit = productItem.period.unit;
                       productItemBean.peroid_value = productItem.period.value;
                   }

                   // This flag is set only on rows built in this method.
                   productItemBean.is_sold_out=true;
                   productItemBean.sub_desc = productItem.sub_desc;
                   productItemBean.title = productItem.title;
                   productItemBean.url = productItem.url;

                   productItemBean.remote_id =productItem.remote_id;
                   productItemBean.yield_title = productItem.yield_title;
                   productItemBean.yield_color = productItem.yield_rate.color;
                   productItemBean.yield_unit = productItem.yield_rate.unit;
                   productItemBean.yield_value = productItem.yield_rate.value;
                   if(productItem.operation_tags!=null&&productItem.operation_tags.size()>0){
                       productItemBean.operation_tags = productItem.operation_tags;
                   }
                   arrayList.add(productItemBean);
                   isShowCategory=false;
               }
            }
            getView().setData(arrayList);
            if (arrayList != null && arrayList.size() > 0) {
                // The full list size is given as the scroll position once the sold-out rows are
                // added.
                getView().setScrollPosition(arrayList.size());
            }
        }
    }

    @Override
    public void showAllProduct() {
        try {
            // A new list is created, so rows appended by showSellOutProduct are discarded.
            arrayList = new ArrayList<>();
            arrayList.clear();
            if (productAll.data != null && productAll.data.on_sale.size() > 0) {
                ContantsConfig.isFresh=false;
                ArrayList<SavingProductItem> items ;
                for (int i = 0; i < productAll.data.on_sale.size(); i++) {
                    items= productAll.data.on_sale.get(i).items;
                    boolean isFirstInCategory =true;
                    for (int j = 0; j < items.size(); j++) {
                        SavingProductItem productItem = items.get(j);
                        HoardProductItemBean productItemBean = new HoardProductItemBean();
                        if (j==items.size() - 1){
                            productItemBean.showLine = true;
                        }
                        if (i == productAll.data.on_sale.size() - 1 && j == items.size() - 1) {
                            if (productAll.data.sold_out != null && productAll.data.sold_out.size() > 0 && productAll.data.sold_out.get(0).items.size()>0){
                                productItemBean.onShowFooter = true;
                            }else{
                                productItemBean.onShowFooter = false;
                            }
                        }
                        productItemBean.isShowCategory = isFirstInCategory;
                        productItemBean.category = productAll.data.on_sale.get(i).category;
                        if(productItem.countdown!=null){
                            productItemBean.current_time = productItem.countdown.current_time;
                            productItemBean.end_time = productItem.countdown.end_time;
                            productItemBean.name = productItem.countdown.name;
                        }
                        if(productItem.annotations!=null){
                            productItemBean.is_points_obtained = productItem.annotations.is_points_obtained;
                            productItemBean.has_coupons= productItem.annotations.has_coupons;
                        }
                        productItemBean.id_ = productItem.id_;
                        if(productItem.period!=null){
                            productItemBean.peroid_unit = productItem.period.unit;
                            productItemBean.peroid_value = productItem.period.value;
                        }
                        productItemBean.sub_desc = productItem.sub_desc;
                        productItemBean.title = productItem.title;
                        productItemBean.url = productItem.url;
                        productItemBean.remote_id =productItem.remote_id;
                        productItemBean.yield_title = productItem.yield_title;
                        productItemBean.yield_color = productItem.yield_rate.color;
                        productItemBean.yield_unit = productItem.yield_rate.unit;
                        productItemBean.yield_value = productItem.yield_rate.value;
                        if(productItem.operation_tags!=null&&productItem.operation_tags.size()>0){
                            productItemBean.operation_tags = productItem.operation_tags;
                        }
                        arrayList.add(productItemBean);
                        isFirstInCategory=false;
                    }
                }
                getView().setData(arrayList);
            }
        }
        catch (Exception e){

        } finally {
            getView().setRefreshing(false);
        }
    }
}
