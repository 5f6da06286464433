/*
 * Sends analytics events and user profile data to the Sensors Analytics SDK. initSensors must run
 * first, and only after privacy consent, to start the SDK, restore the login of a stored user and
 * register a deferred deep-link handler. Most other methods build a JSONObject from their
 * arguments or from a bean, usually skipping empty strings, and pass it to
 * SensorsDataAPI.sharedInstance() under a fixed event name. The page-view helpers use
 * trackViewScreen instead, and SensorsTrack ties a profile to the logged-in uid. Most methods
 * catch and print exceptions, so a tracking failure does not reach the caller.
 */
package com.dalmenix.application.ghutils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivity.AdvertisementActivity;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghbean.ProductDescriptionBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghbean.sensors.DictBean;
import com.dalmenix.application.ghbean.sensors.ProductBuyResultBean;
import com.dalmenix.application.ghbean.sensors.ProductViewBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghservice.PrivacyService;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.lanbelio.view.webpage.ShareInfo;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.deeplink.SADeepLinkObject;
import com.sensorsdata.analytics.android.sdk.deeplink.SensorsDataDeferredDeepLinkCallback;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import javax.annotation.Nullable;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策Utils
 */
public class SensorsUtils {

    /**
     * 初始化神策 SDK
     */
    public static void initSensors(Context context) {
        // Returns before anything is configured when consent is not recorded, so in that case no
        // SDK start, login restore or deep-link handler takes place.
        if(!PrivacyService.getInstance().isAgree()){
            return;
        }

        // Configures the endpoint, the auto-tracked event types, crash and push tracking, and SDK
        // logging that is on only in debug builds.
        SAConfigOptions configOptions = new SAConfigOptions("https://sensors.example/sa?project=app&token=SENSORS_TOKEN_PLACEHOLDER")
                // 3 = 启动 | 退出 事件
                .setAutoTrackEventType(3)
                .enableTrackAppCrash()
                .enableTrackPush(true)
                .enableLog(ContantsConfig.isDebug);
        // Android ID and OAID collection are switched off here, before startWithConfigOptions, so
        // both settings are in place when the SDK starts.
        SensorsDataUtils.enableAndroidId(false);
        SensorsDataUtils.enableOAID(false);
        if(ContantsConfig.isDebug){
        }
        // Starts the SDK. The sharedInstance() calls below and in every track method depend on
        // this call having run.
        SensorsDataAPI.startWithConfigOptions(context, configOptions);
        // Uses the stored login flag and uid to re-link a user who is already signed in, so events
        // after a restart carry that uid without a fresh login.
        if (LocalContantsConfig.getIntance().isLogn) {
            SensorsDataAPI.sharedInstance().login(LocalUserBean.getIntance().uid);
        }
        SensorsDataAPI.sharedInstance().enableLog(ContantsConfig.isDebug);
        // The deep-link callback is registered only after the SDK has started and only on the
        // consent path above.
        handleSensors();
    }
    /**
     * Registers a deferred deep-link callback. If AdvertisementActivity is the current activity,
     * the link params are stored in shared preferences under "sa_link" for later use. Otherwise
     * non-empty params are opened at once through GHAppUtils.urlGoActivity. The callback returns
     * true on every path.
     */
    private static void handleSensors(){
        SensorsDataAPI.sharedInstance().setDeepLinkCompletion(new SensorsDataDeferredDeepLinkCallback() {
            @Override
            public boolean onReceive(SADeepLinkObject saDeepLinkObject) {
                String params = saDeepLinkObject.getParams();
                // On the advertisement screen, navigation is deferred: params are saved even when
                // empty, and no activity is opened here.
                if(GHApplication.currentActivity instanceof AdvertisementActivity) {
                    GHApplication.SP.setString("sa_link", params);
                    return true;
                }
                // Null or empty params open nothing, but the callback still reports true.
                if (!TextUtils.isEmpty(params)) {
                    GHAppUtils.urlGoActivity(params, false);
                }
                return true;
            }
        });
    }

