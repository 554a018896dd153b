/*
 * Reads typed values out of org.json objects without throwing. Each getter first checks that the
 * key exists and is not JSON null, then calls the matching JSONObject getter. A conversion failure
 * is caught, its stack trace is printed, and the getter returns 0, null or the caller's default.
 * The array and object getters also catch any exception and report it through ARNLog.
 */
package uae.arn.radio.mvp.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.constant.AppConst;

public class JsonUtil {


    /**
     * Returns 0 when the key is absent, null or not numeric, so a stored 0 cannot be told apart
     * from a missing value. A numeric string such as "2.5" is coerced by org.json and yields 2.5.
     */
    public static double getDouble(JSONObject jsonObject, String key) {

        double result = 0;
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                result = jsonObject.getDouble(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int getInt(JSONObject jsonObject, String key) {

        int result = 0;
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                result = jsonObject.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null rather than an empty array, so callers must check for null before iterating.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {

        JSONArray result = null;
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                result = jsonObject.getJSONArray(key);
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e("JsonUtil","K exception at Line Number : "+ AppConst.getLineNumber() +" exception is: "+e);
            }
        }
        return result;
    }

    /**
     * Catches every Exception, not only JSONException, so a value that is not an object also
     * yields null.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {

        JSONObject result = null;
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                result = jsonObject.getJSONObject(key);
            }
            catch (Exception e) {
                e.printStackTrace();
                ARNLog.e("JsonUtil","K exception at Line Number : "+ AppConst.getLineNumber() +" exception is: "+e);
            }
        }
        return result;
    }

    public static long getLong(JSONObject jsonObject, String key) {

        long result = 0;
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                result = jsonObject.getLong(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * org.json converts non-string values to text, so a number 5 comes back as "5".
     */
    public static String getString(JSONObject jsonObject, String key) {

        String result = null;
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                result = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The parameter doubles as the result and is overwritten only on a successful read. A present
     * but non-integer value, such as "abc", therefore leaves the default in place.
     */
    public static int getInt(JSONObject jsonObject, String key,int defaultValue) {

        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                defaultValue = jsonObject.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    /**
     * Returns defaultValue untouched for a missing or JSON-null key.
     */
    public static String getString(JSONObject jsonObject,
                                   String key, String defaultValue) {

        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            try {
                defaultValue = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
