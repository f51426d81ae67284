// Stand-in for the Samsung Galaxy Store's age-signals content provider
// (authority com.sec.android.app.samsungapps.provider.ASAA), which lives in the store app, not here.
// It answers the "getAgeSignalResult" call with the result it has been given.
package com.sec.android.app.samsungapps.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class AgeSignalsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.sec.android.app.samsungapps.provider.ASAA";

    private Bundle result;

    /** The store's answer: "result_code" (0 = success) with the result fields, or an error message. */
    public void setResult(Bundle result) {
        this.result = result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"getAgeSignalResult".equals(method)) {
            return super.call(method, arg, extras);
        }
        return result == null ? null : new Bundle(result);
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
