/*
 * Parses a list of lesson records into RecordCarBean entries and builds, alongside it, a list of
 * the distinct lesson dates seen. Both lists live in fields read through their getters, while the
 * value given to notifyDataChanged carries only code and msg. A nonzero code, a transport failure,
 * a malformed body and a null body go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.RecordCarBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordCarRequest extends NetworkHelper<ResultCodeBean> {
	
	private ArrayList<RecordCarBean> recordCarlist;
    /**
     * Distinct lessiondate strings in order of first appearance; null until a successful parse.
     */
    private ArrayList<String> lessiondatelist;
	public RecordCarRequest(Context context) {
		super(context);
	}

	
	
	public ArrayList<RecordCarBean> getRecordCarList() {
		return recordCarlist;
	}

	public ArrayList<String> getLessiondatelist() {
		return lessiondatelist;
	}



	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));

	}

	@Override
	protected void disposeResponse(JSONObject response) {

		if (response != null) {
			try {

				int code = response.getInt("code");
				String msg = response.getString("msg");
				ResultCodeBean vertifyCodeBean = new ResultCodeBean();
				vertifyCodeBean.setCode(code);
				vertifyCodeBean.setMsg(msg);
			
				if (code == 0) {
					String data = response.getString("data");
					// Both lists are replaced before the loop, so a failure part-way leaves them
					// with the entries built so far.
					recordCarlist = new ArrayList<RecordCarBean>();
					lessiondatelist=new ArrayList<String>();
					
					JSONArray recordcarjsonArray=new JSONArray(data);
					for (int n=0;n<recordcarjsonArray.length();n++) {
						JSONObject recordinfojson=(JSONObject) recordcarjsonArray.get(n);	
						RecordCarBean recordCarinfo=new RecordCarBean();
						// Every listed key is required on each record, and the int fields must
						// hold numbers, or the whole reply becomes a format error.
						recordCarinfo.setHascomment(recordinfojson.getInt("hascomment"));
						recordCarinfo.setStatus(recordinfojson.getInt("status"));
						recordCarinfo.setTeachersex(recordinfojson.getInt("teachersex"));
						recordCarinfo.setStudyitem(recordinfojson.getString("studyitem"));
						recordCarinfo.setTeacherid(recordinfojson.getInt("teacherid"));
						recordCarinfo.setIntervaltimes(recordinfojson.getString("intervaltimes"));
						recordCarinfo.setHasevaluation(recordinfojson.getInt("hasevaluation"));
						recordCarinfo.setTeachername(recordinfojson.getString("teachername"));
						recordCarinfo.setLessionappointmentid(recordinfojson.getInt("lessionappointmentid"));
                        // lessiondate is kept as the raw string with no date parsing, so two
                        // spellings of the same day count as different dates.
                        String lessiondatestr=recordinfojson.getString("lessiondate");   
						recordCarinfo.setLessiondate(lessiondatestr);
						recordCarinfo.setTeachercomment(recordinfojson.getString("teachercomment"));
						// contains is a linear scan that skips repeats: records dated A, B, A give
						// three beans but the date list [A, B].
						if (!lessiondatelist.contains(lessiondatestr)) {
							lessiondatelist.add(lessiondatestr);
						}
						recordCarlist.add(recordCarinfo);
					}		
					notifyDataChanged(vertifyCodeBean);
				} else {
					notifyErrorHappened(code, msg);
				}

			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}
}
