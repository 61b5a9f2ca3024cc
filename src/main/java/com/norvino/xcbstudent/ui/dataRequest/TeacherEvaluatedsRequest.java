/*
 * Parses a teacher's profile and the evaluations left for that teacher from one reply. The "data"
 * object holds two arrays, teacherinfo and evaluatelist. The first teacherinfo element becomes
 * teacherinfo, and every evaluatelist element becomes an EvaluatedBean in evaluatedlist. Both
 * fields are filled before notifyDataChanged sends the code/msg bean, so a success callback can
 * read them through the getters.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TeacherBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherEvaluatedsRequest extends
		NetworkHelper<ResultCodeBean> {
	/**
	 * Replaced only when the reply's teacherinfo array is non-empty. Otherwise it keeps its
	 * earlier value, which is null on a new instance.
	 */
	private TeacherBean teacherinfo;
	/**
	 * Rebuilt as a new list on each successful reply, so an empty evaluatelist leaves it empty
	 * rather than null.
	 */
	private ArrayList<EvaluatedBean> evaluatedlist;

	public ArrayList<EvaluatedBean> getEvaluatedlist() {
		return evaluatedlist;
	}

	public TeacherBean getTeacherinfo() {
		return teacherinfo;
	}

	public TeacherEvaluatedsRequest(Context iContext) {
		super(iContext);

	}

	@Override
	protected void disposeVolleyError(VolleyError volleyError) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR,
				getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject node) {
		if (node != null) {
			try {
				int code = node.getInt("code");
				String msg = node.getString("msg");
				ResultCodeBean vertifyCodeBean = new ResultCodeBean();
				vertifyCodeBean.setCode(code);
				vertifyCodeBean.setMsg(msg);
				if (code == 0) {
					String data = node.getString("data");

					// Each level is read as text and reparsed. data must therefore be an object
					// and both keys must hold arrays, or the JSONException branch reports a format
					// error.
					JSONObject evaljson = new JSONObject(data);
					JSONArray teacherbaseinfojson = new JSONArray(
							evaljson.getString("teacherinfo"));
					JSONArray evaluatedlistjson = new JSONArray(
							evaljson.getString("evaluatelist"));
					if (teacherbaseinfojson.length() > 0) {

						JSONObject teacherinfojson = (JSONObject) teacherbaseinfojson
								.get(0);

						teacherinfo = new TeacherBean();
						// sex arrives as text but is stored as an int. "male" gives 1, and any
						// other value, such as "female", gives 0.
						if (teacherinfojson.getString("sex").equals("male")) {
							teacherinfo.setSex(1);
						} else {
							teacherinfo.setSex(0);
						}
						teacherinfo.setPhone(teacherinfojson
								.getString("phone"));
						teacherinfo.setTeachername(teacherinfojson
								.getString("teachername"));
						teacherinfo
								.setLevel(teacherinfojson.getDouble("level"));
						teacherinfo.setPlatenumber(teacherinfojson
								.getString("platenumber"));
						teacherinfo.setNet(teacherinfojson.getString("net"));

						teacherinfo.setIdcard(teacherinfojson
								.getString("idcard"));
						teacherinfo.setAge(teacherinfojson.getInt("age"));
					}
					evaluatedlist = new ArrayList<EvaluatedBean>();
					for (int x = 0; x < evaluatedlistjson.length(); x++) {
						JSONObject evaluateditemjson = (JSONObject) evaluatedlistjson
								.get(x);
						EvaluatedBean evaluatedinfo = new EvaluatedBean();
						evaluatedinfo.setContent(evaluateditemjson
								.getString("content"));
						// Only content and level are taken from each item, and level is read as a
						// double.
						evaluatedinfo.setLevle(evaluateditemjson
								.getDouble("level"));
						evaluatedlist.add(evaluatedinfo);
					}

					this.notifyDataChanged(vertifyCodeBean);
				} else {
					this.notifyErrorHappened(code, msg);
				}
			} catch (JSONException exc) {
				this.notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			this.notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
