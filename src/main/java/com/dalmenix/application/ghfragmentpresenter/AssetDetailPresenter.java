/*
 * Loads the user's asset summary and a grouped asset breakdown, from the network or from the disk
 * cache, and pushes both to the view. getMineAssets fetches the profile only when no summary bean
 * is passed in, caches each successful response and then hands it on. The profile goes to
 * setMineAssetsData and the group data goes to montageLocalList. getCacheData replays the two
 * cached responses through the same two methods, so cached and live data take the same path.
 * montageLocalList rebuilds the shared assetLocalList as one flat list in which each category
 * header bean is followed by its item beans.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghapibean.AssetGroupApiBean;
import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.application.ghbean.AssetDetailCategoryItemBean;
import com.dalmenix.application.ghbean.AssetDetailItemBean;
import com.dalmenix.application.ghbean.MyAssertBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.AssetDetailIPresenter;
import com.dalmenix.application.ghfragmentiview.AssetDetailIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.DiskLruCacheUtil;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailPresenter extends GHPresenter<AssetDetailIView> implements AssetDetailIPresenter {
    /**
     * Flat list of header and item beans passed to the view. It is created once and then cleared
     * and refilled on each montageLocalList call, so the view is handed the same list instance
     * every time.
     */
    private List assetLocalList;

    /**
     * The directory and the two keys below are used both by getMineAssets to write and by
     * getCacheData to read. Changing one side without the other means cached data is never found.
     */
    private String dirName = "assetdetail";
    private String cacheKey = "AssetDetailPresentergetMineAssets";
    private String cacheGroupKey = "AssetDetailPresentergetAssetGroup";

    /**
     * Maps a profile response into the view's summary bean. Null or unsuccessful responses are
     * ignored, so the view keeps what it last showed. The API names map onto the bean's own names:
     * total_amount to total_assert, total_yesterday_profit to yesterday_refit, and total_profit to
     * total_refit.
     */
    private void setMineAssetsData(AssetProfileApiBean assetProfileApiBean) {
        if (assetProfileApiBean == null || !assetProfileApiBean.success) {
            return;
        }

        // balance_switch is written to the shared LocalUserBean and committed before anything
        // reaches the view.
        LocalUserBean.getIntance().balance_switch = assetProfileApiBean.data.balance_switch;
        LocalUserBean.getIntance().commit();

        MyAssertBean myAssertBean = new MyAssertBean();
        myAssertBean.total_assert = assetProfileApiBean.data.total_amount;
        myAssertBean.yesterday_refit = assetProfileApiBean.data.total_yesterday_profit;
        myAssertBean.total_refit = assetProfileApiBean.data.total_profit;
        myAssertBean.asset_analysis_url = assetProfileApiBean.data.asset_analysis_url;
        getView().setMyAssertBean(myAssertBean);

        // depository_balance is optional. When it is absent, setBalanceAmount is not called and
        // the balance area keeps its previous values.
        if (assetProfileApiBean.data.depository_balance != null) {
            getView().setBalanceAmount(assetProfileApiBean.data.depository_balance.amount, assetProfileApiBean.data.depository_balance.url);
        }
    }

    /**
     * Passing a non-null bean skips the profile request, so only the group list is refreshed. Only
     * successful responses are cached, so a failed call leaves the earlier cache entries intact
     * for getCacheData.
     */
    @Background
    @Override
    public void getMineAssets(MyAssertBean myAssertBean) {
        try {
            if (myAssertBean == null) {
                AssetProfileApiBean assetProfileApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAsset();

                // The profile is cached and shown only on success. A failure here does not stop
                // the group request below.
                if (assetProfileApiBean != null && assetProfileApiBean.success) {
                    DiskLruCacheUtil.cache(GHApplication.appContext, dirName, cacheKey, null, assetProfileApiBean);

                    setMineAssetsData(assetProfileApiBean);
                }
            }

            AssetGroupApiBean assetGroupApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAssetGroup();

            // If the group request fails, the call returns with the profile, if it was fetched,
            // already shown. The finally block still runs.
            if (assetGroupApiBean == null || !assetGroupApiBean.success)
                return;

            DiskLruCacheUtil.cache(GHApplication.appContext, dirName, cacheGroupKey, null, assetGroupApiBean);

            montageLocalList(assetGroupApiBean.data);
        } finally {
            // Runs on every exit, including the early return and any exception, so the refresh
            // indicator is always cleared.
            getView().setRefreshing(false);
        }
    }

    /**
     * Reads both cache entries independently, so a missing profile entry does not block the group
     * list, or the other way round. Nothing is fetched from the network here.
     */
    @Override
    public void getCacheData() {
        {
            AssetProfileApiBean assetProfileApiBean = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, cacheKey, null, AssetProfileApiBean.class);
            if (assetProfileApiBean != null){
                setMineAssetsData(assetProfileApiBean);
            }

        }
        {
            AssetGroupApiBean assetGroupApiBean = DiskLruCacheUtil.getCache(GHApplication.appContext, dirName, cacheGroupKey, null, AssetGroupApiBean.class);

            // montageLocalList would also skip setData on null data. This check avoids clearing
            // the shared list when the cached group has no data.
            if (assetGroupApiBean != null && assetGroupApiBean.data != null) {
                montageLocalList(assetGroupApiBean.data);
            }

        }
    }

    /**
     * Clears and refills the shared list. With null data, the list is emptied but setData is not
     * called.
     */
    private void montageLocalList(AssetGroupApiBean.AssetGroupBean data) {
        if (assetLocalList == null) {
            assetLocalList = new ArrayList();
        } else {
            assetLocalList.clear();
        }

        // The order of these calls fixes the on-screen order: wallet, lingying, savings, nick,
        // fund. Groups that are absent are left out entirely, header included.
        if (data != null) {
            if (data.wallet != null) {
                putWallet(data.wallet);
            }
            if (data.lingying != null) {
                putLingying(data.lingying);
            }
            if (data.savings != null) {
                putSavings(data.savings);
            }
            if (data.nick != null) {
                putNick(data.nick);
            }
            if (data.fund != null) {
                putFund(data.fund);
            }

            getView().setData(assetLocalList);
        }
    }

    /**
     * Adds the fund header (mType 4, with the fund's url) followed by one item bean per fund item,
     * each with type 4. The header shows its below line and vertical line when there is at least
     * one item, and its total only when there is more than one. With three items, for example, all
     * three header flags are true and the items' showBelowLine values are true, true, false.
     */
    private void putFund(AssetGroupApiBean.Fund fund) {

        AssetDetailCategoryItemBean bean = new AssetDetailCategoryItemBean();
        bean.icon = R.drawable.fund_icon;
        bean.name = GHHelper.getString(R.string.fund);
        bean.total_amount = fund.total_amount;
        bean.url = fund.url;
        bean.mType = 4;
        bean.lineColor = R.color.GHDC4F60;

        if (fund != null && fund.items != null && fund.items.size() > 0) {
            bean.showBelowLine = true;
        }

        if (fund != null && fund.items != null && fund.items.size() > 0) {
            bean.showVerticalLine = true;
        }

        if (fund != null && fund.items != null && fund.items.size() > 1) {
            bean.showTotalAmount = true;
        }

        assetLocalList.add(bean);

        if (fund != null && fund.items != null) {
            int size = fund.items.size();
            int i = 0;

            for (AssetGroupApiBean.FundItem item : fund.items) {
                AssetDetailItemBean assetDetailItemBean = new AssetDetailItemBean();
                assetDetailItemBean.lineColor = R.color.GHDC4F60;
                assetDetailItemBean.code = item.code;
                assetDetailItemBean.name = item.name;
                assetDetailItemBean.url = item.url;
                assetDetailItemBean.cat = item.cat;
                assetDetailItemBean.is_on_aip = item.is_on_aip;

                assetDetailItemBean.total_amount = item.total_amount;
                assetDetailItemBean.total_profit = item.total_profit;
                assetDetailItemBean.total_yesterday_profit = item.total_yesterday_profit;
                assetDetailItemBean.type = 4;

                // Every item but the last gets a below line. With size 2, i=0 gives true and i=1
                // gives false, so no separator trails the group.
                assetDetailItemBean.showBelowLine = (i == size - 1 ? false : true);

                assetLocalList.add(assetDetailItemBean);

                i++;
            }
        }
    }

    /**
     * Adds the savings header (mType 2) and its items (type 2). Unlike the other groups, neither
     * the header nor the items get a url here. count_to_reinvest is copied onto the header only.
     */
    private void putSavings(AssetGroupApiBean.Savings savings) {
        AssetDetailCategoryItemBean bean = new AssetDetailCategoryItemBean();
        bean.icon = R.drawable.fixed_income;
        bean.count_to_reinvest = savings.count_to_reinvest;
        bean.name = GHHelper.getString(R.string.fixed_income);
        bean.total_amount = savings.total_amount;
        bean.mType = 2;
        bean.lineColor = R.color.line_7DCAC3;

        if (savings != null && savings.items != null && savings.items.size() > 0) {
            bean.showBelowLine = true;
        }

        if (savings != null && savings.items != null && savings.items.size() > 0) {
            bean.showVerticalLine = true;
        }

        if (savings != null && savings.items != null && savings.items.size() > 1) {
            bean.showTotalAmount = true;
        }

        assetLocalList.add(bean);

        if (savings != null && savings.items != null) {
            int size = savings.items.size();
            int i = 0;

            for (AssetGroupApiBean.SavingsItem item : savings.items) {
                AssetDetailItemBean assetDetailItemBean = new AssetDetailItemBean();
                assetDetailItemBean.lineColor = R.color.line_7DCAC3;
                assetDetailItemBean.name = item.name;
                assetDetailItemBean.code = item.code;
                assetDetailItemBean.total_amount = item.total_amount;
                assetDetailItemBean.total_profit = item.total_profit;
                assetDetailItemBean.total_yesterday_profit = item.total_yesterday_profit;
                assetDetailItemBean.type = 2;

                assetDetailItemBean.showBelowLine = (i == size - 1 ? false : true);

                assetLocalList.add(assetDetailItemBean);

                i++;
            }
        }

    }

    /**
     * Built from a Savings-shaped group into header mType 6 and item type 6. The group's url is
     * copied onto the header and onto every item, so each row opens the same url. The flag rules
     * are the same as in putFund: a line with one or more items, a total with more than one.
     */
    private void putNick(AssetGroupApiBean.Savings savings) {
        AssetDetailCategoryItemBean bean = new AssetDetailCategoryItemBean();
        bean.icon = R.drawable.icon_nick;
        bean.url = savings.url;
        bean.count_to_reinvest = savings.count_to_reinvest;
        bean.name = GHHelper.getString(R.string.fixed_bank);
        bean.total_amount = savings.total_amount;
        bean.mType = 6;
        bean.lineColor = R.color.line_B199DB;

        if (savings != null && savings.items != null && savings.items.size() > 0) {
            bean.showBelowLine = true;
        }
        if (savings != null && savings.items != null && savings.items.size() > 0) {
            bean.showVerticalLine = true;
        }

        if (savings != null && savings.items != null && savings.items.size() > 1) {
            bean.showTotalAmount = true;
        }

        assetLocalList.add(bean);

        if (savings != null && savings.items != null) {
            int size = savings.items.size();
            int i = 0;

            for (AssetGroupApiBean.SavingsItem item : savings.items) {
                AssetDetailItemBean assetDetailItemBean = new AssetDetailItemBean();
                assetDetailItemBean.lineColor = R.color.line_B199DB;
                assetDetailItemBean.name = item.name;
                assetDetailItemBean.code = item.code;
                assetDetailItemBean.url = savings.url;
                assetDetailItemBean.total_amount = item.total_amount;
                assetDetailItemBean.total_profit = item.total_profit;
                assetDetailItemBean.total_yesterday_profit = item.total_yesterday_profit;
                assetDetailItemBean.type = 6;
                assetDetailItemBean.showBelowLine = (i == size - 1 ? false : true);
                assetLocalList.add(assetDetailItemBean);

                i++;
            }
        }
    }

    /**
     * Same shape as putNick, but with type 5. Each item takes the group's url, and
     * count_to_reinvest goes onto the header.
     */
    private void putLingying(AssetGroupApiBean.Savings savings) {
        AssetDetailCategoryItemBean bean = new AssetDetailCategoryItemBean();
        bean.icon = R.drawable.icon_lingying;
        bean.url = savings.url;
        bean.count_to_reinvest = savings.count_to_reinvest;
        bean.name = GHHelper.getString(R.string.fixed_lingying);
        bean.total_amount = savings.total_amount;
        bean.mType = 5;
        bean.lineColor = R.color.line_36D599;

        if (savings != null && savings.items != null && savings.items.size() > 0) {
            bean.showBelowLine = true;
        }
        if (savings != null && savings.items != null && savings.items.size() > 0) {
            bean.showVerticalLine = true;
        }

        if (savings != null && savings.items != null && savings.items.size() > 1) {
            bean.showTotalAmount = true;
        }

        assetLocalList.add(bean);

        if (savings != null && savings.items != null) {
            int size = savings.items.size();
            int i = 0;

            for (AssetGroupApiBean.SavingsItem item : savings.items) {
                AssetDetailItemBean assetDetailItemBean = new AssetDetailItemBean();
                assetDetailItemBean.lineColor = R.color.line_7DCAC3;
                assetDetailItemBean.name = item.name;
                assetDetailItemBean.code = item.code;
                assetDetailItemBean.url = savings.url;
                assetDetailItemBean.total_amount = item.total_amount;
                assetDetailItemBean.total_profit = item.total_profit;
                assetDetailItemBean.total_yesterday_profit = item.total_yesterday_profit;
                assetDetailItemBean.type = 5;
                assetDetailItemBean.showBelowLine = (i == size - 1 ? false : true);
                assetLocalList.add(assetDetailItemBean);

                i++;
            }
        }
    }

    /**
     * Adds the wallet header (mType 1) and its items (type 1). Wallet items carry cat and
     * is_on_aip like fund items, but no url is set on the header or the items. The line and total
     * flags follow the same item-count rules as the other groups.
     */
    private void putWallet(AssetGroupApiBean.Wallet wallet) {
        AssetDetailCategoryItemBean bean = new AssetDetailCategoryItemBean();
        bean.icon = R.drawable.coin_purse;
        bean.name = GHHelper.getString(R.string.pocket_purse);
        bean.total_amount = wallet.total_amount;
        bean.mType = 1;
        bean.lineColor = R.color.line_6192b3;

        if (wallet != null && wallet.items != null && wallet.items.size() > 0) {
            bean.showBelowLine = true;
        }
        if (wallet != null && wallet.items != null && wallet.items.size() > 0) {
            bean.showVerticalLine = true;
        }

        if (wallet != null && wallet.items != null && wallet.items.size() > 1) {
            bean.showTotalAmount = true;
        }

        assetLocalList.add(bean);

        if (wallet != null && wallet.items != null) {
            int size = wallet.items.size();
            int i = 0;

            for (AssetGroupApiBean.WalletItem item : wallet.items) {
                AssetDetailItemBean assetDetailItemBean = new AssetDetailItemBean();
                assetDetailItemBean.code = item.code;
                assetDetailItemBean.lineColor = R.color.line_6192b3;
                assetDetailItemBean.name = item.name;
                assetDetailItemBean.cat = item.cat;
                assetDetailItemBean.is_on_aip = item.is_on_aip;
                assetDetailItemBean.total_amount = item.total_amount;
                assetDetailItemBean.total_profit = item.total_profit;
                assetDetailItemBean.total_yesterday_profit = item.total_yesterday_profit;
                assetDetailItemBean.type = 1;
                assetDetailItemBean.showBelowLine = (i == size - 1 ? false : true);
                assetLocalList.add(assetDetailItemBean);
                i++;
            }
        }
    }

    /**
     * Keeps the base presenter's network-error handling, then tells the view to show its
     * network-error state.
     */
    @Override
    public void errorNetWork() {
        super.errorNetWork();
        getView().showNetError();
    }

    /**
     * Runs the base HTTP-error handling first, then switches the view to its generic error state.
     */
    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        getView().showError();
    }

}
