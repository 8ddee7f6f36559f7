/*
 * Holds a student's photo address; it is empty by default, so isEmpty tells when there is no
 * photo.
 */
package com.albeto.ycjy.info.ResultInfo.teacher;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

/**
 * 学生照片的地址；没有照片时为空串。
 */
public class StudentPhotoResult extends ResultInfo {

	private String photoUrl = "";

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}
}
