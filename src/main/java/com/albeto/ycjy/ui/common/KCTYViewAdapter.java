/*
 * Reuses TitleAdapter with the course-trial row layout and its text view id, so each row shows its
 * map's "content" value.
 */
package com.albeto.ycjy.ui.common;

import android.content.Context;

import com.albeto.ycjy.ui.R;

import java.util.List;
import java.util.Map;

/**
 * 课程体验的视频列表，每行一个以"content"为键的标题
 */
public class KCTYViewAdapter extends TitleAdapter {

	public KCTYViewAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data, R.layout.kcty_view_list_view, R.id.kcty_view_list_view_content);
	}
}
