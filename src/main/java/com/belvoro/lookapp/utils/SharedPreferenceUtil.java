package com.belvoro.lookapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Values the eye tests hand on to the result screens. Every value is stored as its text, so an
 * int saved here comes back from getStringData as its decimal text. init must run once first.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "look_test_data";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Saves a String, int, boolean, double, float... as its String.valueOf text. */
    public static void SaveData(String key, Object value) {
        sp.edit().putString(key, String.valueOf(value)).apply();
    }

    /** The saved text, or "" when nothing is saved under the key. */
    public static String getStringData(String key) {
        return sp.getString(key, "");
    }

    /** The saved number, or 0 when nothing is saved under the key. */
    public static int getIntData(String key) {
        String value = getStringData(key);
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    public static float getFloatData(String key) {
        String value = getStringData(key);
        return TextUtils.isEmpty(value) ? 0f : Float.parseFloat(value);
    }

    public static double getDoubleData(String key) {
        String value = getStringData(key);
        return TextUtils.isEmpty(value) ? 0d : Double.parseDouble(value);
    }
}
