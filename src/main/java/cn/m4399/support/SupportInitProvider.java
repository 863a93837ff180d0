/*
 * Android creates this provider and calls its onCreate before the host Application's onCreate, so
 * SupportEnv gets its Context without any call from the app. The data methods are inert stubs.
 */
package cn.m4399.support;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Hands SupportEnv the application Context when the app starts, so that the SDK can find its
 * resources (its error messages among them) before it is initialized. It holds no data.
 */
public class SupportInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // getContext() is already attached when the system calls onCreate. Returning true reports
        // that the provider loaded.
        SupportEnv.init(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
