package com.norvino.xcbstudent.ui.bean;

import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolDetailInfoBean;

/**
 * 驾校详情 (GETCOMPANYDETAILINFO), as the older school screens name it.
 */
public class CompanyInfoBean extends SchoolDetailInfoBean {
}
