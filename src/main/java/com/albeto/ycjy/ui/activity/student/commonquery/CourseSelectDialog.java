/*
 * A dialog fragment that shows one course's details from its arguments bundle and reports the
 * user's choice to a registered listener. onCreateView inflates the layout and binds the widgets.
 * onActivityCreated fills them from the PARAM_ keys, reformats the exam-time string, and shows
 * either the selected-course rows or the unselected-course rows. Each of the two buttons calls
 * CourseSelectDialogClickListener.onClick with the stored isSelect flag, the PARAM_ITEM index and
 * whether cancel was pressed. The host must set the listener; without one, clicks do nothing.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeto.ycjy.ui.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseSelectDialog extends DialogFragment implements
		View.OnClickListener {
	private TextView tx_courseName;
	private TextView tx_courseCode;
	private TextView tx_testCode;
	private TextView tx_testForm;
	private TextView tx_testTime;
	private TextView tx_testResult;
	private TextView tx_isAgain;
	private TextView tx_isListen;
	private TextView tx_checkForm;
	private LinearLayout l_checkForm;
	private LinearLayout l_isAgain;
	private LinearLayout l_isListen;
	private LinearLayout l_testResult;
	private Button bt_submit;
	private Button bt_cancel;
	private boolean isSelect;
	private int index;
	private CourseSelectDialogClickListener listener;

	/**
	 * These are the keys the caller must use in the Bundle passed to setArguments.
	 */
	public static final String PARAM_ISSELECTE = "isSelect";
	public static final String PARAM_COURSENAME = "courseName";
	public static final String PARAM_COURSECODE = "courseCode";
	public static final String PARAM_TESTCODE = "testcode";
	public static final String PARAM_TESTFORM = "testform";
	public static final String PARAM_TESTTIME = "testTime";
	public static final String PARAM_TESTRESULT = "testResult";
	public static final String PARAM_ISAGAIN = "isgain";
	public static final String PARAM_ISLISTEN = "islisten";
	public static final String PARAM_CHECKFORM = "checkForm";
	public static final String PARAM_ITEM = "item";
	public static final String PARAM_OPERATE = "operate";

	public void setCourseSelectDialogClickListener(
			CourseSelectDialogClickListener l) {
		this.listener = l;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so layout params from the root element of the
		// XML are not applied.
		View v = inflater.inflate(R.layout.course_select_dialog_view, null);
		uiInitial(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// This runs after onCreateView, so every widget is already bound. With no arguments, the
		// fields keep their layout defaults, isSelect stays false and index stays 0.
		Bundle param = getArguments();
		if (param != null) {
			isSelect = param.getBoolean(PARAM_ISSELECTE);
			tx_courseName.setText(param.getString(PARAM_COURSENAME));
			tx_courseCode.setText(param.getString(PARAM_COURSECODE));
			tx_testCode.setText(param.getString(PARAM_TESTCODE));
			tx_testForm.setText(param.getString(PARAM_TESTFORM));
			String temp = param.getString(PARAM_TESTTIME);
			// The pattern matches timestamps shaped as four-digit year, month, day, hour and
			// minute, with only loose range checks on each digit pair.
			String rep = "\\d{4}\\-[0-1]\\d\\-[0-3]\\d [0-2]\\d:[0-5]\\d";
			Pattern pattern = Pattern.compile(rep);
			Matcher m = pattern.matcher(temp);
			String s = "";
			// Each timestamp found is appended with a " ~ " separator and a line break. For
			// example, text holding timestamps A and B becomes "A ~ \nB ~ \n", and the trailing
			// separator is cut below to leave "A ~ \nB".
			while (m.find()) {
				s += (m.group() + " ~ " + "\n");
			}
			// When no timestamp is found, the raw string is shown unchanged.
			if (s.isEmpty()) {
				tx_testTime.setText(temp);
			} else {
				int last = s.lastIndexOf(" ~ " + "\n");
				s = s.substring(0, last);
				tx_testTime.setText(s);
			}
			index = param.getInt(PARAM_ITEM);
			// Selected courses show the result row and hide the retake, audit and check-form rows;
			// unselected courses hide the result row and fill those three instead.
			if (isSelect) {
				// 已选
				// 检查表单控件隐藏
				l_checkForm.setVisibility(View.GONE);
				// 重修课控件隐藏
				l_isAgain.setVisibility(View.GONE);
				// 旁听生控件隐藏
				l_isListen.setVisibility(View.GONE);
				bt_submit.setText(getResources().getString(
						R.string.student_courseselect_dialog_bt_selete));
				tx_testResult.setText(param.getString(PARAM_TESTRESULT));
			} else {
				// 未选
				// 成绩控件隐藏
				l_testResult.setVisibility(View.GONE);
				bt_submit.setText(getResources().getString(
						R.string.student_courseselect_dialog_bt_unselete));
				tx_isAgain.setText(param.getString(PARAM_ISAGAIN));
				tx_isListen.setText(param.getString(PARAM_ISLISTEN));
				tx_checkForm.setText(param.getString(PARAM_CHECKFORM));
			}
		}
		// The title bar is removed and the window background is made transparent, so only the
		// inflated layout is visible.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		super.onActivityCreated(savedInstanceState);
	}

	private void uiInitial(View v) {
		tx_courseName = (TextView) v
				.findViewById(R.id.course_select_dialog_view_coursename);
		tx_courseCode = (TextView) v
				.findViewById(R.id.course_select_dialog_view_coursecode);
		tx_testCode = (TextView) v
				.findViewById(R.id.course_select_dialog_view_testcode);
		tx_testForm = (TextView) v
				.findViewById(R.id.course_select_dialog_view_testform);
		tx_testTime = (TextView) v
				.findViewById(R.id.course_select_dialog_view_testtime);
		tx_testResult = (TextView) v
				.findViewById(R.id.course_select_dialog_view_testresult);
		tx_isAgain = (TextView) v
				.findViewById(R.id.course_select_dialog_view_isagain);
		tx_isListen = (TextView) v
				.findViewById(R.id.course_select_dialog_view_islisten);
		tx_checkForm = (TextView) v
				.findViewById(R.id.course_select_dialog_view_checkform);
		l_checkForm = (LinearLayout) v
				.findViewById(R.id.student_courseselect_dialog_layout_checkform);
		l_isAgain = (LinearLayout) v
				.findViewById(R.id.student_courseselect_dialog_layout_isagain);
		l_isListen = (LinearLayout) v
				.findViewById(R.id.student_courseselect_dialog_layout_islisten);
		l_testResult = (LinearLayout) v
				.findViewById(R.id.student_courseselect_dialog_layout_testresult);
		bt_submit = (Button) v
				.findViewById(R.id.course_select_dialog_view_bt_submit);
		bt_cancel = (Button) v
				.findViewById(R.id.course_select_dialog_view_bt_cancle);
		bt_cancel.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons report the same isSelect and index, and only the third argument tells
		// cancel from submit. The dialog is not dismissed here; that is left to the listener.
		switch (v.getId()) {
		case R.id.course_select_dialog_view_bt_cancle:
			if (listener != null) {
				listener.onClick(isSelect, index, true);
			}
			break;
		case R.id.course_select_dialog_view_bt_submit:
			if (listener != null) {
				listener.onClick(isSelect, index, false);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The host implements this to act on the course at index; isSelect tells whether the course
	 * was shown as already selected.
	 */
	public interface CourseSelectDialogClickListener {
		public void onClick(boolean isSelect, int index, boolean isCancel);
	}
}
