/*
 * Plain holder for one download row, filled column by column by DbService.getAllFileInfo.
 */
package com.albeto.ycjy.info.download;

/**
 * 一条下载记录：所属分组（课程名）、文件名、远程地址、本地目录、文件大小与已下载大小（字节）。
 */
public class FileInfo {
	private String groupName;
	private String fileName;
	private String url;
	/**
	 * Holds the folder only, built from the download root plus the group name; the file's own name
	 * is kept separately in fileName.
	 */
	private String localAddress;
	/**
	 * Sizes are in bytes and both start at 0; a file is finished when fileSize is above 0 and
	 * downloadSize equals it, the same test DbService applies.
	 */
	private long fileSize;
	private long downloadSize;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLocalAddress() {
		return localAddress;
	}

	public void setLocalAddress(String localAddress) {
		this.localAddress = localAddress;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public long getDownloadSize() {
		return downloadSize;
	}

	public void setDownloadSize(long downloadSize) {
		this.downloadSize = downloadSize;
	}
}
