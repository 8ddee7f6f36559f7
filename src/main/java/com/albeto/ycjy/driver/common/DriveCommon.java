/*
 * Fixed work, temp and download directory paths under external storage, each ending in a slash.
 */
package com.albeto.ycjy.driver.common;

import android.os.Environment;

public class DriveCommon {
	public final static String PATH_WORK = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/Albeto/";
	public final static String PATH_TEMP = PATH_WORK + "temp/";
	public final static String PATH_DOWNLOAD = PATH_WORK + "download/";
}
