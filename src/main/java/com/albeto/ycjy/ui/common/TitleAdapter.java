/*
 * Shows a list of maps as one-line rows, each showing the string stored under the "content" key.
 * The public constructor uses the land-title row layout, while subclasses pass their own layout
 * and text view id through the protected constructor. getView inflates that layout and keeps the
 * text view as the row's tag for reuse.
 */
package com.albeto.ycjy.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albeto.ycjy.ui.R;

import java.util.List;
import java.util.Map;

/**
 * 视频标题列表，每行一个以"content"为键的标题
 */
public class TitleAdapter extends BaseAdapter {
	private List<Map<String, Object>> data;
	private LayoutInflater layoutInflater;
	private int rowLayout;
	private int contentId;

	public TitleAdapter(Context context, List<Map<String, Object>> data) {
		// This is the default row layout and text id; KCTYViewAdapter passes its own pair instead.
		this(context, data, R.layout.land_title_list_view, R.id.land_title_view_content);
	}

	protected TitleAdapter(Context context, List<Map<String, Object>> data, int rowLayout, int contentId) {
		this.data = data;
		this.layoutInflater = LayoutInflater.from(context);
		this.rowLayout = rowLayout;
		this.contentId = contentId;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView content;
		if (convertView == null) {
			convertView = layoutInflater.inflate(rowLayout, null);
			content = (TextView) convertView
					.findViewById(contentId);
			// The TextView is cached as the tag so a recycled row skips the lookup; rows from
			// another layout would break the cast below.
			convertView.setTag(content);
		} else {
			content = (TextView) convertView.getTag();
		}
		// The cast throws ClassCastException if the value under "content" is not a String.
		content.setText((String) data.get(position).get("content"));
		return convertView;
	}
}
