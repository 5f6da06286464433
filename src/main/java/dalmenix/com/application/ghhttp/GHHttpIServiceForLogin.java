/*
 * Declares the logged-in HTTP API as an annotated interface. Each method's @GET or @POST names the
 * verb and path, and its parameters fill the request: @Path values replace the braced path
 * segments, @Query and @QueryMap add query parameters, @Body maps form the request body and
 * @Header sets a header. Every method declares a bean return type, so a call yields its result
 * directly rather than through a callback. Methods before the 提交数据开始 banner fetch data, mostly by
 * GET, and every method after it submits data by POST. The receiver in this document calls
 * deviceClaim, receivrdInformPush and clickInformPush from a pooled background thread.
 */
package dalmenix.com.application.ghhttp;

import dalmenix.com.application.ghapibean.AdvertApiBean;
import dalmenix.com.application.ghapibean.BankForCreate;
import dalmenix.com.application.ghapibean.Banks;
import dalmenix.com.application.ghapibean.BanksForUserBean;
import dalmenix.com.application.ghapibean.BestCouponBean;
import dalmenix.com.application.ghapibean.BindProductUserBean;
import dalmenix.com.application.ghapibean.BindYiXinBean;
import dalmenix.com.application.ghapibean.CouponsBean;
import dalmenix.com.application.ghapibean.DashBoardApiBean;
import dalmenix.com.application.ghapibean.HtmlBean;
import dalmenix.com.application.ghapibean.MoveSxbApiBean;
import dalmenix.com.application.ghapibean.MyCouponsBean;
import dalmenix.com.application.ghapibean.NewCoupinApiBean;
import dalmenix.com.application.ghapibean.NewNotification;
import dalmenix.com.application.ghapibean.OrderCouponBean;
import dalmenix.com.application.ghapibean.PayOrderBean;
import dalmenix.com.application.ghapibean.PayPurseBean;
import dalmenix.com.application.ghapibean.PopUpApiBean;
import dalmenix.com.application.ghapibean.ProductsBean;
import dalmenix.com.application.ghapibean.ProfileBeanBean;
import dalmenix.com.application.ghapibean.ProfitListApiBean;
import dalmenix.com.application.ghapibean.ProvincesOrCitysBean;
import dalmenix.com.application.ghapibean.PureseMineApiBean;
import dalmenix.com.application.ghapibean.PurseDetailedListForAnnualRatesApiBean;
import dalmenix.com.application.ghapibean.PurseSpecApiBean;
import dalmenix.com.application.ghapibean.PurseTeansactionsBean;
import dalmenix.com.application.ghapibean.PushApiBean;
import dalmenix.com.application.ghapibean.RedPacketBean;
import dalmenix.com.application.ghapibean.RedRecordBean;
import dalmenix.com.application.ghapibean.SavingMineBean;
import dalmenix.com.application.ghapibean.SavingOrdersBean;
import dalmenix.com.application.ghapibean.SuccessBean;
import dalmenix.com.application.ghapibean.SxbAssetApiBean;
import dalmenix.com.application.ghapibean.SxbOrderApiBean;
import dalmenix.com.application.ghapibean.SxbPreRedeemApiBean;
import dalmenix.com.application.ghapibean.UserApiBean;
import dalmenix.com.application.ghapibean.ValueDateBean;
import dalmenix.com.application.ghapibean.WelfareApiBean;
import dalmenix.com.framework.modules.http.annotations.Body;
import dalmenix.com.framework.modules.http.annotations.GET;
import dalmenix.com.framework.modules.http.annotations.Header;
import dalmenix.com.framework.modules.http.annotations.POST;
import dalmenix.com.framework.modules.http.annotations.Path;
import dalmenix.com.framework.modules.http.annotations.Query;
import dalmenix.com.framework.modules.http.annotations.QueryMap;

import java.util.ArrayList;
import java.util.Map;

public interface GHHttpIServiceForLogin {

	/***********************************************获取数据开始*************************************************/
	
	@GET("/api/v1/wallet/dashboard")
	public DashBoardApiBean getDashBorad();
	
	@GET("/api/v1/savings/mine")
	public SavingMineBean getSavingMine();
	
	@GET("/api/v1/wallet/mine/profit")
	public ProfitListApiBean getProfitList(@QueryMap Map<String,String> querys);
    
