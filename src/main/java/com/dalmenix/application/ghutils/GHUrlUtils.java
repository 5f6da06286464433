/*
 * Maps the simple class name of an activity or fragment to the app route it serves, and tags web
 * URLs with a source. Each getUrl walks a chain of name comparisons holding route patterns written
 * as regular expressions. dealWithShortUrl then trims the leading ^ and everything from the
 * escaped question mark, leaving a plain route string. A class with no entry yields an empty
 * string. addUrlSource is independent and appends a source query parameter to http(s) URLs only.
 */
package com.dalmenix.application.ghutils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

public class GHUrlUtils {

    /**
     * Matching uses getSimpleName, so renaming an activity class drops its mapping and it falls
     * through to the empty string. The first matching branch in the chain wins.
     */
    public static String getUrl(Activity activity) {

        String className = activity.getClass().getSimpleName();

        // Stays empty for classes without a branch, and dealWithShortUrl returns "" unchanged.
        String url = "";
        if ("SmallTargetDetailActivity".equals(className)) {
            url = "^gh://target_recruit\\?.*";
        } else if ("GHFundPositionActivity".equals(className)) {
            url = "^gh://trade/positions\\?.*";
        } else if ("SMFundDividendWayActivity".equals(className)) {
            url = "^gh://modify/dividend_method\\?.*";
        } else if ("FundSelectBankActivity".equals(className)) {
            url = "^gh://fund/select_bank";
        } else if ("SmallTargetHistoryActivity".equals(className)) {
            url = "^gh://targets_more";
        } else if ("SMFundTransactionAndBonusActivtiy".equals(className)) {
            url = "^gh://trade/records\\?.*";
        } else if ("SMFundSmilePlanInstructionActivity".equals(className)) {
            url = "^gh://smile/intro";
        } else if ("DictsGroupActivity".equals(className)) {
            url = "^gh://dict/index";
        } else if ("MyRewardActivity".equals(className)) {
            url = "^gh://reward/card";
        } else if ("CashTreasureProductDescriptionActivity".equals(className)) {
            url = "^gh://supercash/intro";
        } else if ("MyCouponActivity".equals(className)) {
            url = "^gh://welfare/coupon";
        } else if ("SMFundOpenFundActivity".equals(className)) {
            url = "^gh://jijindou/open_account";
        } else if ("CouponRedActivity".equals(className)) {
            url = "^dalmenix://open/coupon";
        } else if ("MyRedActivity".equals(className)) {
            // A pattern without a leading ^ and without the escaped '?' passes through
            // dealWithShortUrl unchanged.
            url = "gh://redpacket/recommend_task";
        } else if ("RedPacketDetailActivity".equals(className)) {
            url = "^gh://redpacket/redpacket_record";
        } else if ("MyRedTaskActivity".equals(className)) {
            url = "^gh://redpacket/redpacket_task";
        } else if ("SaveRecordActivtiy".equals(className)) {
            url = "^gh://saving/records/undue";
        } else if ("PurseRecordActivtiy".equals(className)) {
            url = "^gh://sxz/records";
        } else if ("NoticeCenterActivtiy".equals(className)) {
            url = "^gh://notification";
        } else if ("AssetDetailActivity".equals(className)) {
            url = "^gh://asset_mine_detail";
        } else if ("FundAssetDetailActivity".equals(className)) {
            url = "^gh://fund_positions";
        } else if ("FinancialClassActivity".equals(className)) {
            url = "^gh://course/index";
        } else if ("InvestmentManagementActivity".equals(className)) {
            url = "^gh://jijindou/trade_aip_management\\?.*";
        } else if ("MineWalletActivity".equals(className)) {
            url = "^dalmenix://open/wallet";
        } else if ("PreferenceActivity".equals(className)) {
            url = "gh://interest_type_select";
        } else if ("AuthenicationActivity".equals(className)) {
            url = "^gh://identity";
        } else if ("GHAddBankActivity".equals(className)) {
            url = "^gh://bankcard_add\\?.*";
        } else if ("GHFundDetailsActivity".equals(className) || "SMFundDetailsActivity".equals(className)) {
            url = "^dalmenix://open/fund_detail\\?.*";
        }
        else if ("FundPlanDetailsActivity".equals(className)) {
            url = "^gh://fof/intro\\?.*";
        } else if ("FundTransactionAndBonusActivtiy".equals(className)) {
            url = "^dalmenix://open/fund_fof_records_.*";

        } else if ("PayNewActivity".equals(className)) {
            // Plain patterns like this one are returned exactly as written.
            url = "gh://hoarder/buy";
        } else if ("ProductDescripitionSaveActivity".equals(className)) {
            url = "^gh://hoarder/detail\\?.*";
        } else if ("TenThousandIncomeActivtiy".equals(className)) {
            url = "^gh://mfund/ttp\\?.*";
        } else if ("FindPasswordActivity".equals(className)) {
            url = "^gh://password_forget";
        } else if ("ModifyPasswordActivity".equals(className)) {
            url = "^gh://password_change";
        } else if ("ModifyPhoneActivity".equals(className)) {
            url = "^gh://change_mobile_num";
        } else if ("GHBankMangerActivity".equals(className)) {
            url = "^gh://bankcard";
        } else if ("HelpAndFeedbackActivity".equals(className)) {
            url = "^gh://help";
        } else if ("AboutUsActivity".equals(className)) {
            url = "^gh://about";
        } else if ("PersonInfomationActivity".equals(className)) {
            url = "^gh://mine";
        } else if ("HoardAssistantDetailActivity".equals(className)) {
            url = "^gh://saving/asset";
        } else if ("FundTransactionAndBonusActivtiy".equals(className)) {
            url = "^gh://allstar/records";
        } else if ("MineWalletActivity".equals(className)) {
            url = "^gh://supercash/asset";
        } else if ("LoginOrRegisteredActivity".equals(className)) {
            url = "^gh://login\\?.*";
        } else if ("PayingOrderActivity".equals(className)) {
            // The saving order screens use plain routes and need no trimming.
            url = "gh://saving/order/paying";
        } else if ("PaySuccessfulActivity".equals(className)) {
            url = "gh://saving/order/result";
        } else if ("InvestSecuritySettingActivity".equals(className)) {
            url = "gh://saving/setting_authentication";
        } else if ("LoanServiceAgreementActivity".equals(className)) {
            url = "gh://yixin/gf_authorization";
        } else if ("OrderDetailsActivity".equals(className)) {
            url = "gh://saving/transaction_detail";
        } else if ("ChooseCouponActivity".equals(className)) {
            url = "gh://saving/select_coupon";
        } else if ("CouponInEffectiveActivity".equals(className)) {
            url = "gh://coupon/ineffective_coupon";
        } else if ("CouponAlreadyForceActivity".equals(className)) {
            url = "gh://coupon/expired_coupon";
        } else if ("DictsSpreadGroupActivity".equals(className)) {
            url = "gh://dict/single_dict";
        } else if ("DictsDetailActivity".equals(className)) {
            url = "gh://dict/single_book";
        } else if ("EveryDayCardContentActivity".equals(className)) {
            url = "gh://dict/single_card";
        } else if ("CashTreasureRecordDetailActivity".equals(className)) {
            url = "gh://fund/transaction_detail";
        } else if ("SMFundBonusDetailActivtiy".equals(className)) {
            url = "gh://fund/dividends_detail";

        } else if ("CashTreasureListActivtiy".equals(className)) {
            url = "gh://supercash/records";
        } else if ("CashTreasureRecordDetailActivity".equals(className)) {
            url = "gh://supercash/transaction_detail";
        } else if ("ManageFundPasswordActivity".equals(className)) {
            url = "gh://manage_fund_pswd";
        } else if ("ManageDepositoryPasswordActivity".equals(className)) {
            url = "gh://manage_gf_pswd";
        } else if ("GHBankInfoActivity".equals(className)) {
            url = "gh://bankcard/bankcardInfo_add";
        } else if ("GHBankBusinessActivity".equals(className)) {
            url = "gh://bankcard/bussiness_list";
        } else if ("GHBankModifyPhoneActivity".equals(className)) {
            url = "gh://bankcard/change_phone_number";
        } else if ("UploadIdentityChangeBankActivity".equals(className)) {
            url = "gh://bankcard/unbind_list";
        } else if ("GHSupportBankActivity".equals(className)) {
            url = "gh://bankcard/support_list";
        } else if ("SettingActivity".equals(className)) {
            // The settings screen's route is returned as is.
            url = "gh://setting";

        } else if ("ExchangeActivtiy".equals(className)) {
            url = "gh://welfare/redemption";
        } else if ("InsuranceListActivity".equals(className)) {
            url = "gh://ins/list";


        } else if ("AdvertisementActivity".equals(className)) {
            // Last entry; any name not matched above ends with an empty url.
            url = "gh://splash";
        }


        return dealWithShortUrl(url);
    }


