/*
 * An expandable-list adapter over course-type names, each with a list of course strings. Group
 * rows are inflated from a layout and reused through a GroupParts holder stored as the view's tag,
 * with the icon reflecting the expanded or collapsed state. Child rows are plain TextViews built
 * fresh by getGenericView. childInfo must hold one inner list per entry of groupInfo, in the same
 * order, because both are read with the same groupPosition.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeto.ycjy.ui.R;

import java.util.List;

public class CourseSelectListAdpter extends BaseExpandableListAdapter {	
	private List<String> groupNames;		   //课程类型
	private List<List<String>> childNames;	   //课程信息
	private LayoutInflater layoutInflater;
	private Context context;
	
	//绑定数据源
	public CourseSelectListAdpter(Context context, List<String> groupInfo, List<List<String>> childInfo){
		this.groupNames = groupInfo;
		this.childNames = childInfo;
		layoutInflater = LayoutInflater.from(context);
		this.context = context;
	} 
	
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		return childNames.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		
		// Ids are plain positions and change when items move, and hasStableIds reports false to
		// match.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// convertView is ignored, so a new TextView is created for every child row that is shown.
		String name = childNames.get(groupPosition).get(childPosition);
		TextView textview = getGenericView(name);
		
		return textview;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
	
		return childNames.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		
		return groupNames.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		
		return groupNames.size();
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupParts groupParts;
		
		// A recycled view already carries the GroupParts tag set in the else branch, so only new
		// views are inflated and searched for their children.
		if (convertView != null){
			groupParts = (GroupParts)convertView.getTag();
		}else{
			groupParts = new GroupParts();
			convertView = layoutInflater.inflate(R.layout.student_query_select_list_group_view, null);
			groupParts.groupName = (TextView)convertView.findViewById(R.id.student_query_select_list_group_name);
			groupParts.icon = (ImageView)convertView.findViewById(R.id.student_query_select_list_group_icon);
			convertView.setTag(groupParts);
		}
		
		groupParts.groupName.setText(groupNames.get(groupPosition));
		
		if (isExpanded){
			groupParts.icon.setImageResource(R.drawable.added);
		}else{
			groupParts.icon.setImageResource(R.drawable.add);
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return true;
	}
	
	
	/**
	 * The row height of 80 and the left padding of 72 are in pixels, not dp, so child rows look
	 * smaller on denser screens.
	 */
	public TextView getGenericView(String name){
		
		 // Layout parameters for the ExpandableListView
	    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
	    		ViewGroup.LayoutParams.MATCH_PARENT, 80);

	    TextView text = new TextView(context);
	    text.setLayoutParams(lp);
	    // Center the text vertically
	    text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	    // Set the text starting position
	    text.setPadding(72, 0, 0, 0);
	    text.setText(name);
	    
	    return text;
	}
	
	public class GroupParts{
		public TextView groupName;
		public ImageView icon;
	}
}
