/*
 * Keeps one in-memory map from tag to ResultInfo, stored on the application object so every
 * getInstance call shares it; results are saved, checked, fetched and cleared by tag.
 */
package com.albeto.ycjy.info.memory;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.ResultInfo;

import java.util.HashMap;
import java.util.Map;

public class InfoMemoryManager {

	private Map<String,ResultInfo> data=new HashMap<String, ResultInfo>();
	
	private InfoMemoryManager(){}
	
	/**
	 * Creates the manager lazily on the first call and keeps it on AlbetoApplication, so later
	 * calls return that same object.
	 */
	public static InfoMemoryManager getInstance(){
		if(AlbetoApplication.getInstance().getInfoMemoryManager()==null)
			AlbetoApplication.getInstance().setInfoMemoryManager(new InfoMemoryManager());
		return AlbetoApplication.getInstance().getInfoMemoryManager();
	}
	
	/**
	 * Returns null when the tag was never saved or has since been cleared.
	 */
	public ResultInfo getSavedeResultInfoByTag(String tag){
		ResultInfo item=null;
		if(this.data.containsKey(tag))
			item=this.data.get(tag);
		return item;
	}
	
	public boolean isSavedResultInfoByTag(String tag) {
		return this.data.containsKey(tag);
	}
	
	public void saveResultInfo(String tag,ResultInfo info){
		this.data.put(tag, info);
	}
	
	public void cleanSavedInfo(){
		this.data.clear();
	}
	
	public void cleanSavedInfoByTag(String tag){
		if(this.data.containsKey(tag))
			this.data.remove(tag);
	}
}
