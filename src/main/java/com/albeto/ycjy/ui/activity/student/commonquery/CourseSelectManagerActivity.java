/*
 * Shows the student's selected courses and selectable courses as the two groups of an expandable
 * list, and lets the student drop or add a course through a CourseSelectDialog. Each network call
 * runs on its own plain Thread and posts its result to getHandler, tagged MSG_COURSE, MSG_ADD or
 * MSG_DEL. The handler runs on the main thread: it dismisses the spinner, then either redraws the
 * list or reacts to the add or delete. A successful add or delete closes the dialog and starts
 * getSelectInfo again, so the list is reloaded. The click listener and onClick read courseInfo by
 * child position, so they rely on the order in which showCourseInfo filled the list.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.student.CourseSelectedResult;
import com.albeto.ycjy.info.ResultInfo.student.OperateSuccessResult;
import com.albeto.ycjy.info.ResultInfo.student.UnSelectCourseResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CourseSelectManagerActivity extends FragmentActivity implements CourseSelectDialog.CourseSelectDialogClickListener{

	/**
	 * Message codes that tell the handler how to cast msg.obj: CourseInfo for MSG_COURSE,
	 * OperateSuccessResult for MSG_ADD and MSG_DEL.
	 */
	private static final int MSG_COURSE = 1;
	private static final int MSG_ADD = 2;
	private static final int MSG_DEL = 3;

	private Button bt_ret;
	private ExpandableListView  list_kc;
	private ProgressDialog mprocess;

	/**
	 * Created in onCreate and set to null in onDestroy; worker threads check it for null before
	 * they post.
	 */
	private Handler getHandler;


	/**
	 * Group headers: index 0 is the selected group and index 1 the selectable group, matching how
	 * showCourseInfo fills arrayInfo and how childListener switches on the group.
	 */
	private List<String> group;
	/**
	 * Null until the first MSG_COURSE in which both requests succeeded.
	 */
	private CourseInfo courseInfo;

	/**
	 * Makes two blocking requests off the main thread, one for selected and one for unselected
	 * courses, and sends both in one MSG_COURSE message.
	 */
	Runnable getSelectInfo = new Runnable(){

		@Override
		public void run() {

			Student t = new Student();
			CourseInfo netRet = new CourseInfo();
			netRet.selectedInfo = t.getSelectedCourseInfo();
			netRet.selectInfo = t.getUnSelectCourseInfo();
			// Posts nothing once onDestroy has cleared the handler.
			Handler handler = getHandler;
			if(handler != null)
			{
				Message msg = handler.obtainMessage();

				msg.obj = netRet;
				msg.what = MSG_COURSE;
				handler.sendMessage(msg);
			}

		}};
	/**
	 * The handler and mprocess are built here because onStart, which follows, shows mprocess and
	 * starts a thread that posts to the handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		setContentView(R.layout.student_query_xk);

		uiInitial();
		group = new ArrayList<String>();
		group.add(this.getResources().getString(R.string.student_courseselect_seleted));
		group.add(this.getResources().getString(R.string.student_courseselect_selete));
		getHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message arg0) {

				// Every reply of any kind ends the wait that began with mprocess.show().
				if((mprocess!=null)&&(mprocess.isShowing()))
				{
					mprocess.dismiss();
				}

				switch(arg0.what)
				{
				case MSG_COURSE:

					CourseInfo netRet =(CourseInfo)arg0.obj;


					// The lists are drawn and kept only when both requests succeed; if either fails,
					// a network error is shown and the old list stays with the data it was drawn from.
					if(!netRet.selectedInfo.isSuccess()||!netRet.selectInfo.isSuccess())
					{

						Toast.makeText(CourseSelectManagerActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					}
					else
					{
						courseInfo = netRet;
						showCourseInfo();
					}
					break;
				// If isSuccess() is false, the network error is shown. If isSuccess() is true and
				// isOperateSuccess() is false, the add-failed text is shown. If both are true, the
				// dialog closes and both lists are fetched again.
				case MSG_ADD:
					OperateSuccessResult ret = (OperateSuccessResult)arg0.obj;
					if(ret.isSuccess())
					{
						if(ret.isOperateSuccess())
						{
							CourseSelectDialog dialog =(CourseSelectDialog) (CourseSelectManagerActivity.this.getSupportFragmentManager()).findFragmentByTag("dialog");
							if(dialog!=null)
							{
								dialog.dismiss();
							}
							Toast.makeText(CourseSelectManagerActivity.this, getString(R.string.student_courseselect_dialog_add_success), Toast.LENGTH_SHORT).show();
							// The reload replies with MSG_COURSE, which redraws both groups and
							// dismisses the spinner shown just after.
							Thread t = new Thread(getSelectInfo);
							t.start();
							mprocess.show();
						}
						else
						{
							Toast.makeText(CourseSelectManagerActivity.this, getString(R.string.student_courseselect_dialog_add_fail), Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(CourseSelectManagerActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					}
					break;
				// Same three outcomes as MSG_ADD, but with the delete messages.
				case MSG_DEL:
					ret = (OperateSuccessResult)arg0.obj;
					if(ret.isSuccess())
					{
						if(ret.isOperateSuccess())
						{
							CourseSelectDialog dialog =(CourseSelectDialog) (CourseSelectManagerActivity.this.getSupportFragmentManager()).findFragmentByTag("dialog");
							if(dialog!=null)
							{
								dialog.dismiss();
							}
							Toast.makeText(CourseSelectManagerActivity.this, getString(R.string.student_courseselect_dialog_del_success), Toast.LENGTH_SHORT).show();
							Thread t = new Thread(getSelectInfo);
							t.start();
							mprocess.show();
						}
						else
						{
							Toast.makeText(CourseSelectManagerActivity.this, getString(R.string.student_courseselect_dialog_del_fail), Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(CourseSelectManagerActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					}
					break;
				}
				return false;
			}
		});

		mprocess = new ProgressDialog(this);
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds a fresh adapter from courseInfo so that child position equals result index. For
	 * example, with 2 selected and 3 selectable courses, arrayInfo is [[s0,s1],[u0,u1,u2]], and a
	 * click on child (1,2) maps to selectInfo index 2.
	 */
	private void showCourseInfo()
	{
		getFragmentManager();
		int i;
		List<List<String>> arrayInfo = new ArrayList<List<String>>();
		// Adds one empty child list per header, so get(0) and get(1) exist even when a result has
		// no courses.
		for(i=0;i<group.size();i++)
		{
			arrayInfo.add(new ArrayList<String>());
		}
		for(i=0;i<courseInfo.selectedInfo.getSelectedCourseNums();i++)
		{
			arrayInfo.get(0).add(courseInfo.selectedInfo.getSelectedCourseInfoByIndex(i).name);
		}
		for(i=0;i<courseInfo.selectInfo.getSelectedCourseNums();i++)
		{
			arrayInfo.get(1).add(courseInfo.selectInfo.getSelecteCourseInfoByIndex(i).name);
		}
		CourseSelectListAdpter myAdpter = new CourseSelectListAdpter(this, group, arrayInfo);
		list_kc.setAdapter(myAdpter);
		list_kc.setCacheColorHint(Color.WHITE);

		// Expands every group so that both lists show without a tap.
		for(i=0; i<myAdpter.getGroupCount(); i++)
		{
			list_kc.expandGroup(i);
		}

	}

	/**
	 * Starts a fetch each time the activity starts and shows the spinner until the MSG_COURSE
	 * reply.
	 */
	@Override
	protected void onStart() {
		Thread t = new Thread( getSelectInfo);
		t.start();
		mprocess.show();
		super.onStart();
	}



	@Override
	protected void onDestroy() {

		// Every queued reply is removed and the handler cleared, so no reply, and no reload that an
		// add or delete would start, is handled after destroy.
		getHandler.removeMessages(MSG_COURSE);
		getHandler.removeMessages(MSG_ADD);
		getHandler.removeMessages(MSG_DEL);
		getHandler = null;
		if((mprocess!=null)&&(mprocess.isShowing()))
		{
			mprocess.dismiss();
		}
		super.onDestroy();
	}

	private void uiInitial()
	{
		bt_ret = (Button)findViewById(R.id.student_query_xk_btret);
		list_kc = (ExpandableListView)findViewById(R.id.student_query_xk_list);

		// A null group indicator hides the default expand arrow.
		list_kc.setGroupIndicator(null);

		bt_ret.setOnClickListener(btRetListener);
		list_kc.setOnChildClickListener(childListener);
	}

	View.OnClickListener btRetListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View arg0) {
			CourseSelectManagerActivity.this.finish();
		}

	};

	/**
	 * arg2 is the group position and arg3 the child position. Group 0 opens the dialog with
	 * PARAM_ISSELECTE false, which leads to a delete. Group 1 opens it with true, which leads to
	 * an add. Returning true marks the click as handled.
	 */
	ExpandableListView.OnChildClickListener childListener = new ExpandableListView.OnChildClickListener()
	{

		@Override
		public boolean onChildClick(ExpandableListView arg0, View arg1,
									int arg2, int arg3, long arg4) {

			Bundle param;
			CourseSelectDialog dialog;
			switch(arg2)
			{
			case 0:
			{
				param = new Bundle();
				// The child position indexes selectedInfo directly; this is valid because
				// showCourseInfo added the names in the same order.
				CourseSelectedResult.Info info = courseInfo.selectedInfo.getSelectedCourseInfoByIndex(arg3);
				param.putString(CourseSelectDialog.PARAM_COURSECODE, info.courseCode);
				param.putString(CourseSelectDialog.PARAM_COURSENAME, info.name);
				param.putString(CourseSelectDialog.PARAM_TESTCODE, info.testCode);
				param.putString(CourseSelectDialog.PARAM_TESTFORM, info.testForm);
				param.putString(CourseSelectDialog.PARAM_TESTTIME, info.testTime);
				param.putString(CourseSelectDialog.PARAM_OPERATE, info.operate);
				param.putString(CourseSelectDialog.PARAM_ISAGAIN, info.isAgain);
				param.putString(CourseSelectDialog.PARAM_ISLISTEN, info.isListen);
				param.putString(CourseSelectDialog.PARAM_CHECKFORM, info.checkForm);

				// PARAM_ITEM carries the child position into the dialog, which passes it back as
				// index in onClick.
				param.putInt(CourseSelectDialog.PARAM_ITEM, arg3);

				param.putBoolean(CourseSelectDialog.PARAM_ISSELECTE, false);
				dialog = new CourseSelectDialog();
				dialog.setArguments(param);
				dialog.setCourseSelectDialogClickListener(CourseSelectManagerActivity.this);
				dialog.show(CourseSelectManagerActivity.this.getSupportFragmentManager(), "dialog");
				break;
			}
			case 1:
			{
				param = new Bundle();
				UnSelectCourseResult.Info selecteinfo = courseInfo.selectInfo.getSelecteCourseInfoByIndex(arg3);
				param.putString(CourseSelectDialog.PARAM_COURSECODE, selecteinfo.courseCode);
				param.putString(CourseSelectDialog.PARAM_COURSENAME, selecteinfo.name);
				param.putString(CourseSelectDialog.PARAM_TESTCODE, selecteinfo.testCode);
				param.putString(CourseSelectDialog.PARAM_TESTFORM, selecteinfo.testForm);
				param.putString(CourseSelectDialog.PARAM_OPERATE, selecteinfo.operate);
				param.putString(CourseSelectDialog.PARAM_TESTRESULT, selecteinfo.testResult);
				param.putString(CourseSelectDialog.PARAM_TESTTIME, selecteinfo.testTime);

				param.putInt(CourseSelectDialog.PARAM_ITEM, arg3);
				param.putBoolean(CourseSelectDialog.PARAM_ISSELECTE, true);
				dialog = new CourseSelectDialog();
				dialog.setArguments(param);
				dialog.setCourseSelectDialogClickListener(CourseSelectManagerActivity.this);
				dialog.show(CourseSelectManagerActivity.this.getSupportFragmentManager(), "dialog");
				break;
			}
			}
			return true;
		}

	};

	/**
	 * Holds one fetch of both lists; it is replaced as a whole on each MSG_COURSE whose two
	 * requests both succeeded.
	 */
	private class CourseInfo
	{
		public CourseSelectedResult selectedInfo;
		public UnSelectCourseResult selectInfo;
	}

	@Override
	public void onBackPressed() {

		finish();
	}

	/**
	 * Called back by the dialog. If isCancal is true, it only closes the dialog. Otherwise a
	 * worker thread adds the course when isSelect is true, using the id from selectInfo at index,
	 * or deletes it when isSelect is false, using the two ids from selectedInfo at index. The
	 * reply comes back as MSG_ADD or MSG_DEL.
	 */
	@Override
	public void onClick(final boolean isSelect,final int index, boolean isCancal) {
		if(isCancal)
		{
			CourseSelectDialog dialog =(CourseSelectDialog) (this.getSupportFragmentManager()).findFragmentByTag("dialog");
			if(dialog!=null)
			{
				dialog.dismiss();
			}
		}
		else
		{
			Thread t = new Thread(new Runnable(){

				@Override
				public void run() {
					Student t = new Student();
					Message msg = new Message();
					if(isSelect)
					{
						msg.what = MSG_ADD;
						msg.obj = t.addSelectCourse(courseInfo.selectInfo.getKKJHIDByIndex(index));
					}
					else
					{
						msg.what = MSG_DEL;
						msg.obj = t.delSelectedCourse(courseInfo.selectedInfo.getKKJHIDByIndex(index), 
													  courseInfo.selectedInfo.getXXJLIDByIndex(index));
					}
					// The field is read once into a local, so the null check and the send use the
					// same reference even if onDestroy clears the field between them.
					Handler handler = getHandler;
					if(handler != null)
					{
						handler.sendMessage(msg);
					}
				}});
			t.start();
			mprocess.show();
		}
	}

}
