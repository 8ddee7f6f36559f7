/*
 * Lets the student pick an entry from a spinner and shows the matching exam-selection records in a
 * six-column table. onCreate starts a thread that loads the spinner entries; the MSG_ITEM reply
 * fills the spinner and enables the search button. Search maps the selected spinner position to an
 * id through Netret, fetches on another thread, and the MSG_SEARCH reply rebuilds the table and
 * the result count. Both threads post to getHandler, which dismisses the spinner on the main
 * thread before it handles the reply.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.student.TestSelectResultInfo;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;

import java.util.List;

public class ExamSelectShowActivity extends Activity {
	private Button btRet;
	private Button btSearch;
	private Spinner spKSPC;
	private Handler getHandler;
	private ProgressDialog mprocess;
	/**
	 * Replaced on every MSG_ITEM reply, even a failed one. btSearch is enabled only after a
	 * successful reply, so a search always reads a successful result.
	 */
	private ItemsResult  Netret;
	private TableLayout table;
	private TableLayout tblTitle;
	private TextView title;
	private TextView searchResult;
	private static final int MSG_SEARCH = 1;
	private static final int MSG_ITEM = 2;
	/**
	 * Number of columns; each row gets this many cells, and getPlaceInfo returns this many
	 * strings.
	 */
	private static final int TBL_CELL_MAX = 6;
	/**
	 * Column widths in dp, in the same order as getPlaceInfo. They are converted to pixels when
	 * drawn; for example, 250dp at density 2.0 becomes 500px.
	 */
	private static final int[] TBL_CELL_WIDTH=
		{
		100,150,100,100,250,100
		};
	/**
	 * Cell height in dp, which is 40px at density 2.0.
	 */
	private static final int TBL_CELL_HEIGH = 20;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.student_xkxx_view);
		uiInitail();
		getHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message arg0) {
				if(this != null)
				{
					if((ExamSelectShowActivity.this.mprocess.isShowing()))
					{
						ExamSelectShowActivity.this.mprocess.dismiss();
					}
					switch(arg0.what)
					{
					// The spinner is filled only on success; on failure btSearch stays disabled
					// and a network error is shown.
					case MSG_ITEM:
						Netret = (ItemsResult)arg0.obj;
						if(Netret.isSuccess())
						{
							setSpinnerAdapter(spKSPC, getKSPCItems(Netret));
							btSearch.setEnabled(true);
						}
						else
						{
							Toast.makeText(ExamSelectShowActivity.this,
									getString(R.string.network_error), Toast.LENGTH_SHORT).show();
						}
						break;
					case MSG_SEARCH:

						TestSelectResultInfo netRet =(TestSelectResultInfo) arg0.obj;
						if(netRet.isSuccess())
						{
							// With zero results the count line is updated to 0 and the earlier
							// table is cleared.
							if(netRet.getResultNum()>0)
							{
								addTableRow(netRet);
								int searchNum = netRet.getResultNum();
								// The @NUM@ placeholder in the search_result text is replaced with
								// the count, for example 7.
								ExamSelectShowActivity.this.searchResult.setText(getString(R.string.search_result).replace("@NUM@", String.valueOf(searchNum)));
							}
							else
							{
								table.removeAllViews();
								ExamSelectShowActivity.this.searchResult.setText(ExamSelectShowActivity.this.getString(R.string.search_result).replace("@NUM@", String.valueOf(0)));
								Toast.makeText(ExamSelectShowActivity.this,
										getString(R.string.search_no_result), Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(ExamSelectShowActivity.this,
									getString(R.string.network_error), Toast.LENGTH_SHORT).show(); 
						}
						break;
					}
				}
				return false;
			}
		});

		mprocess = new ProgressDialog(this);
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);

		// Loads the spinner entries off the main thread; the reply arrives as MSG_ITEM.
		Thread t = new Thread(new Runnable(){

			@Override
			public void run() {
				Student st = new Student();
				ItemsResult ret = st.getKSPCSelectItems();
				// the handler is cleared in onDestroy
				Handler handler = getHandler;
				if(handler != null)
				{
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_ITEM;
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
		mprocess.show();
		super.onCreate(savedInstanceState);
	}

	private void uiInitail()
	{
		title = (TextView)findViewById(R.id.student_xkxx_view_titile_txt);
		btRet = (Button)findViewById(R.id.student_xkxx_view_btret);
		btSearch = (Button)findViewById(R.id.student_xkxx_view_btcx);
		spKSPC = (Spinner)findViewById(R.id.student_xkxx_view_sp_kspc);
		searchResult = (TextView)findViewById(R.id.student_xkxx_view_searresult);
		table = (TableLayout)findViewById(R.id.xkxx_mytable);
		tblTitle = (TableLayout)findViewById(R.id.student_xkxx_view_tbltitle);
		tblTitle.setVisibility(View.INVISIBLE);
		btRet.setOnClickListener(btRetListener);
		btSearch.setOnClickListener(btSearchListener);
		// Stays disabled until a successful MSG_ITEM, so btSearchListener cannot run before Netret
		// holds entries.
		btSearch.setEnabled(false);
		title.setText(getString(R.string.student_choicetest_information));
	}
	View.OnClickListener btRetListener = new View.OnClickListener(){

		@Override
		public void onClick(View arg0) {
			ExamSelectShowActivity.this.finish();

		}};


		View.OnClickListener btSearchListener = new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Thread t = new Thread(
						new Runnable(){

							@Override
							public void run() {
								// Reads the spinner position on the worker thread and maps it to
								// the id that getTestSelectInfo needs.
								String index = Netret.getSelectIDBySelectItem(spKSPC.getSelectedItemPosition());
								Student s = new Student();
								TestSelectResultInfo ret = s.getTestSelectInfo(index);
								// the handler is cleared in onDestroy
								Handler handler = ExamSelectShowActivity.this.getHandler;
								if(handler != null)
								{
									Message msg = handler.obtainMessage();
									msg.obj = ret;
									msg.what = MSG_SEARCH;
									handler.sendMessage(msg);
								}
							}
						});
				t.start();
				ExamSelectShowActivity.this.mprocess.show();
			}
		};

		private String[] getKSPCItems(ItemsResult netRet)
		{
			String[] ret = netRet.getSelectItems();
			return ret;
		}
		/**
		 * Installs a new adapter each time, which replaces any earlier entries.
		 */
		private void setSpinnerAdapter(Spinner s, String[] items)
		{
			ArrayAdapter<String> aa = new ArrayAdapter<String>(this, 
					android.R.layout.simple_spinner_item, items);
			s.setAdapter(aa);
		}
		@Override
		public void onBackPressed() {


			finish();
		}
		/**
		 * Rebuilds the table with one row per result. Rows are black and cells are white with a
		 * 1dp margin, so the black shows between cells as grid lines. It also makes the header
		 * table visible.
		 */
		private void addTableRow(TestSelectResultInfo info) 
		{ 
			//先将TableLayout中的数据清空
			table.removeAllViews(); 
			//设置TableLayout 所占的屏幕比例为相同
			table.setStretchAllColumns(true);
			tblTitle.setVisibility(View.VISIBLE);
			int i = 0; 
			List<TestSelectResultInfo.ResultInfo> netRet = info.getTestSelectInfo();
			for (i = 0; i < netRet.size(); i++) 
			{ 
				TableRow tablerow = new TableRow(this); 
				tablerow.setBackgroundColor(Color.BLACK);
				//设置元素组居中
				tablerow.setGravity(Gravity.CENTER);
				//获取当前行各列的文字
				String[] placeInfo = getPlaceInfo(netRet.get(i));
				for (int j = 0; j < ExamSelectShowActivity.TBL_CELL_MAX; j++) 
				{ 
					//初始化一个TextView控件 和 设置 LayoutParams
					TextView testview = new TextView(this); 
					testview.setText(placeInfo[j]);

					// Converts dp to pixels for the current screen; the cast to int truncates any
					// fraction.
					float xPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ExamSelectShowActivity.TBL_CELL_WIDTH[j], getResources().getDisplayMetrics());
					float yPx =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ExamSelectShowActivity.TBL_CELL_HEIGH,  getResources().getDisplayMetrics());  
					LinearLayout.LayoutParams ls = new TableRow.LayoutParams((int)xPx,
							(int)yPx);
					int onePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
					ls.setMargins(onePx, onePx, onePx, onePx);
					testview.setLayoutParams(ls); 
					testview.setTextSize(12);
					testview.setBackgroundColor(Color.WHITE);
					testview.setGravity(Gravity.CENTER);
					tablerow.addView(testview); 
				} 
				// 设置列填充
				table.addView(tablerow, new TableLayout.LayoutParams(
						TableLayout.LayoutParams.FILL_PARENT,
						TableLayout.LayoutParams.WRAP_CONTENT)); 
			} 
		}

		/**
		 * Fills the columns in the order of TBL_CELL_WIDTH. The last column shows the yes text
		 * only when isListening is "1"; any other value shows the no text.
		 */
		private String[] getPlaceInfo(TestSelectResultInfo.ResultInfo info)
		{
			String[] ret =new String[TBL_CELL_MAX];
			ret[0] = info.courseCode;
			ret[1] = info.courseName;
			ret[2] = info.examCode;
			ret[3] = info.examFormat;
			ret[4] = info.examTime;

			if(info.isListening.equals("1"))
			{
				ret[5] = getString(R.string.xkxx_view_table_yes);
			}
			else
			{
				ret[5] = getString(R.string.xkxx_view_table_no);  
			}

			return ret;
		}
		/**
		 * Dismisses the spinner, drops any queued replies, and clears the handler so that later
		 * worker threads skip posting.
		 */
		@Override
		protected void onDestroy() {
			if((mprocess!=null)&&(mprocess.isShowing()))
			{
				mprocess.dismiss();
			}
			getHandler.removeMessages(MSG_SEARCH);
			getHandler.removeMessages(MSG_ITEM);
			getHandler = null;
			super.onDestroy();
		}
}
