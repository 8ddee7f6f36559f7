/*
 * Stores a fee as text and converts it to a float on demand.
 */
package com.albeto.ycjy.info.ResultInfo.student;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

public class StudentFeeResult extends ResultInfo {
	private String fee;

	public String getFeeInString() {
		return fee;
	}

	/**
	 * A null fee gives 0.0, text such as "12.50" gives 12.5, and non-numeric text throws
	 * NumberFormatException.
	 */
	public float getFeeInFloat() {
		float ret = 0.0f;
		if (fee != null) {
			ret = Float.valueOf(fee);
		}
		return ret;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}
}
