/*
 * Declares, through annotations alone, the HTTP requests the app sends for bank cards, identity
 * and phone binding, login and trade passwords, balance, top-up and withdrawal, welfare tasks, red
 * packets and points, adverts, messages, push reporting, savings orders, fund trading and
 * content-card subscriptions. Each method pairs one verb and relative path with the response bean
 * type the reply is read into. @Path arguments fill the matching {placeholder}, @Body maps become
 * the request body, and @Query or @QueryMap arguments become query parameters. The interface holds
 * no state, and several paths pair a send-code request with a verify request, such as
 * password_reset/sms followed by password_reset/sms/verify.
 */
package com.dalmenix.application.ghhttp;

import com.dalmenix.application.ghapibean.AdvertApiBean;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AssetFundApiBean;
import com.dalmenix.application.ghapibean.AssetGroupApiBean;
import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.application.ghapibean.AssetSxbApiBean;
import com.dalmenix.application.ghapibean.AvailableCouponHoarderApiBean;
import com.dalmenix.application.ghapibean.AwardsApiBean;
import com.dalmenix.application.ghapibean.BankCardApiBean;
import com.dalmenix.application.ghapibean.BankCardsAuditRecordApiBean;
import com.dalmenix.application.ghapibean.BankForCreateApiBean;
import com.dalmenix.application.ghapibean.BankListApiBean;
import com.dalmenix.application.ghapibean.BankMangerApiBean;
import com.dalmenix.application.ghapibean.BanksForUserApiBean;
import com.dalmenix.application.ghapibean.BanlanceApiBean;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.BindProductUserApiBean;
import com.dalmenix.application.ghapibean.CardRecommendApiBean;
import com.dalmenix.application.ghapibean.CashTreasureBankApiBean;
import com.dalmenix.application.ghapibean.CashTreasureFundApiBean;
import com.dalmenix.application.ghapibean.CashTreasurePurchaseFinishApiBean;
import com.dalmenix.application.ghapibean.CashTreasureRecordApiBean;
import com.dalmenix.application.ghapibean.ChangBankInfoApiBean;
import com.dalmenix.application.ghapibean.CheckFundPasswordApiBean;
import com.dalmenix.application.ghapibean.CheckinResponseApiBean;
import com.dalmenix.application.ghapibean.ConfirmTransactionPasswordApiBean;
import com.dalmenix.application.ghapibean.DictsApiBean;
import com.dalmenix.application.ghapibean.DictsCardApiBean;
import com.dalmenix.application.ghapibean.DictsGroupApiBean;
import com.dalmenix.application.ghapibean.FundAccoutApiBean;
import com.dalmenix.application.ghapibean.FundAddBankApiBean;
import com.dalmenix.application.ghapibean.FundAssetsApiBean;
import com.dalmenix.application.ghapibean.FundDynamicApiBean;
import com.dalmenix.application.ghapibean.FundFeeApiBean;
import com.dalmenix.application.ghapibean.FundListBankApiBean;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghapibean.FundRedeemSmsApiBean;
import com.dalmenix.application.ghapibean.FundSelectBankApiBean;
import com.dalmenix.application.ghapibean.FundSuperPurchaseApiBean;
import com.dalmenix.application.ghapibean.FundSuperRedeemApiBean;
import com.dalmenix.application.ghapibean.FundTransferRecordApiBean;
import com.dalmenix.application.ghapibean.GHAddBankInfoApiBean;
import com.dalmenix.application.ghapibean.GHBankBusinessApiBean;
import com.dalmenix.application.ghapibean.GHSupportBankApiBean;
import com.dalmenix.application.ghapibean.HengFengAccountHeaderApiBean;
import com.dalmenix.application.ghapibean.HengFengFindPasswordIdentityApiBean;
import com.dalmenix.application.ghapibean.HengFengReChargeCodeApiBean;
import com.dalmenix.application.ghapibean.HengFengRechargeLimitApiBean;
import com.dalmenix.application.ghapibean.HengfengOpenAccountSmsApiBean;
import com.dalmenix.application.ghapibean.HongBaoInfoWithGroupApiBean;
import com.dalmenix.application.ghapibean.IncomeAndExpenditureApiBean;
import com.dalmenix.application.ghapibean.InvestSecuritySettingApiBean;
import com.dalmenix.application.ghapibean.InvestSettingApiBean;
import com.dalmenix.application.ghapibean.InvestmentManagementApiBean;
import com.dalmenix.application.ghapibean.MergeAccountApiBean;
import com.dalmenix.application.ghapibean.MessagesRecordApiBean;
import com.dalmenix.application.ghapibean.MineFundPlanApiBean;
import com.dalmenix.application.ghapibean.MineFundPlanNewApiBean;
import com.dalmenix.application.ghapibean.MineSmallTargetApiBean;
import com.dalmenix.application.ghapibean.MineTaskApiBean;
import com.dalmenix.application.ghapibean.MineWalletTabApiBean;
import com.dalmenix.application.ghapibean.MineWithdrawApiBean;
import com.dalmenix.application.ghapibean.MonthInfoBean;
import com.dalmenix.application.ghapibean.MoveSxbApiBean;
import com.dalmenix.application.ghapibean.MyInsApiBean;
import com.dalmenix.application.ghapibean.MyPointApiBean;
import com.dalmenix.application.ghapibean.MyReMindApiBean;
import com.dalmenix.application.ghapibean.MyRedApiBean;
import com.dalmenix.application.ghapibean.MyWalletFundApiBean;
import com.dalmenix.application.ghapibean.NewNotificationApiBean;
import com.dalmenix.application.ghapibean.NewOrderCouponApiBean;
import com.dalmenix.application.ghapibean.OpenFundSmsApiBean;
import com.dalmenix.application.ghapibean.OpenGuangfaAccountApiBean;
import com.dalmenix.application.ghapibean.OrderCouponApiBean;
import com.dalmenix.application.ghapibean.OrderRecordApiBean;
import com.dalmenix.application.ghapibean.OriginalTransactionPasswordApiBean;
import com.dalmenix.application.ghapibean.PartnerApiBean;
import com.dalmenix.application.ghapibean.PayOrderBean;
import com.dalmenix.application.ghapibean.PayPurseApiBean;
import com.dalmenix.application.ghapibean.PointsRecordApiBean;
import com.dalmenix.application.ghapibean.PreBankApiBean;
import com.dalmenix.application.ghapibean.ProductsApiBean;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghapibean.ProfitListApiBean;
import com.dalmenix.application.ghapibean.ProvincesOrCitysApiBean;
import com.dalmenix.application.ghapibean.PurseDetailedListForAnnualRatesApiBean;
import com.dalmenix.application.ghapibean.PurseRecordApiBean;
import com.dalmenix.application.ghapibean.PushApiBean;
import com.dalmenix.application.ghapibean.QiNiuSignApiBean;
import com.dalmenix.application.ghapibean.ReadingDictsApiBean;
import com.dalmenix.application.ghapibean.ReceiveAwardApiBean;
import com.dalmenix.application.ghapibean.ReceiveRedPackageApiBean;
import com.dalmenix.application.ghapibean.RedPacketApiBean;
import com.dalmenix.application.ghapibean.RedPacketDealsApiBean;
import com.dalmenix.application.ghapibean.RedRecordApiBean;
import com.dalmenix.application.ghapibean.RedeemGoodsApiBean;
import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.application.ghapibean.ReinvestDetailBean;
import com.dalmenix.application.ghapibean.ReinvestOrderApiBean;
import com.dalmenix.application.ghapibean.ReinvestProductsBean;
import com.dalmenix.application.ghapibean.ReinvestSaveApiBean;
import com.dalmenix.application.ghapibean.RiskInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundAddBankApiBean;
import com.dalmenix.application.ghapibean.SMFundBonusRecordApiBean;
import com.dalmenix.application.ghapibean.SMFundMyFundDetailApiBean;
import com.dalmenix.application.ghapibean.SMFundPartInfoApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseBindBankCardApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseBuyApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFeeApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghapibean.SMFundPurchaseSmsApiBean;
import com.dalmenix.application.ghapibean.SMFundRedeemApiBean;
import com.dalmenix.application.ghapibean.SMFundSinglePurchaseBuyApiBean;
import com.dalmenix.application.ghapibean.SaveRecordApiBean;
import com.dalmenix.application.ghapibean.SavingOrdersApiBean;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghapibean.SignApiBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghapibean.SxbOrderApiBean;
import com.dalmenix.application.ghapibean.SxbPreRedeemApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghapibean.ThirdPartyApiBean;
import com.dalmenix.application.ghapibean.TradeCancelApiBean;
import com.dalmenix.application.ghapibean.UnlockAccountBean;
import com.dalmenix.application.ghapibean.UserApiBean;
import com.dalmenix.application.ghapibean.ValueDateApiBean;
import com.dalmenix.application.ghapibean.VipBuyApiBean;
import com.dalmenix.application.ghapibean.WaitBackListApiBean;
import com.dalmenix.application.ghapibean.WelfareApiBean;
import com.dalmenix.application.ghapibean.WelfareCheckinResponseApiBean;
import com.dalmenix.application.ghapibean.WelfareCouponRedApiBean;
import com.dalmenix.application.ghapibean.WelfareCouponsApiBean;
import com.dalmenix.application.ghapibean.WithdrawApiBean;
import com.dalmenix.application.ghapibean.YesterdayGainsApiBean;
import com.dalmenix.framework.modules.http.annotations.Body;
import com.dalmenix.framework.modules.http.annotations.GET;
import com.dalmenix.framework.modules.http.annotations.Header;
import com.dalmenix.framework.modules.http.annotations.POST;
import com.dalmenix.framework.modules.http.annotations.Path;
import com.dalmenix.framework.modules.http.annotations.Query;
import com.dalmenix.framework.modules.http.annotations.QueryMap;

