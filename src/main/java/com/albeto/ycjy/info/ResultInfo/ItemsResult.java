/*
 * Holds options for a drop-down list; each option's display name and id sit at the same position,
 * so a selected index maps back to its id.
 */
package com.albeto.ycjy.info.ResultInfo;

import com.albeto.ycjy.info.common.CommonOperate;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框的选项列表：显示 name，查询时用同一位置的 id。带表头的构造把表头放在第 0 项。
 */
public class ItemsResult extends ResultInfo {
	public static class SelecltInfo {
		public String id;
		public String name;
	}

	private List<SelecltInfo> items = new ArrayList<SelecltInfo>();

	public ItemsResult() {
	}

	/**
	 * The head becomes item 0, so server items start at position 1, and positions passed to
	 * getSelectIDBySelectItem count the head too.
	 */
	public ItemsResult(SelecltInfo head) {
		items.add(head);
	}

	public void setItem(SelecltInfo item) {
		items.add(item);
	}

	/**
	 * 解析服务端内容 "id#,$名称#;$id#,$名称..."，逐条追加。
	 */
	public void setItems(String content) {
		// A record "3#,$Math" becomes id "3" and name "Math"; a record with fewer than two fields
		// makes get(1) throw.
		List<List<String>> records = CommonOperate.analyzeMessage(content);
		for (List<String> record : records) {
			SelecltInfo item = new SelecltInfo();
			item.id = record.get(0);
			item.name = record.get(1);
			items.add(item);
		}
	}

	public String[] getSelectItems() {
		// Names in list order for display; the ids stay in items so the same index finds them.
		String[] ret = new String[items.size()];
		for (int i = 0; i < ret.length; i++)
			ret[i] = items.get(i).name;
		return ret;
	}

	public String getSelectIDBySelectItem(int position) {
		return items.get(position).id;
	}
}
