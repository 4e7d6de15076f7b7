/*
 * Persists string lists under keys in the default SharedPreferences, one joined string per key,
 * and can parse stored elements into objects with Gson. Writes use apply, so memory updates at
 * once and the disk later.
 */
package com.valroto.foxfast.universal.localStorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists kept in the default shared preferences, items joined by a separator; objects as Gson JSON.
 */
public class TinyDB {

    /**
     * An element that itself contains this sequence comes back as several elements when read.
     */
    private static final String SEPARATOR = "‚‗‚";
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ArrayList<String> getListString(String key) {
        String value = preferences.getString(key, "");
        // A missing key, an empty list and a list holding a single empty string are all stored or
        // read as an empty string, and all return an empty list.
        return value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(TextUtils.split(value, SEPARATOR)));
    }

    public void putListString(String key, ArrayList<String> list) {
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }

    public ArrayList<Object> getListObject(String key, Class<?> itemClass) {
        Gson gson = new Gson();
        ArrayList<Object> objects = new ArrayList<>();
        for (String json : getListString(key)) {
            // Each element is parsed on its own as one JSON value of itemClass, in stored order.
            objects.add(gson.fromJson(json, itemClass));
        }
        return objects;
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