import java.util.ArrayList;
import java.util.Map;

public interface GHHttpIServiceForLogin {

    /**
     * 添加银行卡
     */
    @POST("/api/v1/profile/bankcards")
    BankForCreateApiBean createBank(@Body Map<String,String> body, @QueryMap Map<String,String> query);

    /**
     * 修改银行卡
     */
    @POST("/api/v1/profile/bankcards/update")
    BankForCreateApiBean update_bankcard(@Body Map<String,String> body);

    /**
     * 验证钱包银行卡
     */
    @POST("/api/v1/wallet/bankcard/{bankcard_id}/verify")
    BankForCreateApiBean bindPurseBank(@Path("bankcard_id") String bank,@Body Map<String,String> body);




    /**===========================================================================================
     * =============================================================================================
     * 理财部分
     * =============================================================================================
     * =============================================================================================
     */





    /** 手机绑定  */
    @POST("/api/v1/profile/mobile/verify")
    SuccessBean bindPhone(@Body Map<String,String> body);

    /** 身份证绑定  */
    @POST("/api/v1/profile/identity")
    SuccessBean idCardBind(@Body Map<String,String> body);

    /** 身份证验证  */
    @POST("/api/v2/account/identity/verify")
    SuccessBean verifyidCardBind(@Body Map<String,String> body);

    /** 绑定手机需要的验证码  */
    @POST("/api/v1/profile/mobile")
    SuccessBean getBindPhoneSmsCode(@Body Map<String,String> body);

    /** 银行卡审核  */
    @POST("/api/v2/bankcards/audit")
    BaseApiBean bankcardsAudit(@Body Map<String,String> body);

