/*
 * Deletes the plain files directly inside a directory and leaves subdirectories and their contents
 * untouched.
 */
package com.norvino.xcbstudent.common;

import java.io.File;

/**
 * 本地数据清理
 */
public class DataClearManager {

	/**
	 * 删除目录下的文件（只删这一层的文件，子目录保留）
	 */
	public static void cleanFilesByDirectory(File directory) {
		// A null, missing or non-directory argument is ignored; listFiles gives null on an I/O
		// error, and a failed delete is skipped silently.
		if (directory != null && directory.exists() && directory.isDirectory()) {
			File[] files = directory.listFiles();
			if (files == null) {
				return;
			}
			for (File item : files) {
				if (item.isFile()) {
					item.delete();
				}
			}
		}
	}
}
