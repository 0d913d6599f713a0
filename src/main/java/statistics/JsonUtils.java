/*
 * Wraps one shared Gson instance that converts objects to and from JSON. Syntax errors become
 * null, and a failure while parsing a list ends the list at what was read so far.
 */
package statistics;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public final class JsonUtils {

    public static Gson gson;

    static {
        gson = new Gson();
    }

    /**
     * json转对象
     */
    public static <T> T fromJson(final String json, final Class<T> cls) {
        // Null when the JSON is malformed.
        T result = null;
        try {
            result = gson.fromJson(json, cls);
        } catch (final JsonSyntaxException e) {
            Logger.error(e.getMessage());
        }
        return result;
    }

    /**
     * 对象转JSON
     */
    public static String toJson(final Object obj) {
        return gson.toJson(obj);
    }

    /**
     * json转换成list
     */
    public static <T> List<T> fromJsonList(final String json, Class<T> cls) {
        // A LinkedList is returned in every case. An empty or null string leaves it empty, and a
        // failure part-way keeps the elements parsed before it.
        List<T> data = new LinkedList<>();
        if (TextUtils.isEmpty(json)) {
            return data;
        }
        try {
            JsonParser parser = new JsonParser();
            // getAsJsonArray throws when the root is not an array, and the catch below then
            // returns the empty list.
            JsonArray array = parser.parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                data.add(gson.fromJson(elem, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
