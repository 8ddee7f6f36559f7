/*
 * Lets a teacher look up the exam schedule. On each start a worker thread fetches the exam batches
 * into the spinner; after that, the query button fetches rows for the chosen batch and the typed
 * course name. Every network call runs on a new thread and hands its result to getHandler on the
 * main thread, which hides the progress dialog and then fills or clears the table. A new search
 * replaces the table and resets lastNums, while the show-more button asks for the rows after
 * lastNums and appends them. onDestroy drops pending messages and nulls the handler, so results
 * that arrive later are discarded.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherKSGLListResult;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.ui.R;

import java.util.List;

/**
 * 考试管理：按考试批次和课程名称查询开考计划，首页 defaultGetNums 行，"更多"在表格后追加。
 */
public class TeacherTestManagementFragment extends Fragment {
	/**
	 * These are the message codes for the batch list, a fresh search, and a load-more that
	 * appends.
	 */
	private static final int MSG_ITEMS = 1;
	private static final int MSG_SEARCH = 2;
	private static final int MSG_LOADMORE = 3;

	/**
	 * 各列宽度（dp），与 getPlaceInfo 的列数相同。
	 */
	private static final int[] TBL_CELL_WIDTH = { 100, 100, 150, 150, 100, 100,
			150, 80, 80, 100, 100 };
	/**
	 * Row height in dp, shared by every cell.
	 */
	private static final int TBL_CELL_HEIGH = 20;

	private Spinner mSpinner;
	private EditText mEditText;
	private Button mImageButtonQuery;
	private ImageButton mImageButtonShowMore;
	private TableLayout table, tableTitle;
	private ProgressDialog mprocess;
	private Handler getHandler;
	private ItemsResult itemRet;

