/*
 * Reads and rebuilds the t_im_area table, a three-level area hierarchy whose rows carry a dataid,
 * level, name, postcode, parent dataid and firstletter. One lazily created instance serves all
 * callers, and each call gets its database from the helper inherited from BaseDb. insertList wipes
 * the table and runs the given SQL inside one transaction. The query methods map cursor rows onto
 * AreaEntity objects. setAddressbyPostCode and setSchoolProvince follow parent links upward and
 * write readable names into Storage.
 */
package com.norvino.xcbstudent.DataBase;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norvino.xcbstudent.common.BaseDb;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.bean.AreaEntity;
import com.norvino.xcbstudent.util.LogUtil;

import java.util.ArrayList;

public class AreaDB extends BaseDb {

    private static final String TAG = "areadb";
    /**
     * Held in a static field, so every caller of getInstance shares this one object.
     */
    private static AreaDB sAreaDbSingleton;

    /**
     * do not instantialize, use getInstance() to acquire this single instance
     */
    private AreaDB() {
    }

    /**
     * get an DB instance
     *
     * @return the single instance
     */
    public synchronized static AreaDB getInstance() {
        // The method is synchronized on the class, so two threads calling at once cannot both see
        // null and create two instances.
        if (null == sAreaDbSingleton) {
            sAreaDbSingleton = new AreaDB();
        }
        return sAreaDbSingleton;
    }