	/**
	 * Although named as a getter, this sends a POST with the bodys map; it shares the
	 * /api/v1/profile/mobile path with bindPhone, which posts to that path's /verify child.
	 */
	@POST("/api/v1/profile/mobile")
	public SuccessBean getBindPhoneSmsCode(@Body Map<String,String> bodys);
	
	@GET("/api/v1/wallet/mine")
    public PureseMineApiBean getPurseMine();
	
	/**
	 * The version argument replaces {version}; getCitys uses the same segment and returns the same
	 * ProvincesOrCitysBean type, so provinces and prefectures share one response shape.
	 */
	@GET("/api/v1/data/division/{version}/provinces")
	public ProvincesOrCitysBean getProvinces(@Path("version") String version);
	
	@GET("/api/v1/coupons/new")
	public NewCoupinApiBean getNewCoupon();
	
	@GET("/api/v1/savings/products")
    ProductsBean getProducts(@Query("partner") ArrayList<String> partner);
	
	/**
	 * Both path values fill their placeholders by annotation name, so a call with version v and
	 * province p requests /api/v1/data/division/v/p/prefectures.
	 */
	@GET("/api/v1/data/division/{version}/{province_id}/prefectures")
	public ProvincesOrCitysBean getCitys(@Path("version") String version,@Path("province_id") String province_id);
	
	@GET("/api/v1/profile/bankcards")
	public BanksForUserBean getBanksCardList(@QueryMap Map<String,String> querys);
	
	@GET("/api/v1/profile/has-new-notifications")
    NewNotification getHasNewNotification();
	
	@GET("/api/v1/coupons/mine")
	public CouponsBean getCouponsList();
	
	@GET("/api/v1/data/banks")
	public Banks getBanks(@QueryMap Map<String,String> quer);
	
	//RedPacketBean
	@GET("/api/v1/welfare/mine/red-packets")
	public RedPacketBean getRedPacket();
	
	//RedRecordBean
	@GET("/api/v1/welfare/red-packets/record")
	public RedRecordBean getRedRecord(@QueryMap Map<String,String> querys);
	//SxbOrderApiBean
	@GET("/api/v1/savings/sxb/orders")
	public SxbOrderApiBean getSxbOrder(@QueryMap Map<String,String> querys);
	
	@GET("/api/v1/savings/sxb/user_asset")
	public SxbAssetApiBean getSxbAsset();
	
	@GET("/api/v1/wallet/dashboard/annual-rates")
	public PurseDetailedListForAnnualRatesApiBean getPurseDetailedList(@QueryMap Map<String,String> querys);
	
	@GET("/api/v1/advert/show")
	public PopUpApiBean getAdvertShow();
	
	@GET("/api/v1/savings/orders")
    SavingOrdersBean getSavingOrder(@QueryMap Map<String,String> querys);
	
	@GET("/api/v1/savings/pre_redeem/{product_id}")
	public SxbPreRedeemApiBean getPreRedeem(@Path("product_id") String product_id);
	
	@GET("/api/v1/profile/mine")
	public ProfileBeanBean getProfileMine();
	
	/**
	 * Overloaded with the next method: Java picks this two-argument form, which adds a
	 * wrapped_product_id segment, or the one-argument form by argument count at the call site;
	 * both return OrderCouponBean.
	 */
	@GET("/api/v1/welfare/savings/coupon/{product_id}/{wrapped_product_id}")
	public OrderCouponBean getOrderCouponBean(@Path("product_id") String product_id,@Path("wrapped_product_id") String wrapped_product_id);
	
	@GET("/api/v1/welfare/savings/coupon/{product_id}")
	public OrderCouponBean getOrderCouponBean(@Path("product_id") String product_id);
	
	/**
	 * order_id is an int here, while payOrder binds a String to its same-named {order_id} segment,
	 * so a caller holding a string id must convert it before calling this.
	 */
	@GET("/api/v1/savings/{partner}/order/{order_id}/contract")
	public HtmlBean getContract(@Path("partner")String partner,@Path("order_id") int order_id);
	
	@GET("/api/v1/wallet/transactions")
	public PurseTeansactionsBean getPurseRecordList(@QueryMap Map<String,String> querys);
	
	@GET("/api/v1/welfare/mine/coupons")
	public MyCouponsBean getMyCouponsList(@QueryMap Map<String,String> querys);
	
	@GET("/api/v1/coupons/optimum")
	public BestCouponBean getbestCoupon(@QueryMap Map<String,String> querys);
	
