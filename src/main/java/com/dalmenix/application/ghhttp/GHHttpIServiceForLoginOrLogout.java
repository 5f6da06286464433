/*
 * Declares the app's HTTP endpoints as annotated interface methods. They cover news notices,
 * homepage content, service plans, fund details and charts, insurance, and subscription messages.
 * Each method pairs a verb annotation (@GET or @POST) and a relative path with the response bean
 * type the caller receives. A @Path argument fills the {name} placeholder of the same name, a
 * @QueryMap map supplies query parameters, and a @Body map supplies the POST payload. The
 * interface holds no state and declares no call order. What a call actually sends depends on
 * whatever implements it through the framework's http annotations.
 */
package com.dalmenix.application.ghhttp;

import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AssetGroupSimpleApiBean;
import com.dalmenix.application.ghapibean.BannerResponseApiBean;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.BulletinResponseApiBean;
import com.dalmenix.application.ghapibean.CashTreasureDetailApiBean;
import com.dalmenix.application.ghapibean.CashTreasureHistoryProfitApiBean;
import com.dalmenix.application.ghapibean.DashBoardApiBean;
import com.dalmenix.application.ghapibean.DictsApiBean;
import com.dalmenix.application.ghapibean.FinancialClassApiBean;
import com.dalmenix.application.ghapibean.FreshManGuideApiBean;
import com.dalmenix.application.ghapibean.FundChartGraphApiBean;
import com.dalmenix.application.ghapibean.FundDetailsApiBean;
import com.dalmenix.application.ghapibean.FundDetalisDividendOrSplitApiBean;
import com.dalmenix.application.ghapibean.FundDetalisInfoBean;
import com.dalmenix.application.ghapibean.FundDetalisManagerApiBean;
import com.dalmenix.application.ghapibean.FundDetalisStockApiBean;
import com.dalmenix.application.ghapibean.FundInvestApiBean;
import com.dalmenix.application.ghapibean.FundPlanApiBean;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.FundProductListApiBean;
import com.dalmenix.application.ghapibean.GHFundDetailsApiBean;
import com.dalmenix.application.ghapibean.GroupServiceApiBean;
import com.dalmenix.application.ghapibean.HengFengProductApiBean;
import com.dalmenix.application.ghapibean.HistoryWortyApiBean;
import com.dalmenix.application.ghapibean.HoarderProductApiBean;
import com.dalmenix.application.ghapibean.HomeListTabApiBean;
import com.dalmenix.application.ghapibean.HomeTabCategoryApiBean;
import com.dalmenix.application.ghapibean.HotFundApiBean;
import com.dalmenix.application.ghapibean.InformsApiBean;
import com.dalmenix.application.ghapibean.InformsHasRedDotApiBean;
import com.dalmenix.application.ghapibean.InsSwitchApiBean;
import com.dalmenix.application.ghapibean.InsuranceApiBean;
import com.dalmenix.application.ghapibean.InsuranceCategoryApiBean;
import com.dalmenix.application.ghapibean.InsuranceH5ApiBean;
import com.dalmenix.application.ghapibean.InsuranceProductApiBean;
import com.dalmenix.application.ghapibean.IntegralProductsApiBean;
import com.dalmenix.application.ghapibean.OperationsPopApiBean;
import com.dalmenix.application.ghapibean.PerformanRankingApiBean;
import com.dalmenix.application.ghapibean.PopUpApiBean;
import com.dalmenix.application.ghapibean.ProductTabApiBean;
import com.dalmenix.application.ghapibean.RecmmendNotifyApiBean;
import com.dalmenix.application.ghapibean.RecommendFlowCardApiBean;
import com.dalmenix.application.ghapibean.RecommendPlanApiBean;
import com.dalmenix.application.ghapibean.RecommendProductsApiBean;
import com.dalmenix.application.ghapibean.RecommendVipProductApiBean;
import com.dalmenix.application.ghapibean.RecommendationApiBean;
import com.dalmenix.application.ghapibean.SMFundBonusTypeApiBean;
import com.dalmenix.application.ghapibean.SavingProductApiBean;
import com.dalmenix.application.ghapibean.SearchFundApiBean;
import com.dalmenix.application.ghapibean.ServicePlanBookCountApiBean;
import com.dalmenix.application.ghapibean.ServicePlanBookDetailApiBean;
import com.dalmenix.application.ghapibean.ServicePlanBookIndexApiBean;
import com.dalmenix.application.ghapibean.ServiceSwitchApiBean;
import com.dalmenix.application.ghapibean.SmallTargetDetailApiBean;
import com.dalmenix.application.ghapibean.SmallTargetHistoryApiBean;
import com.dalmenix.application.ghapibean.SmilePlanApiBean;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghapibean.ToolbarApiBean;
import com.dalmenix.framework.modules.http.annotations.Body;
import com.dalmenix.framework.modules.http.annotations.GET;
import com.dalmenix.framework.modules.http.annotations.POST;
import com.dalmenix.framework.modules.http.annotations.Path;
import com.dalmenix.framework.modules.http.annotations.QueryMap;