    /** 更新手机  */
    @POST("/api/v2/account/mobile/update")
    SuccessBean updatePhone(@Body Map<String,String> body);

    /** 修改登录密码  */
    @POST("/api/v1/accounts/change_password")
    UserApiBean changePassword(@Body Map<String,String> body);

    /** 验证  */
    @POST("/api/v2/account/profile/password_verification")
    OriginalTransactionPasswordApiBean transactionPasswordVerification(@Body Map<String,String> body);

    /** 验证并修改  */
    @POST("/api/v2/account/profile/password_change")
    ConfirmTransactionPasswordApiBean transactionPasswordChange(@Body Map<String,String> body);

    /** 重置交易密码  */
    @POST("/api/v2/account/profile/password_reset")
    SuccessBean passwordReset(@Body Map<String,String> body);

    /** 找回交易密码 身份验证  */
    @POST("/api/v2/account/profile/password_reset/identity")
    HengFengFindPasswordIdentityApiBean getIdentity(@Body Map<String,String> body);

    /** 找回交易密码 发送验证码  */
    @POST("/api/v2/account/profile/password_reset/sms")
    SuccessBean getTradePasswordSms();

    /** 找回交易密码 验证验证码  */
    @POST("/api/v2/account/profile/password_reset/sms/verify")
    HengFengFindPasswordIdentityApiBean getSmsVerification(@Body Map<String,String> body);

    /** 获取验证更新手机的验证码  */
    @POST("/api/v2/account/mobile/update/sms")
    SuccessBean getVerifyPhoneSmsCode(@Body Map<String,String> body);

    /** 应用评价任务通知  */
    @POST("/api/v3/welfare/tasks/notify/app_comment")
    BaseApiBean getAppComment();

    /** 关注微信公众号任务通知  */
    @POST("/api/v3/welfare/tasks/notify/wechat")
    BaseApiBean getWechatNotify(@Body Map<String,String> body);

    /** 福利中心 分组任务列表  */
    @GET("/api/v3/welfare/tasks/group")
    HongBaoInfoWithGroupApiBean getTasksWithGroup();

    /** 福利中心 签到状态和剩余代金券  */
    @GET("/api/v3/welfare/coupon_red")
    WelfareCouponRedApiBean getWelfareCouponRed();

    /** 福利中心 签到  */
    @POST("/api/v3/welfare/checkin")
    WelfareCheckinResponseApiBean sign();




    /** 绑定微信  */
    @POST("/api/v3/account/third_party/bind")
    BaseApiBean bindWechat(@Body Map<String,String> body);

    /** 解绑微信  */
    @POST("/api/v3/account/third_party/unbind")
    BaseApiBean unBindWechat(@Body Map<String,String> body);





    /** 广发授权检查  */
    @POST("/api/v2/gf/auth/check")
    OpenGuangfaAccountApiBean getAuth(@Body Map<String,String> body);

    /** 广发账户解锁  */
    @POST("/api/v2/gf/account/unlock")
    UnlockAccountBean getUnlockAccountUrl();

    /** 获取银行列表  */
    @GET("/api/v2/banks")
    BankListApiBean getBankList(@QueryMap Map<String,String> query);

    /** 获取用户银行卡列表  */
    @GET("/api/v2/bankcards")
    BankCardApiBean getBankCardList(@QueryMap Map<String,String> query);

    /** 解绑前查询银行卡状态  */
    @GET("/api/v2/bankcards/{bankcard_id}/unbind_info")
    PreBankApiBean bankUnbindInfo(@Path("bankcard_id") String bankCardId);

    /** 银行卡审核记录  */
    @GET("/api/v2/bankcards/{bankcard_id}/audit")
    BankCardsAuditRecordApiBean getBankCardsAuditRecord(@Path("bankcard_id") String bankCardId);

    /** 银行卡所属合作方  */
    @GET("/api/v2/bankcards/{bankcard_id}/partner")
    PartnerApiBean getPartner(@Path("bankcard_id") String bankCardId);

    /** 合作方绑定的银行卡  */
    @GET("/api/v2/bankcards/partner/{partner}")
    BankForCreateApiBean getHengfengPartner(@Path("partner") String partner);

    /** 解绑银行卡  */
    @POST("/api/v2/bankcards/unbind")
    SuccessBean unBindBank(@Body Map<String,String> body);


    /** v2 绑定银行卡 广发后台添加 */
    @POST("/api/v2/gf/bankcard/bind")
    BaseApiBean gfBindBankCard(@Body Map<String,String> body);


    /** v3 适配老版绑定信息 */
    @GET("/api/v3/bankcards/check_card_number")
    GHAddBankInfoApiBean getAddBankInfo(@QueryMap Map<String,String> body);

    /** v3 绑定银行卡 广发 */
    @POST("/api/v3/bankcards")
    BaseApiBean addBank(@Body Map<String,String> body);



    /** v3 银行卡管理列表 */
    @GET("/api/v3/bankcards")
    BankMangerApiBean getMangerBank();

    /** v3 按业务查询银行卡列表 */
    @GET("/api/v3/bankcards/by_business_code")
    ChangBankInfoApiBean getChangeBankCardList(@QueryMap Map<String,String> query);

    /** v3 支持的银行列表 */
    @GET("/api/v3/business/banks")
    GHSupportBankApiBean getSupporyBank(@QueryMap Map<String,String> query);

    /** v3 查询广发设置的银行卡业务信息 */
    @GET("/api/v3/bankcards/{bankcard_id}/binding")
    GHBankBusinessApiBean getBankBusiness(@Path("bankcard_id") String bankCardId);

    /** v3 设置绑定业务 */
    @POST("/api/v3/bankcards/binding")
    BaseApiBean setBankPhone(@Body Map<String,?> body);

