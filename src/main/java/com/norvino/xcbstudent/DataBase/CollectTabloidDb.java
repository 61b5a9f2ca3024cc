/*
 * Keeps a local SQLite table, collecttabloid, of favourited articles per user id, with an
 * actionflag column that records each row's sync state. Rows taken from a server list get
 * actionflag 1 and replace that user's earlier flag-1 rows in one transaction. Favourites added on
 * the device are inserted without a flag. Cancels made on the device set the flag to 2 rather than
 * deleting the row. Readers choose rows by userid and flag: rows not yet sent (flag not 1) for
 * upload, visible favourites (flag not 2) for display, and userid 0 rows as device-level
 * favourites. One lazily created instance is shared through getInstance.
 */
package com.norvino.xcbstudent.DataBase;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.norvino.xcbstudent.common.BaseDb;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.util.LogUtil;

import java.util.ArrayList;

/**
 * 收藏简报数据库类，记录收藏的简报信息
 */
public class CollectTabloidDb extends BaseDb {
    
    /**
     * Set once by getInstance and kept for the life of the process.
     */
    private static CollectTabloidDb sCollectTabloidDb;
    private static final String TAG = "collectTabloidDb";
    
    public static final int ERROR_FAVORITEID = -1;
    
    private CollectTabloidDb() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot each build
     * and store a different instance.
     */
    public synchronized static CollectTabloidDb getInstance() {
        if (sCollectTabloidDb == null) {
            sCollectTabloidDb = new CollectTabloidDb();
        }
        return sCollectTabloidDb;
    }
    
