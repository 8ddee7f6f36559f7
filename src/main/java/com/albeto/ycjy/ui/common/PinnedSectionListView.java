/*
 * A ListView that adds only an interface through which an adapter tells which view types are
 * section headers; it adds no other behaviour to ListView.
 */
package com.albeto.ycjy.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：适配器通过 PinnedSectionListAdapter 说明哪种行是分组标题。
 */
public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter extends ListAdapter {
		/** viewType 类型的行是否为分组标题 */
		boolean isItemViewTypePinned(int viewType);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
