/*
 * Shows the student's courses as four fixed groups in an animated expandable list and sends a
 * tapped course to the next screen. init starts an AsyncTask that fetches all course info behind a
 * blocking progress dialog and hands it to the adapter. Separately, each onStart runs a worker
 * thread whose User.isCKComfirm result updates isCK through getHandler. Group taps collapse the
 * previously opened group before expanding another. Child taps copy the course name and code into
 * AlbetoApplication, set its action-course flag and replace the main content container.
 */
package com.albeto.ycjy.ui.activity.student.courselearning;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.CKComfirmResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentCourseResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentCourseResult.StudentCourseChildItem;
import com.albeto.ycjy.info.ResultInfo.student.StudentCourseResult.StudentCourseGroupItem;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.commoncourse.CourseContentFragment;
import com.albeto.ycjy.ui.common.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class StudentCourseLearningFragment extends Fragment implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener{

	private AnimatedExpandableListView lv;
	private myAdatper myAdatper;
	private List<StudentCourseGroupItem> groupItems;
	private ProgressDialog pd;
	private Button backBt;
	/**
	 * Position of the group this fragment last expanded, or -1 when none is open.
	 */
	private int groupId = -1;
	/**
	 * Starts true, so until a successful isCKComfirm reply arrives a group 2 child shows the
	 * choice dialog. A failed reply leaves the value as it was.
	 */
	private boolean isCK = true;
	private Handler getHandler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.student_course_learning, null);
		init(v);
		// Created in onCreateView, which runs before onStart, so the thread started in onStart
		// always finds the handler set.
		getHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				CKComfirmResult ret = (CKComfirmResult) msg.obj;
				if (ret.isSuccess()) {
					isCK = ret.isCK();
				}
				return false;
			}
		});
		
		return v;
	}
	
	@Override
	public void onStart() {
		// A fresh check starts on every onStart, so returning to this screen refreshes isCK.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				User u = new User();
				final CKComfirmResult netRet = u.isCKComfirm();
				Message msg = getHandler.obtainMessage();
				msg.obj = netRet;
				getHandler.sendMessage(msg);
			}
		});
		t.start();
		super.onStart();
	}

	private void init(View v) {
		lv = (AnimatedExpandableListView) v.findViewById(R.id.student_course_learning_elv);
		backBt = (Button) v.findViewById(R.id.student_course_learning_back_bt);
		lv.setOnGroupClickListener(this);
		lv.setOnChildClickListener(this);
		// The default group indicator is removed, and getGroupView shows its own expanded or
		// collapsed icon instead.
		lv.setGroupIndicator(null);
		myAdatper = new myAdatper();
		// execute runs onPreExecute at once on this thread, so the dialog appears immediately,
		// while doInBackground runs off it. onPostExecute arrives only after init returns, so
		// setAdapter below has already run when the data lands. The empty string parameter is
		// never read.
		new getCourseInfo().execute(new String[]{""});
		lv.setAdapter(myAdatper);
		backBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Example: with group 2 open, tapping group 0 collapses group 2, records 0 and expands
		// group 0. Tapping group 0 again collapses it and resets groupId to -1.
		if (lv.isGroupExpanded(groupPosition)) {
			groupId = -1;
			lv.collapseGroupWithAnimation(groupPosition);
		} else {
			if (groupId >= 0) {
				lv.collapseGroupWithAnimation(groupId);
				groupId = groupPosition;
			} else {
				groupId = groupPosition;
			}
			lv.expandGroupWithAnimation(groupPosition);
			lv.setSelectedGroup(groupPosition);

		}

		// Returning true marks the click as handled, so the list's own expand and collapse does
		// not also run.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Group 0 opens its own fragment. Its course data is copied into AlbetoApplication first,
		// because the next fragment reads it from there.
		if (groupPosition == 0) {
			AlbetoApplication.getInstance().setActionCourse(false);
			AlbetoApplication.getInstance().setCourseName(groupItems.get(0).childItem.get(childPosition).courseName);
			AlbetoApplication.getInstance().setCourseCode(groupItems.get(0).childItem.get(childPosition).courseId);
			getFragmentManager().beginTransaction().replace(R.id.student_main_content_container,new StudentTKKCFragment()).addToBackStack(null).commit();
		} else if (groupPosition == 1 || groupPosition == 3) {
			if (groupPosition == 1) {
				AlbetoApplication.getInstance().setCourseName(groupItems.get(groupPosition).childItem.get(childPosition).courseName);
				AlbetoApplication.getInstance().setCourseCode(groupItems.get(groupPosition).childItem.get(childPosition).courseId);
				getFragmentManager().beginTransaction().replace(R.id.student_main_content_container, new CourseContentFragment()).addToBackStack(null).commit();
			}
			if (groupPosition == 1) {
				// commit only schedules the transaction, so this flag is already set when
				// CourseContentFragment is created.
				AlbetoApplication.getInstance().setActionCourse(true);
			} else {
				AlbetoApplication.getInstance().setActionCourse(false);
			}
		} else {
			if (groupPosition == 2) {
				AlbetoApplication.getInstance().setCourseName(groupItems.get(groupPosition).childItem.get(childPosition).courseName);
				AlbetoApplication.getInstance().setCourseCode(groupItems.get(groupPosition).childItem.get(childPosition).courseId);
				AlbetoApplication.getInstance().setActionCourse(false);
				// When isCK holds, the user picks one of two dialog buttons, which store true or
				// false through setShifouzhengkao before opening CourseContentFragment. Otherwise
				// the fragment opens directly and that flag is left untouched.
				if (isCK) {
					final AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
					ad.setTitle(getResources().getString(R.string.alertdialog_kslx)).setPositiveButton(getResources().getString(R.string.alertdialog_zhengkao), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AlbetoApplication.getInstance().setShifouzhengkao(true);
							getFragmentManager().beginTransaction().replace(R.id.student_main_content_container, new CourseContentFragment()).addToBackStack(null).commit();
						}
					}).setNegativeButton(getResources().getString(R.string.alertdialog_bukao), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AlbetoApplication.getInstance().setShifouzhengkao(false);
							getFragmentManager().beginTransaction().replace(R.id.student_main_content_container, new CourseContentFragment()).addToBackStack(null).commit();
						}
					}).show();
					
					
				} else {
					getFragmentManager().beginTransaction().replace(R.id.student_main_content_container, new CourseContentFragment()).addToBackStack(null).commit();
				}
				
			} else {
				// Positions other than 0 to 3 only clear the action-course flag.
				AlbetoApplication.getInstance().setActionCourse(false);
			}

		}

		return false;
	}

	private class myAdatper extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

		LayoutInflater inflater;

		public myAdatper() {
			// The constructor installs an empty list, so getGroupCount returns 0 and the list
			// shows nothing until setData runs.
			groupItems = new ArrayList<StudentCourseResult.StudentCourseGroupItem>();
			inflater = LayoutInflater.from(getActivity());
		}

		public void setData(StudentCourseResult result) {
			// Replaces the fragment's groupItems reference, which onChildClick also indexes, so
			// clicks and rows always read the same list.
			groupItems = result.getItems();
		}

		@Override
		public StudentCourseChildItem getChild(int groupPosition, int childPosition) {
			return groupItems.get(groupPosition).childItem.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public StudentCourseGroupItem getGroup(int groupPosition) {
			return groupItems.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupItems.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			Holder holder = null;
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.student_course_list_group_item, null);
				holder.textView = (TextView) convertView.findViewById(R.id.student_course_list_group_item_tv);
				holder.iv = (ImageView) convertView.findViewById(R.id.student_course_list_group_item_im);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Group titles come from fixed string resources chosen by position, not from the
			// fetched items. The result's group order must therefore match positions 0 to 3, as
			// onChildClick also assumes.
			switch (groupPosition) {
			case 0:
				holder.textView.setText(getResources().getString(R.string.student_course_tkkc));
				break;
			case 1:
				holder.textView.setText(getResources().getString(R.string.student_course_zxkc));
				break;
			case 2:
				holder.textView.setText(getResources().getString(R.string.student_course_yxkc));
				break;
			case 3:
				holder.textView.setText(getResources().getString(R.string.student_course_wxkc));
			}
			if (isExpanded) {
				holder.iv.setImageResource(R.drawable.added);
			} else {
				holder.iv.setImageResource(R.drawable.add);
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are positions, matching getGroupId and getChildId.
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			StudentCourseChildItem item = getChild(groupPosition, childPosition);
			Holder holder = null;
			if (convertView == null) {
				holder = new Holder();
				convertView = inflater.inflate(R.layout.student_course_list_child_item, null);
				holder.textView = (TextView) convertView.findViewById(R.id.student_course_list_child_item_tv);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Groups 0, 1 and 3 show name and credit. Other groups add the score: a course with
			// credit 3 and score 85 shows its name, 3 and 85, each separated by two spaces.
			if (groupPosition == 0 || groupPosition == 1 || groupPosition == 3) {
				holder.textView.setText(item.courseName+"  "+item.credit);
			} else {
				holder.textView.setText(item.courseName+"  "+item.credit+"  "+item.score);
			}
			return convertView;
		}

		@Override
		public int getRealChildrenCount(int groupPosition) {
			return groupItems.get(groupPosition).childItem.size();
		}
		
	}
	
	/**
	 * Shared by group and child rows, but child rows only fill textView.
	 */
	private static class Holder {
		TextView textView;
		ImageView iv;
	}

	private class getCourseInfo extends AsyncTask<String, Integer, StudentCourseResult> {
		
		@Override
		protected void onPreExecute() {
			// The dialog is created here, so pd is the same dialog this task later dismisses in
			// onPostExecute.
			pd = new ProgressDialog(getActivity());
			pd.setIndeterminate(false);
			pd.setCancelable(false);
			pd.setMessage(getResources().getString(R.string.net_download));
			pd.show();
			super.onPreExecute();
		}

		@Override
		protected StudentCourseResult doInBackground(String... params) {
			
			Student student = new Student();
			StudentCourseResult courseResult = student.getAllCourseInfo();
			
			return courseResult;
		}

		@Override
		protected void onPostExecute(StudentCourseResult result) {
			super.onPostExecute(result);
			if (pd != null) {
				if (pd.isShowing()) {
					pd.dismiss();
				}
			}
			// setData still runs after a failed fetch, so the list shows whatever items the result
			// carries, alongside the toast.
			if (!result.isSuccess()) {
				Toast.makeText(getActivity(), getString(R.string.network_getcourseinfo_fail), Toast.LENGTH_LONG).show();
			}
			myAdatper.setData(result);
			myAdatper.notifyDataSetChanged();
		}
	}

}