    /**
     * Works the same way for support-library fragments. A fragment and an activity can map to the
     * same route, as the saving records entries show.
     */
    public static String getUrl(Fragment fragment) {
        String className = fragment.getClass().getSimpleName();
        String url = "";
        if ("SMFundTransactionRecordFragment".equals(className)) {
            url = "^gh://trade/records\\?.*";
        } else if ("SMFundBonusRecordFragment".equals(className)) {
            url = "^gh://trade/dividends\\?.*";
        } else if ("MineSxbFragment".equals(className)) {
            url = "^gh://sxz/asset";
        } else if ("MinePurseFragment".equals(className)) {
            url = "^gh://mfund/asset";
        } else if ("MinePurseFragment".equals(className)) {
            url = "^gh://mfund/asset";
        } else if ("SMFundTransactionRecordFragment".equals(className)) {
            url = "^gh://smile/records/trans";
        } else if ("SMFundBonusRecordFragment".equals(className)) {
            url = "^gh://smile/records/div";
        } else if ("GiftCardFragment".equals(className)) {
            // The route for this fragment depends on its "tab" argument rather than on the class
            // name alone.
            String route = "";
            if (fragment.getArguments() == null) {
                route = "^gh://reward/card";
            }
            String tab = fragment.getArguments() == null ? null : fragment.getArguments().getString("tab");
            if ("gift".equals(tab)) {
                route = "^gh://reward/card";
            } else if ("phy".equals(tab)) {
                route = "^gh://reward/gift";
            }
            url = route;
        } else if ("PaymentRecordFragment".equals(className)) {
            // Same route as the saving records activity, so both screens report one destination.
            url = "^gh://saving/records/undue";
        } else if ("SaveRecordListFragment".equals(className)) {
            url = "^gh://saving/records/trans";

        } else if ("ChangeBankUploadImgFragment".equals(className)) {
            // The main tab and detail fragments from here on use plain routes, which pass through
            // unchanged.
            url = "gh://bankcard/upload_identity_card";
        } else if ("RecommendNewFragment".equals(className)) {
            url = "gh://recommend";

        } else if ("MineFragment".equals(className)) {
            url = "gh://asset";
        } else if ("MainProductsFragment".equals(className)) {
            url = "gh://pdt_list";
        } else if ("MainFundProductsFragment".equals(className)) {
            url = "gh://pdt_list_fund";
        } else if ("MainInsuranceFragment".equals(className)) {
            url = "gh://pdt_list_ins";
        } else if ("FundPositionHistoryWorthFragment".equals(className)) {
            url = "gh://fund_info/nav";
        } else if ("PerformanceRankingFragment".equals(className)) {
            url = "gh://fund_info/rank";
        } else if ("FundDividendSplitFragment".equals(className)) {
            url = "gh://fund_info/dividend";
        } else if ("FundTradeInfoFragment".equals(className)) {
            url = "gh://fund_info/overview";
        } else if ("FundManagerFragment".equals(className)) {
            url = "gh://fund_info/manager";
        } else if ("FundPositionFragment".equals(className)) {
            url = "gh://fund_info/positions";
        } else if ("PurseRecordListFragment".equals(className)) {
            url = "gh://mfund/records";
        } else if ("LoginFragment".equals(className)) {
            url = "gh://login";
        } else if ("RegisterFragment".equals(className)) {
            url = "gh://register";
        }

        // Fragments without a branch also yield "".
        return dealWithShortUrl(url);
    }

    //url匹配的时候会有^和\\?，需要去除。
    private static String dealWithShortUrl(String value) {
        if (value.startsWith("^")) {
            value = value.substring(1);
        }
        int index = value.indexOf("\\?");
        if (index >= 0) {
            value = value.substring(0, index);
        }
        return value;
    }


    public static String addUrlSource(String url, String source) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("http")) {
            return url;
        }
        if (url.contains("?")) {
            // A URL that already has a query, such as one ending in "?x=1", gets "&source=s"
            // added; one without a query gets "?source=s" instead.
            return String.format("%s&source=%s", url, source);
        }
        return String.format("%s?source=%s", url, source);
    }
}
