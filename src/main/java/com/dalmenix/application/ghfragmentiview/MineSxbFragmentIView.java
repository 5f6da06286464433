/*
 * View contract for a fragment that the presenter fills with a notice, two info maps, three gain
 * figures, button states and a product uid.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.LinkedHashMap;

public interface MineSxbFragmentIView extends GHIViewFragment {
    void setNotiction(String record_notice);

    /**
     * LinkedHashMap keeps insertion order, so entries can be shown in the order the presenter put
     * them.
     */
    void setMineProductInfo(LinkedHashMap<String, String> hashMap);

    void setMineProductInterestInfo(LinkedHashMap<String, String> interestinfo);

    void setBuyTextAndBackground(String assetText, boolean isRansomClickable);

    /**
     * Three doubles in the order gainsYesterday, totalBalance, income; a swap compiles silently.
     */
    void setGains(double gainsYesterday, double totalBalance, double income);

    void setMoveClickable(boolean isMoveClickable);

    void setProductUidToActivity(int productUid);

    void setRefreshing(boolean isRefreshing);
}
