/*
 * Joins the calendar page text and the calendar data into one string for display.
 */
package com.albeto.ycjy.info.ResultInfo;

/**
 * 校历：YlckAdr 地址上取得的页面，后接 YlckData 给出的校历数据（HTML 片段），合成一页显示。
 */
public class SchoolCalenderResult extends ResultInfo {

	private String calAdr;
	private String calData;

	public void setCalAdrAndCalData(String calAdr, String calData) {
		this.calAdr = calAdr;
		this.calData = calData;
	}

	public String getInfo() {
		// Plain concatenation; if both values are unset, the result is "nullnull".
		return calAdr + calData;
	}
}
