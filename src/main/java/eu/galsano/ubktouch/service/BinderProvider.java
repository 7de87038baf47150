/*
 * Content provider used only to hand out a binder: a caller invokes call with the method
 * "getBinder" and gets back a Bundle holding Shizuku's binder. The query, insert, update, delete
 * and getType members store nothing and return null, zero or an empty string.
 */
package eu.galsano.ubktouch.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rikka.shizuku.Shizuku;

/**
 * Content provider that hands out a binder through {@link #call} when asked for "getBinder".
 */
public class BinderProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final @Nullable Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        if ("getBinder".equals(method)) {
            Bundle reply = new Bundle();
            // Callers must read the binder from the returned Bundle under the key "binder".
            reply.putBinder("binder", Shizuku.getBinder());
            return reply;
        }
        // Any other method name yields null rather than an empty Bundle, so callers must
        // null-check the result.
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final @Nullable Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return "";
    }
}
