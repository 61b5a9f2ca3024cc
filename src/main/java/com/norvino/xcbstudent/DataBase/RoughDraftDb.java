/*
 * Stores draft posts in the roughdraft table of the database supplied by BaseDb, one row per
 * draftId with a type, a save time and a JSON content string. Writers turn a FileUploader's
 * image-and-text list into JSON with Gson and replace any row that has the same id. Readers load
 * rows newest first through getItems and rebuild either FileUploader or TrendsBean objects by
 * parsing that JSON back into PublishEntity lists. SQL errors are caught and printed rather than
 * thrown, so a failure shows up as an empty result or a write that did not happen.
 */
package com.norvino.xcbstudent.DataBase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvino.xcbstudent.common.BaseDb;
import com.norvino.xcbstudent.ui.bean.DraftsEntity;
import com.norvino.xcbstudent.ui.bean.FileUploader;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.util.DateTimeUtil;

import java.util.ArrayList;

public class RoughDraftDb extends BaseDb{

	/**
	 * Single shared instance, created on the first getInstance call; getInstance is synchronized
	 * so two threads cannot each build one.
	 */
	private static RoughDraftDb mRoughDraftDb;

	private RoughDraftDb() {

	}

	public synchronized static RoughDraftDb getInstance() {
		if (mRoughDraftDb == null) {
			mRoughDraftDb = new RoughDraftDb();
		}
		return mRoughDraftDb;
	}