    /** v3 解绑业务 */
    @POST("/api/v3/bankcards/binding/unbind")
    BaseApiBean setUnBindBank(@Body Map<String,String> body);


    /** 用户的银行卡列表  */
    @GET("/api/v1/profile/bankcards")
    BanksForUserApiBean getBanksCardList();

    /** 省份列表  */
    @GET("/api/v1/data/division/{version}/provinces")
    ProvincesOrCitysApiBean getProvinces(@Path("version") String version);

    /** 城市列表  */
    @GET("/api/v1/data/division/{version}/{province_id}/prefectures")
    ProvincesOrCitysApiBean getCitys(@Path("version") String version, @Path("province_id") String provinceId);

    /** 获取个人信息  */
    @GET("/api/v1/profile/mine")
    ProfileBeanApiBean getProfileMine();

    /** 获取资金流水  */
    @GET("/api/v2/balance/deals")
    IncomeAndExpenditureApiBean getIncomeAndExpenditure(@QueryMap Map<String,String> body);

    /** 账户余额  */
    @GET("/api/v2/balance/mine")
    HengFengAccountHeaderApiBean getMineBalance();

    /** 交易余额  */
    @GET("/api/v3/trade/balance")
    BanlanceApiBean getBanlance();

    /** 余额提现  */
    @POST("/api/v2/balance/withdraw")
    WithdrawApiBean withdraw(@Body Map<String,String> body);

    /** 提现信息  */
    @GET("/api/v2/balance/withdraw/info")
    MineWithdrawApiBean getMineWithdraw();

    /** 开户验证码  */
    @POST("/api/v2/balance/account/open/sms")
    HengfengOpenAccountSmsApiBean getAccountOpenSmsCode(@Body Map<String,String> body);

    /** 开户  */
    @POST("/api/v2/balance/account/open")
    SuccessBean getOpenAccount(@Body Map<String,String> body);

    /** 充值限额  */
    @GET("/api/v2/balance/recharge/limit")
    HengFengRechargeLimitApiBean getRechargeLimit();

    /** 充值验证码  */
    @POST("/api/v2/balance/recharge/sms")
    HengfengOpenAccountSmsApiBean getReChargeSms(@Body Map<String,String> body);

    /** 充值  */
    @POST("/api/v2/balance/recharge")
    HengFengReChargeCodeApiBean getReCharge(@Body Map<String,String> body);

    /** 获取认购赎回红包流水  */
    @GET("/api/v3/welfare/red_packets/deals")
    RedPacketDealsApiBean getRedPacketDeals(@QueryMap Map<String,String> body);

    /** 获取回款记录  */
    @GET("/api/v2/orders/wait_back_list")
    WaitBackListApiBean getWaitBackList(@QueryMap Map<String,String> body);

    /** 获取首页数据:总资产 七日年化等  */
    @GET("/api/v2/assets/wallet/tabs")
    MineWalletTabApiBean getMineWalletTab();


    /** 获取昨日收益详情  */
    @GET("/api/v2/profits/{uid}/ms")
    YesterdayGainsApiBean getYesterdayGainsMSRecord(@Path("uid") int uid);

    /** 获取昨日收益详情  */
    @GET("/api/v2/profits/{uid}/sxb")
    YesterdayGainsApiBean getYesterdayGainsSXBRecord(@Path("uid") int uid,@QueryMap Map<String,String> query);

    /** 获取支付的参数  */
    @POST("/api/v3/trade/savings/order")
    PayOrderBean createOrder(@Body Map<String,String> body);

    /** 兑换码兑换  */
    @POST("/api/v2/redeemcode/code")
    WelfareApiBean redemptionCode(@Body Map<String,String> body);

    /** 支付订单验证  */
    @POST("/api/v3/trade/savings/order/{order_id}/verify")
    PayOrderBean payOrder(@Path("order_id") String orderId,@Body Map<String,String> body);

    /** 获取对应产品的红包列表  */
    @GET("/api/v1/welfare/red-packets/record")
    RedRecordApiBean getRedRecord(@QueryMap Map<String,String> body);

    /** 获取对应产品的券可用那个红包  */
    @GET("/api/v1/welfare/savings/coupon/{product_id}")
    OrderCouponApiBean getOrderCouponBean(@Path("product_id") String id, @QueryMap Map<String,String> query);

    /** 获取对应产品的券可用那个红包 结合钱包组合认购新接口 */
    @GET("/api/v1/welfare/savings/coupon/{product_id}/{wrapped_product_id}")
    OrderCouponApiBean getOrderCouponBean(@Path("product_id") String id,
                                          @Path("wrapped_product_id") String wrappedId,
                                          @QueryMap Map<String,String> query);

    /** 新获取对应产品的券可用那个红包 */
    @GET("/api/v3/trade/welfare/{product_id}")
    NewOrderCouponApiBean getNewOrderCouponBean(@Path("product_id") String id, @QueryMap Map<String,String> query);

    /** 赎回是否可用券加息 */
    @GET("/api/v2/products/savings/coupon/{coupon_id}")
    AvailableCouponHoarderApiBean getAvailableHoarder(@Path("coupon_id") String couponId);

    /** 获取券  */
    @POST("/api/v2/awards/receive")
    BaseApiBean receiveAward(@Body Map<String,String> body);

    /** 奖励列表  */
    @GET("/api/v2/awards")
    AwardsApiBean getAwards();

    /** 获取红包和活动列表  */
    @GET("/api/v1/welfare/mine/red-packets")
    RedPacketApiBean getRedPacket();

    /** 获取我的任务列表  */
    @GET("/api/v3/welfare/tasks/mine")
    MineTaskApiBean getMineTask(@QueryMap Map<String,String> query);

