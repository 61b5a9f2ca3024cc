/*
 * Imports area records into AreaDB on a worker thread and then stops the service. onCreate starts
 * one thread running AsyncImportAreaDB, which reads the area lines with FileUtil.readAreaFromRaw,
 * inserts them if the result is not null, logs the stored count and calls stopSelf. onBind returns
 * null, so the service can only be started, not bound.
 */
package com.norvino.xcbstudent.common;

import android.app.Service;
import android.content.Intent;
import android.database.SQLException;
import android.os.IBinder;

import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.util.FileUtil;
import com.norvino.xcbstudent.util.LogUtil;

public class ImportAreaDBService extends Service {

	private static final String TAG = "ImportAreaDBService";
	
	 @Override  
	    public void onCreate() {  
	        LogUtil.d(TAG, "ImportAreaDBService  onCreate......");
	        // onCreate runs once per service instance, so further start requests while it is alive
	        // do not start a second import.
	        new Thread(new AsyncImportAreaDB()).start();
	    }  
	    @Override  
	    public IBinder onBind(Intent intent) {  
	          
	        return null;  
	    } 
	    
	    private class AsyncImportAreaDB implements Runnable {  
	        @Override  
	        public void run() {  
	        	
	        	LogUtil.d(TAG, "ImportAreaDBService  thread run ......");

	        	AreaDB areaDB = AreaDB.getInstance();
				try {
					String[] area_detail_list = FileUtil.readAreaFromRaw();
					// A null result skips the insert, but the count is still logged and the
					// service still stops.
					if (area_detail_list != null) {					
						areaDB.insertList(area_detail_list);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}

				LogUtil.d(TAG, "ImportAreaDBService  area data: " + areaDB.getAreaDataCountForTest());
				
				stopSelf();
	        }  
	    }  
}
