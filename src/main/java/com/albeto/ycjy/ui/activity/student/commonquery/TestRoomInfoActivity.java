/*
 * Fetches one list of options into a spinner and, on request, fetches a table of rows for the
 * chosen entry, building a seven-column TableLayout from them. The handler is created in onCreate,
 * and the option fetch starts in onStart, so it runs again and shows the progress dialog each time
 * the screen becomes visible. Worker threads post results tagged MSG_ITEM or MSG_SEARCH through
 * getHandler, and the handler callback updates the views on the main thread. Netret is written by
 * the handler and read by the search thread to map the spinner position to an ID. The search
 * button stays disabled until the option list loads successfully.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.student.TestPlaceInfoResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;

import java.util.List;

public class TestRoomInfoActivity extends Activity {

	private final static int MSG_ITEM = 1;
	private final static int MSG_SEARCH = 2;
	private Handler getHandler;
	private ProgressDialog mprocess;
	// ui definition
	private TextView title, searchResult;
	private Button btRet, btSearch;
	private Spinner spKSPC;
	private TableLayout table, tblTitle;
	/**
	 * Holds the ItemsResult that filled spKSPC, so positions in the spinner match indices in this
	 * result.
	 */
	private ItemsResult Netret;

	/**
	 * Column widths in dp, in the same order as the fields returned by getPlaceInfo; for example,
	 * the first column (batchName) is 100 dp wide and the last (examTime) is 250 dp.
	 */
	private static final int[] TBL_CELL_WIDTH = { 100, 150, 150, 200, 100, 80,
			250 };
	/**
	 * Seven, the number of cells built in each table row.
	 */
	private static final int TBL_CELL_MAX = TBL_CELL_WIDTH.length;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.student_kcxx_view);
		uiInitail();
		getHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message arg0) {
				if (this != null) {
					if (mprocess.isShowing()) {
						mprocess.dismiss();
					}
					switch (arg0.what) {
					case MSG_ITEM:
						Netret = (ItemsResult) arg0.obj;
						// On success the spinner is filled and search is enabled; on failure only
						// a toast is shown, and the button stays disabled.
						if (Netret.isSuccess()) {
							setSpinnerAdapter(spKSPC, getKSPCItems(Netret));
							btSearch.setEnabled(true);
						} else {
							Toast.makeText(TestRoomInfoActivity.this,
									TestRoomInfoActivity.this
											.getString(R.string.network_error),
									Toast.LENGTH_SHORT).show();
						}
						break;
					case MSG_SEARCH:
						TestPlaceInfoResult netRet = (TestPlaceInfoResult) arg0.obj;
						if (netRet.isSuccess()) {
							// A successful result with zero rows clears the earlier table and sets
							// the count to 0.
							if (netRet.getResultNum() > 0) {
								// addTableRow replaces any earlier rows; the count then replaces
								// the @NUM@ placeholder, so a result of 3 rows turns @NUM@ into
								// "3".
								addTableRow(netRet);
								int searchNum = netRet.getResultNum();
								searchResult.setText(getString(
										R.string.search_result).replace("@NUM@",
										String.valueOf(searchNum)));
							} else {
								table.removeAllViews();
								searchResult.setText(getString(
										R.string.search_result).replace("@NUM@",
										String.valueOf(0)));
								Toast.makeText(TestRoomInfoActivity.this,
										getString(R.string.search_no_result),
										Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(TestRoomInfoActivity.this,
									getString(R.string.network_error),
									Toast.LENGTH_SHORT).show();
						}
						break;
					}
				}
				return false;
			}
		});
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		// onCreate has already run, so getHandler exists when this thread posts its result.
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				Student st = new Student();
				ItemsResult ret = st.getKSPCSelectItems();
				Handler handler = getHandler;
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_ITEM;
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
		mprocess.show();
		super.onStart();
	}

	private void uiInitail() {
		title = (TextView) findViewById(R.id.student_kcxk_view_titile_txt);
		btRet = (Button) findViewById(R.id.student_kcxk_view_btret);
		btSearch = (Button) findViewById(R.id.student_kcxk_view_btcx);
		spKSPC = (Spinner) findViewById(R.id.student_kcxk_view_sp_kspc);
		searchResult = (TextView) findViewById(R.id.student_kcxk_view_searresult);
		table = (TableLayout) findViewById(R.id.mytable);

		btRet.setOnClickListener(btRetListener);
		btSearch.setOnClickListener(btSearchListener);
		btSearch.setEnabled(false);

		tblTitle = (TableLayout) findViewById(R.id.student_kcxk_view_tbltitle);
		// The header stays hidden until the first non-empty result, when addTableRow makes it
		// visible.
		tblTitle.setVisibility(View.INVISIBLE);

		title.setText(getString(R.string.student_testroom_information));

		mprocess = new ProgressDialog(this);
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
	}

	View.OnClickListener btRetListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			finish();
		}
	};

	View.OnClickListener btSearchListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Thread t = new Thread(new Runnable() {

				@Override
				public void run() {
					// The current spinner position is turned into an ID through the same
					// ItemsResult that filled the spinner.
					String index = Netret
							.getSelectIDBySelectItem(spKSPC
									.getSelectedItemPosition());
					Student s = new Student();
					TestPlaceInfoResult ret = s.getTestPlaceInfo(index);
					// Read once into a local because onDestroy may set the field to null while
					// this thread runs.
					Handler handler = getHandler;
					if (handler != null) {
						Message msg = handler.obtainMessage();
						msg.obj = ret;
						msg.what = MSG_SEARCH;
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
			mprocess.show();
		}
	};

	private String[] getKSPCItems(ItemsResult netRet) {
		String[] ret = netRet.getSelectItems();
		return ret;
	}

	private void setSpinnerAdapter(Spinner s, String[] items) {
		ArrayAdapter<String> aa = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, items);
		s.setAdapter(aa);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		if (mprocess != null && mprocess.isShowing()) {
			mprocess.dismiss();
		}
		// Removes queued results so the callback does not update destroyed views; the null field
		// makes later worker results be dropped.
		getHandler.removeMessages(MSG_SEARCH);
		getHandler.removeMessages(MSG_ITEM);
		getHandler = null;
		super.onDestroy();
	}

	/*
	 * 向TableLayout添加行
	 */
	private void addTableRow(TestPlaceInfoResult info) {
		// Columns stretch to share any spare width beyond their fixed dp widths.
		table.setStretchAllColumns(true);
		// Earlier rows are cleared so a new search replaces the table instead of appending to it.
		table.removeAllViews();
		tblTitle.setVisibility(View.VISIBLE);
		TableRow tablerow;
		// 得到网络上的信息
		List<TestPlaceInfoResult.TestPlaceInfo> netRet = info
				.getTestPlaceInfo();

		// 向表格添加数据
		for (int i = 0; i < netRet.size(); i++) {
			tablerow = new TableRow(this);
			tablerow.setBackgroundColor(Color.BLACK);
			tablerow.setGravity(Gravity.CENTER);

			String[] placeInfo = getPlaceInfo(netRet.get(i));
			// Indexes placeInfo and TBL_CELL_WIDTH together, relying on getPlaceInfo returning
			// exactly TBL_CELL_MAX entries.
			for (int j = 0; j < TBL_CELL_MAX; j++) {
				TextView testview = new TextView(this);
				testview.setText(placeInfo[j]);
				/*
				 * Convert the dps to pixels, based on DisplayMetrics.
				 */
				float xPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_WIDTH[j], this.getResources().getDisplayMetrics());
				LinearLayout.LayoutParams ls = new TableRow.LayoutParams(
						(int) xPx, LayoutParams.WRAP_CONTENT);
				/**
				 * 动态设定各控件之间的空白区域 
				 */
				int onePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics());
				// The 1 dp margin around each white cell lets the row's black background show
				// through as grid lines.
				ls.setMargins(onePx, onePx, onePx, onePx);
				testview.setLayoutParams(ls);
				testview.setTextSize(12.0f);
				testview.setBackgroundColor(Color.WHITE);
				testview.setGravity(Gravity.CENTER);
				tablerow.addView(testview);
			}
			table.addView(tablerow, new TableLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * The array order fixes the column order and must match TBL_CELL_WIDTH and the header row.
	 */
	private String[] getPlaceInfo(TestPlaceInfoResult.TestPlaceInfo testPlaceInfo) {
		String[] ret = new String[] { testPlaceInfo.batchName,
				testPlaceInfo.courseName, testPlaceInfo.placeName,
				testPlaceInfo.placeCode, testPlaceInfo.seatNbr,
				testPlaceInfo.examFormat, testPlaceInfo.examTime };
		return ret;
	}
}
