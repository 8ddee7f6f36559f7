/*
 * Binds a list of maps to list rows, each row showing the values under the month, day and title
 * keys in three text views. getView inflates the row layout only when it is given no recycled
 * view. It caches the three text views in a Parts holder stored as the view's tag, so reused rows
 * skip the findViewById lookups.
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

public class NewsTitleAdapter extends BaseAdapter {
	/**
	 * Each map is expected to hold String values under the three keys. A non-String value makes
	 * the casts in getView throw, and a missing key yields null text.
	 */
	private List<Map<String, Object>> data;
	private LayoutInflater layoutInflater;
	public final static String NEWSLIST_MONTH = "month";
	public final static String NEWSLIST_DAY = "day";
	public final static String NEWSLIST_TITLE = "title";

	public NewsTitleAdapter(Context context, List<Map<String, Object>> data) {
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
		// The row id is simply the position in the list.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Parts parts = null;
		if (convertView == null) {
			parts = new Parts();
			convertView = layoutInflater.inflate(
					R.layout.land_newstitile_list_view, null);
			parts.yearAndMoth = (TextView) convertView
					.findViewById(R.id.newtitlelist_manth);
			parts.day = (TextView) convertView
					.findViewById(R.id.newtitlelist_date_day);
			parts.title = (TextView) convertView
					.findViewById(R.id.newtitlelist_content);
			convertView.setTag(parts);
		} else {
			// A recycled view always carries the Parts tag set when it was first inflated.
			parts = (Parts) convertView.getTag();
		}

		parts.yearAndMoth.setText((String) data.get(position)
				.get(NEWSLIST_MONTH));
		parts.day.setText((String) data.get(position).get(NEWSLIST_DAY));
		parts.title.setText((String) data.get(position).get(NEWSLIST_TITLE));
		return convertView;
	}

	public final class Parts {
		public TextView yearAndMoth;
		public TextView day;
		public TextView title;
	}
}
