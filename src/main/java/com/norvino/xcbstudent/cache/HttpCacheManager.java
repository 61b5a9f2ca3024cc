/*
 * Wraps HttpCacheDb in a lazily created singleton that reads cached text per url and replaces it
 * on write. The private constructor copies the HttpCacheDb instance into a static field, so that
 * field is set once getInstance has run.
 */
package com.norvino.xcbstudent.cache;

/**
 * httpCache管理，主要包括暂存Http响应的内容和暂存的清理
 */

public class HttpCacheManager
{
    /**单例模式*/
    private static HttpCacheManager mInstance = null;
    
    private static HttpCacheDb mHttpCacheDb = null;
    
    public static synchronized HttpCacheManager getInstance()
    {
    	if (mInstance == null)
    	{
    		mInstance = new HttpCacheManager();
    	}
    	return mInstance;
    }
    
    private HttpCacheManager()
    {
    	mHttpCacheDb = HttpCacheDb.getInstance();
    }

    /**
     * 读取数据库中url对应的缓存内容，没有时返回空串
     * @param url
     * @return
     */
    public String readCache(String url)
    {
        String[] contents = mHttpCacheDb.search(url);
        // When no row matched, search leaves every slot null; checking contents[1] first
        // short-circuits that case before equals is called on contents[0].
        if (contents[1] == null || !contents[0].equals(url))
        {
            contents[1] = "";
        }
        return contents[1];
    }
    

    /**
     * 将content按url存储到数据库中，替换已有的记录
     * @param url
     * @param content
     * @param timeStamp
     * @param flag
     */
    public void addCache(String url,String content,String timeStamp,int flag)
    {
    	// add only inserts, so deleting first keeps at most one row per url; without it, readCache
    	// could return an older row.
    	mHttpCacheDb.delete(url);
    	mHttpCacheDb.add(url, content, timeStamp,flag);
    }

    /**
     * 删除数据库中url对应的数据
     * @param url
     */
    private void deleteCache(String url)
    {
    	 mHttpCacheDb.delete(url);
    }


}
