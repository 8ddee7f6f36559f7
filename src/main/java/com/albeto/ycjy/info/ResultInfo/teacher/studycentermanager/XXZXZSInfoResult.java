/*
 * Accumulates XXZXZSInfoItem rows for a learning center, added singly with setXXZSInfoItem or
 * copied in order from another result by addXXZXZSInfo, and read back by index.
 */
package com.albeto.ycjy.info.ResultInfo.teacher.studycentermanager;

import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class XXZXZSInfoResult extends ResultInfo{
	private List<XXZXZSInfoItem> info=new ArrayList<XXZXZSInfoResult.XXZXZSInfoItem>();

	public void setXXZSInfoItem(XXZXZSInfoItem item){
		info.add(item);
	}
	
	public int getItemNums(){
		return info.size();
	}
	
	/**
	 * Uses List.get, so an index outside 0 to getItemNums()-1 throws IndexOutOfBoundsException.
	 */
	public XXZXZSInfoItem getItemByIndex(int index){
		return info.get(index);
	}
	
	public void addXXZXZSInfo(XXZXZSInfoResult result){
		for(int i=0;i<result.getItemNums();i++)
		info.add(result.getItemByIndex(i));
	}	
	
	
	public static class XXZXZSInfoItem{
		public String learningCenter;
		public String admissionBatch;
		public String eduLevel;
		public String specialty;
		public String rmtStudNbr;
		public String rmtTranNbr;
		public String rmtEduNbr;
		public String applyNbr;
		public String item;
	}	

}