    /**
     * clear the area table and execute the given SQL statements in one transaction
     *
     * @param adds the SQL statements to execute
     * @throws SQLException
     */
    public void insertList(String[] adds) throws SQLException {
        // A null or empty array does nothing at all, so the existing rows stay in place and are
        // not cleared.
        if (adds != null && adds.length > 0) {
            SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
            db.beginTransaction();
            try {
                // The delete runs inside the transaction, so if any statement below throws,
                // endTransaction rolls the delete back too and the old rows survive.
                clearData();
                for (int i = 0; i < adds.length; i++) {
                    String sql = adds[i];
                    LogUtil.d("ImportAreaDBService", "ImportAreaDBService  area data: " + sql);
                    db.execSQL(sql);
                }
                // Reached only when every statement succeeded; without this flag endTransaction
                // discards all the changes.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Lists every row of the given level, which is passed as a string bound into the query; unlike
     * getAreaData, this method also reads firstletter.
     */
    public ArrayList<AreaEntity> getProvinceData(String level) {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        ArrayList<AreaEntity> areas = new ArrayList<AreaEntity>();
        try {
            cursor = db.rawQuery("select dataid,level,name,postcode,parent,firstletter from t_im_area where level=?",
                    new String[]{level});
            cursor.getCount();
            while (cursor.moveToNext()) {
                AreaEntity area = new AreaEntity();
                // Columns are read by position in the select list: 0 dataid, 1 level, 2 name, 3
                // postcode, 4 parent, 5 firstletter.
                area.setId(cursor.getInt(0));
                area.setLevel(cursor.getInt(1));
                area.setParent(cursor.getInt(4));
                area.setName(cursor.getString(2));
                area.setPostCode(cursor.getString(3));
                area.setFirstLetter(cursor.getString(5));
                areas.add(area);
            }
            cursor.close();
            return areas;

        } catch (SQLException e) {
            // A failed query is only logged, and the rows collected so far are returned, so
            // callers get a possibly empty list rather than an exception.
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            // Closes the cursor when an exception skipped the explicit close above; the isClosed
            // check avoids closing it twice.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return areas;
    }

    /**
     * Counts all rows in the table, whatever their level or parent.
     */
    public int getAreaDataCountForTest() {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery("select count(*) from t_im_area ",
                    null);
            // count(*) yields a single row, so the loop runs once; if no row comes back, or the
            // query fails, the result stays 0.
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
            return count;

        } catch (SQLException e) {
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts the children of one area, meaning rows at the given level whose parent column equals
     * the given id. For example, parent 5 and level 2 counts the level-2 rows under dataid 5.
     */
    public int getAreaDataCount(int parent, int level) {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery("select count(*) from t_im_area where level=? and parent=? ",
                    new String[]{String.valueOf(level), String.valueOf(parent)});
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            cursor.close();
            return count;

        } catch (SQLException e) {
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Returns the rows that getAreaDataCount counts for the same arguments, in database order; the
     * list is empty when none match or the query fails.
     */
    public ArrayList<AreaEntity> getAreaData(int parent, int level) {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        ArrayList<AreaEntity> areas = new ArrayList<AreaEntity>();
        try {
            cursor = db.rawQuery("select dataid,level,name,postcode,parent from t_im_area where level=? and parent=? ",
                    new String[]{String.valueOf(level), String.valueOf(parent)});
            while (cursor.moveToNext()) {
                AreaEntity area = new AreaEntity();
                int i = 0;
                // The running index i follows the select order: dataid, level, name, postcode,
                // parent.
                area.setId(cursor.getInt(i++));
                area.setLevel(cursor.getInt(i++));
                area.setName(cursor.getString(i++));
                area.setPostCode(cursor.getString(i++));
                area.setParent(cursor.getInt(i++));
                areas.add(area);
            }
            cursor.close();
            return areas;

        } catch (SQLException e) {
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return areas;
    }

    /**
     * The subquery collects the parent ids of level-2 rows whose name starts with cityname, and
     * the outer query returns the names of those parent rows. Any % or _ inside cityname also acts
     * as a LIKE wildcard. With no match, the method returns the empty string it started with.
     */
    public String getProvincebyCity(String cityname) {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        String provinceName = "";
        try {
            cursor = db.rawQuery("select name from t_im_area where dataid in (select parent from t_im_area a where a.level = 2 and a.name like ?) ",
                    new String[]{cityname + "%"});
            // Only the first row is taken, even when several level-2 names share the prefix and
            // point at different parents.
            if (cursor.moveToNext()) {
                provinceName = cursor.getString(0);
            }
            cursor.close();
            return provinceName;

        } catch (SQLException e) {
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return provinceName;
    }

    /**
     * Matches on a name prefix, so a name of "Ab" matches both "Ab" and "Abc".
     */
    public AreaEntity getDataByname(String name) {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        AreaEntity entity = new AreaEntity();
        try {
            cursor = db.rawQuery("select dataid,level,name,postcode,parent from t_im_area where name like ? ",
                    new String[]{name + "%"});
            // Every matching row is written into the same entity, so the last row returned wins;
            // with no match, the freshly constructed entity is returned untouched.
            while (cursor.moveToNext()) {
                int i = 0;
                entity.setId(cursor.getInt(i++));
                entity.setLevel(cursor.getInt(i++));
                entity.setName(cursor.getString(i++));
                entity.setPostCode(cursor.getString(i++));
                entity.setParent(cursor.getInt(i));
            }
            cursor.close();
            return entity;

        } catch (SQLException e) {
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return entity;
    }

    /**
     * Matches the postcode exactly, and behaves like getDataByname when several rows or no rows
     * match.
     */
    public AreaEntity getDataByPostCode(String postcode) {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        AreaEntity entity = new AreaEntity();
        try {
            cursor = db.rawQuery("select dataid,level,name,postcode,parent from t_im_area where postcode=? ",
                    new String[]{postcode});
            while (cursor.moveToNext()) {
                int i = 0;
                entity.setId(cursor.getInt(i++));
                entity.setLevel(cursor.getInt(i++));
                entity.setName(cursor.getString(i++));
                entity.setPostCode(cursor.getString(i++));
                entity.setParent(cursor.getInt(i));
            }
            cursor.close();
            return entity;

        } catch (SQLException e) {
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return entity;
    }

    /**
     * Builds an address string from the row found by postcode. At level 3 it follows two parent
     * links to reach the city and the province; at level 2 it follows one link to reach the
     * province. At any other level, Storage is left unchanged.
     */
    public void setAddressbyPostCode(String postcode) {
        AreaEntity districtdata = getDataByPostCode(postcode);
        if (districtdata.getLevel() == 3) {
            String distrric = districtdata.getName();
            AreaEntity citydata = getInstance().getDataByParent(districtdata.getParent());
            String cityname = citydata.getName();
            String provinces = getInstance().getDataByParent(citydata.getParent()).getName();
            // Names are joined with single spaces, province first. For example, a district whose
            // parent is city row 20, whose own parent is province row 1, stores the name of row 1,
            // then the name of row 20, then the district name.
            Storage.setAddressArea(provinces + " " + cityname + " " + distrric);
        } else if (districtdata.getLevel() == 2) {
            String cityname = districtdata.getName();
            String provinces = getInstance().getDataByParent(districtdata.getParent()).getName();
            Storage.setAddressArea(provinces + " " + cityname);
        }
    }

    /**
     * Matches on dataid, so this fetches the row whose id is given; callers pass a child's parent
     * value to reach the parent row.
     */
    public AreaEntity getDataByParent(int parent) {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor cursor = null;
        AreaEntity area = new AreaEntity();
        try {
            cursor = db.rawQuery("select dataid,level,name,postcode,parent from t_im_area where dataid=? ",
                    new String[]{String.valueOf(parent)});
            while (cursor.moveToNext()) {
                int i = 0;
                area.setId(cursor.getInt(i++));
                area.setLevel(cursor.getInt(i++));
                area.setName(cursor.getString(i++));
                area.setPostCode(cursor.getString(i++));
                area.setParent(cursor.getInt(i++));
            }
            cursor.close();
            return area;

        } catch (SQLException e) {
            LogUtil.d(TAG, "message in getCityData:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return area;
    }

    /**
     * Deletes every row and opens no transaction of its own; insertList calls it inside one so the
     * delete can be rolled back.
     */
    public void clearData() throws SQLException {
        SQLiteDatabase db = this.getMyDbOpenHelperInstance().getWritableDatabase();
        db.execSQL("delete from t_im_area");
    }

    /**
     * Fills in the local province from the local city only when a student is logged in, a city is
     * stored and no province is yet; if the city has no matching parent, an empty string is
     * stored.
     */
    public void setSchoolProvince() {
        //防止省份为空！
        boolean Schoolempty = TextUtils.isEmpty(Storage.getLocalCity());
        boolean provinceempty = TextUtils.isEmpty(Storage.getLocalProvince());
        if (Storage.isStudentLogin() && !Schoolempty && provinceempty) {
            Storage.setLocalProvince(getProvincebyCity(Storage.getLocalCity()));
        }
    }


}
