/*
 * Aggregates one user's profile state for the mine screen. It covers VIP rank data, red packet
 * total, coupon count and masked identity strings. It also has a set of has_* account flags, the
 * fund-bean account sub-object, and merge-account and change-company parts. Several status markers
 * are ints rather than booleans.
 */
package com.dalmenix.application.ghapibean;

public class MineBean {
    /**
     * Rank as an int, with vip_rank_text and vip_rank_img_url giving its display forms.
     */
    public int vip_rank;
    public double red_packets;
    public String vip_rank_text;
    /**
     * Null when the payload lacks the account block, so its flags cannot be read without a check.
     */
    public JiJinDouAcount jjd_account;

    /**
     * Duplicated inside JiJinDouAcount as a field of the same name, and the two are filled
     * independently.
     */
    public String jjd_account_risk_ability;
    //名称匿名后的
    public String masked_person_name;
    //证件匿名后的
    public String masked_person_ricn;
    public String vip_rank_url;
    public String birthday;
    public String gender;
    public String vip_rank_img_url;
    public int coupon_count;
    public UserBean user;

    public boolean is_old_user_of_yrd;
    public boolean has_balance_account;
    public boolean has_jijindou_account;
    //是否有每日购卡系统订阅
    public boolean has_daily_card_subscribe;

    //用户是否是 增值版钱包已开启标识
    public int wealth_is_vip;

    public boolean product_vip_is_open;

    /**
     * Also an int flag rather than a boolean.
     */
    public int wealth_is_expired;

    //用户的基本信息
    public boolean has_mobile_phone;
    public boolean has_identity;
    public boolean has_yixin_account;
    public boolean has_gf_account;
    public boolean has_zw_account;
    public boolean has_xm_account;
    public boolean has_sxb_account;

    /**
     * Same MergeAccountBean type that MergeAccountApiBean carries.
     */
    public MergeAccountBean merge_account;

    public ChangeCompanyBean change_company;

    //基金豆账户管理
    public static class JiJinDouAcount {
        public String reset_url;
        public boolean need_authorize;
        public boolean set_password;
        public boolean is_can_open_account;
        public boolean is_open_account;
        public String jjd_account_risk_ability;
        public String crs_info;
        public String change_url;

    }
}
