/*
 * Turns picked-content Uris into readable local paths and reads the area SQL statements from a raw
 * resource. getPath first trusts a file Uri, then tries the media store's DATA column. Failing
 * both, it copies the stream into DiskUtil's vcloud/cache directory. Both public methods report
 * failure with null rather than throwing.
 */
package com.norvino.xcbstudent.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 由 Uri 得到本地文件路径。file:// 直接取路径；content:// 先查媒体库的文件路径，查不到时
     * （如 Android 10 起的相册、文档选择器）把内容复制到缓存目录再返回副本路径。失败时为 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file Uri's path is returned without checking that it can be read.
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String path = null;
        Cursor cursor = null;
        try {
            // Only the DATA column is requested. Providers that lack it may throw or return no
            // row, and both cases fall through to the copy.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtil.d("FileUtil", "no data column for " + uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A DATA path can exist yet be unreadable, so it is checked before use.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(resolver, uri);
    }

    private static String copyToCache(ContentResolver resolver, Uri uri) {
        File dir = DiskUtil.SaveDir.getSDCARDVcloudCache();
        if (dir == null) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            // openInputStream can return null for some providers, so null is checked here.
            if (in == null) {
                return null;
            }
            // createTempFile gives each copy a unique name, so repeated picks never overwrite each
            // other. The suffix is ".jpg" whatever the content type.
            File file = File.createTempFile("PICK_", ".jpg", dir);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 only at end of stream. Each chunk writes just len bytes, so a short
            // last read adds no stale buffer bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("FileUtil", "copy " + uri + " failed: " + e.getMessage());
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取地区数据 res/raw/area：UTF-8 文本，每行一条插入 t_im_area 的 SQL 语句，空行跳过。
     * 读取失败时为 null。
     */
    public static String[] readAreaFromRaw() {
        BufferedReader reader = null;
        try {
            InputStream in = AppContext.getContext().getResources().openRawResource(R.raw.area);
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            List<String> sqlList = new ArrayList<String>();
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming drops lines that hold only whitespace and strips edge spaces from each
                // statement.
                line = line.trim();
                if (line.length() > 0) {
                    sqlList.add(line);
                }
            }
            // An empty resource gives an empty array, not null. null means only that an
            // IOException occurred, including an unsupported encoding.
            return sqlList.toArray(new String[sqlList.size()]);
        } catch (IOException e) {
            LogUtil.e("FileUtil", "read area data failed: " + e.getMessage());
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