import java.util.Map;

/**
 * Return types are plain beans, not wrapped call objects, so a caller gets the parsed response
 * directly from the method. Overloads share a name but not always an endpoint. The two getBulletin
 * methods hit the same path, with and without a query map. The two getAdverts methods go to
 * different versions: v2 takes the position code as a path segment, and v3 takes a query map.
 */
public interface GHHttpIServiceForLoginOrLogout {

    /*------新闻资讯------*/
    // 获取资讯消息列表
    @GET("/api/v3/informs")
    InformsApiBean getInforms(@QueryMap Map<String, String> params);

    // 已读置灰
    @POST("/api/v3/informs/read")
    BaseApiBean setInformsRead(@Body Map<String, String> params);

    /**
     * Takes no parameters, so the request carries only what the framework itself adds. It sits
     * under the same /api/v3/informs prefix as getInforms and setInformsRead. Keep the three paths
     * aligned if that prefix moves.
     */
    @GET("/api/v3/informs/has_red_dot")
    InformsHasRedDotApiBean getInformsHasRedDot();

    // 理财小班课列表
    @GET("/api/v2/course/list")
    FinancialClassApiBean getFinancialClass(@QueryMap Map<String, String> params);

    // 头部banner [非人工维护数据]
    @GET("/api/v2/homepage/banner")
    BannerResponseApiBean getBanners(@QueryMap Map<String, ?> params);

    // 首页公告
    @GET("/api/v2/homepage/bulletin")
    BulletinResponseApiBean getBulletin(@QueryMap Map<String, String> params);

    // 首页公告 不带参数
    @GET("/api/v2/homepage/bulletin")
    BulletinResponseApiBean getBulletin();

    // 通知 / 公告
    @GET("/api/v2/notify/homepage")
    RecmmendNotifyApiBean getNotify(@QueryMap Map<String, String> params);

    // 首页推荐计划
    @GET("/api/v2/homepage/info")
    RecommendPlanApiBean getRecommendPlan();

    // 新手引导
    @GET("/api/v2/homepage/freshman_guide")
    FreshManGuideApiBean getFreshManGuide();

    // 首页微笑计划
    @GET("/api/v2/jijindou/plan/product")
    SmilePlanApiBean getSmilePlan();

    // [新手专享] 和 [高收益产品]
    @GET("/api/v2/products/recommend/special/list")
    RecommendVipProductApiBean getRecommendcard();

    // 推荐产品
    @GET("/api/v2/products/recommendation")
    RecommendationApiBean getRecommendProduct();

    // 首页推荐产品列表
    @GET("/api/v2/products/recommend")
    RecommendProductsApiBean getProductRecommend();

    // [新手专享] 更多产品
    @GET("/api/v2/products/newcomer/detail")
    HoarderProductApiBean getNewComerProduct();

