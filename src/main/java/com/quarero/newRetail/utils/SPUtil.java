package com.quarero.newRetail.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.quarero.app.common.BaseApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one preference store. The short forms use the app's main file; get/put/clear take a
 * file of their own (SPVersion keeps its flags that way). A value is stored as its own type
 * (String, Integer, Boolean, Float, Long; anything else as its text).
 */
public class SPUtil {

    public static final String FILE_NAME = "share_data";

    public static void putString(String key, String value) {
        put(BaseApp.getInstance(), FILE_NAME, key, value);
    }

    public static String getString(String key, String defValue) {
        // A non-String stored under the key throws ClassCastException.
        return (String) get(BaseApp.getInstance(), FILE_NAME, key, defValue);
    }

    public static void putObject(String key, Object value) {
        put(BaseApp.getInstance(), FILE_NAME, key, value);
    }

    public static Object getObject(String key, Object defValue) {
        return get(BaseApp.getInstance(), FILE_NAME, key, defValue);
    }

    public static boolean getBoolean(String key) {
        // An absent key gives false; a non-Boolean under the key throws ClassCastException.
        return (Boolean) get(BaseApp.getInstance(), FILE_NAME, key, false);
    }

    /** Keeps a list of Serializable items (null removes it). */
    public static <T> void putList(String key, List<T> list) {
        if (list == null) {
            prefs(BaseApp.getInstance(), FILE_NAME).edit().remove(key).apply();
            return;
        }
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Copied into an ArrayList so the list itself is Serializable whatever kind was
            // passed; each item must be too.
            out.writeObject(new ArrayList<>(list));
            out.flush();
            // NO_WRAP keeps the text on one line; getList decodes with the same flag.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalArgumentException("list items must be Serializable", e);
        }
    }

    /** The list putList kept, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String key) {
        String text = getString(key, "");
        // An empty string and an absent key both read as no list.
        if (text.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return (List<T>) in.readObject();
        } catch (Exception e) {
            // Data that can't be read back, such as a changed item class, reads as no list.
            return null;
        }
    }

    /** Empties the main file. */
    public static void clear() {
        clear(BaseApp.getInstance(), FILE_NAME);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value is stored as the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background; reads in this process see the new value at once.
        editor.apply();
    }

    /** The stored value (of the type it was put with), or the default when the key is absent. */
    public static Object get(Context context, String fileName, String key, Object defValue) {
        // getAll keeps each value's stored type, so an Integer comes back as an Integer.
        Object value = prefs(context, fileName).getAll().get(key);
        return value == null ? defValue : value;
    }

    public static void clear(Context context, String fileName) {
        prefs(context, fileName).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
