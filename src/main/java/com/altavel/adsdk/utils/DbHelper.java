/*
 * Opens adsdk.db at version 1 and creates the traffic table, with pkg as a text primary key and an
 * integer del column. Any version change drops the table and recreates it, losing every row.
 */
package com.altavel.adsdk.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the traffic table: one row per package, keyed by its name.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String TABLE_TRAFFIC = "traffic";
    private static final String DB_NAME = "adsdk.db";
    private static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // PRIMARY KEY rejects a second row with the same pkg.
        db.execSQL("CREATE TABLE " + TABLE_TRAFFIC + " (pkg TEXT PRIMARY KEY, del INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TRAFFIC);
        onCreate(db);
    }
}