	@GET("/api/v1/wallet/spec")
	public PurseSpecApiBean getPurseSpec();
	
	/**
	 * Despite the get prefix this is a POST carrying the bodys map, and its path keeps a trailing
	 * slash after value-date.
	 */
	@POST("/api/v1/savings/zw/value-date/")
	public ValueDateBean getValueDate(@Body Map<String,String> bodys);
			
    /***********************************************获取数据结束*************************************************/
	
	
	
	/***********************************************提交数据开始*************************************************/
	/**
	 * 提交赎回蓝海
	 */
	@POST("/api/v1/savings/redeem")
	public MoveSxbApiBean moveSxb(@Body Map<String,String> bodys);
	
	@POST("/api/v1/pusher/device/sleep")
	public PushApiBean deviceSleep(@Body Map<String,String> bodys,@Header("Authorization")String authorization);
	/**
	 * 提交修改密码数据
	 */
	@POST("/api/v1/accounts/change_password")
	public UserApiBean changePassword(@Body Map<String,String> bodys);
	
	/**
	 * 兑换码
	 */
	@POST("/api/v1/redeemcode/code")
	public WelfareApiBean redemptionCode(@Body Map<String,String> bodys);
	/**
	 * 提交设备信息
	 */
	@POST("/api/v1/pusher/device/claim")
	public PushApiBean deviceClaim(@Body Map<String,String> bodys);
	/**
	 * 公告点击
	 */
	@POST("/api/v1/pusher/sensible_push/inform_clicked")
	public PushApiBean clickInformPush(@Body Map<String,String> bodys);
	
	/**
	 * 公告提交
	 */
	@POST("/api/v1/pusher/sensible_push/inform_received")
	public PushApiBean receivrdInformPush(@Body Map<String,String> bodys);
	
	
	/**
	 * 新闻公告提交
	 */
	@POST("/api/v1/advert/mark")
	public AdvertApiBean setMarkedAsRead(@Body Map<String,String> bodys);
	
	@POST("/api/v1/savings/{partner}/order")
	  PayOrderBean createOrder(@Path("partner") String parent, @Body Map<String,String> bodys);
	
	/**
	 * Sends no body or query; the partner path segment is the whole request input.
	 */
	@POST("/api/v1/savings/{partner}/auth")
	  BindProductUserBean bindProductUser(@Path("partner") String partner );
	
	/**
	 * Takes the same {partner} segment as createOrder plus an {order_id} segment and a body map,
	 * and returns the same PayOrderBean type as createOrder.
	 */
	@POST("/api/v1/savings/{partner}/order/{order_id}/verify")
	  PayOrderBean payOrder(@Path("partner") String parent,@Path("order_id") String order_id, @Body Map<String,String> bodys);
	
    @POST("/api/v1/profile/identity")
    SuccessBean idCardBind(@Body Map<String,String> bodys);
    
    /**
     * Posts to the /verify child of the path used by getBindPhoneSmsCode; both return SuccessBean.
     */
    @POST("/api/v1/profile/mobile/verify")
    SuccessBean bindPhone(@Body Map<String,String> bodys);
    
  
    /**
     * 为用户创建一个待验证的证实的银行卡
     */
    @POST("/api/v1/profile/bankcards")
    BankForCreate createBank(@Body Map<String,String> bodys,@QueryMap Map<String,String> querys);
    /**
     * 银行卡信息认证
     */
    @POST("/api/v1/wallet/bankcard/{bankcard_id}/verify")
    BankForCreate bindPurseBank(@Path("bankcard_id") String bankcard_id,@Body Map<String,String> querys);
	
	/**
	 * 钱包存钱
	 */
    @POST("/api/v1/wallet/deposit")
    PayPurseBean savePurse(@Body Map<String,String> bodys);
    
    /**
  	 * 绑定易信账户
  	 */
    @POST("/api/v1/savings/yixin/auth")
    BindYiXinBean bindYiXin(@Body Map<String,String> bodys);
    
    /**
  	 * 绑定易信账户web返回数据
  	 */
    
    @POST("/api/v1/savings/yixin/auth/verify")
    SuccessBean bindYiXinFoWeb(@Body Map<String,String> bodys);
    
    /**
  	 * 钱包取钱
  	 */
    @POST("/api/v1/wallet/withdraw")
    PayPurseBean movePurse(@Body Map<String,String> bodys);
    
   
	
	/***********************************************提交数据结束*************************************************/
	

}
