/*
 * Downloads the media file of each question in a list on a background thread into the simulation
 * cache directory, and records each question through QuestionDetailDbManager. doInBackground walks
 * the list in order and publishes a 1-based progress count before each item; onProgressUpdate
 * passes it to the listener, and onPostExecute calls onFinish for result 0 or onError otherwise.
 * download skips a file whose local length already equals the server's content length, and copy
 * streams the body in 8 KB buffers. The listener may be null or set later, and startDownload runs
 * the task through execute, which AsyncTask allows only once per instance.
 */
package com.norvino.xcbstudent.common;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.norvino.xcbstudent.DataBase.QuestionDetailDbManager;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.util.DiskUtil;
import com.norvino.xcbstudent.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DownLoaderForTestTask extends AsyncTask<Void, Integer, Long> {

    private static final String TAG = "DownLoaderForTestTask";
    private DownLoadListener mListener;
    private ArrayList<QuestionDetailBean> mQuestionDetaillist;
    private boolean iscancell = false;
    private QuestionDetailDbManager questionDetailDbManager ;
    private File pathFile;

    public DownLoaderForTestTask(
            ArrayList<QuestionDetailBean> questionDetaillist,
            DownLoadListener listener) {
        mQuestionDetaillist=questionDetaillist;
        mListener = listener;
        
        questionDetailDbManager = QuestionDetailDbManager.getInstance();
        // Files are written under this directory; doInBackground appends a separator before
        // passing it to download.
        pathFile=DiskUtil.SaveDir.getSDCARDVcloudSimulationCache();
    }

    /**
     * 监听器随后用 setDownLoadListener 设置
     */
    public DownLoaderForTestTask(Context context, ArrayList<QuestionDetailBean> questionDetaillist) {
        // With a null listener, every callback is skipped until setDownLoadListener is called.
        this(questionDetaillist, null);
    }

    public void setDownLoadListener(DownLoadListener listener) {
        mListener = listener;
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // A second call on the same instance makes AsyncTask throw IllegalStateException.
        execute();
    }

    /**
     * 返回0表示下载完成或已取消，返回1表示下载出错
     */
    @Override
    protected Long doInBackground(Void... params) {
        // size is a result code, not a byte count: 0 when the loop ends or is cancelled, 1 when a
        // download throws.
        long size = 0;
        for (int i = 0; i < mQuestionDetaillist.size(); i++) {
            LogUtil.d("DoInBackground", "下载中----------------"+i);
            // Progress is published before the cancel check and the download, so for three items
            // the listener sees 1, 2 and 3 as each item starts.
            publishProgress(i+1);// 调用publishProgress触发onProgressUpdate对UI进行操作
            // Cancellation is checked only between items; a download already running finishes
            // first.
            if (isCancelled()) {
                size = 0;
                break;
            } 
            // 下载文件
            QuestionDetailBean questionDetailBean = mQuestionDetaillist.get(i);
            String url = questionDetailBean.getMediaurl();
            String questionId = questionDetailBean.getQuestionid();
            // A null or empty media URL skips the download, but the question is still recorded
            // below.
            if (!TextUtils.isEmpty(url)) {
                LogUtil.d(TAG, "url:" + url);
                try {
                    download(new URL(url), pathFile + File.separator);
                } catch (IOException e) {
                    // The failing question is not recorded; questions recorded earlier in the loop
                    // stay in the database.
                    size = 1;
                    break;
                }
            }

            // 记录到数据库
            questionDetailDbManager.addQuestionDetail(questionDetailBean);
        }

        return size;
    }

    @Override
    protected void onCancelled(Long result) {
        super.onCancelled(result);
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Updates that arrive after cancel() are dropped.
        if(isCancelled()) {
            return ;
        }
        if (mListener != null){
            mListener.onLoading(values[0]);
        }
    }
    
    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        // After cancel(), AsyncTask calls onCancelled instead of this method, so neither onFinish
        // nor onError fires then.
        if (result==0){
            if (mListener != null){
                mListener.onFinish();
            }
        }else {
            if (mListener != null){
                mListener.onError();
            }
        }
    }

    @Override
    protected void onCancelled() {

        super.onCancelled();
    }

    /**
     * 下载文件
     */
    private long download(URL url, String outputDirectory) throws IOException {
        URLConnection connection = (URLConnection) url.openConnection();
        // The name is the last segment of the URL's path and query, so two URLs ending in the same
        // segment write the same file.
        String fileName = new File(url.getFile()).getName();
        LogUtil.d(TAG, "download:"+fileName);
        File file = new File(outputDirectory, fileName);
        // getContentLength returns -1 when the server gives no length.
        int contentLength = connection.getContentLength();

        // For example, 2048 bytes on disk and a Content-Length of 2048 return 0 without reading
        // the body; with a length of -1 the file is always fetched again.
        if (file.exists() && contentLength == file.length()) {
            LogUtil.d(TAG, "file " + file.getName() + " already exits!!");
            return 0;
        }

        InputStream is = connection.getInputStream();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        int bytesCopied = copy(is, fileOutputStream);
        // copy returns -1 when a read or write fails.
        if (bytesCopied < 0) {
            file.delete();
            throw new IOException("Download failed: " + fileName);
        }
        // A short copy fails like a broken one: the partial file is deleted.
        if (bytesCopied != contentLength && contentLength != -1) {
            LogUtil.e(TAG,
                    "Download incomplete bytesCopied=" + bytesCopied
                            + ", length" + contentLength);
            file.delete();
            throw new IOException("Download incomplete: " + fileName);
        }
        fileOutputStream.close();
        return bytesCopied;
    }

    /**
     * IO文件流~
     */
    private int copy(InputStream input, OutputStream output) {
        final int DEFAULT_BUFFER_SIZE = 1024 * 8;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input,
                DEFAULT_BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output,
                DEFAULT_BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            // Read or write errors are printed here, and copy returns -1 instead of throwing
            // to download.
            while ((n = in.read(buffer, 0, DEFAULT_BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            count = -1;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * 下载监听器
     */
    public static interface DownLoadListener {
        /**
         * 下载中
         *
         * @param progress 下载进度
         */
        public void onLoading(int progress);

        /**
         * 下载失败
         */
        public void onError();

        /**
         * 下载完成
         */
        public void onFinish();
    }
}
