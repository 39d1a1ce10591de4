package com.telmero.ninthclass.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Small wrapper over the app's default SharedPreferences. Lists are stored as Gson JSON.
 */
public class TinyDB {
    private static TinyDB instance;
    private final SharedPreferences preferences;

    private TinyDB(Context context) {
        // The application context is held, so the singleton keeps no activity alive.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * The first caller's context creates the instance. Contexts passed later are ignored.
     */
    public static synchronized TinyDB getInstance(Context context) {
        if (instance == null) {
            instance = new TinyDB(context);
        }
        return instance;
    }

    /**
     * Returns "" when the key is missing.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but an immediate get already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns 0 when the key is missing.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * Returns a new mutable list; empty when the key is missing.
     */
    public <T> ArrayList<T> getListObject(String key, Class<T> cls) {
        String json = preferences.getString(key, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        // The parameterized type gives Gson the element class, so items come back as T, not as
        // generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    public void putListObject(String key, List<?> list) {
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