    /** 任务提醒  */
    @GET("/api/v3/welfare/tasks/remind")
    MyReMindApiBean getMineReMind();

    /** 领取任务奖励  */
    @POST("/api/v2/tasks/receive_award")
    ReceiveAwardApiBean getReceiveAward(@Body Map<String,String> query);

    /** 我的红包  */
    @GET("/api/v3/welfare/red_packets/mine")
    MyRedApiBean getMineRed();

    /** 领取红包  */
    @POST("/api/v2/awards/receive_red_package")
    ReceiveRedPackageApiBean getReceiveRedPackage(@Body Map<String,String> body);

    /** 获取广告位广告  */
    @GET("/api/v2/adverts/{position_code}")
    AdvertsApiBean getAdverts(@Path("position_code")String positionCode);

    /** 广告标记为已读 */
    @POST("/api/v1/advert/mark")
    AdvertApiBean setMarkedAsRead(@Body Map<String,String> body);

    /** 支付成功页广告 */
    @GET("/api/v2/adverts/ad_pay_success")
    AdvertsApiBean getPaySuccessAd(@QueryMap Map<String,String> body);

    /** 获取起息日 */
    @POST("/api/v1/savings/zw/value-date/")
    ValueDateApiBean getValueDate(@Body Map<String,String> body);

    /** 是否有消息通知 */
    @GET("/api/v2/notify/new/message")
    NewNotificationApiBean getHasNewNotification();

    /** 消息列表 */
    @GET("/api/v2/notify/messages")
    MessagesRecordApiBean getMessageList(@QueryMap Map<String,String> body);

    /** 标记全部已读 */
    @POST("/api/v2/notify/read_all")
    BaseApiBean setAllMessageRead();

    /** 单个已读 */
    @POST("/api/v2/notify/read")
    BaseApiBean setMessageRead(@Body Map<String,String> body);

    /** 推荐卡片 */
    @GET("/cms_proxy/api/v1/dc/cards/recommend")
    CardRecommendApiBean getCardRecommend(@QueryMap Map<String,String> body);

    /** 现金管理银行列表 */
    @GET("/api/v2/jijindou/bankcard")
    CashTreasureBankApiBean getCashFundBanks(@QueryMap Map<String,String> body);

    /** 现金管理持仓 */
    @GET("/api/v2/jijindou/super_cash_fund/mine")
    CashTreasureFundApiBean getCashTreasureMine();

    /** 现金管理交易记录 */
    @GET("/api/v2/jijindou/trade/deals")
    CashTreasureRecordApiBean getCashTreasureDeals(@QueryMap Map<String,String> body);

    /** 定投验证码 */
    @POST("/api/v2/jijindou/trade/aip/sms")
    BaseApiBean getCashInvestSms(@Body Map<String,String> body);

    /** 现金管理购买 */
    @POST("/api/v2/jijindou/trade/buy")
    CashTreasurePurchaseFinishApiBean buyCashTreasure(@Body Map<String,String> body);

    /** 现金管理赎回 */
    @POST("/api/v2/jijindou/trade/redeem")
    CashTreasurePurchaseFinishApiBean redeemCashTreasure(@Body Map<String,String> body);

    /** 重置广发密码 */
    @POST("/api/v2/gf/passwd/reset")
    BaseApiBean resetGuangfaPassword();

    /** 合并广发账号 */
    @POST("/api/v2/gf/account/merge_yx")
    BaseApiBean mergeYXAccount();

    /** 广发合并账户信息 */
    @GET("/api/v2/gf/account/merge_info")
    MergeAccountApiBean getMergeAccountInfo();

    /** 卡片标记已读 */
    @POST("/cms_proxy/api/v1/dc/cards/{card_id}/set_read")
    BaseApiBean setRead(@Path("card_id") int id, @QueryMap Map<String,String> body);

    /** 解锁奖励  */
    @POST("/api/v2/orders/unlock_bonus")
    SuccessBean unlockBonus(@Body Map<String,String> body);

    /** v2 获取认购组合  */
    @GET("/api/v2/mine/asset/group")
    AssetGroupApiBean getAssetGroup();

    /** v2 获取钱包详情  */
    @GET("/api/v2/mine/asset/fund")
    AssetFundApiBean getAssetFund();

    /** v2 资产概况  */
    @GET("/api/v2/mine/asset_profile")
    AssetProfileApiBean getAsset();

    /** v2 资产简要信息  */
    @GET("/api/v2/mine/asset/simple")
    AssetProfileApiBean getMineAsset();

    /****** 稳妥宝****/
    /** v2 获取钱包详情  */
    @GET("/api/v2/assets/sxb")
    AssetSxbApiBean getAssetSxb();

    /** 预赎回  */
    @GET("/api/v1/savings/pre_redeem/{product_id}")
    SxbPreRedeemApiBean getPreRedeem(@Path("product_id") String productId);

    /** 获取合作方产品列表  */
    @GET("/api/v1/savings/products")
    ProductsApiBean getProducts(@Query("partner") ArrayList<String> name);

    /** 合作方授权  */
    @POST("/api/v1/savings/{partner}/auth")
    BindProductUserApiBean bindProductUser(@Path("partner") String partner);

    /** 稳妥宝订单 */
    @GET("/api/v1/savings/sxb/orders")
    SxbOrderApiBean getSxbOrder(@QueryMap Map<String,String> body);

    /** 钱包转入  */
    @POST("/api/v1/wallet/deposit")
    PayPurseApiBean savePurse(@Body Map<String,String> body);

    /** 钱包转出  */
    @POST("/api/v1/wallet/withdraw")
    PayPurseApiBean movePurse(@Body Map<String,String> body);

    /** 钱包收益列表  */
    @GET("/api/v1/wallet/mine/profit")
    ProfitListApiBean getProfitList(@QueryMap Map<String,String> query);

