/*
 * Shows the driving school's page: a brief, phone and address, an image banner, and entries to the
 * menu, message board, bus info, location, brief and an external site. Data is fetched through
 * GetCompanyRequest on create when Storage.getRole() is 1, and again on every pull-to-refresh.
 * Each response fills the text views, stores the name, coordinates and menu URL for later clicks,
 * and rebuilds the banner. The banner advances from a background thread that posts to
 * autoPlayHandler every five seconds. That thread is interrupted before a replacement starts and
 * in onDestroy. All taps go through onClick, which reads whatever fields the last response set.
 */
package com.norvino.xcbstudent.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.CircleFlowIndicator;
import com.norvino.xcbstudent.common.view.CustomDialog;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.bean.CompanyDetailBean;
import com.norvino.xcbstudent.ui.dataRequest.IUiListener;
import com.norvino.xcbstudent.ui.dataRequest.myjxcompany.GetCompanyRequest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import pub.devrel.easypermissions.EasyPermissions;

public class MyJXCompanyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from phoneText when the dialog opens, so it holds the displayed number.
     */
    String phoneNumber;
    /**
     * Menu URL from the last response, passed to RestaurantMenuActivity; null until a response
     * arrives.
     */
    String menuUrl;
    // 教学公司名字
    String jxName = "";
    // 纬度
    String latitude = "";
    // 经度
    String longitude = "";
    private RelativeLayout mealMenuLayout;
    private RelativeLayout busInfoLayout;
    private RelativeLayout locationLayout;
    private RelativeLayout briefLayout;
    private RelativeLayout msgBoardLayout;
    private RelativeLayout websiteLayout;
    private LinearLayout phoneLayout;
    TextView briefText;
    TextView phoneText;
    TextView addressText;
    ImageView logoImage;
    ViewPager bannerPager;
    CircleFlowIndicator bannerIndicator;
    ScrollSwipeRefreshLayout refreshLayout;
    private TextView tipView;

    /**
     * Created once and reused; requestCompanyInfo attaches a fresh listener to it on each call.
     */
    private GetCompanyRequest companyRequest = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myjxcompany);
        initViews();
        // Role 1 loads data at once and hides the tip. Any other role shows the tip and loads
        // nothing until a pull-to-refresh, which calls requestCompanyInfo whatever the role.
        if (Storage.getRole() == 1) {
            requestCompanyInfo();
            tipView.setVisibility(View.GONE);
        }else{
        	tipView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        briefText = (TextView) findViewById(R.id.tv_jx_brief);
        addressText = (TextView) findViewById(R.id.tv_location);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        logoImage=(ImageView) findViewById(R.id.iv_jx_logo);
        busInfoLayout = (RelativeLayout) findViewById(R.id.rl_businfo);
        msgBoardLayout = (RelativeLayout) findViewById(R.id.rl_message_board);
        mealMenuLayout = (RelativeLayout) findViewById(R.id.rl_meal_menu);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone_layout);
        locationLayout = (RelativeLayout) findViewById(R.id.rl_location);
        briefLayout = (RelativeLayout) findViewById(R.id.rl_brief);
        websiteLayout = (RelativeLayout) findViewById(R.id.rl_jx_site);
        refreshLayout=(ScrollSwipeRefreshLayout) findViewById(R.id.scroll_swipe_refresh_layout);
        tipView=(TextView) findViewById(R.id.tv_tip);
        refreshLayout.setColorSchemeResources(R.color.blue, R.color.blue,
				R.color.blue, R.color.blue);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestCompanyInfo();
			}
		});
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
        bannerPager=(ViewPager) findViewById(R.id.bannervp);
        bannerIndicator=(CircleFlowIndicator) findViewById(R.id.bannercfi);
        // The activity is the shared click listener for these eight views; onClick tells them
        // apart by view id.
        phoneText.setOnClickListener(this);
        mealMenuLayout.setOnClickListener(this);
        msgBoardLayout.setOnClickListener(this);
        busInfoLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        briefLayout.setOnClickListener(this);
        websiteLayout.setOnClickListener(this);
    }
    
    /**
     * Number of banner images; the auto-play thread reads it to know where to wrap.
     */
    int imageCount;
    /**
     * Banner position, written by the auto-play thread and read by the handler on the main thread.
     * A banner rebuild does not reset it.
     */
    int pageIndex=0;
    Thread autoPlayThread;
    /**
     * Created during field initialization on the main thread, so it is bound to the main looper
     * and setCurrentItem runs there, not on the background thread.
     */
    Handler autoPlayHandler=new Handler(){
    	public void handleMessage(Message msg) {
    		bannerPager.setCurrentItem(pageIndex);
		};
    };
    /**
     * Builds one image view per URL and starts auto-play. It runs after every successful response,
     * so each refresh stops the previous playback thread and starts a new one.
     */
    final void initBanner(ArrayList<String>imageUrls){
    	imageCount=imageUrls.size();
    	// The indicator gets the same count as the adapter, so its dots match the pages.
    	bannerIndicator.setCount(imageCount);
    	ArrayList<RemoteSelectableRoundedImageView> imageViews=new ArrayList<RemoteSelectableRoundedImageView>();
    	for(int i=0;i<imageCount;i++){
    		RemoteSelectableRoundedImageView imageView=new RemoteSelectableRoundedImageView(MyJXCompanyActivity.this);
    		imageView.setImageUrl(imageUrls.get(i));
    		imageView.setDefaultImage(R.drawable.defaultheadimage);
    		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    		imageViews.add(imageView);
    	}
		BannerViewPagerAdapter adapter=new BannerViewPagerAdapter(imageViews);
		bannerPager.setAdapter(adapter);
		bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// The indicator follows the scrolled position for both user drags and the
				// auto-play moves.
				bannerIndicator.onScroll(position);
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		if (autoPlayThread != null) {
			// Interrupting ends the old loop. If the thread is sleeping, sleep throws
			// InterruptedException; if not, the set flag makes its next sleep throw at once.
			// Either way the catch leaves the loop.
			autoPlayThread.interrupt();
		}
		autoPlayThread = new Thread(){
			public void run() {
				try {
					while (true) {
						// Wraps after the last image: with three images and pageIndex 0 the
						// sequence is 1, 2, 0, 1, one step every five seconds, each posted to the
						// handler before the sleep.
						if (pageIndex == imageCount-1) {
							pageIndex = 0;
						} else {
							pageIndex++;
						}
						autoPlayHandler.sendEmptyMessage(0);
						Thread.sleep(5 * 1000);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};
		autoPlayThread.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the auto-play thread so it no longer posts banner moves once the activity is
        // destroyed.
        if (autoPlayThread != null) {
            autoPlayThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Pages over prebuilt image views. Each page's key is the view itself, so isViewFromObject
     * compares identity.
     */
    class BannerViewPagerAdapter extends PagerAdapter {
        private final ArrayList<RemoteSelectableRoundedImageView> imageViews;

        BannerViewPagerAdapter(ArrayList<RemoteSelectableRoundedImageView> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view for this position to the container and returns that view as the
            // page key.
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in imageViews, so the same view is
            // added again when the page comes back.
            container.removeView((View) object);
        }
    }

    private void showPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The number comes from the text view: the last response's phone, or the layout's text
        // before any response.
        phoneNumber = phoneText.getText().toString();
        builder.setMessage(phoneNumber);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials without the dialer's confirmation step and needs the
                // CALL_PHONE permission; without it the dialer opens with the number.
                Intent intent = new Intent(EasyPermissions.hasPermissions(MyJXCompanyActivity.this, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }
    private void showAddressDialog() {
        // Builds a dialog holding the displayed address, with an OK button that dismisses it.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(addressText.getText().toString());
        customDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }
    final void requestCompanyInfo(){
    	if(companyRequest==null){
    		companyRequest=new GetCompanyRequest(MyJXCompanyActivity.this);
    	}
    	// A new listener replaces the previous one on the shared request each time this runs.
    	companyRequest.setUiDataListener(new IUiListener<CompanyDetailBean>() {

			@Override
			public void onDataChanged(CompanyDetailBean data) {
				// Stored for the location and menu clicks. Empty or null coordinates later send
				// the location click to the address dialog.
				jxName = data.getName();
				latitude = data.getBaidulat();
				longitude = data.getBaidulng();
				menuUrl = data.getMenu();
				briefText.setText(data.getBrief());
				phoneText.setText(data.getPhone());
				addressText.setText(data.getAddress());
				// Every successful load rebuilds the banner and restarts auto-play.
				initBanner(data.getImageUrls());
				// The success path and both failure callbacks all end the pull-to-refresh spinner.
				refreshLayout.setRefreshing(false);
			}

			@Override
			public void onErrorHappened(String errorCode, String errorMessage) {
				progressDialogDismiss();
				refreshLayout.setRefreshing(false);
			}

			@Override
			public void onFailure(String error) {
				progressDialogDismiss();
				refreshLayout.setRefreshing(false);
			}
		});
        List<BasicNameValuePair> parameters=new LinkedList<BasicNameValuePair>();
        // The corp code is sent as plain text through "" concatenation, while the user id uses the
        // encrypted form from Storage.
        parameters.add(new BasicNameValuePair("corpcode",Storage.getLoginCorpcode()+""));
        parameters.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        parameters.add(new BasicNameValuePair("pagename", "companyinfo"));
        parameters.add(new BasicNameValuePair("fromappid", "student"));
        companyRequest.sendGETRequest(SystemParams.GETCOMPANYDETAILINFO, parameters);
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Every branch except the site link and the default logs a UMeng event before acting.
        switch (v.getId()) {
            case R.id.rl_meal_menu://餐厅菜单
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_食堂菜单");
                intent = new Intent(this, RestaurantMenuActivity.class);
                intent.putExtra("menu", menuUrl);
                startActivity(intent);
                break;
            case R.id.rl_message_board://驾校留言板
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_驾校留言板");
                intent = new Intent(this, DrivingMsgBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_businfo://班车信息
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_班车信息");
                intent = new Intent(this, BusInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_phone:
            // The phone text and its row both lead to the same dialog.
            case R.id.ll_phone_layout://电话
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_电话");
                showPhoneDialog();
                break;
            case R.id.rl_location: {
                //驾校位置
            	UMengConstants.addUMengCount("v440_myDriving", "我的驾校_驾校坐标");
                // TextUtils.isEmpty treats null and "" alike, so a missing coordinate in the
                // response and the initial "" both lead to the address dialog.
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    showAddressDialog();
                } else {
                    intent = new Intent(this, JXPlaceDetailActivity.class);
                    intent.putExtra("baidulat", latitude);
                    intent.putExtra("baidulng", longitude);
                    intent.putExtra("jxName", jxName);
                    startActivity(intent);
                }
            }
            break;
            case R.id.rl_brief:
            	UMengConstants.addUMengCount("v440_myDriving", "我的驾校_驾校详情");
                intent = new Intent(this, JxBriefActivity.class);
                // Passes the displayed brief text rather than a stored response field.
                intent.putExtra("jxbrief", briefText.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_jx_site: {
                // Opens a fixed web page in whichever app handles ACTION_VIEW for that URI.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://122.gov.cn/m/login"));
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