    /**
     * Replaces the synced favourites of loginuserid with favoriteDataList. A null or empty list
     * returns at once without clearing anything, so this path can never leave the user with zero
     * synced rows. Only actionflag 1 rows are deleted, so unsent adds and cancels survive. Each
     * new row is stored under Storage.getLoginUserid(), not under loginuserid.
     */
    public void addArticleList(ArrayList<DrivingTabloidBean> favoriteDataList, int loginuserid) throws SQLException {

        if (favoriteDataList != null && favoriteDataList.size() > 0) {
            
            int length = favoriteDataList.size();
            
            final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
            
            // The delete and all the inserts share one transaction. If clearDataByUserId throws,
            // the finally block ends the transaction without setTransactionSuccessful and the old
            // rows stay. An insert that throws inside addFavoritDataAfterSynchronous is only
            // logged, so the other rows still commit.
            db.beginTransaction();
            try {
                clearDataByUserId(loginuserid);
                for (int i = 0; i < length; i++) {
                    
                    DrivingTabloidBean detail = favoriteDataList.get(i);
                    
                    addFavoritDataAfterSynchronous(detail);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            
        }
    }
    
    /**
     * Inserts one row marked synced (actionflag "1") and owned by the login id read from Storage.
     * Numbers become text by appending "", so a libraryid of 42 is bound as "42". Any SQL error is
     * logged at debug level and swallowed, so the caller cannot tell that a row was skipped.
     */
    private void addFavoritDataAfterSynchronous(DrivingTabloidBean drivingTabloidBean) {
        
        String mSummary = drivingTabloidBean.getSummary();
        String mModifytime = drivingTabloidBean.getModifytime();
        String mTitle = drivingTabloidBean.getTitle();
        String mHeadimage = drivingTabloidBean.getHeadimage();
        // The collectid column holds the bean's libraryid, and later lookups match an article by
        // collectid.
        String mCollectid = drivingTabloidBean.getLibraryid() + "";
        String mReadamount = drivingTabloidBean.getReadamount() + "";
        String mLibraryfavorityid = drivingTabloidBean.getLibraryfavoritiesid() + "";
        String mPraiseamount = drivingTabloidBean.getPraiseamount() + "";
        String mFavoritetime = drivingTabloidBean.getFaoriteTime();
        String userid = Storage.getLoginUserid() + "";
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        try {
            db.execSQL("insert into collecttabloid (summary,modifytime,title," +
                    "headimage,collectid,readamount,libraryfavorityid," +
                    "praiseamount,userid,favoritetime,actionflag" +
                    ") " +
                    "values(?,?,?,?,?,?,?,?,?,?,?)"
                    ,
                    new Object[] {mSummary,mModifytime,mTitle,mHeadimage,
                            mCollectid,mReadamount,mLibraryfavorityid,
                            mPraiseamount,userid,mFavoritetime,"1"}
                    );
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        }
    }
    
    /**
     * Deletes only this user's actionflag 1 rows; rows flagged 2 or holding any other value stay.
     * Unlike most methods here it catches nothing, so an SQLException reaches the caller, and
     * inside addArticleList that ends the transaction without a commit.
     */
    public void clearDataByUserId(int userId) throws SQLException {
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        db.execSQL("delete from collecttabloid where userid = ? and actionflag = 1", 
                new String[] { userId + "" });

    }
    
    /**
     * Inserts a favourite made on the device for the logged-in user. It leaves out
     * libraryfavorityid, favoritetime and actionflag, so those columns take whatever defaults the
     * table defines. Errors are logged and swallowed.
     */
    public void addFavoriteBeforeSynchronous(DrivingTabloidBean drivingTabloidBean) {
        
        String mSummary = drivingTabloidBean.getSummary();
        String mModifytime = drivingTabloidBean.getModifytime();
        String mTitle = drivingTabloidBean.getTitle();
        String mHeadimage = drivingTabloidBean.getHeadimage();
        String mCollectid = drivingTabloidBean.getLibraryid() + "";
        String mReadamount = drivingTabloidBean.getReadamount() + "";
        String mPraiseamount = drivingTabloidBean.getPraiseamount() + "";
        String userid = Storage.getLoginUserid() + "";
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        try {
            db.execSQL("insert into collecttabloid " +
                    "(summary,modifytime,title,headimage,collectid,readamount,praiseamount,userid" +
                    ") " +
                    "values(?,?,?,?,?,?,?,?)"
                    ,
                    new Object[] {mSummary,mModifytime,mTitle,mHeadimage,
                            mCollectid,mReadamount,mPraiseamount,userid}
                    );
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        }
    }
    
    
    /**
     * 取消收藏时更新本地数据
     * @param collectid
     * @param userId
     */
    public void cancelFavoriteBeforeSynchronous(int collectid, int userId) {
            
            // Flags the user's rows for this article as cancelled (actionflag 2) instead of
            // deleting them, so getUnSynchronousFavoriteDataByUserId still returns them and
            // getFavoriteDataByUserId hides them. If no row matches, nothing changes and no error
            // is raised.
            String[] updateArgs = new String[2];
            updateArgs[0] = collectid + "";
            updateArgs[1] = userId + "";
            
            final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
            
            try {
                db.execSQL("update collecttabloid set actionflag = 2 " +
                        "where collectid = ? and userid = ?", updateArgs);
            } catch (Exception e) {
                LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
            }
        }
    
    /**
     * Sets actionflag back to 1 on every row with this libraryfavorityid for any user id, because
     * the where clause does not name userId. userId is only checked for 0, which returns without
     * writing.
     */
    public void updateLocalDataForLoginedUser(int libraryfavorityid, int userId) {
        
        if (userId == 0) {
            return;
        }
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        try {

            db.execSQL("update collecttabloid set actionflag = 1 " +
                    "where libraryfavorityid = ? ",
                    new String[] { libraryfavorityid + "" });

        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        }
    }

    
    /**
     * Deletes this user's rows with the given libraryfavorityid whatever their actionflag; a
     * userId of 0 returns without writing.
     */
    public void cancelFavoritedDataByUserId(int userId, int libraryfavorityid) {

        if (userId == 0) {
            return;
        }

        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        try {
            db.execSQL("delete from collecttabloid where libraryfavorityid = ? and userid = ?",
                    new String[] { libraryfavorityid + "", userId + "" });
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        }   
    }
    /**
     * Deletes the logged-in user's rows for this article whatever their actionflag, so
     * getUnSynchronousFavoriteDataByUserId no longer returns the removal.
     */
    public void deleteCancelFavoriteData(int mCollectid) {

        cancelFavoritedDataForUser(mCollectid, Storage.getLoginUserid() );
    }
    
    /**
     * There is no guard for userId 0, unlike cancelFavoritedDataByUserId, so a login id of 0
     * deletes the matching userid 0 rows.
     */
    private void cancelFavoritedDataForUser(int collectId, int userId) {

        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        try {
            db.execSQL("delete from collecttabloid where collectid = ? and userid = ?",
                    new String[] { collectId + "", userId + "" });
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        } 
    }
    
    /**
     * Returns the user's rows whose actionflag is not 1, with only libraryid, libraryfavoritiesid
     * and actionflag filled in. A uid of 0 returns null, not an empty list, so callers must handle
     * both. On a query error the rows gathered so far are returned.
     */
    public ArrayList<DrivingTabloidBean> getUnSynchronousFavoriteDataByUserId(int uid) {
        
        if (uid == 0) {
            return null;
        }
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        ArrayList<DrivingTabloidBean> data = new ArrayList<DrivingTabloidBean>();
        
        Cursor cursor = null;
        
        try {
            cursor = db.rawQuery("select collectid,libraryfavorityid,actionflag from collecttabloid " +
                            "where userid = ? and actionflag != 1 ",
                            new String[] {uid + ""});
            
            
            // The count check only skips the loop; on an empty cursor moveToNext would already
            // return false.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DrivingTabloidBean info = new DrivingTabloidBean();
                    
                    info.setLibraryid(cursor.getInt(0));
                    info.setLibraryfavoritiesid(cursor.getInt(1));
                    info.setActionflag(cursor.getInt(2));

                    data.add(info);
                }
            }

            // The close here and the one in finally are both guarded by isClosed, so the cursor is
            // closed exactly once on both the normal path and the error path.
            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return data;
    }
    
    /**
     * Finds this user's not-yet-synced row (actionflag not 1) for one article. Each loop pass
     * replaces data, so if several rows match the last one read wins. No match, or a uid of 0,
     * gives null.
     */
    public DrivingTabloidBean getLocalDataByUserId(int uid, int collectid) {

        if (uid == 0) {
            return null;
        }

        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        DrivingTabloidBean data = null;

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(
                    "select collectid,libraryfavorityid,actionflag from collecttabloid "
                            + "where collectid = ? and userid = ? and actionflag != 1 ", new String[] { collectid
                            + "", uid + "" });

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DrivingTabloidBean info = new DrivingTabloidBean();
                    data = info;

                    info.setLibraryid(cursor.getInt(0));
                    info.setLibraryfavoritiesid(cursor.getInt(1));
                    info.setActionflag(cursor.getInt(2));
                }
            }

            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return data;
    }
    

    /**
     * Lists the user's favourites for display, leaving out cancelled rows (actionflag 2), newest
     * favoritetime first. favoritetime and actionflag are not copied into the beans. There is no
     * uid 0 guard, so 0 returns the userid 0 rows that are not flagged 2.
     */
    public ArrayList<DrivingTabloidBean> getFavoriteDataByUserId(int uid) {
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        ArrayList<DrivingTabloidBean> data = new ArrayList<DrivingTabloidBean>();
        
        Cursor cursor = null;
        
        try {
            // The positions 0–7 in this select list are the indexes read by the getString/getInt
            // calls below, so the two must change together.
            cursor = db.rawQuery("select summary,modifytime,title,headimage,collectid," +
            		"readamount,libraryfavorityid,praiseamount from collecttabloid " +
                            "where userid = ? and actionflag != 2 order by"
                            + " favoritetime desc",
                            new String[] {uid + ""});
            
            
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DrivingTabloidBean info = new DrivingTabloidBean();
                    
                    info.setSummary(cursor.getString(0));
                    info.setModifytime(cursor.getString(1));
                    info.setTitle(cursor.getString(2));
                    info.setHeadimage(cursor.getString(3));
                    info.setLibraryid(cursor.getInt(4));
                    info.setReadamount(cursor.getInt(5));
                    info.setLibraryfavoritiesid(cursor.getInt(6));
                    info.setPraiseamount(cursor.getInt(7));
                    data.add(info);
                }
            }

            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return data;
    }
    
    
    /**
     * Returns every userid 0 row with no actionflag filter and no order by, so cancelled rows are
     * included and the order is whatever SQLite returns.
     */
    public ArrayList<DrivingTabloidBean> getFavoriteDataByDevice() {
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        ArrayList<DrivingTabloidBean> data = new ArrayList<DrivingTabloidBean>();
        
        Cursor cursor = null;
        
        try {
            cursor = db.rawQuery("select summary,modifytime,title,headimage,collectid," +
                            "readamount,libraryfavorityid,praiseamount from collecttabloid " +
                            "where userid = 0", new String[] {});
            
            
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DrivingTabloidBean info = new DrivingTabloidBean();
                    
                    info.setSummary(cursor.getString(0));
                    info.setModifytime(cursor.getString(1));
                    info.setTitle(cursor.getString(2));
                    info.setHeadimage(cursor.getString(3));
                    info.setLibraryid(cursor.getInt(4));
                    info.setReadamount(cursor.getInt(5));
                    info.setLibraryfavoritiesid(cursor.getInt(6));
                    info.setPraiseamount(cursor.getInt(7));

                    data.add(info);
                }
            }

            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return data;
    }
    
    
    /**
     * Looks up the userid 0 row for one article. info is reassigned on each row, so with
     * duplicates the last one read is returned, and null when nothing matches.
     */
    public DrivingTabloidBean getFavoritedDataInDeviceByArticleId(int mCollectid) {
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        DrivingTabloidBean info = null;
        
        Cursor cursor = null;
        
        try {
            cursor = db.rawQuery("select summary,modifytime,title,headimage,collectid," +
                            "readamount,libraryfavorityid,praiseamount from collecttabloid " +
                            "where userid = 0 and collectid = ?",
                            new String[] {mCollectid + ""});
            
            
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    info = new DrivingTabloidBean();
                    
                    info.setSummary(cursor.getString(0));
                    info.setModifytime(cursor.getString(1));
                    info.setTitle(cursor.getString(2));
                    info.setHeadimage(cursor.getString(3));
                    info.setLibraryid(cursor.getInt(4));
                    info.setReadamount(cursor.getInt(5));
                    info.setLibraryfavoritiesid(cursor.getInt(6));
                    info.setPraiseamount(cursor.getInt(7));

                }
            }

            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return info;
    }

    /** Stores one favourite read from the server, as a synced row of the logged-in user. */
    public void insertCollectTabloid(DrivingTabloidBean drivingTabloidBean) {
        addFavoritDataAfterSynchronous(drivingTabloidBean);
    }

    /** The favourites of this user id (given as text), as getFavoriteDataByUserId lists them. */
    public ArrayList<DrivingTabloidBean> selectCollectTabloid(String userid) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
        // "abc", and it is not caught here.
        return getFavoriteDataByUserId(Integer.parseInt(userid));
    }

    /** Removes this article from the logged-in user's favourites. */
    public void deleteCollectTabloid(int libraryId) {
        deleteCancelFavoriteData(libraryId);
    }

    /** Stores the server's favourite id on the logged-in user's row of this article once it is sent. */
    public void updateCollectTabloidFavorityId(int libraryId, int libraryfavorityid) {
        // Changes every row of this article for the current login id whatever its actionflag.
        // Errors are logged and not rethrown.
        try {
            getMyDbOpenHelperInstance().getWritableDatabase().execSQL(
                    "update collecttabloid set libraryfavorityid = ? where collectid = ? and userid = ?",
                    new String[] {libraryfavorityid + "", libraryId + "", Storage.getLoginUserid() + ""});
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in updateCollectTabloidFavorityId:" + e.getMessage());
        }
    }

    /** Whether the logged-in user has this article among the favourites not cancelled. */
    public boolean selectTabloidById(int libraryId) {
        Cursor cursor = null;
        try {
            cursor = getMyDbOpenHelperInstance().getWritableDatabase().rawQuery(
                    "select collectid from collecttabloid where collectid = ? and userid = ? and actionflag != 2",
                    new String[] {libraryId + "", Storage.getLoginUserid() + ""});
            // The result is computed before the finally block closes the cursor. An error returns
            // false, which looks the same as not found.
            return cursor.getCount() > 0;
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in selectTabloidById:" + e.getMessage());
            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /** The logged-in user's rows with this libraryfavorityid (e.g. -2 for favourites not yet sent). */
    public ArrayList<DrivingTabloidBean> selectCollectTabloidByFavorityId(int libraryfavorityid) {
        // Loops with moveToNext alone and closes only in finally. On an error it returns the rows
        // read so far. Each bean's libraryfavoritiesid echoes the argument.
        ArrayList<DrivingTabloidBean> data = new ArrayList<DrivingTabloidBean>();
        Cursor cursor = null;
        try {
            cursor = getMyDbOpenHelperInstance().getWritableDatabase().rawQuery(
                    "select summary,modifytime,title,headimage,collectid,readamount,libraryfavorityid,praiseamount "
                            + "from collecttabloid where libraryfavorityid = ? and userid = ?",
                    new String[] {libraryfavorityid + "", Storage.getLoginUserid() + ""});
            while (cursor.moveToNext()) {
                DrivingTabloidBean info = new DrivingTabloidBean();
                info.setSummary(cursor.getString(0));
                info.setModifytime(cursor.getString(1));
                info.setTitle(cursor.getString(2));
                info.setHeadimage(cursor.getString(3));
                info.setLibraryid(cursor.getInt(4));
                info.setReadamount(cursor.getInt(5));
                info.setLibraryfavoritiesid(cursor.getInt(6));
                info.setPraiseamount(cursor.getInt(7));
                data.add(info);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in selectCollectTabloidByFavorityId:" + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return data;
    }
}