    // 通用资讯，类型：产品相关/服务相关/运维相关,等等
    @GET("/api/v2/adverts/{position_code}")
    AdvertsApiBean getAdverts(@Path("position_code") String position_code);

    // 通用资讯，类型：产品相关/服务相关/运维相关,等等
    @GET("/api/v3/adverts")
    AdvertsApiBean getAdverts(@QueryMap Map<String, String> params);

    // 服务栏目基金产品列表
    @GET("/api/v2/products/fund")
    FundProductListApiBean getFundProductList();

    /**
     * Parameterless group lookup under /api/v2/services. It sits beside getServiceSwitch, which
     * uses the same prefix and likewise takes nothing. Changing the prefix for one and not the
     * other would split the service column across two bases.
     */
    @GET("/api/v2/services/group")
    GroupServiceApiBean getGroupService();

    // 服务栏目开关
    @GET("/api/v2/services/switch")
    ServiceSwitchApiBean getServiceSwitch();

    // 保险分类
    @GET("/ins_proxy/api/v1/categories")
    InsuranceCategoryApiBean getInsuranceCategory();

    // 保险入口开关
    @GET("/ins_proxy/api/v1/switch")
    InsSwitchApiBean getInsSwitch();

    /*----首页弹窗-----*/
    @GET("/api/v1/advert/show")
    PopUpApiBean getAdvertShow();

    /*----Advert弹窗已经点过拉 -----*/
    @POST("/api/v1/advert/mark")
    BaseApiBean setAdvertsMark(@Body Map<String, String> params);


    /*----企划管理----*/
    @GET("/pb/api/user")
    ServicePlanBookIndexApiBean getServicePlanIndex();

    @GET("/pb/api/planning/{id}")
    ServicePlanBookDetailApiBean getServicePlanDetail(@Path("id") String id);

    /**
     * Third plan-book call on the /pb/api base, alongside getServicePlanIndex and
     * getServicePlanDetail. It takes no parameters and returns only the count bean, so it can be
     * called without first loading the index or a detail.
     */
    @GET("/pb/api/app/home")
    ServicePlanBookCountApiBean getServicePlanCount();

    /*------基金账户----*/
    //获取稳健投信息 /jijindou/v2
    @GET("/api/v2/jijindou/fund/product/{fof_code}")
    FundPlanApiBean getFundPlanApiBean(@Path("fof_code") String fofcode);

    // 07、获取多投Fof折线图 /jijindou/v2
    @GET("/api/v2/jijindou/fund/graph/{fof_code}")
    FundChartGraphApiBean getGraphForPlan(@Path("fof_code") String fof_code, @QueryMap Map<String, String> params);

    // 获取回撤曲线 稳健投
    @GET("/api/v2/jijindou/fund/loss_graph/{fof_code}")
    FundChartGraphApiBean getGraphForLoss(@Path("fof_code") String fof_code, @QueryMap Map<String, String> params);

    //基金投资组合接口
    @GET("/api/v2/jijindou/fund/invest_fund/{fof_code}")
    FundInvestApiBean getFundInvest(@Path("fof_code") String fof_code);

    //获取 历史预估/历史净值 获取7日折线图
    @GET("/api/v2/jijindou/fund/navlist")
    FundPositionHistoryWortyApiBean getPositionHistoryWorty(@QueryMap Map<String, String> params);

    // 07 获取7日折线图
    @GET("/api/v2/jijindou/info/{fund_code}/trade_graph")
    FundChartGraphApiBean get7DayFundChartGraph(@Path("fund_code") String fund_code, @QueryMap Map<String, String> params);

    //04、获取代销产品详情
    @GET("/api/v2/jijindou/info/{product_code}/basic")
    FundDetalisInfoBean getFundDetalisInfo(@Path("product_code") String product_code);

    //05、获取基金重仓股票信息
    @GET("/api/v2/jijindou/info/{product_code}/stock")
    FundDetalisStockApiBean getFundStockInfo(@Path("product_code") String product_code);

