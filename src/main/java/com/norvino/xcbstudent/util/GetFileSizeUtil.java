/*
 * Measures the disk space used by the app's image and cache folders and turns the byte total into
 * a short size label. calculateCacheSize asks DiskUtil.SaveDir for three directories. It sums each
 * one with the recursive getFileSize through a lazily created shared instance, then formats the
 * total with FormetFileSize.
 */
package com.norvino.xcbstudent.util;

import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 获取sdcard中的文件的总大小
 *
 */
public class GetFileSizeUtil {
    private static GetFileSizeUtil instance;

    public static GetFileSizeUtil getInstance() {
        if (instance == null) {
            instance = new GetFileSizeUtil();
        }
        return instance;
    }

    /**
     * 获取文件指定文件的大小
     */
    public long getFileSize(File file) throws Exception {
        long size = 0;
        // listFiles returns null for a plain file or an unreadable folder, so such an argument
        // counts as 0 bytes. Subfolders are summed by recursion.
        File flist[] = file.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        DecimalFormat decimalFormat = new DecimalFormat("#");
        // Units step by 1024, so 1536 bytes gives "1.50K", while 1000 bytes gives "1000B" with no
        // decimals.
        if (fileS < 1024) {
            fileSizeString = decimalFormat.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    // 计算大小
    public static String calculateCacheSize() throws Exception {
        long imgSize = 0;
        long cacheSize = 0;
        long sumSize = 0;
        if (DiskUtil.SaveDir.getSDCARDVcloudImg() != null && !TextUtils.isEmpty(DiskUtil.SaveDir.getSDCARDVcloudImg().getPath())) {
            File imgFile = DiskUtil.SaveDir.getSDCARDVcloudImg();
            imgSize = GetFileSizeUtil.getInstance().getFileSize(new File(imgFile.getPath()));
        }
        if (DiskUtil.SaveDir.getSDCARDVcloudCache() != null && !TextUtils.isEmpty(DiskUtil.SaveDir.getSDCARDVcloudCache().getPath())) {
            File cacheFile = DiskUtil.SaveDir.getSDCARDVcloudCache();
            cacheSize = GetFileSizeUtil.getInstance().getFileSize(new File(cacheFile.getPath()));
        }
        if (DiskUtil.SaveDir.getSDCARDVcloudSimulationCache() != null && !TextUtils.isEmpty(DiskUtil.SaveDir.getSDCARDVcloudSimulationCache().getPath())) {
            File cacheFile = DiskUtil.SaveDir.getSDCARDVcloudSimulationCache();
            // sumSize first holds only the simulation cache size; the image and cache totals are
            // added to it afterwards.
            sumSize = GetFileSizeUtil.getInstance().getFileSize(new File(cacheFile.getPath()));
        }

        sumSize += cacheSize + imgSize;
        LogUtil.d("OwnerSetUpFragment", "imgSize = " + imgSize + ", cacheSize = " + cacheSize);
        String text = "";
        // A zero total returns an empty string rather than a formatted "0B".
        if (sumSize > 0) {
            text = GetFileSizeUtil.getInstance().FormetFileSize(sumSize);
        }
        return text;
    }
}
