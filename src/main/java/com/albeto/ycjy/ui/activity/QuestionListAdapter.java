/*
 * Turns a list of strings into ListView rows, one inflated row per string, showing the string in a
 * single TextView. The adapter keeps the caller's list itself, so that list's size and order
 * decide the rows and their ids.
 */
package com.albeto.ycjy.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.albeto.ycjy.ui.R;

import java.util.List;

/**
 * 问卷调查标题列表，每行一个标题
 */
public class QuestionListAdapter extends BaseAdapter {
	private List<String> data;
	private LayoutInflater layoutInflater;

	public QuestionListAdapter(Context context, List<String> data) {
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
		// The id is the position itself, so row 3 has id 3.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView title;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.questionnaire_list_view, null);
			title = (TextView) convertView.findViewById(R.id.quetionnaire_list_view_tx);
			// The TextView is stored as the row's tag so that a recycled row skips findViewById.
			// The else branch relies on every recycled row having been built by this branch.
			convertView.setTag(title);
		} else {
			title = (TextView) convertView.getTag();
		}
		title.setText(data.get(position));
		return convertView;
	}
}
