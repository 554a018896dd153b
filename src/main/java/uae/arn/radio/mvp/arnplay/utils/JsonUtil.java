package uae.arn.radio.mvp.arnplay.utils;

import com.google.gson.Gson;

/**
 * Gson conversions between model objects and JSON strings.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Returns null for a null or empty string; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T toModel(String json, Class<T> modelClass) {
        return gson.fromJson(json, modelClass);
    }
}
