/*
 * Receives the push SDK's broadcasts and, based on the integer "action" extra, forwards either the
 * pass-through payload or the client id to GexinServiceimpl through startService, where parsing,
 * notifications and device registration happen. Other action values are ignored.
 */
package com.norvino.xcbstudent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvino.xcbstudent.common.GexinServiceimpl;
import com.norvino.xcbstudent.util.LogUtil;

/**
 * 个推消息的广播接受者
 *
 */
public class PushMessageReceiver extends BroadcastReceiver {

    /**
     * Extra key used both to read the payload bytes here and to hand the decoded text to the
     * service, which reads it under the same name.
     */
    public final static String GEXIN_TRASMISSIONMSG  = "payload";
    public final static String GEXIN_CLIENTID  = "clientid";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Intent mIntent;
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray(GEXIN_TRASMISSIONMSG);

                if (payload != null) {
                    // Decoded with the platform default charset; a null array skips the service
                    // call entirely.
                    String data = new String(payload);
                    //重要提示：负责把String格式的专程跳转JSON格式的在GexinServiceimpl中转换
                    LogUtil.d("PushMessageReceiver", "data:" + data);
                    mIntent = new Intent(context, GexinServiceimpl.class);
                    mIntent.putExtra(GEXIN_TRASMISSIONMSG, data);
                    context.startService(mIntent);
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                // 第三方应用需要将CID上传到第三方服务器，并且将当前用户帐号和CID进行关联，以便日后通过用户帐号查找CID进行消息推送
                String cid = bundle.getString(GEXIN_CLIENTID);
                LogUtil.d("PushMessageReceiver", "GET_CLIENTID:" + cid);
                mIntent = new Intent(context, GexinServiceimpl.class);
                mIntent.putExtra(GEXIN_CLIENTID, cid);
                context.startService(mIntent);
                break;

            default:
                break;
        }
    }

}
