/*
 * Keeps the logged-in user's profile on one shared persisted instance. It holds identity, account
 * flags, VIP data, fund-account settings, display switches and read counts. setUserBean flattens a
 * profile response into these fields, taking the nested user and jjd_account sections where they
 * are present. It never commits, so the caller saves the result. news_ids, balance_switch,
 * isShowAssetsCheck and isShowLock-like switches are not touched by setUserBean and keep whatever
 * was set elsewhere.
 */
package com.dalmenix.application.ghconstants;

import com.dalmenix.application.ghapibean.ChangeCompanyBean;
import com.dalmenix.application.ghapibean.MergeAccountBean;
import com.dalmenix.application.ghapibean.MineBean;
import com.dalmenix.framework.modules.appconfig.GHProperties;
import com.dalmenix.framework.modules.appconfig.Property;

import java.util.HashMap;

/**
 * 当前登录用户的资料，本地持久化；由 GHAppUtils.user 写入，退出登录时 clear。
 */
public class LocalUserBean extends GHProperties {

    /**
     * The only instance; the private constructor leaves getIntance as the sole entry point.
     */
    private static final LocalUserBean localUserBean = new LocalUserBean("LocalUserBean");

    public static LocalUserBean getIntance() {
        return localUserBean;
    }

    @Property
    public String uid;
    @Property
    public String mobile;
    @Property
    public String screen_name;
    @Property
    public String masked_person_name;
    /**
     * The camel-case names take their values from has_identity and has_mobile_phone in the
     * response.
     */
    @Property
    public boolean hasIdentity;
    @Property
    public boolean hasMobilePhone;
    @Property
    public boolean has_jijindou_account;
    @Property
    public boolean has_balance_account;
    @Property
    public boolean has_gf_account;
    @Property
    public boolean product_vip_is_open;
    @Property
    public int vip_rank;
    @Property
    public String vip_rank_url;
    @Property
    public String vip_rank_img_url;
    /**
     * 是否订阅了每日一卡。
     */
    @Property
    public boolean is_subscribe;
    /**
     * 基金账户（jijindou）信息。
     */
    @Property
    public String jjd_account_risk_ability;
    /**
     * This field and the five after it are filled only from jjd_account. They keep their previous
     * values when a response lacks that section.
     */
    @Property
    public boolean set_password;
    @Property
    public boolean need_authorize;
    @Property
    public boolean is_can_open_account;
    @Property
    public String reset_url;
    @Property
    public String change_url;
    @Property
    public String crs_info;
    @Property
    public MergeAccountBean merge_account;
    @Property
    public ChangeCompanyBean change_company;
    /**
     * 余额开关（资产页）。
     */
    @Property
    public boolean balance_switch;
    /**
     * 我的页面是否隐藏金额。
     */
    @Property
    public boolean isShowAssetsCheck;
    /**
     * 已读资讯：id -> 次数。
     */
    @Property
    public HashMap<String, Integer> news_ids;

    private LocalUserBean(String mName) {
        super(mName);
    }

    /**
     * 用接口返回的个人资料覆盖本地资料（未 commit）。
     */
    public void setUserBean(MineBean mineBean) {
        if (mineBean == null) {
            return;
        }
        // Without a user section, uid, mobile and screen_name keep their old values instead of
        // being cleared.
        if (mineBean.user != null) {
            uid = mineBean.user.uid;
            mobile = mineBean.user.mobile;
            screen_name = mineBean.user.screen_name;
        }
        // The fields from here on are overwritten on every call, so a value missing from the
        // response becomes null, false or 0.
        masked_person_name = mineBean.masked_person_name;
        hasIdentity = mineBean.has_identity;
        hasMobilePhone = mineBean.has_mobile_phone;
        has_jijindou_account = mineBean.has_jijindou_account;
        has_balance_account = mineBean.has_balance_account;
        has_gf_account = mineBean.has_gf_account;
        product_vip_is_open = mineBean.product_vip_is_open;
        vip_rank = mineBean.vip_rank;
        vip_rank_url = mineBean.vip_rank_url;
        vip_rank_img_url = mineBean.vip_rank_img_url;
        // The subscription flag comes from has_daily_card_subscribe.
        is_subscribe = mineBean.has_daily_card_subscribe;
        // The top-level risk ability is written first, and a non-null value inside jjd_account
        // overrides it below.
        jjd_account_risk_ability = mineBean.jjd_account_risk_ability;
        merge_account = mineBean.merge_account;
        change_company = mineBean.change_company;
        if (mineBean.jjd_account != null) {
            set_password = mineBean.jjd_account.set_password;
            need_authorize = mineBean.jjd_account.need_authorize;
            is_can_open_account = mineBean.jjd_account.is_can_open_account;
            reset_url = mineBean.jjd_account.reset_url;
            change_url = mineBean.jjd_account.change_url;
            crs_info = mineBean.jjd_account.crs_info;
            // A null nested value leaves the top-level one in place.
            if (mineBean.jjd_account.jjd_account_risk_ability != null) {
                jjd_account_risk_ability = mineBean.jjd_account.jjd_account_risk_ability;
            }
        }
    }

    @Override
    public String initTag() {
        return "LocalUserBean";
    }

    @Override
    public int initType() {
        return 2;
    }
}
