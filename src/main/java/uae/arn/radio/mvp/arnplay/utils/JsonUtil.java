package uae.arn.radio.mvp.arnplay.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson conversions between model objects and JSON strings.
 */
public class JsonUtil {

    /**
     * Dates are written in Gson's default form, not the chat form.
     */
    private static final Gson gson = new Gson();
    /**
     * hh is a 12-hour clock, so the aaa marker is what tells morning from afternoon. Readers parse
     * this exact pattern, so changing it breaks them.
     */
    private static final Gson chatGson = new GsonBuilder().setDateFormat("MMM dd',' yyyy hh:mm:ss aaa").create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * For chat messages: dates are written in the form the chat's readers (AdapterChat, the
     * sync-state screen) parse.
     */
    public static String toChatJson(Object object) {
        return chatGson.toJson(object);
    }

    /**
     * Returns null for a null or empty string; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T toModel(String json, Class<T> modelClass) {
        return gson.fromJson(json, modelClass);
    }
}
