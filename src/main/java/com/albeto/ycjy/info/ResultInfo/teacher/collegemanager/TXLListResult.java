/*
 * Holds a list of TeacherTXLListItem rows, each a set of public string fields for one person,
 * filled by repeated setTeacherTXLListItem calls and read back through the live list or its size.
 */
package com.albeto.ycjy.info.ResultInfo.teacher.collegemanager;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class TXLListResult extends ResultInfo{
	private List<TeacherTXLListItem> items=new ArrayList<TXLListResult.TeacherTXLListItem>();

	public void setTeacherTXLListItem(TeacherTXLListItem item){
		if(this.items!=null)
			this.items.add(item);
	}
	
	public int getItemNums(){
		return items.size();
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller show in this result.
	 */
	public List<TeacherTXLListItem> getTeacherTXLListItem(){
		return items;
	}
	
	public static class  TeacherTXLListItem{
		public String code;
		public String name;
		public String sex;
		public String learningCenter;
		public String workPhone;
		public String mobilePhone;
		public String email;
	}
}