    /** 钱包年化收益明细  */
    @GET("/api/v1/wallet/dashboard/annual-rates")
    PurseDetailedListForAnnualRatesApiBean getPurseDetailedList(@QueryMap Map<String,String> query);

    /** 稳妥宝赎回  */
    @POST("/api/v1/savings/redeem")
    MoveSxbApiBean moveSxb(@Body Map<String,String> body);

    /** 投资设置界面  */
    @GET("/api/v3/pre_check/todo_list")
    InvestSecuritySettingApiBean getPreCheckTodoList(@QueryMap Map<String,String> query);

    /** 福利特权  */
    @GET("/api/v2/welfare/coupons")
    WelfareCouponsApiBean getCouponsList(@QueryMap Map<String,String> query);

    /** 定投详情信息  */
    @GET("/api/v3/welfare/savings_monthly/info")
    MonthInfoBean getMonthInfo();

    /** 领取月度福利  */
    @POST("/api/v3/welfare/savings_monthly/receive")
    BaseApiBean getMonthRecrive();

    /** 获取会员购买链接 */
    @POST("/planet-proxy/api/v1/vip/buy")
    VipBuyApiBean getVipBuyUrl(@Body Map<String,Object> body);

    /** 我的保险 */
    @GET("/ins_proxy/api/v1/mine")
    MyInsApiBean getMyIns();


    /****** 注册 七牛头像****/
    /** v2 七牛头像  */
    @GET("/api/v2/upload/sign")
    QiNiuSignApiBean getQiNiuSign();

    /** v2 用户签到 */
    @POST("/api/v2/checkin/welfare/redpackets")
    SignApiBean getSign();


    /****** 积分商城****/
    /** v2 积分签到 */
    @POST("/api/v2/points/checkin")
    CheckinResponseApiBean checkin();

    /** v2 我的积分 */
    @GET("/api/v2/points/mine")
    MyPointApiBean getMyPoint();

    /** v2 积分记录 */
    @GET("/api/v2/points/records")
    PointsRecordApiBean getPointsRecord(@QueryMap Map<String,String> query);

    /** v2 积分兑换 */
    @POST("/api/v2/exchange_goods/redeem")
    RedeemGoodsApiBean redeemProduct(@Body Map<String,String> body);


    /** v2 基金注册 **/
    /** v2 添加银行卡 **/
    @POST("/api/v2/jijindou/bankcard/add")
    FundAddBankApiBean fundAccountAdd(@Body Map<String,String> body);

    /** v2 添加银行卡验证码 **/
    @POST("/api/v2/jijindou/bankcard/add/sms")
    OpenFundSmsApiBean getAddFundSms(@Body Map<String,String> body);

    /** v2 开户 **/
    @POST("/api/v2/jijindou/account/open")
    BaseApiBean fundAccountOpen(@Body Map<String,String> body);

    /** v2 开户并设置定投 **/
    @POST("/api/v2/jijindou/account/open/aip")
    BaseApiBean fundAccountOpenAutoInvest(@Body Map<String,String> body);


    /** v2 基金签约 **/

    /** v2 基金签约验证码 **/
    @POST("/api/v2/jijindou/account/open/sms")
    OpenFundSmsApiBean getOpenFundSms(@Body Map<String,String> body);

    /** v2 基金动态列表 **/
    @GET("/api/v2/jijindou/info/{fof_code}/news")
    FundDynamicApiBean getFundDynamicList(@Path("fof_code") String code, @QueryMap Map<String,Integer> query);

    /** v2 获取授权 **/
    @POST("/api/v2/jijindou/authorize")
    BaseApiBean fundBindAuthorize();


    /** v2 基金交易 **/

    /** v2 基金账户信息 **/
    @GET("/api/v2/jijindou/account/me")
    FundAccoutApiBean getFundAccountInfo();

    /** v3 提前验证 **/
    @GET("/api/v3/jijindou/trade/check/account")
    CheckFundPasswordApiBean checkFundPassword();

    /** v2 基金持仓 **/
    @GET("/api/v2/jijindou/trade/{product_code}/mine")
    FundPositionApiBean getFundPosition(@Path("product_code") String code);

    /** v2 单只基金资产 **/
    @GET("/api/v2/jijindou/funds/{fund_code}/assets")
    FundAssetsApiBean getFundAssets(@Path("fund_code") String code);

    /** v2 我的组合基金 **/
    @GET("/api/v2/jijindou/fund/mine")
    MineFundPlanApiBean getMineFundPlan();

    /** v2 组合基金持仓 **/
    @GET("/api/v2/jijindou/fund/mine/{fof_code}")
    MineFundPlanNewApiBean getMineFof(@Path("fof_code") String code);

    /** v2 小目标持仓 **/
    @GET("/api/v2/jijindou/small_target/{code}/mine")
    MineSmallTargetApiBean getMineSmallTarget(@Path("code") String code);

    /** v2 组合基金赎回 按银行卡分组的基金 **/
    @GET("/api/v2/jijindou/fund/fund_list/{fof_code}")
    FundListBankApiBean getFundList(@Path("fof_code") String code);

    /** v2 组合基金调仓记录 **/
    @GET("/api/v2/jijindou/fund/transfer_record/{fof_code}")
    FundTransferRecordApiBean getFundTransferRecord(@Path("fof_code") String code, @QueryMap Map<String,String> query);

    /** v2 组合基金购买费率 **/
    @GET("/api/v2/jijindou/fund/fee/{fof_code}")
    FundFeeApiBean getFee(@Path("fof_code") String code);

    /** v2 单只基金购买费率 **/
    @GET("/api/v2/jijindou/funds/{fund_code}/fee")
    FundFeeApiBean getFundFee(@Path("fund_code") String code);

