/*
 * Shows a three-dot loading indicator that highlights one dot at a time. The two-argument
 * constructor inflates the dots and starts a worker thread that posts 1, 2 and 3 to a Handler
 * every 300 ms. The Handler runs on the thread that built the view and swaps the dot images, and
 * detaching from the window interrupts the worker.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvino.xcbstudent.R;

public class LoadingView extends RelativeLayout {

    Context mContext;

    private ImageView mDot01, mDot02, mDot03;

    private LayoutInflater mLayoutInflater;
    private RelativeLayout mRLayout;
    /**
     * Runs from construction until onDetachedFromWindow interrupts it.
     */
    private Thread mDotThread;

    public LoadingView(Context context) {
        super(context);
        mContext = context;
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mRLayout = (RelativeLayout) (mLayoutInflater.inflate(R.layout.view_loading, this, true));
        mDot01 = (ImageView)mRLayout.findViewById(R.id.view_loading_first);
        mDot02 = (ImageView)mRLayout.findViewById(R.id.view_loading_sec);
        mDot03 = (ImageView)mRLayout.findViewById(R.id.view_loading_third);
        // 循环切换三个点的选中状态, until the view leaves its window
        mDotThread = new Thread(){
            @Override
            public void run() {
                while (!isInterrupted()) {
                    // One pass posts 1, 2 and 3 with a 300 ms sleep after each, so a full cycle
                    // takes 900 ms.
                    for (int i = 1; i < 4; i++) {
                        mHandler.sendEmptyMessage(i);
                        try {
                            // An interrupt during the sleep, or one already pending when it
                            // starts, lands in the catch and ends the thread, while the
                            // isInterrupted check only sees it between passes.
                            sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            }
        };
        mDotThread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDotThread != null) {
            mDotThread.interrupt();
        }
    }

    /**
     * Field initializers run before the constructor body, so this handler exists before the thread
     * starts sending, and it is bound to the creating thread's looper, so the images change there
     * and not on the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // Each case selects one dot and clears the other two, and values outside 1 to 3 change
            // nothing.
            case 1:
                mDot01.setImageResource(R.drawable.select);
                mDot02.setImageResource(R.drawable.noselect);
                mDot03.setImageResource(R.drawable.noselect);
                break;
            case 2:
                mDot01.setImageResource(R.drawable.noselect);
                mDot02.setImageResource(R.drawable.select);
                mDot03.setImageResource(R.drawable.noselect);
                break;
            case 3:
                mDot01.setImageResource(R.drawable.noselect);
                mDot02.setImageResource(R.drawable.noselect);
                mDot03.setImageResource(R.drawable.select);
                break;
            default:
                break;
            }
        }
    };

}
