/*
 * Lets a teacher search learning-center records by the typed center name and shows them as a
 * table. The query button starts a worker thread that calls the service and posts the result to
 * getSearch on the main thread. The handler's callback then hides the progress dialog and rebuilds
 * or clears the table. onDestroy removes queued results and nulls the handler, so a reply that
 * arrives later is dropped.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.CollegeManager;
import com.albeto.ycjy.info.ResultInfo.teacher.collegemanager.XXZXXXListResult;
import com.albeto.ycjy.ui.R;

import java.util.List;

/**
 * 学习中心信息查询：按中心名称查询，每次结果替换整个表格。
 */
public class TeacherXXCXhandlerActivity extends Activity {
	/**
	 * The only message code: a finished search.
	 */
	private static final int MSG_GET = 1;

	/**
	 * 各列宽度（dp），与 getPlaceInfo 的九列对应。
	 */
	private static final int[] TBL_CELL_WIDTH = new int[] { 150, 80, 80, 80, 150, 200, 80, 80, 120 };
	private static final int TBL_CELL_HEIGH = 20;

	private EditText mCenterText;
	private TableLayout table, tblTitle;
	private ProgressDialog mprocess;
	private Handler getSearch;

	/**
	 * Each click starts its own thread, so several clicks start several searches, and each reply
	 * rebuilds the table when it arrives.
	 */
	View.OnClickListener ButtonQueryListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			// The text is read on the main thread before the worker starts, so the query uses what
			// was typed at the moment of the click.
			final String inputCenter = mCenterText.getText().toString();
			new Thread(new Runnable() {
				public void run() {
					XXZXXXListResult ret = new CollegeManager().getXXZXXXInfo(inputCenter);
					// getSearch 在 onDestroy 中置空，之后到达的结果丢弃
					Handler handler = getSearch;
					if (handler != null) {
						handler.sendMessage(handler.obtainMessage(MSG_GET, ret));
					}
				}
			}).start();
			// The dialog stays up until the handler gets a result, since a touch outside cannot
			// dismiss it.
			mprocess.show();
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.teacher_common_query_xxzxxx);
		mCenterText = (EditText) findViewById(R.id.teacher_input_sinformation);
		table = (TableLayout) findViewById(R.id.mytable_4);
		tblTitle = (TableLayout) findViewById(R.id.teacher_common_query_sinformationbtn_title);
		// The header stays hidden until a search returns rows.
		tblTitle.setVisibility(View.INVISIBLE);
		((Button) findViewById(R.id.teacher_common_query_sinformationbtn)).setOnClickListener(ButtonQueryListener);
		((Button) findViewById(R.id.teacher_common_query_back_bt_6)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
		mprocess = new ProgressDialog(this);
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		// The handler is made in onCreate, before any click can start a search, so the worker
		// always finds it set until onDestroy.
		getSearch = new Handler(new Handler.Callback() {

			public boolean handleMessage(Message msg) {
				if (mprocess.isShowing())
					mprocess.dismiss();
				// A failed call leaves the old table as it was, while a successful empty result
				// clears it.
				XXZXXXListResult netRet = (XXZXXXListResult) msg.obj;
				if (!netRet.isSuccess()) {
					Toast.makeText(TeacherXXCXhandlerActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
				} else if (netRet.getItemsNums() > 0) {
					addTableRow(netRet);
				} else {
					table.removeAllViews();
					Toast.makeText(TeacherXXCXhandlerActivity.this, getString(R.string.search_no_result), Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		});
		super.onCreate(savedInstanceState);
	}

	/**
	 * Back only finishes this screen, the same as the back button in the layout.
	 */
	public void onBackPressed() {
		finish();
	}

	private void addTableRow(XXZXXXListResult items) {
		tblTitle.setVisibility(View.VISIBLE);
		// Each successful search replaces all rows rather than appending to them.
		table.removeAllViews();
		table.setStretchAllColumns(true);
		// The 1 dp margin lets the black row background show as grid lines between the white
		// cells; the row height is TBL_CELL_HEIGH dp converted to pixels.
		int onePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		int yPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_HEIGH, getResources().getDisplayMetrics());
		List<XXZXXXListResult.TeacherXXZXXXListItem> itemRet = items.getTeacherXXZXXXListItem();
		for (int i = 0; i < itemRet.size(); i++) {
			TableRow tablerow = new TableRow(this);
			tablerow.setBackgroundColor(Color.BLACK);
			tablerow.setGravity(Gravity.CENTER);
			String[] placeInfo = getPlaceInfo(itemRet.get(i));
			// The nine widths match the nine strings from getPlaceInfo. Adding a column means
			// changing both, and the header row in the layout as well.
			for (int j = 0; j < TBL_CELL_WIDTH.length; j++) {
				TextView testview = new TextView(this);
				testview.setText(placeInfo[j]);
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
	private String[] getPlaceInfo(XXZXXXListResult.TeacherXXZXXXListItem item) {
		return new String[] { item.learningCenter, item.code, item.province,
				item.city, item.unitName, item.address, item.postcode,
				item.name, item.phone };
	}

	protected void onDestroy() {
		if (mprocess != null && mprocess.isShowing()) {
			mprocess.dismiss();
		}
		// This drops any result already queued, and nulling the field makes the worker skip
		// sending one that comes later.
		getSearch.removeMessages(MSG_GET);
		getSearch = null;
		super.onDestroy();
	}
}
