/*
 * Builds the top of a mock-exam tab: the user's name and avatar, the question count and time limit
 * for that tab's exam, and a floating ad image loaded from the server. newInstance stores the tab
 * index; onCreateView reads it, binds the views, sends the ad request, and sets texts and click
 * handlers for tab 0 (subject one) or tab 1 (subject three). The avatar is refreshed when the view
 * is created and again whenever the fragment becomes the visible page. startKemu1Exam and
 * startKemu3Exam open ExamActivity, and createDialog shows a notice whose confirm button receives
 * the exam type.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AdActiveScrollView;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.activity.ExamActivity;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;
import com.norvino.xcbstudent.ui.dataRequest.GetAdActivityRequest;
import com.norvino.xcbstudent.util.imageUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 模拟考试 顶部的Fragment
 */
public class ExamFragment extends BaseFragment
{
	private TextView nameText;
	private TextView questionCountText;
	private TextView examTimeText;
	private Button startButton;
	
	private RelativeLayout leftLayout;
	private RelativeLayout rightLayout;
	
	private RemoteSelectableRoundedImageView avatarImage;
	
	/**
	 * Read from the "tabindex" argument; 0 selects the subject-one setup and 1 the subject-three
	 * setup in updateForTab.
	 */
	int tabIndex;

    private AdActiveScrollView scrollView;
    public RemoteImageView imgAdActive;
    
    /**
     * Both animations use setFillAfter(true), so the ad image keeps its end position after showing
     * or hiding instead of snapping back.
     */
    Animation showAnim;
	Animation hideAnim;
	
	AdActivityBean adActivity;
	boolean adHidden = false;
	private boolean adLoaded = false;
	private GetAdActivityRequest adRequest = null;

