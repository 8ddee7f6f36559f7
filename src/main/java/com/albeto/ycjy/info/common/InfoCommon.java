/*
 * Fixed lookup table from file extensions to MIME types; each row is an extension with its leading
 * dot, followed by a MIME type.
 */
package com.albeto.ycjy.info.common;

/**
 * 文件扩展名（带点）与 MIME 类型的对应表，供 CommonOperate.getMIMEType 查找。
 */
public class InfoCommon {
	/**
	 * Column 0 includes the dot, e.g. ".pdf", and column 1 holds the type; .htm and .html share
	 * text/html. Adding a format means adding one row, and it must have both elements for indexes
	 * 0 and 1 to exist.
	 */
	public static final String[][] MIME_MapTable = {
		{ ".3gp", "video/3gpp" },
		{ ".avi", "video/x-msvideo" },
		{ ".flv", "video/x-flv" },
		{ ".mp4", "video/mp4" },
		{ ".rmvb", "audio/x-pn-realaudio" },
		{ ".wmv", "video/x-ms-wmv" },
		{ ".mp3", "audio/x-mpeg" },
		{ ".doc", "application/msword" },
		{ ".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" },
		{ ".xls", "application/vnd.ms-excel" },
		{ ".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" },
		{ ".ppt", "application/vnd.ms-powerpoint" },
		{ ".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation" },
		{ ".pdf", "application/pdf" },
		{ ".txt", "text/plain" },
		{ ".htm", "text/html" },
		{ ".html", "text/html" },
		{ ".jpg", "image/jpeg" },
		{ ".png", "image/png" },
		{ ".gif", "image/gif" },
		{ ".zip", "application/zip" },
		{ ".rar", "application/x-rar-compressed" },
		{ ".apk", "application/vnd.android.package-archive" },
	};
}
