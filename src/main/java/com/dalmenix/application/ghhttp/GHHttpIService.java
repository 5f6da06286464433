package com.dalmenix.application.ghhttp;

import com.dalmenix.application.ghapibean.LoginBean;
import com.dalmenix.application.ghapibean.RegisterApiBean;
import com.dalmenix.application.ghapibean.ResetIdentityApiBean;
import com.dalmenix.application.ghapibean.UserApiBean;
import com.dalmenix.framework.modules.http.annotations.Body;
import com.dalmenix.framework.modules.http.annotations.POST;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

/**
 * 不需要登录的接口：登录（OAuth2 令牌）、注册、找回登录密码。
 */
public interface GHHttpIService {

    /*------登录------*/
    // OAuth2 表单：grant_type(password / refresh_token)、client_id、client_secret、username、password 或 refresh_token、scope
    @POST("/oauth/token")
    LoginBean goLogin(@Body RequestBody formBody);

    /*------注册------*/
    // 注册短信验证码 mobile_phone
    @POST("/api/v1/accounts/register")
    UserApiBean getRegisterCode(@Body Map<String, String> params);

    // 校验验证码并注册 mobile_phone、password、sms_code、channel
    @POST("/api/v1/accounts/register/verify")
    RegisterApiBean register(@Body Map<String, String> params);

    /*------找回登录密码------*/
    // 发送短信验证码 mobile_phone
    @POST("/api/v1/accounts/password/reset/sms")
    UserApiBean getResetPasswordCode(@Body Map<String, String> params);

    // 校验短信验证码 mobile_phone、sms_code，返回 uid、confirmed_code、masked_name
    @POST("/api/v1/accounts/password/reset/sms/verify")
    ResetIdentityApiBean resetPasswordSmsVerify(@Body Map<String, String> params);

    // 校验身份证 uid、person_ricn、confirmed_code
    @POST("/api/v1/accounts/password/reset/identity/verify")
    ResetIdentityApiBean resetPasswordIdentityVerify(@Body Map<String, String> params);

    // 设置新密码 uid、new_password、confirmed_code
    @POST("/api/v1/accounts/password/reset")
    UserApiBean resetPasswordVerify(@Body Map<String, String> params);
}
