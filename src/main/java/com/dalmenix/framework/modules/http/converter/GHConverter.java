package com.dalmenix.framework.modules.http.converter;

import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : 数据转换类，需要自定义子类，将网络请求拿到的数据转化为期望类型。
 *              RequestBody包含将要请求的数据内容
 * </pre>
 */
public interface GHConverter {
    /**
     * 拿到读取到的数据将其转化为期望的类型。
     *
     * @param body       结果数据
     * @param type       明确的类型
     * @param response   结果对象
     * @return 明确的类型T
     * @throws IOException 读取数据失败
     */
    Object fromBody(ResponseBody body, Type type, Response response)throws IOException;

    /**
     * 将请求的数据转换为想要的类型（RequestBody）。
     *
     * @param body   body
     * @param type    请求参数类型
     * @return RequestBody
     */
    RequestBody toBody(Object body, Type type);
}
