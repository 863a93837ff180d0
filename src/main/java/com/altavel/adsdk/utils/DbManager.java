/*
 * Wraps a single DbHelper behind a process-wide singleton and offers count, update, delete,
 * replace, bulk insert and query on named tables. Every operation returns a neutral value (0, -1
 * or null) when no helper exists. Most of them also swallow database errors and return that same
 * value.
 */
package com.altavel.adsdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class DbManager {

	private DbHelper helper = null;
	private static DbManager instance;
	private Context context;
	
	/**
	 * A null context leaves helper null, and because the instance is cached, every later call then
	 * returns its neutral value.
	 */
	private DbManager(Context context) {
		if (context == null)
			return;
		// Keeping the application context means the singleton does not hold on to an Activity.
		this.context = context.getApplicationContext();
		helper = new DbHelper(this.context);
	}
	
	/**
	 * Only the first caller's context is used; contexts passed later are ignored.
	 */
	public static synchronized DbManager getInstance(Context context) {
		if(instance == null) {
			instance = new DbManager(context);
		}
		return instance;
	}
	
	/**
	 * Not synchronized, unlike the other operations. The table name is pasted straight into SQL,
	 * so it must be a valid table name. Any error gives 0.
	 */
	public int countRows(String tableName){
		if(null == helper) {
			return 0;
		}
		
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.getWritableDatabase();	
			cursor = db.rawQuery("select count(*) from "+tableName, null);
			if(cursor.moveToNext())
			{
				return cursor.getInt(0);
			}

		} catch(Throwable ex) {
		} finally {
			if(cursor != null)cursor.close();
		}
		return 0;
	}
	
    public synchronized int update(String tableName, ContentValues values, String where, String[] whereArgs) {
    	if(null == helper) {
			return 0;
    	}
    	
    	int result = 0;
    	try{
			SQLiteDatabase db = helper.getWritableDatabase();
			result = db.update(tableName, values, where, whereArgs);
    	}catch( Throwable t ){
    		t.printStackTrace();
    	}
    	return result;
    }
	
	public synchronized int delete(String tableName, String whereClause, String[] whereArgs) {
		if(null == helper) {
			return 0;
		}
		
		// Obtained outside the try block, so a failure to open the database propagates to the
		// caller instead of returning 0.
		SQLiteDatabase db = helper.getWritableDatabase();
		int result = 0;
		try {
			result = db.delete(tableName, whereClause, whereArgs);
		} catch(Exception ex) {

		}
		
		return result;
	}

	/**
	 * Returns the row id from SQLiteDatabase.replace, or -1 when the row was not written.
	 */
	public synchronized long insertOrReplace(String tableName, ContentValues values)
	{
		if(null == helper)
		{
			return -1;
		}
		
		long result = -1;
		try
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			result = db.replace(tableName, null, values);
		}
		catch(Throwable ex)
		{
		}

		return result;
	}
	
	
	/**
	 * All rows go in one transaction; an exception skips setTransactionSuccessful and rolls back
	 * every row. A failed insert that only returns -1 does not stop the commit. The result is the
	 * id of the last insert, or -1 for an empty list.
	 */
	public synchronized long insertAll( String tableName, List<ContentValues> valuesArray){
		if( helper == null ){
			return -1;
		}
		
		long result = -1;
		SQLiteDatabase db = helper.getWritableDatabase();
		
		db.beginTransaction();
		
		try {
    		int len = valuesArray.size();
    		for(int i=0;i<len;i++){
    			result = db.insert(tableName, null, valuesArray.get(i) );
    		}
    		db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
		
    	return result;
	}
	

	/**
	 * The caller owns the returned cursor and must close it; null comes back on failure.
	 */
	public synchronized Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String sortOrder){
		if(null == helper)
		{
			return null;
		}
		
		Cursor cursor = null;
		try
		{
			SQLiteDatabase db = helper.getWritableDatabase();
	    	cursor = db.query(tableName, columns, selection, selectionArgs, null, null, sortOrder);
		}
		catch(Exception ex)
		{
		}
		return cursor;
	}

	
	
	/**
	 * The singleton stays in place, and SQLiteOpenHelper reopens the database on the next call.
	 */
	public synchronized void close()
	{
		if(null == helper)
		{
			return;
		}
		
		helper.close();
	}
	
}
