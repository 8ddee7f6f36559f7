/*
 * Collects TeacherXXZXXXListItem rows, each holding code, names, region and contact fields as
 * public strings; setTeacherXXZXXXListItem appends one row per call in call order, and the getters
 * expose the same list and its count.
 */
package com.albeto.ycjy.info.ResultInfo.teacher.collegemanager;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class XXZXXXListResult extends ResultInfo{
	private List<TeacherXXZXXXListItem> items=new ArrayList<TeacherXXZXXXListItem>();

	public void setTeacherXXZXXXListItem(TeacherXXZXXXListItem item){
		if(this.items!=null)
			this.items.add(item);
	}

	public int getItemsNums(){
		return items.size();
	}
	
	public List<TeacherXXZXXXListItem> getTeacherXXZXXXListItem(){
		return items;
	}
	
	public static class TeacherXXZXXXListItem{
		public String code;
		public String unitName;
		public String city;
		public String learningCenter;
		public String name;
		public String province;
		public String postcode;
		public String address;
		public String phone;
	}
}
