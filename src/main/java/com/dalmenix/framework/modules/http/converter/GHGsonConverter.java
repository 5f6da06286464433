/*
 * Converts between JSON and Java types with one Gson instance. fromBody reads the whole body as
 * text, then returns it as is for String results or parses it with Gson. toBody serializes a value
 * into a UTF-8 JSON request body.
 */
package com.dalmenix.framework.modules.http.converter;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * <pre>
 *     desc   : JSON 数据转换（Gson）：响应内容转为接口方法的返回类型，请求参数转为 JSON 请求体。
 *              String 类型的结果直接返回响应文本。
 * </pre>
 */
public class GHGsonConverter implements GHConverter {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    public GHGsonConverter() {
        this(new Gson());
    }

    public GHGsonConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object fromBody(ResponseBody body, Type type, Response response) throws IOException {
        // string() consumes the body, so each ResponseBody can be converted only once.
        String text = body.string();
        if (type == String.class) {
            return text;
        }
        try {
            return gson.fromJson(text, type);
        } catch (RuntimeException e) {
            throw new IOException("无法解析返回数据: " + e.getMessage(), e);
        }
    }

    @Override
    public RequestBody toBody(Object body, Type type) {
        // Passing the declared type lets Gson serialize generic values such as List<User> by their
        // type arguments.
        return RequestBody.create(JSON, gson.toJson(body, type));
    }
}
