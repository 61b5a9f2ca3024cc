/*
 * Stores and reads HTTP response cache rows in an SQLite table named httpcache, whose columns are
 * url, content, time and flag, through the shared open helper from BaseDb. getInstance lazily
 * creates one instance, and each method fetches the database from the helper on every call instead
 * of holding it. Writes are plain inserts, so adding the same url twice leaves two rows; callers
 * that want replacement delete first. Most failures are caught and logged, so writes return
 * quietly and reads fall back to null slots, null or 0.
 */
package com.norvino.xcbstudent.cache;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.norvino.xcbstudent.common.BaseDb;
import com.norvino.xcbstudent.util.LogUtil;

public class HttpCacheDb extends BaseDb {

	private static final String TAG = "HttpCacheDb";
	private static HttpCacheDb mHttpCacheDb = null;
	
	private HttpCacheDb() {
	}

		public static synchronized HttpCacheDb getInstance() {
			if (mHttpCacheDb == null) {
				mHttpCacheDb = new HttpCacheDb();
			}
			return mHttpCacheDb;
		}
		
		/**
		 * The flag is stored as given; deletebyFlag later removes every row whose flag is 1, so
		 * passing 1 marks a row for that bulk purge.
		 */
		public void add(String url,String content,String time,int flag){
			
			SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
			try {
				db.execSQL("insert into httpcache(url, content,time,flag) values(?, ? ,?,?)", new Object[] {
						url,
						content,
						time,
						flag
				});
			} catch (Exception e) {
				LogUtil.d(TAG, "Exception in add:" + e.getMessage());
			}
			
		}
		
		/**
		 * Same insert with the flag fixed at 0, so rows added here are left alone by deletebyFlag.
		 */
		public void add(String url,String content,String time){
			
			SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
			try {
				db.execSQL("insert into httpcache(url, content,time,flag) values(?, ? ,?,?)", new Object[] {
						url,
						content,
						time,
						0
				});
			} catch (Exception e) {
				LogUtil.d(TAG, "Exception in add:" + e.getMessage());
			}
			
		}
		
		/**
		 * Removes every row for this url, not just one, which lets an add that follows leave a
		 * single row.
		 */
		public void delete(String url){
			SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
			try {
				db.execSQL("delete from httpcache where url=?", new String[] {
						url
				});
		    } catch (Exception e) {
				LogUtil.d(TAG, "Exception in delete:" + e.getMessage());
			}
		}
		
		/**
		 * Returns {url, content, time, flag}, with the flag turned into text (flag 1 gives "1").
		 * With no match, all four slots stay null. With several matching rows, the loop overwrites
		 * the slots, so the last row read wins.
		 */
		public String[] search(String url){
			String[] result=new String[4];
			SQLiteDatabase db = getMyDbOpenHelperInstance().getReadableDatabase();
			String sql="select url,content,time,flag from httpcache where url = ?";
			Cursor cursor = null;
			try {
				cursor = db.rawQuery(sql, 
						new String[] {url});
				if (cursor.getCount()!=0) {
					while(cursor.moveToNext()){
						result[0]=cursor.getString(0);
						result[1]=cursor.getString(1);
						result[2]=cursor.getString(2);
						result[3]=cursor.getInt(3)+"";
					}
				} 
				// On the normal path the cursor is closed here; the finally block closes it only
				// when an exception skipped this line.
				cursor.close();
			} catch (Exception e) {
				LogUtil.d(TAG, "Exception in update:" + e.getMessage());
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}		
			return result;
		}
		
		/**
		 * Returns the time text of the last matching row, or null when no row matches or the query
		 * fails.
		 */
		public String searchTimestamp(String url){
			SQLiteDatabase db = getMyDbOpenHelperInstance().getReadableDatabase();
			String sql="select time from httpcache where url = ?";
			Cursor cursor = null;
			String timeStamp = null;
			try {
				cursor = db.rawQuery(sql, 
						new String[] {url});
				while(cursor.moveToNext()){
					timeStamp = cursor.getString(0) ;
				}
				cursor.close();
			} catch (Exception e) {
				LogUtil.e(TAG, "Exception in update:" + e.getMessage());
			} finally {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}		
			return timeStamp;
		}
		
		/**
		 * Holds the instance lock while querying; count(*) yields one row, and count stays 0 if
		 * the query throws.
		 */
		public int getCount(){
			int count = 0;
			synchronized(this){
				SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
				String sql = "select count(*) from httpcache ";
				Cursor cursor = null;
				try{
					cursor = db.rawQuery(sql,
							null);           
					while(cursor.moveToNext()){
						count = cursor.getInt(0);
					}
					cursor.close();
				}catch(Exception e){
					LogUtil.d(TAG, "Exception in getCount:" + e.getMessage());
				} finally {
					if (cursor != null && !cursor.isClosed()) {
						cursor.close();
					}
				}
			}
			return count;
		}
		  
		/**
		 * Bulk-removes rows written with flag 1; only SQLException is caught here.
		 */
		public void deletebyFlag() {
			try {
				SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
				db.execSQL("delete from httpcache where flag=1");
			}catch (SQLException e){
				LogUtil.d(TAG, "Exception in deletebyFlag:" + e.getMessage());
			}
		}
}
