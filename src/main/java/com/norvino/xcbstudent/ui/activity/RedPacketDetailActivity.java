/*
 * Shows one red packet passed in through the intent and lets the user share it through the option
 * drawer. initContentLayout sets the layout that initView then searches for its views. When the
 * packet is present, initView fills the title, name, amount and validity, then fetches the list of
 * receivers. The share URL request is sent in every case. When it returns, both the friend and
 * circle share entries of the drawer are set up from it. Each network request object is created
 * once with its listener and reused for later sends.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.MyListView;
import com.norvino.xcbstudent.ui.adapter.MyRedAdapter;
import com.norvino.xcbstudent.ui.bean.RedPacketBean;
import com.norvino.xcbstudent.ui.bean.RedReceiverBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetShareRedPacketUrlRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetUserReceiverListRequest;
import com.norvino.xcbstudent.util.DateTimeUtil;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RedPacketDetailActivity extends BaseActivity implements View.OnClickListener
{
    /** 返回 */
    private ImageView imgBack;

    /** 更多分享按钮 */
    private ImageView imgshare;

    /** 中间的分享按钮 */
    private TextView mShareBtn;

    /** 标题栏布局 */
    private RelativeLayout layoutTitle;

    private AHOptionUpdrawer mOptionDrawer;

    private RelativeLayout mContainer;

    /** 总金额 **/
    private TextView mAllMoneyTxt;

    private TextView mTopicText;

    /** 有效期首尾 */
    private TextView mValidityTime;

    private TextView mRedPacketName;

    private MyListView mListView;

    private LinearLayout layoutGetRedTip;

    private MyRedAdapter adapter;

    /**
     * Stays 0 when the intent carries no packet, and is still sent encrypted in the share URL
     * request.
     */
    private int redPacketId = 0;

    private RedPacketBean mRedPacketBean = null;

    private GetUserReceiverListRequest getUserReceiverListRequest = null;

    private GetShareRedPacketUrlRequest getShareRedPacketUrlRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout()
    {
        super.initContentLayout();

        // Must run before initView, whose findViewById calls need this layout.
        setContentView(R.layout.red_packet_detail);
    }

    @Override
    protected void initView()
    {
        imgBack = (ImageView) findViewById(R.id.img_back_btn);
        imgBack.setOnClickListener(this);

        imgshare = (ImageView) findViewById(R.id.img_share);
        imgshare.setOnClickListener(this);

        mOptionDrawer =
            (AHOptionUpdrawer) findViewById(R.id.option_drawer);

        mAllMoneyTxt =
            (TextView) findViewById(R.id.red_packed_detail_all_money);

        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);

        mShareBtn =
            (TextView) findViewById(R.id.red_packet_detail_share);

        // The centre share button opens the same drawer as the title bar's share icon.
        mShareBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mOptionDrawer.setVisibility(View.VISIBLE);
                    mOptionDrawer.openDrawer();
                }
            });

        mTopicText =
            (TextView) findViewById(R.id.red_packet_detail_topic_text);
        mRedPacketName = (TextView) findViewById(R.id.txt_redpacket_name);

        mValidityTime = (TextView) findViewById(R.id.txt_validity_time);

        mContainer =
            (RelativeLayout) findViewById(R.id.red_packet_detail_container);
        mContainer.setOnClickListener(this);
        layoutGetRedTip = (LinearLayout) findViewById(R.id.layout_red_get_tip);
        mListView = (MyListView) findViewById(R.id.lv_receiver_red);
        Intent intent = getIntent();
        // Read as the Serializable extra "redPacket". When it is missing the text fields keep
        // their layout defaults and no receiver list is requested.
        mRedPacketBean =
            (RedPacketBean) intent.getSerializableExtra("redPacket");
        if (mRedPacketBean != null)
        {
            mShareBtn.setClickable(true);
            redPacketId = mRedPacketBean.getRedPacketId();
            // Fills the redpacket_title string resource with the sender's nickname.
            mTopicText.setText(getResources()
                .getString(R.string.redpacket_title,
                    mRedPacketBean.getNickname()));
            mRedPacketName.setText(mRedPacketBean.getName());
            mAllMoneyTxt.setText("￥" + mRedPacketBean.getReceiveramount());
            // Validity is shown as the prefix label, then start time, "至", then end time, as the
            // bean returns them.
            mValidityTime.setText("优惠劵有效期"
                + mRedPacketBean.getUsedStartTime() + "至"
                + mRedPacketBean.getUsedEndTime());
            getReceiverRedList();
        }

        // Makes the title bar take focus at start, so focus begins there rather than on a view
        // further down.
        layoutTitle.setFocusable(true);
        layoutTitle.setFocusableInTouchMode(true);
        layoutTitle.requestFocus();
        getShareUrl();
    }

    private void getReceiverRedList()
    {
        // The request and its listener are built only on the first call; later calls reuse them
        // and only send again.
        if (getUserReceiverListRequest == null)
        {
            getUserReceiverListRequest =
                new GetUserReceiverListRequest(this);
            getUserReceiverListRequest.setUiDataListener(
                new UIDataListener<ArrayList<RedReceiverBean>>()
                {
                    @Override
                    public void onDataChanged(ArrayList<RedReceiverBean> redList)
                    {
                        // A new adapter is set on every result, replacing any earlier list.
                        adapter = new MyRedAdapter(RedPacketDetailActivity.this, redList);
                        mListView.setAdapter(adapter);
                        // The list and its heading tip are shown only for a non-empty result; null
                        // or empty hides both.
                        if (redList != null && redList.size() > 0)
                        {
                            mListView.setVisibility(View.VISIBLE);
                            layoutGetRedTip.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            mListView.setVisibility(View.GONE);
                            layoutGetRedTip.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onErrorHappened(int code, String errorMessage)
                    {
                        // A failed request hides the list and tip the same way an empty result
                        // does.
                        mListView.setVisibility(View.GONE);
                        layoutGetRedTip.setVisibility(View.GONE);
                    }
                });
        }

        // The phone and red packet id are encrypted with EncryptUtils before being sent as
        // headers, and fromappid is always "student".
        List<NameValuePair> header = new LinkedList<NameValuePair>();
        String phone = EncryptUtils.encrpty(Storage.getPhone());
        header.add(new BasicNameValuePair("useridorphone", phone));
        String redid = EncryptUtils.encrpty("" + redPacketId);
        header.add(new BasicNameValuePair("redid", redid));
        header.add(new BasicNameValuePair("fromappid", "student"));
        getUserReceiverListRequest.sendGETRequest(
            SystemParams.GET_USER_RECEIVER_LIST,
            header);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_back_btn:
                finish();
                break;

            case R.id.img_share:
                mOptionDrawer.setVisibility(View.VISIBLE);
                mOptionDrawer.openDrawer();
                break;
            case R.id.red_packet_detail_container:
                // A tap on the page background closes the share drawer.
                mOptionDrawer.closeDrawer();
                break;
        }
    }

    public void shareFrieldInfo(String redpbshareurl, String id)
    {
        String currentTime =
            DateTimeUtil.getCurrentTime("yyyyMMddHHmmssSSS");
        // The timestamp uses the 17-digit pattern yyyyMMddHHmmssSSS, so each share gets its own
        // time down to the millisecond.
        String urlStr2 = "sharetimestamp=" + currentTime;
        String urlStr3 = "publishtime=" + Storage.getPublishTime();
        // The server-returned path goes after the base URL and a slash. sharetimestamp and
        // publishtime are then appended with "&", with no "?" added here.
        String shareUrlFriend =
            SystemParams.BASE_HEADER_URL.concat("/" + redpbshareurl + "&" + urlStr2 + "&" + urlStr3);
        LogUtil.d("sharelog", "shareurlfriend    " + shareUrlFriend);
        // Passed to the drawer as the int 1 after parsing.
        String courseType = "1";

        // Without a packet nothing is passed to the drawer, so the friend share stays unset.
        if (mRedPacketBean != null)
        {
            String title1 = null;
            String title2 = null;
            String packetName = mRedPacketBean.getName();
            String nickName = mRedPacketBean.getNickname();
            // The friend title is nickname, dash, packet name and the bracketed tag; the
            // description joins nickname and packet name before the fixed call-to-action suffix.
            title1 = nickName + "—" + packetName + "[欢乐学车]";
            title2 = nickName + packetName + ",等你猛击^_^";
            mOptionDrawer.setFriendShareInfo(title1,
                title2,
                shareUrlFriend,
                Integer.parseInt(courseType),
                id);
        }
    }

    /**
     * Builds the circle share URL the same way as shareFrieldInfo, with a fresh timestamp.
     */
    public void shareCircleFrieldInfo(String redpbshareurl, String id)
    {
        String currentTime =
            DateTimeUtil.getCurrentTime("yyyyMMddHHmmssSSS");
        String urlStr2 = "sharetimestamp=" + currentTime;
        String urlStr3 = "publishtime=" + Storage.getPublishTime();
        String shareUrlCircle =
            SystemParams.BASE_HEADER_URL.concat("/" + redpbshareurl + "&" + urlStr2 + "&" + urlStr3);
        LogUtil.d("sharelog", "shareurlcircle    " + shareUrlCircle);
        String courseType = "1";
        String title3 = null;
        if (mRedPacketBean != null)
        {
            String packetName = mRedPacketBean.getName();
            String nickName = mRedPacketBean.getNickname();
            // The circle share uses one title for both its title and description arguments.
            title3 = nickName + "—" + packetName + "[欢乐学车]";
            mOptionDrawer.setCircleFriendShareInfo(title3,
                title3,
                shareUrlCircle,
                Integer.parseInt(courseType),
                id);
        }
    }

    /**
     * Requests the packet's share path. It runs from initView whether or not a packet was passed.
     */
    private void getShareUrl()
    {
        if (getShareRedPacketUrlRequest == null)
        {
            getShareRedPacketUrlRequest =
                new GetShareRedPacketUrlRequest(this);
            getShareRedPacketUrlRequest.setUiDataListener(
                new UIDataListener<String>()
                {
                    @Override
                    public void onDataChanged(String result)
                    {
                        // The same server path drives both the friend and circle share setups,
                        // each with the packet id as a string.
                        shareFrieldInfo(result, "" + redPacketId);
                        shareCircleFrieldInfo(result, "" + redPacketId);
                    }

                    @Override
                    public void onErrorHappened(int code, String errorMessage)
                    {
                        // On failure only a toast with the server message is shown, so the drawer
                        // keeps no share info.
                        ToastUtils.showMessage(RedPacketDetailActivity.this,
                            errorMessage);
                    }
                });
        }

        // Identity headers: student id and user id come already encrypted from Storage, phone and
        // packet id are encrypted here, corpcode is sent as plain text, and pagename identifies
        // this detail page.
        List<NameValuePair> headerList = new ArrayList<NameValuePair>();
        headerList.add(new BasicNameValuePair("studentid",
            Storage.getLoginStudentIdEncrypt()));
        // phone
        String phone = EncryptUtils.encrpty(Storage.getPhone());
        headerList.add(new BasicNameValuePair("phone", phone));
        // 红包id
        String redid = EncryptUtils.encrpty("" + redPacketId);
        headerList.add(new BasicNameValuePair("redpackagesid", redid));
        headerList.add(new BasicNameValuePair("userid",
            Storage.getLoginUseridEncrypt()));
        headerList.add(new BasicNameValuePair("corpcode",
            "" + Storage.getLoginCorpcode()));
        // 页面名称
        headerList.add(new BasicNameValuePair("pagename", "redpackagedetail"));
        headerList.add(new BasicNameValuePair("fromappid", "student"));

        getShareRedPacketUrlRequest.sendGETRequest(SystemParams.GETSHAREURL,
            headerList);
    }
}
