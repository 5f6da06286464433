/*
 * Base for settings objects whose @Property instance fields are filled by reflection when the
 * object is built and, for the data type, written back by commit. Fields are gathered from the
 * subclass chain up to this class. Each value is read from a string: Base64 Parcel bytes for
 * Bundle, a class name for Class, and Gson JSON for everything else. fieldValue turns a field back
 * into a string the same way. The store name comes from initTag(), or from the constructor's name
 * when that is empty, and clear() resets every field and then saves.
 */
package com.dalmenix.framework.modules.appconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * <pre>
 *     desc   : 配置类基类。子类中注解了 @Property 的字段按 initTag() 的名称保存：
 *              initType() 为 OPEN_TYPE_DATA(2) 时保存在 SharedPreferences 中，创建时读出，commit() 写入，重启后仍在；
 *              为 OPEN_TYPE_ASSETS(1) 时从 assets/{initTag()}.properties 只读加载。
 *              字段值以 JSON（Gson）保存；Bundle 字段以 Parcel 数据保存，Class 字段以类名保存。
 * </pre>
 */
public abstract class GHProperties {
    public static final int OPEN_TYPE_ASSETS = 1;
    public static final int OPEN_TYPE_DATA = 2;

    private static final Gson gson = new Gson();

    private final String mName;

    /**
     * load() runs inside this constructor, before the subclass constructor body and field
     * initializers, so initTag() and initType() must return fixed values that need no subclass
     * state.
     */
    protected GHProperties(String mName) {
        this.mName = mName;
        load();
    }

    /**
     * 保存的名称
     */
    public abstract String initTag();

    /**
     * 保存方式：OPEN_TYPE_DATA 或 OPEN_TYPE_ASSETS
     */
    public abstract int initType();

    private String name() {
        String tag = initTag();
        return tag == null || tag.length() == 0 ? mName : tag;
    }

    private List<Field> propertyFields() {
        List<Field> fields = new ArrayList<>();
        // Stops at GHProperties, so fields of this base class are never stored; static fields are
        // skipped too.
        for (Class<?> c = getClass(); c != null && c != GHProperties.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Property.class) && !Modifier.isStatic(field.getModifiers())) {
                    // Private fields declared in subclasses need setAccessible before get and set.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private SharedPreferences preferences() {
        Context context = GHHelper.getInstance();
        return context == null ? null : context.getSharedPreferences(name(), Context.MODE_PRIVATE);
    }

    private void load() {
        Context context = GHHelper.getInstance();
        // Before the application context exists nothing is loaded, and fields keep their defaults.
        if (context == null) {
            return;
        }
        if (initType() == OPEN_TYPE_ASSETS) {
            Properties properties = new Properties();
            try {
                InputStream in = context.getAssets().open(name() + ".properties");
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                L.e("GHProperties " + name() + ": " + e);
                return;
            }
            for (Field field : propertyFields()) {
                String value = properties.getProperty(field.getName());
                if (value != null) {
                    // Assets hold plain text, so a String value is quoted into JSON first: abc
                    // becomes "abc", and Gson turns it back into abc. Values of other types must
                    // already be written as JSON, such as 42 or true.
                    setField(field, field.getType() == String.class ? gson.toJson(value) : value);
                }
            }
            return;
        }
        SharedPreferences preferences = preferences();
        for (Field field : propertyFields()) {
            // A key that was never saved returns null and leaves the field's default in place.
            String value = preferences.getString(field.getName(), null);
            if (value != null) {
                setField(field, value);
            }
        }
    }

    private void setField(Field field, String value) {
        try {
            Class<?> type = field.getType();
            Object object;
            if (type == Bundle.class) {
                byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(bytes, 0, bytes.length);
                    // unmarshall leaves the position at the end of the data, so it is rewound
                    // before the Bundle is read.
                    parcel.setDataPosition(0);
                    object = parcel.readBundle(getClass().getClassLoader());
                } finally {
                    parcel.recycle();
                }
            } else if (type == Class.class) {
                // The class is loaded without initialization through this class's loader; an
                // unknown name throws, and the field keeps its value.
                object = Class.forName(value, false, getClass().getClassLoader());
            } else {
                object = gson.fromJson(value, field.getGenericType());
            }
            // A JSON null yields a null object; for a primitive field it is skipped, because
            // setting null there would throw.
            if (object != null || !type.isPrimitive()) {
                field.set(this, object);
            }
        } catch (Exception e) {
            // 某个字段无法读出时保留默认值，不影响其他字段
            L.e("GHProperties " + name() + "." + field.getName() + ": " + e);
        }
    }

    private String fieldValue(Field field) throws Exception {
        Object object = field.get(this);
        if (object == null) {
            return null;
        }
        if (object instanceof Bundle) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeBundle((Bundle) object);
                return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            } finally {
                parcel.recycle();
            }
        }
        if (object instanceof Class) {
            return ((Class<?>) object).getName();
        }
        // The declared generic type lets Gson write collections such as List<String> with their
        // element type.
        return gson.toJson(object, field.getGenericType());
    }

    /**
     * 保存当前的字段值（OPEN_TYPE_DATA）
     */
    public void commit() {
        if (initType() != OPEN_TYPE_DATA) {
            return;
        }
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            L.e("GHProperties " + name() + ": 应用尚未初始化，无法保存");
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Field field : propertyFields()) {
            try {
                String value = fieldValue(field);
                // Null fields are removed, so a later load leaves the default in place.
                if (value == null) {
                    editor.remove(field.getName());
                } else {
                    editor.putString(field.getName(), value);
                }
            } catch (Exception e) {
                L.e("GHProperties " + name() + "." + field.getName() + ": " + e);
            }
        }
        // commit() writes synchronously, so the values are stored when this returns.
        editor.commit();
    }

    /**
     * 所有字段恢复默认值（null、0、false）并保存
     */
    public void clear() {
        for (Field field : propertyFields()) {
            try {
                Class<?> type = field.getType();
                if (type == boolean.class) {
                    field.setBoolean(this, false);
                } else if (type == char.class) {
                    field.setChar(this, '\0');
                } else if (type.isPrimitive()) {
                    // Gson parses 0 as the field's primitive type, giving 0, 0L, 0.0f and so on,
                    // which set unboxes into the field.
                    field.set(this, gson.fromJson("0", type));
                } else {
                    field.set(this, null);
                }
            } catch (Exception e) {
                L.e("GHProperties " + name() + "." + field.getName() + ": " + e);
            }
        }
        // For the assets type commit does nothing, so the reset lives only in memory.
        commit();
    }
}
