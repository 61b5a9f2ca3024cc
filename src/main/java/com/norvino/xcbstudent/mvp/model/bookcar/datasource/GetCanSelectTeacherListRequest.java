/*
 * Parses a list of teachers into CanSelectTeacherBean objects and passes the finished list to
 * notifyDataChanged. The reply must carry code 0 and a data array. Each entry supplies a name,
 * age, head image, level, pass and evaluate rates, study count, teaching years, exam course,
 * capacity and the isselectteacher flag. Volley failures report RESPONSE_ERROR with the net_error
 * string, a nonzero code forwards the server's code and optional msg, and a null reply or
 * malformed JSON reports the SystemParams null or format code.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCanSelectTeacherListRequest extends NetworkHelper<ArrayList<CanSelectTeacherBean>> {

    public GetCanSelectTeacherListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        Resources resources = getContext().getResources();
        notifyErrorHappened(SystemParams.RESPONSE_ERROR,
                resources.getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int retcode = jsonObject.getInt("code");
                // Stays empty when the reply has no "msg", so an error code may arrive without any
                // text.
                String errorMessage = "";

                if (jsonObject.has("msg")) {
                    errorMessage = jsonObject.getString("msg");
                }

                if (retcode == 0) {

                    ArrayList<CanSelectTeacherBean> beanList = new ArrayList<CanSelectTeacherBean>();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // An empty data array produces an empty list, which is still delivered as a
                    // success.
                    if (jsonArray == null ||jsonArray.length() == 0){

                    }else {
                    for(int i = 0;i<jsonArray.length();i++){
                        CanSelectTeacherBean bean = new CanSelectTeacherBean();
                        JSONObject dataObject = (JSONObject)jsonArray.get(i);
                        // exampassrate, teacherage, evaluaterate and examcourse are kept as the
                        // strings the server sent; no number parsing is done on them.
                        bean.setExampassrate(dataObject.getString("exampassrate"));//exampassrate":"考试通过率"
                        bean.setTeacherage(dataObject.getString("teacherage"));//teacherage":"年龄"
                        // maxstucount is read as text first so that an empty value can be skipped.
                        // In that case the setter is not called and the bean keeps its default. A
                        // value such as "5" is re-read with getInt as 5.
                        String maxstucount_ = dataObject.getString("maxstucount");
                        if (!TextUtils.isEmpty(maxstucount_)) {
                            bean.setMaxstucount(dataObject.getInt("maxstucount"));//maxstucount":"可带学员数量"
                        }
                        bean.setTeachername(dataObject.getString("teachername"));// teachername":"教练名称"
                        // isselectteacher, teacherid, studycount and teacheryear are all required
                        // and must convert to int. One missing or non-numeric value in any entry
                        // throws JSONException, and the whole list is discarded as a format error.
                        bean.setIsselectteacher(dataObject.getInt("isselectteacher"));// isselectteacher":"是否可以选教练0：否 1：是"
                        bean.setTeacherid(dataObject.getInt("teacherid"));
                        // teacherlevel is read as a double, so a value such as 4.5 keeps its
                        // fraction.
                        bean.setTeacherlevel(dataObject.getDouble("teacherlevel"));//teacherlevel":5,//教练等级
                        bean.setHeadimageurl(dataObject.getString("headimageurl"));//headimageurl":"头像"
                        bean.setStudycount(dataObject.getInt("studycount"));
                        bean.setEvaluaterate(dataObject.getString("evaluaterate"));
                        bean.setExamcourse(dataObject.getString("examcourse"));
                        bean.setTeacheryear(dataObject.getInt("teacheryear"));
                        beanList.add(bean);
                        }
                    }

                    notifyDataChanged(beanList);
                } else {
                    notifyErrorHappened(retcode, errorMessage);
                }

            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }

        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

}