    //06、获取基金分红/拆分信息
    @GET("/api/v2/jijindou/info/{product_code}/dividend_and_split")
    FundDetalisDividendOrSplitApiBean getFundSplitInfo(@Path("product_code") String product_code);

    //查询经理人接口
    @GET("/api/v2/jijindou/info/{product_code}/managers")
    FundDetalisManagerApiBean getFundMangerInfo(@Path("product_code") String product_code);

    //获取收益排行榜
    @GET("/api/v2/jijindou/info/{product_code}/rank")
    PerformanRankingApiBean getFundRank(@Path("product_code") String product_code);

    //07，获取代销产品折线图
    @GET("/api/v2/jijindou/funds/{fund_code}/graph")
    FundChartGraphApiBean getFundChartGraph(@Path("fund_code") String fund_code, @QueryMap Map<String, String> params);

    // 代销产品详情
    @GET("/api/v2/jijindou/funds/{fund_code}/detail")
    FundDetailsApiBean getFundDetails(@Path("fund_code") String fund_code);

    // 分红方式
    @GET("/api/v2/jijindou/dividend_type")
    SMFundBonusTypeApiBean getFundBonusType(@QueryMap Map<String, String> params);

    /**
     * Shares the /api/v2/jijindou/funds/{fund_code} prefix with getFundChartGraph and
     * getFundDetails. The same fund code can therefore drive all three. For example, fund_code
     * "ABC" gives /api/v2/jijindou/funds/ABC/daydata plus the entries of params as query
     * parameters. The response type is HistoryWortyApiBean, not the chart bean that sibling graph
     * calls use.
     */
    @GET("/api/v2/jijindou/funds/{fund_code}/daydata")
    HistoryWortyApiBean getHistoryWorty(@Path("fund_code") String fund_code, @QueryMap Map<String, String> params);

    //08、获取代销产品净值折线图
    @GET("/api/v2/jijindou/info/{fund_code}/graph_nav")
    FundChartGraphApiBean getFundChartGraphNav(@Path("fund_code") String fund_code, @QueryMap Map<String, String> params);

    //88、获取活期宝数据
    @GET("/api/v2/jijindou/super_cash_fund/detail")
    CashTreasureDetailApiBean getCashTreasureDetail();

    /**
     * graph_type is a path segment, so the caller picks the graph variant by text. For example,
     * "T" gives /api/v2/jijindou/super_cash_fund/T/graph. The result uses FundChartGraphApiBean,
     * the same type as the other chart endpoints here, so all of them are parsed into one shape.
     */
    @GET("/api/v2/jijindou/super_cash_fund/{graph_type}/graph")
    FundChartGraphApiBean getSuperCashFundGraph(@Path("graph_type") String graph_type, @QueryMap Map<String, String> params);

    /**
     * Uses the /j/jijindou prefix, the same as getHotFund and unlike the /api/v2/jijindou calls.
     * The search terms travel only in the query map; no key names are fixed by this signature.
     */
    @GET("/j/jijindou/fund/search")
    SearchFundApiBean searchRecommendFund(@QueryMap Map<String, String> params);

    // --------------推荐页----------
    // 推荐页热门基金
    @GET("/j/jijindou/hot/fund")
    HotFundApiBean getHotFund();

    // 基金交易详情
    @GET("/api/v2/jijindou/trade/funds/{fund_code}")
    GHFundDetailsApiBean getGHFundDetails(@Path("fund_code") String fundCode);

    //接口文档 基金小目标 详情
    @GET("/api/v2/jijindou/small_target/{code}/detail")
    SmallTargetDetailApiBean getSmallTargetDetail(@Path("code") String code);

    //接口文档 基金小目标 历史金额
    @GET("/api/v2/jijindou/small_target/history")
    SmallTargetHistoryApiBean getSmallTargetHistory(@QueryMap Map<String, String> params);