    /** v2 基金交易费率 **/
    @GET("/api/v2/jijindou/trade/{product_code}/fee")
    FundFeeApiBean getFee(@Path("product_code") String code, @QueryMap Map<String,String> query);

    /** v2 基金交易确认日期 **/
    @GET("/api/v2/jijindou/trade/{product_code}/confirm_date")
    SMFundPurchaseFinishApiBean getConfirmDate(@Path("product_code") String code, @QueryMap Map<String,String> query);

    /** v2 基金购买 **/
    @POST("/api/v2/orders/buy")
    PayOrderBean buyHengfengProduct(@Body Map<String,String> body);

    /** v2 基金购买验证码 **/
    @POST("/api/v2/jijindou/buy/sms")
    SMFundPurchaseSmsApiBean getPurchaseSms(@Body Map<String,String> body);

    /** v2 基金购买验证码 **/
    @POST("/api/v2/jijindou/buy/sms")
    SMFundPurchaseSmsApiBean getPurchaseSms();

    /** v2 组合基金购买验证码 **/
    @POST("/api/v2/jijindou/fund/buy/sms")
    BaseApiBean getFundPurchaseSms();

    /** v2 组合基金购买 **/
    @POST("/api/v2/jijindou/fund/buy")
    FundSuperPurchaseApiBean FundBuy(@Body Map<String,String> body);

    /** v2 购买确认日期 **/
    @GET("/api/v2/jijindou/confirm_date")
    SMFundPurchaseFinishApiBean getFinishTime();

    /** v2 单只基金购买确认日期 **/
    @GET("/api/v2/jijindou/funds/{fund_code}/confirm_date")
    SMFundPurchaseFinishApiBean getFundFinishTime(@Path("fund_code") String code);

    /** v2 基金分红记录 **/
    @GET("/api/v2/jijindou/dividends")
    SMFundBonusRecordApiBean getSMFundBonusRecord(@QueryMap Map<String,String> body);


    /** v2 基金赎回页面之银行卡列表 **/
    @GET("/api/v2/jijindou/bankcards/mine")
    FundSelectBankApiBean getFundSelectBanks();


    /** v2 基金赎回验证码 **/
    @POST("/api/v2/jijindou/fund/redeem/sms")
    FundRedeemSmsApiBean getFundRedeemSms(@Body Map<String,String> body);

    /** v2 基金赎回验证码 **/
    @POST("/api/v2/jijindou/fund/redeem/sms")
    FundRedeemSmsApiBean getFundRedeemSms();

    /** v2 组合基金赎回 **/
    @POST("/api/v2/jijindou/fund/redeem")
    FundSuperRedeemApiBean FundRedeem(@Body Map<String,String> body);

    /** v2 基金赎回 **/
    @POST("/api/v2/jijindou/redeem")
    SMFundRedeemApiBean SMFundRedeem(@Body Map<String,String> body);

    /** v2 基金赎回提交验证码 **/
    @POST("/api/v2/jijindou/redeem/sms")
    BaseApiBean getSMFundRedeemSms(@Body Map<String,String> body);

    /** v2 基金赎回提交验证码 **/
    @POST("/api/v2/jijindou/redeem/sms")
    BaseApiBean getSMFundRedeemSms();

    /** v2 单笔购买 **/
    @POST("/api/v2/jijindou/buy")
    SMFundSinglePurchaseBuyApiBean getSingleBuy(@Body Map<String,String> body);

    /** v2 微笑定投 **/
    /** v2 定投计划购买费率 **/
    @GET("/api/v2/jijindou/plan/fee")
    SMFundPurchaseFeeApiBean getBuyFee(@QueryMap Map<String,String> query);

    /** v2 定投计划购买 **/
    @POST("/api/v2/jijindou/plan/buy")
    CashTreasurePurchaseFinishApiBean getBuy(@Body Map<String,String> body);

    /** v2 定投计划补投信息 **/
    @GET("/api/v2/jijindou/plan/part/info")
    SMFundPartInfoApiBean getSMFundPartInfo();

    /** v2 定投计划补投 **/
    @POST("/api/v2/jijindou/plan/part/buy")
    SMFundPurchaseBuyApiBean getPartBuy(@Body Map<String,String> body);

    /** v2 我的定投计划 **/
    @GET("/api/v2/jijindou/plan/mine")
    SMFundMyFundDetailApiBean getMySMFundDetail();

    /** v2 定投扣款信息 **/
    @GET("/api/v2/jijindou/plan/schedule")
    ScheduleInfoApiBean getScheduleInfo();

    /** v2 设置定投 **/
    @POST("/api/v2/jijindou/plan/aip")
    BaseApiBean setSMFundAutoInvest(@Body Map<String,String> body);

    /** v2 定投验证码 **/
    @POST("/api/v2/jijindou/plan/aip/sms")
    BaseApiBean getSMFundAutoInvest(@Body Map<String,String> body);

    /** v2 暂停定投 **/
    @POST("/api/v2/jijindou/plan/aip/pause")
    BaseApiBean pauseAutoInvest(@Body Map<String,String> body);

    /** v2 撤单 **/
    @POST("/api/v3/jijindou/trade/deals/cancel")
    TradeCancelApiBean revokeFundOrder(@Body Map<String,String> body);


    /** v3 基金首页V3 **/
    /** 分红方式设置 **/
    @POST("/api/v2/jijindou/dividend_type/change")
    BaseApiBean changeDividendType(@Body Map<String,String> body);

    /** v3 基金投资信息 **/
    @GET("/api/v2/jijindou/trade/aip_list/{fund_code}")
    InvestmentManagementApiBean getInvestInfo(@Path("fund_code") String code);


    /** v3 基金投资设置 **/
    @POST("/api/v2/jijindou/trade/aip/setting")
    InvestSettingApiBean getInvestSetting(@Body Map<String,?> body);


