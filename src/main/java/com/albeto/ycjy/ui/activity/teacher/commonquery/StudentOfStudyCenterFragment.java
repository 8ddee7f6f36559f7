/*
 * Shows a paged table of records that match two spinner choices and a typed text. onStart runs a
 * worker thread that fetches both option lists and posts them to the handler built in
 * onActivityCreated. The handler fills the spinners and enables the query button. Each query or
 * show-more click runs a worker that reads the spinners and text, calls getZSQB and posts
 * MSG_SEARCH or MSG_LOADMORE. The handler then replaces or appends rows through addTableRow.
 * onDestroy removes pending messages and nulls the handler, so a late worker posts nothing.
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
import com.albeto.ycjy.info.ResultInfo.teacher.studycentermanager.XXZXZSInfoResult;
import com.albeto.ycjy.info.StudyCenterManager;
import com.albeto.ycjy.ui.R;

public class StudentOfStudyCenterFragment extends Fragment {
	/**
	 * Height in dp of every cell, converted to pixels for each cell in addTableRow.
	 */
	private static final int TBL_CELL_HEIGH = 20;
	/**
	 * Number of columns per row; it must not exceed the length of TBL_CELL_WIDTH or of the array
	 * from getPlaceInfo, and both hold 9.
	 */
	private static final int TBL_CELL_MAX = 9;
	/**
	 * Width in dp of each column, indexed by the column number j in addTableRow.
	 */
	private static final int[] TBL_CELL_WIDTH = { 200, 100, 200, 200, 150, 50,
			100, 100,100 };
	private EditText mEditText = null;
	private Spinner mSpinner_pc = null;
	private Spinner mSpinner_edu = null;
	private TableLayout table;
	private TableLayout tableTitle;
	private ProgressDialog mprocess;
	/**
	 * Set only when both option lists load; the click workers read it to turn spinner positions
	 * into ids.
	 */
	private ItemsRet itemRet = null;
	private Button mImageButtonQuery = null;
	private ImageButton mImageButtonShowMore = null;
	/**
	 * Carries both option lists from one worker, so the handler gets them in a single message.
	 */
	public class ItemsRet {
		public ItemsResult pcItem;
		public ItemsResult eduItem;
	}
	private static final int MSG_ITEMS = 1;
	private static final int MSG_SEARCH = 2;
	private static final int MSG_LOADMORE = 3;

	/**
	 * Created in onActivityCreated and nulled in onDestroy; each worker copies it to a local
	 * before checking it for null.
	 */
	private Handler getHandler = null;
	/**
	 * Upper bound of the first page, sent with "1" as the start.
	 */
	private int defaultGetNums = 20;
	/**
	 * Rows now in the table: a new search sets it to the page's count and each loaded page adds
	 * its count, so it drives where the next page starts.
	 */
	private int lastNums = 0;
	private int addNUms = 10;
	private boolean isClear = false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// The handler is created on the thread that runs onActivityCreated, so handleMessage runs
		// there and may touch views.
		getHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Dismissed on every reply, failures included, so the dialog never outlives a
				// request.
				if (mprocess.isShowing()) {
					mprocess.dismiss();
				}
				// A reply reaching a fragment no longer attached is dropped.
				if (isAdded()) {
					switch (msg.what) {
					case MSG_ITEMS:
						ItemsRet ret = (ItemsRet) msg.obj;
						// Both lists must load, since every query reads both spinner selections;
						// only then do they replace the ones the query reads.
						if(ret.pcItem.isSuccess()&&ret.eduItem.isSuccess())
						{
						itemRet = ret;
						setSpinnerAdapter(mSpinner_pc,
								getItems(itemRet.pcItem));
						setSpinnerAdapter(mSpinner_edu,
								getItems(itemRet.eduItem));
						mImageButtonQuery.setEnabled(true);
						}
						else
						{
							Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
						}
						break;
					case MSG_SEARCH:
					case MSG_LOADMORE:
						// Taken from the message kind, which no other worker can overwrite.
						isClear = msg.what == MSG_SEARCH;
						XXZXZSInfoResult netRet = (XXZXZSInfoResult) msg.obj;
						if (netRet.isSuccess()) {
							// Zero rows ends here; a load-more hides the show-more button, while a
							// new search also clears the old table.
							if (netRet.getItemNums() > 0) {
								addTableRow(netRet);
							} else {
								if (isClear==false) {
									Toast.makeText(
											getActivity(),
											getString(R.string.search_no_more_result),
											Toast.LENGTH_SHORT).show();
									mImageButtonShowMore
											.setVisibility(View.INVISIBLE);
								} else {
									removeAllSearchReuslt();
									mImageButtonShowMore
											.setVisibility(View.INVISIBLE);
									Toast.makeText(
											getActivity(),
											getString(R.string.search_no_result),
											Toast.LENGTH_SHORT).show();
								}

							}
						} else {
							// On failure the table and lastNums stay as they were.
							Toast.makeText(getActivity(),
									getString(R.string.network_error),
									Toast.LENGTH_SHORT).show();
						}
						break;
					default:
						break;
					}
				}
				return false;
			}
		});

		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Built here because onStart and both click listeners show it.
		mprocess = new ProgressDialog(getActivity());
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.teacher_query_studentcenter_view,
				null);
		uiInitial(v);

		return v;
	}

	private void uiInitial(View v) {
		mSpinner_pc = (Spinner) v
				.findViewById(R.id.teacher_query_studycenter_view_pc);
		mSpinner_edu = (Spinner) v
				.findViewById(R.id.teacher_query_studycenter_view_edu);
		mEditText = (EditText) v
				.findViewById(R.id.teacher_query_studycenter_view_special);

		mImageButtonQuery = (Button) v
				.findViewById(R.id.teacher_query_studycenter_view_search);
		mImageButtonQuery.setOnClickListener(ButtonQueryListener);
		// Stays disabled until MSG_ITEMS succeeds, since the query worker dereferences itemRet.
		mImageButtonQuery.setEnabled(false);
		mImageButtonShowMore = (ImageButton) v
				.findViewById(R.id.teacher_query_studycenter_view_showmore1);
		// Hidden until a search returns rows.
		mImageButtonShowMore.setVisibility(View.INVISIBLE);
		mImageButtonShowMore.setOnClickListener(ButtonshowMoreListener);
		tableTitle = (TableLayout) v
				.findViewById(R.id.teacher_query_studycenter_viewstudent_title);
		table = (TableLayout) v
				.findViewById(R.id.teacher_query_studycenter_view_table);
		tableTitle.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onStart() {
		// Runs on every start, so both lists are fetched again and itemRet is replaced.
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				StudyCenterManager mTeacher = new StudyCenterManager();
				ItemsRet ret = new ItemsRet();
				ret.pcItem = mTeacher.getZSPCInfo();
				ret.eduItem = mTeacher.getEduLevel();
				Handler handler = getHandler;
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_ITEMS;
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
		// Shown after the thread starts; the handler dismisses it when the reply arrives.
		mprocess.show();
		super.onStart();
	}
	
	public void onBackPressed() {
		getActivity().finish();
	}

	View.OnClickListener ButtonQueryListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Set before the thread starts; the handler sets it again from the reply's kind, so a
			// MSG_SEARCH reply replaces the table.
			isClear=true;
			Thread t = new Thread(new Runnable() {
				
				@Override
				public void run() {
					// The spinner position picks the id at the same index of the loaded list.
					String pcindex = itemRet.pcItem.getSelectIDBySelectItem(mSpinner_pc.getSelectedItemPosition());
					String eduIndex = itemRet.eduItem.getSelectIDBySelectItem(mSpinner_edu.getSelectedItemPosition());
					String input = mEditText.getText().toString();
					
					StudyCenterManager manager =new StudyCenterManager();
					// First page: start "1", end String.valueOf(defaultGetNums), which is "20".
					XXZXZSInfoResult ret = manager.getZSQB(pcindex,"", eduIndex, input,"1",String.valueOf(defaultGetNums) );
					Handler handler = getHandler;
					if(handler!=null) {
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

	View.OnClickListener ButtonshowMoreListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Thread t = new Thread(new Runnable() {
				
				@Override
				public void run() {
					String pcindex = itemRet.pcItem.getSelectIDBySelectItem(mSpinner_pc.getSelectedItemPosition());
					String eduIndex = itemRet.eduItem.getSelectIDBySelectItem(mSpinner_edu.getSelectedItemPosition());
					String input = mEditText.getText().toString();
					// With 20 rows shown, start is "21" and end is "32" (20 + 1 + 11).
					String tempStartFloor = String.valueOf(lastNums + 1);
					String tempEndFloor = String.valueOf(lastNums + 1 + addNUms);
					
					StudyCenterManager manager =new StudyCenterManager();
					XXZXZSInfoResult ret = manager.getZSQB(pcindex,"", eduIndex, input,tempStartFloor,tempEndFloor );
					// The handler sets isClear again from msg.what, so this write does not decide
					// the result.
					isClear = false;
					Handler handler = getHandler;
					if(handler!=null) {
						Message msg = handler.obtainMessage();
						msg.obj = ret;
						msg.what = MSG_LOADMORE;
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
			mprocess.show();
		}
	};

	private String[] getItems(ItemsResult itemRet) {
		String[] ret = null;
		ret = itemRet.getSelectItems();
		return ret;
	}

	private void setSpinnerAdapter(Spinner s, String[] items) {

		ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item, items);
		s.setAdapter(mArrayAdapter);
	}

	private void removeAllSearchReuslt() {
		table.removeAllViews();
	}

	private void addTableRow(XXZXZSInfoResult items) {
		table.setStretchAllColumns(true);
		tableTitle.setVisibility(View.VISIBLE);
		mImageButtonShowMore.setVisibility(View.VISIBLE);
		// Example: a search returning 20 rows sets lastNums to 20, and a later page of 11 rows
		// makes it 31.
		if (isClear) {
			removeAllSearchReuslt();
			lastNums = items.getItemNums();
		} else {
			lastNums = lastNums + items.getItemNums();
		}

		for (int i = 0; i < items.getItemNums(); i++) {
			TableRow tablerow = new TableRow(getActivity());
			tablerow.setBackgroundColor(Color.BLACK);
			tablerow.setGravity(Gravity.CENTER);
			// One string per column, in the order getPlaceInfo builds it.
			String[] placeInfo = getPlaceInfo(items.getItemByIndex(i));
			for (int j = 0; j < TBL_CELL_MAX; j++) {

				TextView testview = new TextView(getActivity());
				testview.setText(placeInfo[j]);

				// dp to pixels scales by screen density; for example, 200 dp at density 2.0 gives
				// 400 px.
				float xPx = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_WIDTH[j],
						getResources().getDisplayMetrics());
				float yPx = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_HEIGH,
						getResources().getDisplayMetrics());
				TableRow.LayoutParams ls = new TableRow.LayoutParams((int) xPx,
						(int) yPx);
				// A 1 dp margin around each white cell lets the black row background show through
				// as grid lines.
				int onePx = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
								.getDisplayMetrics());
				ls.setMargins(onePx, onePx, onePx, onePx);
				testview.setLayoutParams(ls);
				// Without a unit, setTextSize reads the value as scaled pixels (sp).
				testview.setTextSize(12);
				testview.setBackgroundColor(Color.WHITE);
				testview.setGravity(Gravity.CENTER);
				tablerow.addView(testview);
			}
			table.addView(tablerow, new TableLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		}
	}

	private String[] getPlaceInfo(XXZXZSInfoResult.XXZXZSInfoItem items) {
		// The array order sets the column order, matched to TBL_CELL_WIDTH by index.
		String[] ret = { items.item, items.admissionBatch, items.eduLevel,
				items.specialty, items.learningCenter, items.applyNbr,
				items.rmtEduNbr,items.rmtStudNbr, items.rmtTranNbr };
		return ret;
	}
	@Override
	public void onDestroy() {
		if (mprocess != null && mprocess.isShowing()) {
			mprocess.dismiss();
		}
		// Pending replies are removed before the field is nulled, so none reach a destroyed
		// fragment.
		getHandler.removeMessages(MSG_ITEMS);
		getHandler.removeMessages(MSG_LOADMORE);
		getHandler.removeMessages(MSG_SEARCH);
		getHandler = null;
		super.onDestroy();
	}

}