    /**
     * The map's values are typed with a wildcard, as in getBanners and getInsuranceProduct.
     * Callers may therefore pass non-String values, which most other query-map methods here reject
     * at compile time. How such values become query text is up to the framework.
     */
    @GET("/api/v2/jijindou/super_cash_fund/history_yield")
    CashTreasureHistoryProfitApiBean getCashTreasureHistoryYield(@QueryMap Map<String, ?> params);

    // 星球科普订阅接口
    @POST("/planet-proxy/api/v3/message/sub")
    SubscribeApiBean getTabSubscribeList(@Body Map<String, Object> params);

    /**
     * POST with an Object-valued body map, so nested or numeric fields can be sent as they are. It
     * returns SubscribeApiBean, the same type as getTabSubscribeList and getTabHomeGroupList. All
     * three planet-proxy message calls are therefore parsed into one response shape.
     */
    @POST("/planet-proxy/api/v3/message/new")
    SubscribeApiBean getTabHomeMessageList(@Body Map<String, Object> params);

    /**
     * Declared as POST but takes no body argument, so the request has no caller-supplied payload.
     * It returns the same SubscribeApiBean as the two message calls above it. Any change to that
     * bean affects all three.
     */
    @POST("/planet-proxy/api/v3/group/list")
    SubscribeApiBean getTabHomeGroupList();

    // 首页推荐轮播图
    @GET("/cms_proxy/api/v1/flow_card/cards")
    RecommendFlowCardApiBean getFlowCard();

    //推荐轮播图忽略
    @POST("/cms_proxy/api/v1/flow_card/ignore")
    BaseApiBean setIgnore(@Body Map<String, String> params);

    //接口文档 服务计划科普
    @POST("/planet-proxy/api/v2/mpnews/list")
    HomeListTabApiBean getTabHomeList(@Body Map<String, Object> params);

    //服务计划科普接口 类型
    @POST("/planet-proxy/api/v1/message/category/list")
    HomeTabCategoryApiBean getTabHomeToolList();

    // 工具栏
    @GET("/cms_proxy/api/v1/toolbar")
    ToolbarApiBean getRecommandToolbar();

    // 积分商城
    @GET("/api/v2/exchange_goods/all")
    IntegralProductsApiBean getProduct();

    // [长钱短投]
    @GET("/api/v2/products/hoarder/{product_id}/detail")
    HoarderProductApiBean getHoarderProduct(@Path("product_id") String id);

    // 余额账户产品
    @GET("/api/v2/products/balance")
    HengFengProductApiBean getHengFengProduct();


    //保险2页
    @GET("/ins_proxy/api/v1/homepage")
    InsuranceApiBean getInsurance();

    // 获取订阅流程接口
    @GET("/cms_proxy/api/v1/dc/subscriptions")
    DictsApiBean getDicts();

    // 理财页仪表盘
    @GET("/api/v1/wallet/dashboard")
    DashBoardApiBean getDashBorad();

    // 高收益/固收类
    @GET("/api/v2/products/cluster")
    ProductTabApiBean getTabProducts(@QueryMap Map<String, String> params);

    // 资产分组概要
    @GET("/api/v2/mine/asset/group/simple")
    AssetGroupSimpleApiBean getAssetGroupSimple();

    // 运营广告
    @GET("/api/v3/xfund/ope/pop")
    OperationsPopApiBean getOperationPop();

    // 保险产品
    @GET("/ins_proxy/api/v1/products")
    InsuranceProductApiBean getInsuranceProduct(@QueryMap Map<String, ?> params);

    /**
     * Parameterless insurance call on the /api/v3 base. The other insurance endpoints (categories,
     * switch, homepage, products) all live under /ins_proxy/api/v1, so moving one base does not
     * move this call.
     */
    @GET("/api/v3/insurance/h5")
    InsuranceH5ApiBean getInsuranceH5();

    // 活期宝
    @GET("/api/v2/products/savings")
    SavingProductApiBean getSavings();

}
