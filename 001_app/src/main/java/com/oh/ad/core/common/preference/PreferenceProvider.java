/*
 * Exposes SharedPreferences through ContentProvider.call so other processes can read and write
 * them by method name. The Companion builds the content URI from the package name plus a fixed
 * suffix. Only call does real work: it opens the file named by EXTRA_FILE_NAME, applies one get or
 * put for the key in EXTRA_KEY, and returns a Bundle. The query, insert, update, delete and
 * getType overrides return null or 0.
 */
package com.oh.ad.core.common.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreferenceProvider extends ContentProvider {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; the constructor only exists so the static Companion
         * field can be built.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Uri getContentUri(Context context) {
            Uri parse = Uri.parse("content://" + context.getPackageName() + ".ohads_preference");
            return parse;
        }
    }

    // Reads and writes SharedPreferences on behalf of other processes
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The returned Bundle is never null; it stays empty when the context is null, after any
        // put, and for an unknown method.
        Bundle result = new Bundle();
        Context context = getContext();
        if (context != null) {
            String fileName = extras != null ? extras.getString("EXTRA_FILE_NAME") : null;
            SharedPreferences preference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // Get methods return the stored value under EXTRA_VALUE, or the caller's
            // EXTRA_DEFAULT_VALUE when the key is absent; with no extras the default becomes
            // false, 0, 0.0f or null.
            switch (method) {
                case "METHOD_GET_BOOLEAN":
                    result.putBoolean("EXTRA_VALUE",
                            preference.getBoolean(extras != null ? extras.getString("EXTRA_KEY") : null,
                                    extras != null && extras.getBoolean("EXTRA_DEFAULT_VALUE")));
                    break;
                // Put methods write with apply(), so the change is visible in memory at once and
                // reaches disk asynchronously; the caller gets an empty Bundle and no
                // confirmation. A missing EXTRA_VALUE writes 0, 0.0f, false or null.
                case "METHOD_PUT_FLOAT": {
                    String key = extras != null ? extras.getString("EXTRA_KEY") : null;
                    float value = extras != null ? extras.getFloat("EXTRA_VALUE") : 0.0f;
                    preference.edit().putFloat(key, value).apply();
                    break;
                }
                case "METHOD_PUT_LONG": {
                    String key = extras != null ? extras.getString("EXTRA_KEY") : null;
                    long value = extras != null ? extras.getLong("EXTRA_VALUE") : 0L;
                    preference.edit().putLong(key, value).apply();
                    break;
                }
                case "METHOD_PUT_STRING": {
                    String key = extras != null ? extras.getString("EXTRA_KEY") : null;
                    String value = extras != null ? extras.getString("EXTRA_VALUE") : null;
                    // With a null value, SharedPreferences.Editor.putString removes the key
                    // instead of storing anything.
                    preference.edit().putString(key, value).apply();
                    break;
                }
                case "METHOD_GET_LONG":
                    // If the key holds a value of another type, SharedPreferences throws
                    // ClassCastException; the same holds for the other get methods.
                    result.putLong("EXTRA_VALUE",
                            preference.getLong(extras != null ? extras.getString("EXTRA_KEY") : null,
                                    extras != null ? extras.getLong("EXTRA_DEFAULT_VALUE") : 0L));
                    break;
                case "METHOD_GET_FLOAT":
                    result.putFloat("EXTRA_VALUE",
                            preference.getFloat(extras != null ? extras.getString("EXTRA_KEY") : null,
                                    extras != null ? extras.getFloat("EXTRA_DEFAULT_VALUE") : 0.0f));
                    break;
                case "METHOD_GET_STRING":
                    result.putString("EXTRA_VALUE",
                            preference.getString(extras != null ? extras.getString("EXTRA_KEY") : null,
                                    extras != null ? extras.getString("EXTRA_DEFAULT_VALUE") : null));
                    break;
                case "METHOD_PUT_INT": {
                    String key = extras != null ? extras.getString("EXTRA_KEY") : null;
                    int value = extras != null ? extras.getInt("EXTRA_VALUE") : 0;
                    preference.edit().putInt(key, value).apply();
                    break;
                }
                case "METHOD_PUT_BOOLEAN": {
                    String key = extras != null ? extras.getString("EXTRA_KEY") : null;
                    boolean value = extras != null && extras.getBoolean("EXTRA_VALUE");
                    preference.edit().putBoolean(key, value).apply();
                    break;
                }
                case "METHOD_GET_INT":
                    result.putInt("EXTRA_VALUE",
                            preference.getInt(extras != null ? extras.getString("EXTRA_KEY") : null,
                                    extras != null ? extras.getInt("EXTRA_DEFAULT_VALUE") : 0));
                    break;
                // Unknown method names fall through and return the empty result.
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Row-based operations are not supported; data is reached only through call.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