	/**
	 * defaultGetNums is the number of rows a new query asks for, and addNUms is the step for each
	 * load-more. lastNums is the number of rows the table holds now.
	 */
	private int defaultGetNums = 40;
	private int lastNums = 0;
	private int addNUms = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The dialog is built once and reused by every request. A touch outside it cannot dismiss
		// it, so it stays up until a reply reaches the handler.
		mprocess = new ProgressDialog(getActivity());
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.teacher_common_query_test, null);
		mSpinner = (Spinner) v.findViewById(R.id.teacher_common_query_spinner2);
		mEditText = (EditText) v.findViewById(R.id.teacher_input_classname);
		mImageButtonQuery = (Button) v.findViewById(R.id.teacher_common_query_2);
		mImageButtonShowMore = (ImageButton) v.findViewById(R.id.teacher_common_query_student_showmore2);
		table = (TableLayout) v.findViewById(R.id.mytable_2);
		tableTitle = (TableLayout) v.findViewById(R.id.teacher_common_query_tbltitle);
		// 考试批次取回之前不能查询
		mImageButtonQuery.setEnabled(false);
		mImageButtonQuery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new query always asks for rows 1 to defaultGetNums, that is 1 to 40.
				search(MSG_SEARCH, 1, defaultGetNums);
			}
		});
		mImageButtonShowMore.setVisibility(View.INVISIBLE);
		mImageButtonShowMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Continues after the rows already shown. With lastNums 40 and addNUms 20, it asks
				// for start 41 and end 61, and the reply is appended.
				search(MSG_LOADMORE, lastNums + 1, lastNums + 1 + addNUms);
			}
		});
		tableTitle.setVisibility(View.INVISIBLE);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The handler is created here, before onStart starts the first worker, so sendResult finds
		// it set.
		getHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// Every reply ends the wait, failures included, so the dialog is dismissed before
				// the message is dispatched.
				if (mprocess.isShowing()) {
					mprocess.dismiss();
				}
				switch (msg.what) {
				case MSG_ITEMS:
					// itemRet is kept because search later maps the spinner position to a batch id
					// through it.
					itemRet = (ItemsResult) msg.obj;
					if (itemRet.isSuccess()) {
						mSpinner.setAdapter(new ArrayAdapter<String>(getActivity(),
								android.R.layout.simple_spinner_item, itemRet.getSelectItems()));
						// The query stays disabled until a batch list has arrived successfully,
						// since search reads itemRet.
						mImageButtonQuery.setEnabled(true);
					} else {
						Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					}
					break;
				case MSG_SEARCH:
				case MSG_LOADMORE:
					TeacherKSGLListResult netRet = (TeacherKSGLListResult) msg.obj;
					if (!netRet.isSuccess()) {
						Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					} else if (netRet.getItemsNums() > 0) {
						// msg.what tells a fresh search apart from a load-more: a fresh search
						// clears the table, and a load-more appends to it.
						addTableRow(netRet, msg.what == MSG_SEARCH);
					} else {
						// With no rows there is nothing left to page, so show-more is hidden in
						// both cases.
						mImageButtonShowMore.setVisibility(View.INVISIBLE);
						// 新查询无结果时清空旧表格；"更多"无结果时保留已显示的行
						if (msg.what == MSG_SEARCH) {
							table.removeAllViews();
							Toast.makeText(getActivity(), getString(R.string.search_no_result), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(), getString(R.string.search_no_more_result), Toast.LENGTH_SHORT).show();
						}
					}
					break;
				}
				// Returning false lets the Handler also run its own handleMessage, which does
				// nothing by default.
				return false;
			}
		});
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This runs on every onStart, so coming back to the fragment reloads the batch
				// list and shows the dialog again.
				sendResult(MSG_ITEMS, new Teacher().getKSPCInfo());
			}
		}).start();
		mprocess.show();
		super.onStart();
	}

	/**
	 * 在后台查询第 start 到 end 行，结果以 what 发回。
	 */
	private void search(final int what, final int start, final int end) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The spinner position and the text are read when the thread runs, and the
				// position is mapped to the batch id through itemRet.
				String examCode = itemRet.getSelectIDBySelectItem(mSpinner.getSelectedItemPosition());
				String courseName = mEditText.getText().toString();
				// The row range goes to the service as strings, for example "1" and "40".
				sendResult(what, new Teacher().getKSGLInfo(examCode, courseName,
						String.valueOf(start), String.valueOf(end)));
			}
		}).start();
		mprocess.show();
	}

	// onDestroy 之后 getHandler 为 null，结果丢弃
	private void sendResult(int what, Object obj) {
		// The field is read once into a local, so if onDestroy nulls it between the check and the
		// send, no NullPointerException follows.
		Handler handler = getHandler;
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(what, obj));
		}
	}

	private void addTableRow(TeacherKSGLListResult items, boolean isClear) {
		// The header row and the show-more button appear only once some rows have arrived.
		table.setStretchAllColumns(true);
		tableTitle.setVisibility(View.VISIBLE);
		mImageButtonShowMore.setVisibility(View.VISIBLE);
		// lastNums counts the rows shown so far. A search of 40 rows sets it to 40, and a
		// following load-more of 20 makes it 60.
		if (isClear) {
			table.removeAllViews();
			lastNums = items.getItemsNums();
		} else {
			lastNums += items.getItemsNums();
		}
		// Converts dp to pixels for this screen. The 1 dp margin lets the black row background
		// show between the white cells as grid lines, and TBL_CELL_HEIGH gives the row height.
		int onePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		int yPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_HEIGH, getResources().getDisplayMetrics());
		List<TeacherKSGLListResult.TeacherKSGLListItem> itemRet = items.getTeacherKSGLListItem();
		for (int i = 0; i < itemRet.size(); i++) {
			TableRow tablerow = new TableRow(getActivity());
			tablerow.setBackgroundColor(Color.BLACK);
			tablerow.setGravity(Gravity.CENTER);
			String[] placeInfo = getPlaceInfo(itemRet.get(i));
			// getPlaceInfo returns eleven strings to match the eleven widths; the two must stay
			// the same length, or placeInfo[j] goes out of range.
			for (int j = 0; j < TBL_CELL_WIDTH.length; j++) {
				TextView testview = new TextView(getActivity());
				testview.setText(placeInfo[j]);
				// The width is converted per column, so 150 dp becomes 300 px at density 2.
				int xPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_WIDTH[j], getResources().getDisplayMetrics());
				TableRow.LayoutParams ls = new TableRow.LayoutParams(xPx, yPx);
				ls.setMargins(onePx, onePx, onePx, onePx);
				testview.setLayoutParams(ls);
				testview.setTextSize(12);
				testview.setBackgroundColor(Color.WHITE);
				testview.setGravity(Gravity.CENTER);
				tablerow.addView(testview);
			}
			table.addView(tablerow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * 列的顺序与布局中的标题行一致。
	 */
	private String[] getPlaceInfo(TeacherKSGLListResult.TeacherKSGLListItem item) {
		return new String[] { item.batch, item.examType, item.startTime,
				item.endTime, item.examMode, item.courseCode, item.courseName,
				item.hasListening, item.points, item.examBatch, item.examPaperCode };
	}

	@Override
	public void onDestroy() {
		if (mprocess != null && mprocess.isShowing()) {
			mprocess.dismiss();
		}
		// Removing queued messages and nulling the handler means a result still on its way is
		// dropped in sendResult instead of reaching the destroyed views.
		getHandler.removeMessages(MSG_ITEMS);
		getHandler.removeMessages(MSG_SEARCH);
		getHandler.removeMessages(MSG_LOADMORE);
		getHandler = null;
		super.onDestroy();
	}
}
