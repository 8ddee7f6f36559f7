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
 * 课程体验的视频列表，每行一个以"content"为键的标题
 */
public class KCTYViewAdapter extends BaseAdapter {
	private List<Map<String, Object>> data;
	private LayoutInflater layoutInflater;

	public KCTYViewAdapter(Context context, List<Map<String, Object>> data) {
		this.data = data;
		this.layoutInflater = LayoutInflater.from(context);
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
			convertView = layoutInflater.inflate(R.layout.kcty_view_list_view,
					null);
			content = (TextView) convertView
					.findViewById(R.id.kcty_view_list_view_content);
			convertView.setTag(content);
		} else {
			content = (TextView) convertView.getTag();
		}
		content.setText((String) data.get(position).get("content"));
		return convertView;
	}
}
