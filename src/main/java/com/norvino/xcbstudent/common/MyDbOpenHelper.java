/*
 * Creates and migrates the app's SQLite database file xcbstudent.db at schema version 10 through
 * SQLiteOpenHelper. onCreate runs every table-creating and column-adding step in order on a new
 * database. onUpgrade picks a starting step from oldVersion and runs that step and every later one
 * up to alterDb_v12. The numbers in the method names are not the values onUpgrade tests; for
 * example, oldVersion 5 starts at createDb_v8. The CREATE steps use IF NOT EXISTS, but the ALTER
 * TABLE steps do not, so running one twice on the same database fails on the duplicate column.
 */
package com.norvino.xcbstudent.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvino.xcbstudent.util.LogUtil;

public class MyDbOpenHelper extends SQLiteOpenHelper {

	/**
	 * When the stored version is lower, SQLiteOpenHelper calls onUpgrade with it; for example, a
	 * stored 7 runs createDb_v10, createDb_v11 and alterDb_v12.
	 */
	private static final int DB_VERSION = 10 ;
	private static final String DB_FILE_NAME = "xcbstudent.db";
	private  static final String TAG = "MyDbOpenHelper" ;
	
	public MyDbOpenHelper(Context context) {
		super(context,DB_FILE_NAME, null, DB_VERSION);
	}
	
	/**
	 * 创建所有数据表
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.d(MyDbOpenHelper.class.toString(), "creating settings table");
		// Order matters because the ALTER steps need their tables: createDb_v8 and alterDb_v12
		// alter collecttabloid from createDb_v7, createDb_v10 alters historyscore from
		// createDb_v2, and createDb_v11 alters t_im_area from createDb_v3.
		createhttpCache(db);
		createDb_v2(db);
		createDb_v3(db);
		createDb_v4(db);
		createDb_v7(db);
		createDb_v8(db);
		createDb_v9(db);
		createDb_v10(db);
		createDb_v11(db);
		alterDb_v12(db);
	}
	
	
	private void createhttpCache( SQLiteDatabase db){
		// haveindex becomes the name of the autoincrement primary key column, _id.
		String haveindex = "_id";
		String httpcache = "create table IF NOT EXISTS httpcache (\n"
				+ haveindex
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
				+ "url varchar(400) not null, \n" 
				+ "content text not null, \n"+"flag INTEGER default(0), \n" +
				"time varchar(100)\n" + ");";
		db.execSQL(httpcache);
	}

	/**
	 * 从db1.0升级到2.0需要添加的数据表
	 * */

	private void createDb_v2(SQLiteDatabase db){
		//历史成绩
		String haveindex = "_id";

		String historyscore = "create table IF NOT EXISTS historyscore (\n"
				+ haveindex
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
				+ "date varchar(100) not null, \n"
				+ "time varchar(100) not null, \n"
				+ "score Integer not null, \n"
				+ "duration varchar(100) not null,\n"
				+"userid varchar(100) not null,\n"
				+ "examtype varchar(50) not null\n"
				+ ");";
		db.execSQL(historyscore);
		
		//考题表
		
		String questiondetail = "create table IF NOT EXISTS questiondetail (\n"
				+ haveindex
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
				+ "questionname text not null, \n"
				+ "questiontype INTEGER not null, \n"
				+ "mediaurl varchar(200) not null, \n"
				+ "optionA varchar(100),\n"
				+"optionB varchar(100),\n"
				+ "optionC varchar(100),\n"
				+ "optionD varchar(100),\n"
				+ "optionE varchar(100),\n"
				+ "optionF varchar(100),\n"
				+ "answer varchar(100),\n"
				+ "explain varchar(100),\n"
				+ "difficulty varchar(100),\n"
				+ "mediatype varchar(100),\n"
				+ "questionid varchar(100) not null\n"
				+ ");";
		db.execSQL(questiondetail);
	}
	
	/**
	 * 从db2.0升级到3.0需要添加的数据表
	 * */

	private void createDb_v3(SQLiteDatabase db){
		//用来存储地区列表的数据库表
		String haveindex = "_id";
		String t_im_area = "create table IF NOT EXISTS t_im_area (\n"
				+ haveindex
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
				+ "dataid  Integer NOT NULL,\n" 
				+ "level Integer NOT NULL, \n" 
				+ "parent INTEGER , \n"				
				+ "name varchar(100),\n" 				
				+ "postcode varchar(100) NOT NULL UNIQUE \n"
				+ ");";
		db.execSQL(t_im_area);
	}
	
	/**
	 * 从db3.0升级到4.0需要添加的数据表
	 * */

	private void createDb_v4(SQLiteDatabase db){
		//用来存储草稿数据
		String haveindex = "_id";
		String roughdraft = "create table IF NOT EXISTS roughdraft (\n"
				+ haveindex
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
				+"draftId varchar(10) not null default '',\n"
				+"time varchar(20) not null default '', \n"
			    + "type INTEGER not null default 0, \n" 
				+ "content TEXT \n"   
				+ ");";
		db.execSQL(roughdraft);
	}
	
