/*
 * Hands out the app's directories under its external files directory and creates each subdirectory
 * on first request. Every getter returns null when that root is unavailable.
 */
package com.norvino.xcbstudent.util;

import com.norvino.xcbstudent.AppContext;

import java.io.File;

/**
 * SD卡存储目录
 */
public class DiskUtil {

    /**
     * 应用在SD卡上的各个目录。都在应用的外部文件目录下，不需要存储权限；返回前目录已建好。
     * SD卡不可用时返回 null。
     */
    public static class SaveDir {

        /** 根目录 */
        public static File getSDCARD() {
            return AppContext.getContext().getExternalFilesDir(null);
        }

        /** 图片缓存 */
        public static File getSDCARDVcloudImg() {
            return getDir("vcloud/img");
        }

        /** 数据缓存 */
        public static File getSDCARDVcloudCache() {
            return getDir("vcloud/cache");
        }

        /** 模拟考试题目的图片和视频 */
        public static File getSDCARDVcloudSimulationCache() {
            return getDir("vcloud/simulation");
        }

        /** 发布动态用的压缩图片，发布成功后删除 */
        public static File getSDCARDPublishPhoto() {
            return getDir("publishphoto");
        }

        private static File getDir(String name) {
            File root = getSDCARD();
            // getExternalFilesDir gives null while shared storage is not mounted, and the null is
            // passed on to the caller.
            if (root == null) {
                return null;
            }
            File dir = new File(root, name);
            if (!dir.exists()) {
                // mkdirs also creates the shared "vcloud" parent that the nested names need.
                dir.mkdirs();
            }
            return dir;
        }
    }
}
