/*
 * Gathers TeacherZSQKListItem rows of per-learning-center count strings, appended one by one or
 * merged in bulk from another ZSQKListResult. getItems and getTeacherZSQKListItem return the same
 * live list, and setItems replaces it entirely.
 */
package com.albeto.ycjy.info.ResultInfo.teacher.collegemanager;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class ZSQKListResult extends ResultInfo {
	private List<TeacherZSQKListItem> items = new ArrayList<ZSQKListResult.TeacherZSQKListItem>();

	public void setTeacherZSQKListItem(TeacherZSQKListItem item) {
		if (this.items != null)
			this.items.add(item);
	}

	public List<TeacherZSQKListItem> getTeacherZSQKListItem() {
		return items;
	}

	public List<TeacherZSQKListItem> getItems() {
		return items;
	}

	public void setItems(List<TeacherZSQKListItem> items) {
		this.items = items;
	}

	public int getItemsNums() {
		return items.size();
	}

	/**
	 * Appends every item of result to this list in order and returns this, so several results can
	 * be chained; e.g. merging a result of 3 items into one of 2 leaves 5 here.
	 */
	public ZSQKListResult addResult(ZSQKListResult result) {
		for (int i = 0; i < result.getItemsNums(); i++) {
			this.getItems().add(result.getItems().get(i));
		}
		return this;

	}



	
	public static class TeacherZSQKListItem {
		public String admissionBatch;

		public String learningCenter;

		public String admitNbr;

		public String offerNbr;

		public String payNbr;

		public String regNbr;

		public String applyNbr;

		public String eduAdmitNbr;

		public String eduOfferNbr;

		public String eduPayNbr;

		public String eduRegNbr;

		public String eduApplyNbr;

		public String stuAdmitNbr;

		public String studOfferNbr;

		public String studPayNbr;

		public String studRegNbr;

		public String studApplyNbr;
	}
}
