/*
 * Converts objects by a JSON round trip through one shared Gson: it serializes, then parses back
 * as the given class or TypeToken type, and the TypeToken form keeps generic type arguments.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonUtils {
    public static Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T convertObjectByType(T t, TypeToken<T> typeToken) {
        return gson.fromJson(toJson(t), typeToken.getType());
    }

    public static <T> T convertObject(T t, Class<T> cls) {
        return gson.fromJson(toJson(t), cls);
    }
}