	/**
	 * 从db4.0升级到7.0需要添加的数据表
	 * */
	private void createDb_v7(SQLiteDatabase db){
		// 用来存储收藏数据
		String haveindex = "_id";
		String collecttabloid = "create table IF NOT EXISTS collecttabloid (\n"
				+ haveindex
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
				+ "summary varchar(200) not null default '',\n"
				+ "modifytime varchar(50) not null default '', \n"
				+ "title varchar(100) not null default '', \n"
				+ "headimage varchar(200) not null default '',\n"
				+ "collectid INTEGER not null default 0\n" + ");";
		db.execSQL(collecttabloid);
	}
	
	/**
	 * 从db7.0升级到8.0需要添加的数据表字段
	 * */
	private void createDb_v8(SQLiteDatabase db){
		// 收藏添加字段
		String readamount = "alter table collecttabloid add readamount INTERGER default 0";
		// Each ADD COLUMN has no existence guard, so this method must run at most once per
		// database.
		db.execSQL(readamount);

		String libraryfavorityid = "alter table collecttabloid add libraryfavorityid INTERGER default -1";
		db.execSQL(libraryfavorityid);

		String praiseamount = "alter table collecttabloid add praiseamount INTERGER default 0";
		db.execSQL(praiseamount);

		String userid="alter table collecttabloid add userid INTERGER default 0";
		db.execSQL(userid);
	}
	
	/**
	 * 从db8.0升级到9.0需要添加的数据表
	 * */
	private void createDb_v9(SQLiteDatabase db) {
		String haveindex = "_id";
		
		String errorquestion = "create table IF NOT EXISTS errorquestion (\n"
				+ haveindex
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT,\n"
				+"kemu varchar(20) not null default '',\n"
				+ "questionid varchar(100) not null default ''\n"
				+ ");";
		db.execSQL(errorquestion);
	}
	
	/**
	 * 从db9.0升级到10.0需要添加的数据表字段
	 * */
	private void createDb_v10(SQLiteDatabase db) {
		// 添加字段
		String spendtime="alter table historyscore add spendtime varchar(20) not null default ''";
		db.execSQL(spendtime);
		
		String issaved = "alter table historyscore add issave INTERGER default 0";
		db.execSQL(issaved);

	}

	/**
	 * 从db10.0升级到11.0需要添加的数据表字段
	 * */
	private void createDb_v11(SQLiteDatabase db) {
		// t_im_area表添加首字母字段
		String firstletter="alter table t_im_area add firstletter varchar(10) not null default '#'";
		// As above, the default '#' lets existing rows satisfy NOT NULL.
		db.execSQL(firstletter);
	}
	
	/**
	 * 从db11.0升级到12.0需要添加的数据表字段
	 * */
	private void alterDb_v12(SQLiteDatabase db) {
		//添加字段
		String favoritetime="alter table collecttabloid add favoritetime varchar(20)  default ''";
		db.execSQL(favoritetime);
		
		String actionflag = "alter table collecttabloid add actionflag INTERGER  default 0";
		db.execSQL(actionflag);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each branch is a separate if that lists its whole tail of steps, and only one can match
		// a given oldVersion.
		if(oldVersion==1){
			createDb_v2(db);
			createDb_v3(db);
			createDb_v4(db);
			createDb_v7(db);
			createDb_v8(db);
			createDb_v9(db);
			createDb_v10(db);
			createDb_v11(db);
			alterDb_v12(db);
		}
		if(oldVersion==2){
			createDb_v3(db);
			createDb_v4(db);
			createDb_v7(db);
			createDb_v8(db);
			createDb_v9(db);
			createDb_v10(db);
			createDb_v11(db);
			alterDb_v12(db);
		}
		if(oldVersion==3){
			createDb_v4(db);
			createDb_v7(db);
			createDb_v8(db);
			createDb_v9(db);
			createDb_v10(db);
			createDb_v11(db);
			alterDb_v12(db);
		}
		if(oldVersion==4){
			createDb_v7(db);
			createDb_v8(db);
			createDb_v9(db);
			createDb_v10(db);
			createDb_v11(db);
			alterDb_v12(db);
		}
		// A version 5 database goes straight to createDb_v8, which alters collecttabloid without
		// creating it, so that table must already exist.
		if(oldVersion==5){
			createDb_v8(db);
			createDb_v9(db);
			createDb_v10(db);
			createDb_v11(db);
			alterDb_v12(db);
		}
		if(oldVersion==6){
			createDb_v9(db);
			createDb_v10(db);
			createDb_v11(db);
			alterDb_v12(db);
		}
		if(oldVersion==7){
			createDb_v10(db);
			createDb_v11(db);
			alterDb_v12(db);
		}
		if(oldVersion==8){
			createDb_v11(db);
			alterDb_v12(db);
		}
		// Version 9 only gets alterDb_v12, and 10 or higher matches no branch, so nothing runs.
		if(oldVersion==9){
			alterDb_v12(db);
		}
		
	}
}
