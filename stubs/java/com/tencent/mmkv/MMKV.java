// Stand-in for Tencent MMKV (native key-value store): a map kept in memory and saved to a file
// under <files dir>/mmkv after each change.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Unlike MMKV, which implements both SharedPreferences and its Editor, this stub implements only
 * the Editor, and its getters are plain methods.
 */
public class MMKV implements SharedPreferences.Editor {
    private static String rootDir;
    private static MMKV defaultInstance;
    private final File file;
    private final HashMap<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                @SuppressWarnings("unchecked") HashMap<String, Object> saved = (HashMap<String, Object>) in.readObject();
                values.putAll(saved);
            } catch (Exception ignored) {
                // an unreadable file starts empty, as a fresh store
            }
        }
    }

    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        if (!dir.getAbsolutePath().equals(rootDir)) defaultInstance = null;
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    private synchronized MMKV put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        save();
        return this;
    }

    /**
     * Unlike MMKV, which keeps its data in a memory-mapped file, this stub rewrites the whole map
     * with Java serialization on each change, so their files are not interchangeable.
     */
    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        } catch (Exception e) {
            throw new IllegalStateException("MMKV: cannot write " + file, e);
        }
    }

    private synchronized <T> T get(String key, Class<T> type, T defValue) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : defValue;
    }

    @Override public MMKV putString(String key, String value) { return put(key, value); }
    @Override public MMKV putStringSet(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }
    @Override public MMKV putInt(String key, int value) { return put(key, value); }
    @Override public MMKV putLong(String key, long value) { return put(key, value); }
    @Override public MMKV putFloat(String key, float value) { return put(key, value); }
    @Override public MMKV putBoolean(String key, boolean value) { return put(key, value); }
    @Override public MMKV remove(String key) { return put(key, null); }
    @Override public synchronized MMKV clear() { values.clear(); save(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }

    public void clearAll() { clear(); }

    public String getString(String key, String defValue) { return get(key, String.class, defValue); }
    public int getInt(String key, int defValue) { return get(key, Integer.class, defValue); }
    public long getLong(String key, long defValue) { return get(key, Long.class, defValue); }
    public float getFloat(String key, float defValue) { return get(key, Float.class, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return get(key, Boolean.class, defValue); }
}
