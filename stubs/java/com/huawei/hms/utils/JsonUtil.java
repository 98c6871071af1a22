// Stand-in for the Huawei Mobile Services JsonUtil (not served): fills an entity's fields of the same
// names from a JSON object.
package com.huawei.hms.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static void jsonToEntity(String json, Object entity) {
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a JSON object: " + e.getMessage());
        }
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Field field = findField(entity.getClass(), key);
            if (field == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(entity, obj.getString(key));
                } else if (type == int.class || type == Integer.class) {
                    field.set(entity, obj.getInt(key));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, obj.getLong(key));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(entity, obj.getBoolean(key));
                } else if (type == List.class) {
                    JSONArray array = obj.getJSONArray(key);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                    field.set(entity, list);
                }
            } catch (JSONException | IllegalAccessException e) {
                throw new IllegalArgumentException(key + ": " + e.getMessage());
            }
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
