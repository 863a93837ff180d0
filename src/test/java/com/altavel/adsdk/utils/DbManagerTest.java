/*
 * Checks the DbManager singleton on the traffic table through insert, replace, count, update,
 * query and delete, with rows keyed by package name. The steps depend on one another, so each
 * count reflects the writes before it.
 */
package com.altavel.adsdk.utils;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.altavel.adsdk.utils.DbHelper.TABLE_TRAFFIC;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private static ContentValues row(String pkg, int del) {
        ContentValues values = new ContentValues();
        values.put("pkg", pkg);
        values.put("del", del);
        return values;
    }

    @Test
    public void rowsAreWrittenReadChangedAndDeletedByPackage() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        db.insertAll(TABLE_TRAFFIC, Arrays.asList(row("a.one", 0), row("b.two", 0)));
        // Replacing 'a.one' swaps its row instead of adding one, so the count stays at 2.
        db.insertOrReplace(TABLE_TRAFFIC, row("a.one", 1));
        assertEquals(2, db.countRows(TABLE_TRAFFIC));

        assertEquals(1, db.update(TABLE_TRAFFIC, row("b.two", 1), "pkg=?", new String[]{"b.two"}));
        // After the update both rows have del=1, and ordering by pkg puts 'a.one' first.
        Cursor cursor = db.query(TABLE_TRAFFIC, new String[]{"pkg", "del"}, "del=?", new String[]{"1"}, "pkg");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("a.one", cursor.getString(0));
        cursor.close();

        assertEquals(1, db.delete(TABLE_TRAFFIC, "pkg=?", new String[]{"a.one"}));
        assertEquals(1, db.countRows(TABLE_TRAFFIC));
        // The manager is a shared instance, and it is closed so the next getInstance starts from a
        // closed database.
        db.close();
    }
}
