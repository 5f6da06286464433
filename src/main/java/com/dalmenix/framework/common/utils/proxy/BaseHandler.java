/*
 * Base for dynamic proxy handlers that carry a name; toString gives, for example, MyHandler(api)
 * for a subclass MyHandler named api.
 */
package com.dalmenix.framework.common.utils.proxy;

import java.lang.reflect.InvocationHandler;

/**
 * <pre>
 *     desc   : 动态代理处理基类，name 为代理对象的名称（用于日志）。
 * </pre>
 */
public abstract class BaseHandler implements InvocationHandler {
    protected final String name;

    public BaseHandler(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + name + ")";
    }
}
