/*
 * Builds and sends the GET requests for article features: listing articles, fetching one article's
 * detail, recording a read, liking, and adding or removing a favourite. Each method creates the
 * matching request object with the context and hands it the caller's UIDataListener. It then fills
 * a list of name-value pairs and calls sendGETRequest with an endpoint constant from SystemParams.
 * User and corp values are read from Storage at call time, and every request sends fromappid
 * student. The read, like and favourite calls encrypt their ids with EncryptUtils.encrpty; the
 * list and detail calls send them in plain form.
 */
package com.norvino.xcbstudent.mvp.model.article;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleDetailBean;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleListBean;
import com.norvino.xcbstudent.mvp.model.article.datasource.AddCollectDrivingTabloidRequest;
import com.norvino.xcbstudent.mvp.model.article.datasource.ArticleByIdRequest;
import com.norvino.xcbstudent.mvp.model.article.datasource.ArticleListRequest;
import com.norvino.xcbstudent.mvp.model.article.datasource.DeleteCollectDrivingTabloidRequest;
import com.norvino.xcbstudent.mvp.model.article.datasource.LibraryPraiseAmountRequest;
import com.norvino.xcbstudent.mvp.model.article.datasource.SetLibraryReadAmountRequest;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.article.FavorityWithArticleDetailBean;
import com.norvino.xcbstudent.ui.bean.article.PaiseAmountBean;
import com.norvino.xcbstudent.ui.bean.article.ReadCountForPaiseBean;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ArticleReqManager
{
    /**
     * Single shared instance, created when the class loads; the manager has no other fields, so
     * one instance serves every caller.
     */
    private static ArticleReqManager mInstance = new ArticleReqManager();

    /**
     * Returns the shared manager and creates it only if the field is null; being synchronized, two
     * threads cannot both create one.
     */
    public synchronized static ArticleReqManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new ArticleReqManager();
        }
        return mInstance;
    }

    /**
     * Requests articles of the given type starting from startid; the int arguments become text by
     * concatenation, so type 2 and startid 40 are sent as "2" and "40".
     */
    public void getArticleList (Context context, int type, int startid, UIDataListener<ArticleListBean> uiDataListener)
    {
        ArticleListRequest request = new ArticleListRequest(context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> basicNameValuePairs = new LinkedList<>();
        // The user id goes out in plain form here, unlike the encrypted user id that the read,
        // like and favourite calls send.
        basicNameValuePairs.add(new BasicNameValuePair("userid", String.valueOf(Storage.getLoginUserid())));
        basicNameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
        basicNameValuePairs.add(new BasicNameValuePair("pagename", "articlelist"));
        // Concatenation turns the corp code into text whatever its type; a null result would be
        // sent as the text null rather than failing.
        basicNameValuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        basicNameValuePairs.add(new BasicNameValuePair("startid", startid + ""));
        basicNameValuePairs.add(new BasicNameValuePair("type", type + ""));
        request.sendGETRequest(SystemParams.ARTICLE_LIST_MULTP_TYPE, basicNameValuePairs);
    }

    /**
     * 阅读文章页面结束后，设置文章的阅读量
     *
     * @param context
     * @param librayid
     * @param uiDataListener
     */
    public void getReadCountForPageFinish (Context context, int librayid, UIDataListener<ReadCountForPaiseBean> uiDataListener)
    {
        SetLibraryReadAmountRequest request = new SetLibraryReadAmountRequest(context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> basicNameValuePairs = new LinkedList<>();

        // The int id is turned into a string and encrypted, and only the encrypted form is sent;
        // for id 15 the input to encrpty is the string "15".
        String libraryid = EncryptUtils.encrpty(librayid + "");
        basicNameValuePairs.add(new BasicNameValuePair("libraryid", libraryid));
        // Uses the encrypted user id accessor, matching the encrypted library id above.
        basicNameValuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        basicNameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
        basicNameValuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        basicNameValuePairs.add(new BasicNameValuePair("pagename", "articledetail"));
        // network request part
        request.sendGETRequest(SystemParams.SET_LIBRARY_READ_AMOUNT, basicNameValuePairs);
    }

    /**
     * 根据文章ID获取文章详情
     *
     * @param context
     * @param id
     * @param uiDataListener
     */
    public void getArticledetail (Context context, int id, UIDataListener<ArticleDetailBean> uiDataListener)
    {
        ArticleByIdRequest request = new ArticleByIdRequest(context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> basicNameValuePairs = new LinkedList<>();
        // Logged-in users are identified by their login user id; anyone else is sent under the
        // same userid key with the client id from Storage, so the detail can be fetched without
        // signing in.
        if (Storage.isLoginedUser())
        {
            basicNameValuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        } else
        {
            basicNameValuePairs.add(new BasicNameValuePair("userid", Storage.getKeyClientId() + ""));
        }

        basicNameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
        // The article id goes out unencrypted here, unlike the read, like and favourite calls.
        basicNameValuePairs.add(new BasicNameValuePair("libraryid", String.valueOf(id)));
        request.sendGETRequest(SystemParams.ARTICLE_BY_ID, basicNameValuePairs);
    }

    /**
     * 添加文章收藏
     *
     * @param context
     * @param libraryid      文章ID
     * @param uiDataListener
     */
    public void addFavorityWithArticleDetail (Context context, int libraryid, UIDataListener<FavorityWithArticleDetailBean> uiDataListener)
    {
        AddCollectDrivingTabloidRequest request = new AddCollectDrivingTabloidRequest(context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));

        String libraryidStr = libraryid + "";
        // Same encryption step as the read counter: the stringified id is replaced by its
        // encrypted form before it is added.
        libraryidStr = EncryptUtils.encrpty(libraryidStr);
        params.add(new BasicNameValuePair("libraryid", String.valueOf(libraryidStr)));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("pagename", "articledetail"));
        // network request part
        request.sendGETRequest(SystemParams.LIBRARY_ADD_FAVORITE, params);
    }

    /**
     * 在文章详情中 取消收藏文章
     *
     * @param context
     * @param libraryfavoritiesid 收藏id
     * @param uiDataListener
     */
    public void deleteFavoriteInArticleDetail (Context context, int libraryfavoritiesid, UIDataListener<ResultCodeBean> uiDataListener)
    {
        DeleteCollectDrivingTabloidRequest request = new DeleteCollectDrivingTabloidRequest(context);
        request.setUiDataListener(uiDataListener);

        List<BasicNameValuePair> params = new LinkedList<>();

        String libraryfavoritiesidStr = libraryfavoritiesid + "";
        // Takes the favourite record id, not the article id, and encrypts it the same way article
        // ids are encrypted elsewhere.
        libraryfavoritiesidStr = EncryptUtils.encrpty(libraryfavoritiesidStr);
        params.add(new BasicNameValuePair("libraryfavoritiesid", libraryfavoritiesidStr));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("pagename", "articledetail"));
        params.add(new BasicNameValuePair("fromappid", "student"));

        request.sendGETRequest(SystemParams.LIBRARY_DELETE_FAVORITE, params);
    }

    /**
     * 点赞
     *
     * @param context
     * @param librayid       点赞的文章id
     * @param uiDataListener
     */
    public void paisemAmount (Context context, int librayid, UIDataListener<PaiseAmountBean> uiDataListener)
    {
        LibraryPraiseAmountRequest request = new LibraryPraiseAmountRequest(context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> params = new LinkedList<>();

        // String.valueOf and concatenation give the same text for an int, so id 15 yields "15"
        // either way and encrypts to the same value as in the read counter.
        String libraryid = EncryptUtils.encrpty(String.valueOf(librayid));
        params.add(new BasicNameValuePair("libraryid", libraryid));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("pagename", "articledetail"));

        request.sendGETRequest(SystemParams.SET_LIBRARY_PRAISEAMOUNT, params);
    }
}