	/**
	 * Deleting before inserting keeps at most one row per draftId. A draft that is saved again
	 * gets a fresh time, which moves it to the top of the time-ordered reads.
	 */
	private void addItem(String id,String content,int type) {
		SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
		try {
			// This pattern gives zero-padded, fixed-width text, so string order matches time
			// order: on the same day 09:07:00 sorts before 10:00:00, which the order by time desc
			// queries rely on.
			String time = DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
			db.execSQL("delete from roughdraft where draftId=?", new String[]{id});
			db.execSQL("insert into roughdraft(draftId,type,time,content) values(?,?,?,?)",
					new String[]{id,String.valueOf(type),time,content});
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	/**
	 * Does nothing for a null uploader; otherwise it stores the image-and-text list as a JSON
	 * array under the uploader's draft id and type.
	 */
	public void adduploader(FileUploader fileUploader){
		if(fileUploader !=null){
			Gson gson = new Gson();
			String content = gson.toJson(fileUploader.getImageAndTextList());
			addItem(fileUploader.getDraftId(), content, fileUploader.getType());
		}
	}
	
	public void deleteItem(String id){
		SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
		try {
			db.execSQL("delete from roughdraft where draftId=?", new String[]{id});
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	/**
	 * Rewrites only content and time through updateItem, so the stored type stays as it was.
	 */
	private void updateDb(FileUploader fileUploader){
		
		RoughDraftDb roughDraftDb = RoughDraftDb.getInstance();
		Gson gson = new Gson();
		String content = gson.toJson(fileUploader.getImageAndTextList());
		roughDraftDb.updateItem(fileUploader.getDraftId(), content);
	}
	
	/**
	 * Changes content and time of an existing row only; if no row has the id, nothing is updated
	 * and no row is created. Concatenating with an empty string turns a null content or id into
	 * the text null.
	 */
	public void updateItem(String id,String content){
		SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
		String time = DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
		try {
		db.execSQL("update roughdraft set content=? ,time=?  where draftId=?",
		new String[]{""+content,time,""+id});
		} catch (Exception e) {
		System.out.println(e.toString());
		}
	}
	
	/**
	 * count(1) yields a single row, so the loop reads it once; if the query fails, 0 is returned.
	 */
	public int getCount() {
		SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = db.rawQuery("select count(1) from roughdraft ", new String[] {});
			while (cursor.moveToNext()) {
				count = cursor.getInt(0);
			}
			// The finally block closes the cursor when an exception skipped this close.
			cursor.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 从数据库中获取草稿箱列表
	 * @return
	 */
	public ArrayList<FileUploader> getFileUploaderFromDb() {

		// Builds one FileUploader per row, in the newest-first order of getItems; an empty table
		// gives an empty list. Content that is not a valid JSON array makes Gson throw, and that
		// exception is not caught here.
		ArrayList<FileUploader> fileuploaderlist = new ArrayList<FileUploader>();
		ArrayList<DraftsEntity> draftsitem = getItems();

		for (int i = 0; i < draftsitem.size(); i++) {
			DraftsEntity dEntity = draftsitem.get(i);
			FileUploader fileuploader = new FileUploader();
			fileuploader.setType(dEntity.getType());
			fileuploader.setDraftId(dEntity.getId());
			Gson gson = new Gson();
			ArrayList<PublishEntity> publishlist = gson.fromJson(dEntity.getContent(),
					new TypeToken<ArrayList<PublishEntity>>() {
					}.getType());
			fileuploader.setImageAndTextList(publishlist);
			fileuploaderlist.add(fileuploader);
		}

		return fileuploaderlist;

	}
	
	/**
	 * Always returns a non-null entity. With no matching row its fields keep their defaults; with
	 * several rows the loop overwrites, so the last row, the oldest by time, wins.
	 */
	public DraftsEntity getItem(String draftsId) {
		SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
		DraftsEntity draftsitem = new DraftsEntity();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select draftId,type,time,content from roughdraft where draftId=? order by time desc",
					new String[] {draftsId});
			while (cursor.moveToNext()) {
				draftsitem.setId(cursor.getString(0));
				draftsitem.setType(cursor.getInt(1));
				draftsitem.setTime(cursor.getString(2));
				draftsitem.setContent(cursor.getString(3));
			}
			cursor.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return draftsitem;
	}

	/**
	 * Loads every row newest first; if the query fails partway, it returns the rows read before
	 * the failure.
	 */
	public ArrayList<DraftsEntity> getItems() {
		SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
		ArrayList<DraftsEntity> draftsitems = new ArrayList<DraftsEntity>();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select draftId,type,time,content from roughdraft order by time desc",
					null);
			while (cursor.moveToNext()) {
				DraftsEntity draftsitem = new DraftsEntity();
				draftsitem.setId(cursor.getString(0));
				draftsitem.setType(cursor.getInt(1));
				draftsitem.setTime(cursor.getString(2));
				draftsitem.setContent(cursor.getString(3));
				draftsitems.add(draftsitem);
			}
			cursor.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return draftsitems;
	}
	
	/**
	 * Maps each row to a TrendsBean: the stored time becomes the publish time, the numeric type
	 * becomes text (type 2 becomes "2"), and source is always set to "0".
	 */
	public ArrayList<TrendsBean> getTreadsBeanFromDb(){
		
		ArrayList<TrendsBean> trendsbeanlist = new ArrayList<TrendsBean>();
		ArrayList<DraftsEntity> draftsitem = getItems();

		for (int i = 0; i < draftsitem.size(); i++) {
			DraftsEntity dEntity = draftsitem.get(i);
			TrendsBean trendsbean = new TrendsBean();
			trendsbean.setPublishtime(dEntity.getTime());
			trendsbean.setDraftId(dEntity.getId());
			trendsbean.setTrendtype(String.valueOf(dEntity.getType()));
			trendsbean.setSource(String.valueOf(0));
			Gson gson = new Gson();
			ArrayList<PublishEntity> publishlist = gson.fromJson(dEntity.getContent(),
					new TypeToken<ArrayList<PublishEntity>>() {
					}.getType());
			trendsbean.setPublishEntities(publishlist);
			trendsbeanlist.add(trendsbean);
		}

		return trendsbeanlist;
	}
	
	/**
	 * Removes every row but leaves the table in place.
	 */
	public void deleteAllDrafts(){
		SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
		try {
			db.execSQL("delete from roughdraft");
			
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

}