    /** v3 暂停定投 **/
    @POST("/api/v3/jijindou/trade/aip/pause")
    BaseApiBean pauseFundInvest(@Body Map<String,String> body);


    /** v3  恢复定投 **/
    @POST("/api/v3/jijindou/trade/aip/resume")
    BaseApiBean recoveryFundInvest(@Body Map<String,String> body);

    /** v3  电子签章 **/
    @GET("/api/v3/esign/sign")
    BaseApiBean getEsign();

    /** v3  风险测评检查 **/
    @GET("/api/v2/jijindou/risk/check")
    RiskInfoApiBean getRiskInfo(@QueryMap Map<String,String> body);


    /** 基金银行列表 **/
    @GET("/api/v2/banks")
    SMFundAddBankApiBean getJidBank(@QueryMap Map<String,String> body);


    /** v3 第三方状态查询 **/
    @GET("/api/v3/account/third_party/list")
    ThirdPartyApiBean getThirdParty();

    /** v3 绑卡信息 **/
    @GET("/api/v2/jijindou/bankcards/binding")
    SMFundPurchaseBindBankCardApiBean getBindingBank(@QueryMap Map<String,String> body);

    /** v3 点击申购前查询配置 **/
    @GET("/api/v3/reinvest/product_config")
    ReinvestProductsBean getProductConfig(@QueryMap Map<String,String> body);

    /** v3  获取栏目卡片 **/
    @GET("/cms_proxy/api/v1/dc/dicts/{dict_id}/cards")
    DictsCardApiBean getDictsCard(@Path("dict_id") String id);

    /** v3 点击关注 **/
    @POST("/cms_proxy/api/v1/dc/subscriptions")
    BaseApiBean subscriptDicts(@Body Map<String, ArrayList<String>> body);


    /** v3  获取我关注的栏目 **/
    @GET("/cms_proxy/api/v1/dc/subscriptions/mine")
    DictsApiBean getMineDicts();


    /** v3  获取全部栏目分组 **/
    @GET("/cms_proxy/api/v1/dc/dicts/group")
    DictsGroupApiBean getDictsGroup();


    /** v3  获取阅读栏目 **/
    @GET("/cms_proxy/api/v1/dc/dicts/reading")
    ReadingDictsApiBean getReadingDicts();


    /** v3  点亮彩蛋 **/
    @POST("/cms_proxy/api/v1/dc/cards/{card_id}/set_egg_explode")
    BaseApiBean setEggExplode(@Path("card_id") int id);

    /** v3  分享广告 **/
    @GET("/api/v2/adverts/daily_card_share")
    AdvertsApiBean getShareAd();


    /** v3  货币基金收益 **/
    @GET("/api/v2/jijindou/fund/money_fund/mine")
    MyWalletFundApiBean getMyWalletFund();

    /** v3  万份收益 **/
    @GET("/api/v2/jijindou/fund/money_fund/yield")
    TenThousandApiBean getTenThousandList(@QueryMap Map<String,String> query);

    /** 货币基金升级 **/
    @POST("/api/v2/jijindou/trade/money-fund/upgrade")
    BaseApiBean upgradeMoneyFund();


    /** v3  货币基金交易记录 **/
    @GET("/api/v2/jijindou/fund/money_fund/deals")
    PurseRecordApiBean getPurseRecordList(@QueryMap Map<String,String> query);


    /** v3  定期重投 **/
    @GET("/api/v3/trade/deals/{deal_id}/reinvest")
    ReinvestDetailBean getReinvestDetail(@Path("deal_id") String id);

    /** v3  推送点击上报 **/
    @POST("/api/v1/pusher/sensible_push/inform_clicked")
    PushApiBean clickInformPush(@Body Map<String,String> body);

    /** v3  设备绑定 **/
    @POST("/api/v1/pusher/device/claim")
    PushApiBean deviceClaim(@Body Map<String,String> body);

    /** v3  推送接收上报 **/
    @POST("/api/v1/pusher/sensible_push/inform_received")
    PushApiBean receivrdInformPush(@Body Map<String,String> body);

    /** v3  设备休眠 **/
    @POST("/api/v1/pusher/device/sleep")
    PushApiBean deviceSleep(@Body Map<String,String> body, @Header("Authorization") String token);


    /** v3  购买推荐配置 **/
    @GET("/api/v3/reinvest/product_config/buy_recommend")
    ReinvestProductsBean getBuyRecommend(@QueryMap Map<String,String> body);

    /** v3  升级推荐配置 **/
    @GET("/api/v3/reinvest/product_config/upgrade_recommend")
    ReinvestConfigBean getUpgradeRecommend(@QueryMap Map<String,String> body);


    /** v3  基金重投保存 **/
    @POST("/api/v3/reinvest/save")
    ReinvestSaveApiBean reinvestSave(@Body Map<String,String> body);

    /** v3  基金重投记录 **/
    @GET("/api/v2/orders/reinvest")
    ReinvestOrderApiBean getReinvestOrders(@QueryMap Map<String,String> body);

    /** v3  定期订单 **/
    @GET("/api/v1/savings/orders")
    SavingOrdersApiBean getSavingOrder(@QueryMap Map<String,String> body);

    /** v3 回款订单列表 **/
    @GET("/api/v2/orders/refunds")
    OrderRecordApiBean getSOrderList(@QueryMap Map<String,String> body);


    /** v3 回款订单详情 **/
    @GET("/api/v2/orders/refunds/{order_id}")
    PayOrderBean getSavingOrderDetail(@Path("order_id") String id,@QueryMap Map<String,String> body);

    /** v3 交易订单列表 **/
    @GET("/api/v3/trade/orders")
    SaveRecordApiBean getSavingOrderList(@QueryMap Map<String,String> body);

}
