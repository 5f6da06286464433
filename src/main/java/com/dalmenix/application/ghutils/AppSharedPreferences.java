/*
 * Wraps the private "fund" preferences file in typed getters and setters that treat a null key as
 * a no-op. Getters return null, false or 0 when the key is null or absent. Setters write one value
 * per call and commit it synchronously before returning. Doubles have no native preference type,
 * so they are stored as strings and parsed back.
 */
package com.dalmenix.application.ghutils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreferences {

    private static final String SHARE_PREFERENCES_NAME = "fund";

    private Context context;

    private SharedPreferences preferences;

    public AppSharedPreferences(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app; every instance opens the same named file, so
        // values are shared across instances.
        preferences = context.getSharedPreferences(SHARE_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        if (key == null) {
            return null;
        }
        // A null default means an absent key and a null key both return null, so callers must
        // handle null.
        return preferences.getString(key, null);
    }

    public void removeString(String key) {
        if (key == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // commit blocks until the change is written to storage, on the calling thread.
        editor.commit();
    }

    public boolean getBoolean(String key) {
        if (key == null) {
            return false;
        }
        // Absent keys read as false, the same answer as a stored false.
        return preferences.getBoolean(key, false);

    }

    public int getInt(String key) {
        if (key == null) {
            return 0;
        }
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        if (key == null) {
            return 0;
        }
        return preferences.getLong(key, 0);
    }

    public float getFloat(String key) {
        if (key == null) {
            return 0;
        }
        // Absent keys read as 0, indistinguishable from a stored zero.
        return preferences.getFloat(key, 0);
    }

    public double getDouble(String key) {
        if (key == null) {
            return 0;
        }
        // Reads the string written by setDouble and parses it, so setDouble(k, 1.5) reads back
        // 1.5. An absent key yields "0.0" and so 0.0. A non-numeric string stored under the key by
        // setString makes parseDouble throw.
        return Double.parseDouble(preferences.getString(key, "0.0"));
    }

    public boolean setString(String key, String value) {
        if (key == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
        // A true result only means the key was non-null and the write was issued.
        return true;
    }

    public boolean setBoolean(String key, boolean value) {
        if (key == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        return true;
    }

    public boolean setFloat(String key, float value) {
        if (key == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
        return true;
    }

    public boolean setDouble(String key, double value) {
        if (key == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // value + "" turns 1.5 into "1.5", and Double's string form parses back to the same
        // double.
        editor.putString(key, value + "");
        editor.commit();
        return true;
    }

    public boolean setLong(String key, long value) {
        if (key == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
        return true;
    }

    public boolean setInt(String key, int value) {
        if (key == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
        return true;
    }

}