    private static final String SignUp = "SignUp";
    /**
     * 注册
     * @param platform
     * @param inviter_id
     * @param channel
     * @param success
     * @param msg
     */
    public static void trackSignUp(String platform, @Nullable String inviter_id, String channel, boolean success, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Optional strings become properties only when non-empty, so a null or "" argument
            // leaves the key out instead of sending a blank value.
            if(!TextUtils.isEmpty(platform))
                jsonObject.put("platform", platform);
            if(!TextUtils.isEmpty(inviter_id))
                jsonObject.put("inviter_id", inviter_id);
            if(!TextUtils.isEmpty(channel))
                jsonObject.put("channel", channel);
            // success is written on every call, so a failed sign-up still sends "success": false.
            jsonObject.put("success", success);
            if(!TextUtils.isEmpty(msg))
                jsonObject.put("msg", msg);
            SensorsDataAPI.sharedInstance().track(SignUp, jsonObject);
        } catch (Exception e) {
            // JSON or SDK exceptions are printed and swallowed, so the caller gets no signal that
            // the event was lost.
            e.printStackTrace();
        }
    }

    private static final String LoginEntrance = "LoginEntrance";
    /**
     * 登录入口
     */
    public static void trackLoginEntrance(String source, String platform) {
        // Sends "source" and "platform" only when each is non-empty. With both empty, the
        // LoginEntrance event is still sent with no properties.
        try {
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(source))
                jsonObject.put("source", source);
            if(!TextUtils.isEmpty(platform))
                jsonObject.put("platform", platform);

            SensorsDataAPI.sharedInstance().track(LoginEntrance, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String SignUpEntrance = "SignUpEntrance";
    /**
     * 注册入口
     */
    public static void trackSignUpEntrance(String source, String platform) {
        // Same property rules as trackLoginEntrance; only the event name SignUpEntrance differs.
        try {
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(source))
                jsonObject.put("source", source);
            if(!TextUtils.isEmpty(platform))
                jsonObject.put("platform", platform);

            SensorsDataAPI.sharedInstance().track(SignUpEntrance, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     */
    private static final String Login = "Login";

    public static void trackLogin(String platform, boolean success, String msg) {
        // platform and msg are optional, while success is always included, even when false.
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(platform))
                jsonObject.put("platform", platform);
            if (!TextUtils.isEmpty(msg))
                jsonObject.put("msg", msg);
            jsonObject.put("success", success);
            SensorsDataAPI.sharedInstance().track(Login, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String AdvShow = "AdvShow";
    /**
     * 广告展示
     */
    public static void trackAdvShow(AdvShowBean advShowBean) {
        // A null bean sends no event.
        if(advShowBean == null)
            return;
        try {
            // An ad without a link is never reported, whatever its other fields hold. As a result,
            // the adv_link check further down always passes.
            if(StringUtils.isEmpty(advShowBean.adv_link)){
                return;
            }
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(advShowBean.adv_type))
                jsonObject.put("adv_type", advShowBean.adv_type);
            if(!TextUtils.isEmpty(advShowBean.page_name))
                jsonObject.put("page_name", advShowBean.page_name);
            if(!TextUtils.isEmpty(advShowBean.adv_name))
                jsonObject.put("adv_name", advShowBean.adv_name);
            if(!TextUtils.isEmpty(advShowBean.adv_id))
                jsonObject.put("adv_id", advShowBean.adv_id);
            if(!TextUtils.isEmpty(advShowBean.adv_link))
                jsonObject.put("adv_link", advShowBean.adv_link);
            // Integer.MIN_VALUE marks "no order". Any other value, including 0 or a negative
            // number, is sent; for example adv_order 0 gives "adv_order": 0.
            if(advShowBean.adv_order !=Integer.MIN_VALUE)
                jsonObject.put("adv_order", advShowBean.adv_order);
            SensorsDataAPI.sharedInstance().track(AdvShow, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static final String AdvClick = "AdvClick";
    /**
     * 广告点击
     */
    public static void trackAdvClick(AdvShowBean advShowBean) {
        // Applies the same filters and fields as trackAdvShow and differs only in the AdvClick
        // event name. Change the two together to keep their properties aligned.
        if(advShowBean == null)
            return;
        try {
            if(StringUtils.isEmpty(advShowBean.adv_link)){
                return;
            }
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(advShowBean.adv_type))
                jsonObject.put("adv_type", advShowBean.adv_type);
            if(!TextUtils.isEmpty(advShowBean.page_name))
                jsonObject.put("page_name", advShowBean.page_name);
            if(!TextUtils.isEmpty(advShowBean.adv_name))
                jsonObject.put("adv_name", advShowBean.adv_name);
            if(!TextUtils.isEmpty(advShowBean.adv_id))
                jsonObject.put("adv_id", advShowBean.adv_id);
            if(!TextUtils.isEmpty(advShowBean.adv_link))
                jsonObject.put("adv_link", advShowBean.adv_link);
            if(advShowBean.adv_order !=Integer.MIN_VALUE)
                jsonObject.put("adv_order", advShowBean.adv_order);
            SensorsDataAPI.sharedInstance().track(AdvClick, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面浏览，$title 为 Activity 的简单类名，$screen_name 为完整类名
     */
    public static void trackActivityUrl(String activityUrl, Activity activity) {
        // For an activity of class com.x.MainActivity this sends $title "MainActivity" and
        // $screen_name "com.x.MainActivity", with activityUrl as the screen URL. A null activity
        // throws inside the try, so no event is sent.
        try {
            String screenName = activity.getClass().getSimpleName();
            JSONObject properties = new JSONObject();
            properties.put("$title", screenName).put("$screen_name", activity.getClass().getName());
            SensorsDataAPI.sharedInstance().trackViewScreen(activityUrl, properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as trackActivityUrl but for a support Fragment: the simple class name goes to $title
     * and the full class name to $screen_name.
     */
    public static void trackFragmentUrl(String fragmentUrl, Fragment fragment) {
        try {
            String screenName = fragment.getClass().getSimpleName();
            JSONObject properties = new JSONObject();
            properties.put("$title", screenName).put("$screen_name", fragment.getClass().getName());
            SensorsDataAPI.sharedInstance().trackViewScreen(fragmentUrl, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String FundView = "FundView";
    /**
     * 基金详情
     *
     * @param source     来源
     * @param code       基金代码
     * @param name       基金名称
     * @param type       基金类型
     * @param risk_level 风险等级
     */
    public static void trackFundViewClick(String source, String code, String name, String type, String risk_level) {
        // Five-argument FundView event; each of the five strings is added only when non-empty.
        try {
            JSONObject jsonObject = new JSONObject();
            if (StringUtils.isNotEmpty(source))
                jsonObject.put("source", source);
            if (StringUtils.isNotEmpty(code)) {
                jsonObject.put("code", code);
            }
            if (StringUtils.isNotEmpty(name)) {
                jsonObject.put("name", name);
            }
            if (StringUtils.isNotEmpty(type)) {
                jsonObject.put("type", type);
            }
            if (StringUtils.isNotEmpty(risk_level)) {
                jsonObject.put("risk_level", risk_level);
            }
            SensorsDataAPI.sharedInstance().track(FundView, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shorter overload that sends the same FundView event with only code, source and name. Its
     * parameter order (code, name, source) differs from the five-argument version (source first),
     * so callers must match positions carefully.
     */
    public static void trackFundViewClick(String code, String name, String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (StringUtils.isNotEmpty(code)) {
                jsonObject.put("code", code);
            }
            if (StringUtils.isNotEmpty(source)) {
                jsonObject.put("source", source);
            }
            if (StringUtils.isNotEmpty(name)) {
                jsonObject.put("name", name);
            }
            SensorsDataAPI.sharedInstance().track(FundView, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 基金申请
     *
     * @param code 基金代码
     * @param name 基金名称
     * @param type 申请类型  purchase aip redeem
     * @param msg  失败原因
     */
    public static void trackFundApplyClick(String code, String name, String type, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (StringUtils.isNotEmpty(code)) {
                jsonObject.put("code", code);
            }
            if (StringUtils.isNotEmpty(name)) {
                jsonObject.put("name", name);
            }
            // Chooses msg by precedence: not logged in gives a fixed not-logged-in text; logged in
            // without a fund account gives a fixed no-account text; otherwise the caller's msg is
            // used if non-empty. In the first two cases the caller's msg is dropped.
            if (!LocalContantsConfig.getIntance().isLogn) {
                jsonObject.put("msg", "未登录");
            } else if (!LocalUserBean.getIntance().has_jijindou_account) {
                jsonObject.put("msg", "未开户");
            } else if (StringUtils.isNotEmpty(msg)) {
                jsonObject.put("msg", msg);
            }
            // purchase and aip both send FundApply, with apply_type mapped through
            // GHStringUtils.tradeType; redeem sends FundRedeem without apply_type. Any other
            // string sends nothing. A null type throws in the switch, which the catch swallows, so
            // nothing is sent then either.
            switch (type) {
                case "purchase":
                case "aip":
                    if (StringUtils.isNotEmpty(type)) {
                        jsonObject.put("apply_type", GHStringUtils.tradeType(type));
                    }
                    SensorsDataAPI.sharedInstance().track("FundApply", jsonObject);
                    break;
                case "redeem":
                    SensorsDataAPI.sharedInstance().track("FundRedeem", jsonObject);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实名认证
     *
     * @param source 来源
     */
    public static void trackRealName(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The RealName event is sent even when source is empty, just without properties.
            if (!TextUtils.isEmpty(source))
                jsonObject.put("source", source);
            SensorsDataAPI.sharedInstance().track("RealName", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保险点击
     * @param source 来源
     * @param name 产品名称
     * @param money 起售金额
     * @param category 险种
     * @param tags 标签
     */
    public static void trackInsuranceClick(String source, String name, String money, String category, String tags) {
        try {
            JSONObject jsonObject = new JSONObject();
            // All five values are put without empty checks. An empty string is sent as "", and a
            // null value leaves that key out, because org.json's put with null removes the
            // mapping.
            jsonObject.put("source",source);
            jsonObject.put("name", name);
            jsonObject.put("money", money);
            jsonObject.put("category", category);
            jsonObject.put("tags", tags);
            SensorsDataAPI.sharedInstance().track("InsuranceClick", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请开通账户
     * @param type 类型
     */
    public static void trackApplyAccount(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            // type is put unchecked: null leaves the key out, and "" is sent as-is.
            jsonObject.put("type", type);
            SensorsDataAPI.sharedInstance().track("ApplyAccount", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 客服
     * @param source 来源
     */
    public static void trackCustomClick(String source) {
        try {
            JSONObject jsonObject = new JSONObject();
            // source is put unchecked here as well, unlike the isEmpty guards used by most other
            // methods.
            jsonObject.put("source", source);
            SensorsDataAPI.sharedInstance().track("CustomerService", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String DictSubsribe = "DictSubsribe";
    /**
     * 点击学理财字典下面的订阅按钮
     */

    public static void trackDictSubsribeClick(){
        try{
            // DictSubsribe is sent with no properties at all.
            SensorsDataAPI.sharedInstance().track(DictSubsribe);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private static final String DictRead = "DictRead";
    /**
     * 点击学理「字典首页阅读原文」
     */
    public static void trackDictReadClick(DictBean dictBean){
        try{
            JSONObject jsonObject = new JSONObject();

            // dictBean is not null-checked here. A null bean throws on this first field read, the
            // catch swallows it, and no DictRead event is sent.
            if(!TextUtils.isEmpty(dictBean.category_id)){
                jsonObject.put("category_id", dictBean.category_id);
            }
            if(!TextUtils.isEmpty(dictBean.category_name)){
                jsonObject.put("category_name", dictBean.category_name);
            }
            if(!TextUtils.isEmpty(dictBean.dict_id)){
                jsonObject.put("dict_id", dictBean.dict_id);
            }
            if(!TextUtils.isEmpty(dictBean.dict_name)){
                jsonObject.put("dict_name", dictBean.dict_name);
            }
            if(!TextUtils.isEmpty(dictBean.card_id)){
                jsonObject.put("card_id", dictBean.card_id);
            }
            if(!TextUtils.isEmpty(dictBean.card_name)){
                jsonObject.put("card_name", dictBean.card_name);
            }
            SensorsDataAPI.sharedInstance().track(DictRead, jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private static final String DictStudy = "DictStudy";
    /**
     * 点击学理「字典-某个分类」界面中的阅读按钮
     */
    public static void trackDictStudyClick(DictBean dictBean){
        // Returns early on null. It sends the same fields as trackDictReadClick except dict_id.
        if(dictBean == null)
            return;
        try{
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(dictBean.category_id)){
                jsonObject.put("category_id", dictBean.category_id);
            }
            if(!TextUtils.isEmpty(dictBean.category_name)){
                jsonObject.put("category_name", dictBean.category_name);
            }
            if(!TextUtils.isEmpty(dictBean.dict_name)){
                jsonObject.put("dict_name", dictBean.dict_name);
            }
            if(!TextUtils.isEmpty(dictBean.card_id)){
                jsonObject.put("card_id", dictBean.card_id);
            }
            if(!TextUtils.isEmpty(dictBean.card_name)){
                jsonObject.put("card_name", dictBean.card_name);
            }
            SensorsDataAPI.sharedInstance().track(DictStudy, jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 任务开始
     * @param task_name 任务名称
     * @param money 奖励的金额 double
     */
    public static void trackTaskBeginClick(String task_name, double money){
        try{
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(task_name)){
                jsonObject.put("task_name", task_name);
            }
            // A reward of exactly 0 leaves "money" out; any non-zero amount, negative included, is
            // sent.
            if(money != 0){
                jsonObject.put("money", money);
            }
            SensorsDataAPI.sharedInstance().track("TaskBegin", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  产品列表
     * @param type 类型
     * @param source 来源
     */
    public static void trackProductListView(String type, String source){
        try{
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(type)){
                jsonObject.put("type", type);
            }

            if(!TextUtils.isEmpty(source)){
                jsonObject.put("source", source);
            }
            SensorsDataAPI.sharedInstance().track("ProductListView", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 任务完成
     * @param task_name
     * @param money
     */
    public static void trackTaskFinishClick(String task_name, double money) {
        try{
            JSONObject jsonObject = new JSONObject();
            // TaskFinish is sent only when there is a task name and a non-zero reward. For example
            // ("", 5.0) or ("daily", 0) returns without an event.
            if(TextUtils.isEmpty(task_name) || money == 0){
                return;
            }
            jsonObject.put("task_name", task_name);
            jsonObject.put("money", money);
            SensorsDataAPI.sharedInstance().track("TaskFinish", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 首页 推荐产品展现
     * @param product_id
     * @param order
     */
    public static void trackHomeRecommendProductShow(String product_id, int order){
        JSONObject jsonObject = new JSONObject();
        try {
            // The caller's zero-based position is sent one-based, so order 0 is reported as 1. The
            // event goes out only when product_id is non-empty. Only JSONException is caught here,
            // so any other runtime exception from the SDK reaches the caller.
            jsonObject.put("order", order+1);
            if(!TextUtils.isEmpty(product_id)) {
                jsonObject.put("product_id", product_id);
                SensorsDataAPI.sharedInstance().track("HomeRecommendProductShow", jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 产品浏览
     * @param productViewBean
     * @param source 来源
     */
    public static void trackProductView(ProductViewBean productViewBean, String source){
        JSONObject jsonObject = new JSONObject();
        try {
            // A null bean sends nothing. annual_rate, period and min_amount are sent whatever
            // their values, zero included, while the string fields are gated on being non-empty.
            if(productViewBean != null) {
                if(!TextUtils.isEmpty(productViewBean.product_id))
                    jsonObject.put("product_id", productViewBean.product_id);
                jsonObject.put("annual_rate", productViewBean.annual_rate);
                jsonObject.put("period", productViewBean.period);
                if(!TextUtils.isEmpty(productViewBean.due_date))
                    jsonObject.put("due_date", productViewBean.due_date);
                if(!TextUtils.isEmpty(source))
                    jsonObject.put("source",source);
                //最小起购金额
                jsonObject.put("min_amount", productViewBean.min_amount);
                SensorsDataAPI.sharedInstance().track("ProductView", jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 签到任务点击
     * @param num
     */
    public static void trackSignInTaskClick(int num){
        try{
            JSONObject jsonObject = new JSONObject();
            // Sends under the TaskFinish event name, the same name used by trackTaskFinishClick,
            // with only the "num" property.
            jsonObject.put("num", num);
            SensorsDataAPI.sharedInstance().track("TaskFinish", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 登出
     * @param platform
     */
    public static void trackLogout(String platform){
        try{
            JSONObject jsonObject = new JSONObject();
            // The Logout event is sent even when platform is empty. This method does not touch the
            // SDK login state.
            if(!TextUtils.isEmpty(platform)){
                jsonObject.put("platform", platform);
            }
            SensorsDataAPI.sharedInstance().track("Logout", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 产品浏览
     * @param productDescriptionBean
     * @return
     */
    public static ProductViewBean getProductViewBean(ProductDescriptionBean productDescriptionBean){
        // Always returns a non-null bean. With null input, every field keeps ProductViewBean's
        // defaults. product_id is copied only when the base bean exists and has a non-empty uid;
        // due_date is copied only when non-empty.
        ProductViewBean productViewBean = new ProductViewBean();
        if(productDescriptionBean != null){
            if(productDescriptionBean.productBaseBean != null && !TextUtils.isEmpty(productDescriptionBean.productBaseBean.uid)){
                productViewBean.product_id = productDescriptionBean.productBaseBean.uid;
            }
            productViewBean.annual_rate = productDescriptionBean.annual_rate;
            productViewBean.period = productDescriptionBean.period_value;
            if(!TextUtils.isEmpty(productDescriptionBean.expect_due_date)){
                productViewBean.due_date = productDescriptionBean.expect_due_date;
            }
            productViewBean.min_amount = productDescriptionBean.min_amount;
            productViewBean.title = productDescriptionBean.title;
        }
        return productViewBean;
    }

    /**
     * 产品点购买按钮购买前埋点
     * @param productViewBean
     */
    public static void trackProductWillBuy(ProductViewBean productViewBean){
        try{
            JSONObject jsonObject = new JSONObject();
            // productViewBean is not null-checked. A null bean throws here and is swallowed, so no
            // event is sent; beans from getProductViewBean are never null.
            if(!TextUtils.isEmpty(productViewBean.product_id)){
                jsonObject.put("product_id", productViewBean.product_id);
            }

            // annual_rate, period and min_amount are sent unconditionally, matching
            // trackProductView but without source.
            jsonObject.put("annual_rate", productViewBean.annual_rate);
            jsonObject.put("period", productViewBean.period);
            if(!TextUtils.isEmpty(productViewBean.due_date)){
                jsonObject.put("due_date", productViewBean.due_date);
            }

            jsonObject.put("min_amount", productViewBean.min_amount);
            SensorsDataAPI.sharedInstance().track("ProductWillBuy", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * H5分享
     */
    public static void trackShareClick(ShareInfo shareInfo){
        if(shareInfo == null)
            return;
        try{
            JSONObject jsonObject = new JSONObject();
            if(StringUtils.isNotEmpty(shareInfo.getType())) {
                jsonObject.put("type", shareInfo.getType());
            }
            if(StringUtils.isNotEmpty(shareInfo.getPlatform())) {
                // Unlike the string overloads, the platform value goes through
                // GHStringUtils.getPlatform before it is sent.
                jsonObject.put("platform", GHStringUtils.getPlatform(shareInfo.getPlatform()));
            }
            String category;
            // category prefers the picture over the link. With pic "a.png" and link "b" the
            // category is "a.png"; with an empty pic it falls back to the link, and it is omitted
            // if both are empty.
            if(StringUtils.isNotEmpty(shareInfo.getPic())){
                category = shareInfo.getPic();
            }else {
                category =  shareInfo.getLink();
            }
            if(StringUtils.isNotEmpty(category)) {
                jsonObject.put("category", category);
            }

            if(StringUtils.isNotEmpty(shareInfo.getTarget_id())) {
                jsonObject.put("target_id", shareInfo.getTarget_id());
            }
            if(StringUtils.isNotEmpty(shareInfo.getTitle())) {
                // The share title is sent under the key "title_share", the same key the
                // five-argument overload uses.
                jsonObject.put("title_share", shareInfo.getTitle());
            }
            SensorsDataAPI.sharedInstance().track("Share", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 分享点击
     * @param type 类型
     * @param platform 平台
     * @param category H5地址
     * @param target_id 资源对象ID 可选
     */
    public static void trackShareClick(String type, String platform, String category, String target_id){
        // Delegates with a null title, which the isNotEmpty check then skips, so no title_share is
        // sent.
        trackShareClick(type, platform, category, target_id, null);
    }

    /**
     * Every value is optional and sent as given. No platform mapping is applied here, unlike the
     * ShareInfo overload.
     */
    public static void trackShareClick(String type, String platform, String category, String target_id, String title_share){
        try{
            JSONObject jsonObject = new JSONObject();
            if(StringUtils.isNotEmpty(type)) {
                jsonObject.put("type", type);
            }
            if(StringUtils.isNotEmpty(platform)) {
                jsonObject.put("platform", platform);
            }
            if(StringUtils.isNotEmpty(category)) {
                jsonObject.put("category", category);
            }

            if(StringUtils.isNotEmpty(target_id)) {
                jsonObject.put("target_id", target_id);
            }
            if(StringUtils.isNotEmpty(title_share)) {
                jsonObject.put("title_share", title_share);
            }
            SensorsDataAPI.sharedInstance().track("Share", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 消息点击
     * @param type 消息类型
     * @param target_id 资源ID
     */
    public static void trackMessageClick(String type, String target_id){
        try{
            JSONObject jsonObject = new JSONObject();
            // The MessageClick event is always sent; type and target_id are each added only when
            // non-empty.
            if(!TextUtils.isEmpty(type)){
                jsonObject.put("type", type);
            }
            if(!TextUtils.isEmpty(target_id)){
                jsonObject.put("target_id", target_id);
            }
            SensorsDataAPI.sharedInstance().track("MessageClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  关注页面点击
     * @param target_id 资源 ID
     * @param target_type 关注类型
     * @param feed_item_type 对应的大类，仅在 target_id 不为空时上报
     */
    public static void trackFeatureFeedClick(String target_id, String target_type, String feed_item_type){
        try{
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(target_id)){
                jsonObject.put("target_id", target_id);
            }

            if(!TextUtils.isEmpty(target_type)){
                jsonObject.put("target_type", target_type);
            }

            // feed_item_type is put without its own emptiness check, so an empty string is sent as
            // "" and a null is left out by put.
            if(!TextUtils.isEmpty(target_id)){
                jsonObject.put("feed_item_type", feed_item_type);
            }
            SensorsDataAPI.sharedInstance().track("FeatureFeedClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  支付结果
     * @param buyResultBean
     */
    public static void trackProductBuyResult(ProductBuyResultBean buyResultBean){
        try{
            JSONObject jsonObject = new JSONObject();
            // A null bean returns before anything is tracked.
            if(buyResultBean == null){
                return;
            }

            if(StringUtils.isNotEmpty(buyResultBean.product_id)){
                jsonObject.put("product_id", buyResultBean.product_id);
            }
            // Numeric fields are sent only when greater than zero, so 0 or a negative value is
            // omitted. coupon_amount, by contrast, is a string and is checked for emptiness.
            if(buyResultBean.annual_rate > 0){
                jsonObject.put("annual_rate", buyResultBean.annual_rate);
            }
            if(buyResultBean.total_amount > 0){
                jsonObject.put("total_amount", buyResultBean.total_amount);
            }
            if(buyResultBean.period > 0){
                jsonObject.put("period", buyResultBean.period);
            }

            if(StringUtils.isNotEmpty(buyResultBean.bank)){
                jsonObject.put("bank", buyResultBean.bank);
            }
            if(StringUtils.isNotEmpty(buyResultBean.coupon_type)){
                jsonObject.put("coupon_type", buyResultBean.coupon_type);
            }

            if(StringUtils.isNotEmpty(buyResultBean.coupon_amount)){
                jsonObject.put("coupon_amount", buyResultBean.coupon_amount);
            }


            // red_package follows the same rule: only a positive amount is sent.
            if(buyResultBean.red_package > 0){
                jsonObject.put("red_package", buyResultBean.red_package);
            }

            if(StringUtils.isNotEmpty(buyResultBean.msg)){
                jsonObject.put("msg", buyResultBean.msg);
            }

            SensorsDataAPI.sharedInstance().track("ProductBuyResult", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds user profile properties from the profile response, logs the SDK in with the response
     * uid, then calls profileSet. login runs before profileSet so the profile attaches to that
     * uid. Any null along the data chain throws before login, and the catch then skips both login
     * and profileSet.
     */
    public static void SensorsTrack(ProfileBeanApiBean profileBeanApiBean){
        try {

            // The push registration ID comes from JPush via the app's base context; it is added as
            // "jgId" only when non-empty.
            String registrationID = JPushInterface.getRegistrationID(GHHelper.getInstance().getBaseContext());

            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(registrationID)){
                jsonObject.put("jgId", registrationID);
            }
            jsonObject.put("$name", profileBeanApiBean.data.masked_person_name);
            jsonObject.put("u_level", profileBeanApiBean.data.vip_rank);
            // Boolean flags are sent as 1 or 0. For example, has_identity true gives
            // "has_identity": 1.
            jsonObject.put("has_jijindou_account", profileBeanApiBean.data.has_jijindou_account?1:0);
            jsonObject.put("has_identity", profileBeanApiBean.data.has_identity?1:0);
            jsonObject.put("regist_date", profileBeanApiBean.data.user.created_at);
            // Sex and birthday are sent only for users with a verified identity.
            if(profileBeanApiBean.data.has_identity) {
                jsonObject.put("sex", profileBeanApiBean.data.gender);
                jsonObject.put("birthday", profileBeanApiBean.data.birthday);
            }
            // risk_level is sent only when a fund account exists; it is mapped through
            // GHStringUtils.riskAbility from the account's risk ability.
            if(profileBeanApiBean.data.has_jijindou_account) {
                jsonObject.put("risk_level", GHStringUtils.riskAbility(profileBeanApiBean.data.jjd_account.jjd_account_risk_ability));
            }
            SensorsDataAPI.sharedInstance().login(profileBeanApiBean.data.user.uid);
            Log.i("DDDDD:login", profileBeanApiBean.data.user.uid);
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public static void trackWebViewScreen(String url, String title){
        try {
            JSONObject jsonObject = new JSONObject();
            // Every web page shares this fixed $screen_name naming the web activity class, so
            // pages are told apart only by url and $title.
            jsonObject.put("$title", title).put("$screen_name", "com.dalmenix.application.ghactivity.WebForParameterActivity");
            SensorsDataAPI.sharedInstance().trackViewScreen(url, jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void trackWebViewScreen(String url, String code, String name, String type, String risk_level){
        try{
            JSONObject jsonObject = new JSONObject();
            // This overload sets no $title or $screen_name. The four fund fields are put
            // unchecked, so a null value leaves its key out and "" is sent as-is.
            jsonObject.put("code", code);
            jsonObject.put("name", name);
            jsonObject.put("type", type);
            jsonObject.put("risk_level", risk_level);

            SensorsDataAPI.sharedInstance().trackViewScreen(url, jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 申请开通账户结果
     * @param type
     * @param success
     * @param msg
     */
    public static void trackApplyAccountResult(String type, boolean success, String msg){
        try{
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(type)){
                jsonObject.put("type", type);
            }
            // success is always present; type and msg are each added only when non-empty.
            jsonObject.put("success", success);
            if(!TextUtils.isEmpty(msg)){
                jsonObject.put("msg", msg);
            }
            SensorsDataAPI.sharedInstance().track("ApplyAccountResult", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void trackHomeRecommendClick(String title, String subtitle, String click_url, String click_type){
        try{
            JSONObject jsonObject = new JSONObject();
            // Each of the four click fields is added only when non-empty, and the event is sent
            // even if all are empty.
            if(!TextUtils.isEmpty(title)){
                jsonObject.put("title", title);
            }
            if(!TextUtils.isEmpty(subtitle)){
                jsonObject.put("subtitle", subtitle);
            }
            if(!TextUtils.isEmpty(click_url)){
                jsonObject.put("click_url", click_url);
            }
            if(!TextUtils.isEmpty(click_type)){
                jsonObject.put("click_type", click_type);
            }

            SensorsDataAPI.sharedInstance().track("HomeRecommendClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void trackHomeToolClick(String text){
        try{
            JSONObject jsonObject = new JSONObject();
            // One-argument HomeToolClick sends only "text". The four-argument overload below sends
            // the same event name with a different property set.
            if(!TextUtils.isEmpty(text)){
                jsonObject.put("text", text);
            }
            SensorsDataAPI.sharedInstance().track("HomeToolClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 首页工具包
     * @param page_name
     * @param icon_category
     * @param icon_name
     */
    public static void trackHomeToolClick(String page_name,String icon_category,String icon_name, String icon_link){
        try{
            JSONObject jsonObject = new JSONObject();
            // Every key in this overload, including icon_category, icon_name and icon_link, is
            // gated on page_name. With an empty page_name the event is sent with no properties;
            // otherwise the icon values are put as given, with nulls left out.
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("$title", page_name);
            }
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("icon_category", icon_category);
            }
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("icon_name", icon_name);
            }
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("icon_link", icon_link);
            }
            SensorsDataAPI.sharedInstance().track("HomeToolClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 钱生钱－定投宝
     * @param product_id string
     */
    public static void trackSavingMonthlyClick(String product_id){
        try{
            JSONObject jsonObject = new JSONObject();
            if(!TextUtils.isEmpty(product_id)){
                // The product id is sent under the key "text", not "product_id".
                jsonObject.put("text", product_id);
            }
            SensorsDataAPI.sharedInstance().track("SavingMonthlyClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void trackMineToolClick(String text){
        try{
            JSONObject jsonObject = new JSONObject();
            // One-argument MineToolClick mirrors the home version and sends only "text".
            if(!TextUtils.isEmpty(text)){
                jsonObject.put("text", text);
            }
            SensorsDataAPI.sharedInstance().track("MineToolClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 我的页工具
     * @param page_name
     * @param icon_category
     * @param icon_name
     */
    public static void trackMineToolClick(String page_name,String icon_category,String icon_name, String icon_link){
        try{
            JSONObject jsonObject = new JSONObject();
            // Same rule as the home tool overload: page_name becomes $title, and every icon field
            // is added only when page_name is non-empty.
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("$title", page_name);
            }
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("icon_category", icon_category);
            }
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("icon_name", icon_name);
            }
            if(!TextUtils.isEmpty(page_name)){
                jsonObject.put("icon_link", icon_link);
            }
            SensorsDataAPI.sharedInstance().track("MineToolClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *
     *手机端系统通知点击（弹窗统计）
     * @param button_name 点击的弹窗按钮
     * @param alert_name 弹窗名
     */
    public static void trackSystemNotificationAlertClick(String button_name,String alert_name){
        try{
            JSONObject jsonObject = new JSONObject();
            // button_name and alert_name are each optional; the SystemNotificationAlertClick event
            // is always sent.
            if(!TextUtils.isEmpty(button_name)){
                jsonObject.put("button_name", button_name);
            }
            if(!TextUtils.isEmpty(alert_name)){
                jsonObject.put("alert_name", alert_name);
            }
            SensorsDataAPI.sharedInstance().track("SystemNotificationAlertClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 保险服务点击
     * @param title
     */
    public static void trackInsuranceServiceClick(String title){
        try{
            JSONObject jsonObject = new JSONObject();
            // Sends InsuranceServiceClick with "title" only when it is non-empty.
            if(!TextUtils.isEmpty(title)){
                jsonObject.put("title", title);
            }
            SensorsDataAPI.sharedInstance().track("InsuranceServiceClick", jsonObject);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