	/**
	 * Three sources are applied in order: the placeholder drawable, the remote URL from Storage,
	 * and then a local file bitmap when the upload flag is 0 and a local name exists; the last one
	 * applied is what appears.
	 */
	private void updateAvatar() {
		// avatarImage is null until initViews has run, and setMenuVisibility can call this
		// earlier.
		if (avatarImage != null)
        {
            // 加载用户头像图片, 根据网络与缓存更新头像图片
		    if (Storage.getSex() == 1) {
                avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.homage_head_bitmap_male));
            } else {
                avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.homage_head_bitmap_male));
            }
            avatarImage.setImageUrl(Storage.getHeaderImageUrl());
            
            /**
             * 从本地获取头像
             */
            String imageFileName = AppContext.getInstance().getHeaderLocalurl();
            if (Storage.getUploadFlag() == 0 && !TextUtils.isEmpty(imageFileName)) 
            {
                avatarImage.setImageBitmap(imageUtil.getHeaderImageView(imageFileName));
            }
        }
	}

	private void updateForTab(int tabIndex) {

        // The real name is shown when non-empty; otherwise the nickname is used.
        if (!TextUtils.isEmpty(Storage.getLoginRealname())) 
        {
            nameText.setText(Storage.getLoginRealname());
        } 
        else 
        {
            nameText.setText(Storage.getNickname());
        }
		// An index other than 0 or 1 leaves the question count, time text and all three click
		// handlers unset.
		switch (tabIndex) {
		case 0:
			questionCountText.setText("试题数量:100题");
			examTimeText.setText("考试时间:45分钟");
			// Each tab gets its own listener instances for the start button and both title
			// layouts, each bound to this fragment.
			startButton.setOnClickListener(new Kemu1ClickListener(this));
			leftLayout.setOnClickListener(new Kemu1LayoutClickListener(this));
            rightLayout.setOnClickListener(new Kemu1LayoutClickListener2(this));
			break;
		case 1:
		    questionCountText.setText("试题数量:50题");
            examTimeText.setText("考试时间:30分钟");
			startButton.setOnClickListener(new Kemu3ClickListener(this));
			leftLayout.setOnClickListener(new Kemu3LayoutClickListener(this));
            rightLayout.setOnClickListener(new Kemu3LayoutClickListener2(this));
			break;
		}
	}
	
	private void initViews(View convertView)
    {
		nameText = (TextView) convertView.findViewById(R.id.title_text);
        questionCountText = (TextView) convertView.findViewById(R.id.exam_info_question_count);
        examTimeText = (TextView) convertView.findViewById(R.id.exam_info_answer_time);
        startButton = (Button) convertView.findViewById(R.id.start_exam_button);
        rightLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout_right);
        leftLayout = (RelativeLayout) convertView.findViewById(R.id.title_layout_left);
        avatarImage = (RemoteSelectableRoundedImageView) convertView.findViewById(R.id.title_icon);
        scrollView = (AdActiveScrollView) convertView.findViewById(R.id.head_bottom_scroll_view);
        imgAdActive = (RemoteImageView) convertView.findViewById(R.id.img_ad_active);
        
        // The animations are loaded before the scroll listener and ad click handler are attached.
        showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_ad_active_show);
        showAnim.setFillAfter(true);
        hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_ad_active_hide);
        hideAnim.setFillAfter(true);

        // 滚动监听
        scrollView.setScrollListener(new ScrollListener(this));
        // 点击广告
        imgAdActive.setOnClickListener(new AdImageClickListener2(this));
        
        // The ad request is sent on every view creation, right after the views are bound.
        loadAdActivity();
    }

    /**
     * 启动科目一模拟考试
     */
    final void startKemu1Exam()
    {
        Intent intent = new Intent(getActivity(), ExamActivity.class);
        // The only difference from startKemu3Exam is the "examtype" extra, "kemu1" here and
        // "kemu3" there.
        intent.putExtra("examtype", "kemu1");
        startActivity(intent);
    }

    /**
     * 启动科目三模拟考试
     */
    final void startKemu3Exam()
    {
        Intent intent = new Intent(getActivity(), ExamActivity.class);
        intent.putExtra("examtype", "kemu3");
        startActivity(intent);
    }
    
    /**
     * 加载广告图
     */
    private void loadAdActivity() 
    {
    	// Request and listener are created once and kept; later calls resend the GET through the
    	// same objects.
    	if (adRequest == null) 
    	{
    		adRequest = new GetAdActivityRequest(getActivity());
    		adRequest.setUiDataListener(new AdActivityDataListener(this));
    	}
		
		List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
		// The ad request uses pagename "float" with fromappid "student" and goes to
		// SystemParams.GEE_ACTIVE_AD.
		nameValuePairs.add(new BasicNameValuePair("pagename", "float"));
		adRequest.sendGETRequest(SystemParams.GEE_ACTIVE_AD, nameValuePairs);
	}
	
	public static ExamFragment newInstance(int index) {
		ExamFragment fragment = new ExamFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("tabindex", index);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * 创建温馨提示的AlertDialog
	 * @param type：kemu1， 或kemu3
	 */
	public void createDialog(String type) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("温馨提示");
		// Not cancelable, so the dialog closes only through one of its two buttons.
		builder.setCancelable(false);
		// type must be non-null because equals is called on it; "kemu1" gets the first message and
		// any other value gets the second.
		if (type.equals("kemu1")) 
		{
			builder.setMessage("为保证同交警部门的统一性，科目一考试系统全面更新，每做一题，系统会自动计算错误题数，90分考试及格");
		} 
		else 
		{
			builder.setMessage("为保证同交警部门的统一性，科目四考试系统全面更新，每做一题，系统会自动计算错误题数，90分考试及格");
		}
		// The confirm listener receives the same type string, and the cancel listener gets only
		// the fragment.
		builder.setPositiveButton("确认", new ConfirmClickListener(this, type));
		builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.show();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.exam_fragment, container, false);
		// Arguments must be set, as newInstance does; when the "tabindex" key is absent, getInt
		// returns 0 and the subject-one setup is used.
		tabIndex = getArguments().getInt("tabindex");
		initViews(convertView);
		updateForTab(tabIndex);
		return convertView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // By this point initViews has bound avatarImage, so the first avatar update takes effect
        // here.
        super.onViewCreated(view, savedInstanceState);
        // 更新头像
        updateAvatar();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible)
    {
        super.setMenuVisibility(menuVisible);
        // The avatar is refreshed only when the fragment becomes visible, so changes made on other
        // screens show up on return.
        if (menuVisible) 
        {
            // 更新头像
            updateAvatar();
        }
    }

}
