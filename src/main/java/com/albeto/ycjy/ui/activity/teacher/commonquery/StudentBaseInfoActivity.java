/*
 * Teacher screen that queries student base records. On start, a worker thread fetches the
 * spinner's option list; the query and show-more buttons each start a worker that calls
 * CollegeManager.getJBXXInfo with the selected option ID and the three text fields. Each worker
 * posts its result to getHandler, which runs on the main thread, dismisses the progress dialog and
 * then either fills the spinner or adds one table row per record. The query button stays disabled
 * until the options load, so itemRet is set before any search reads it. lastNums carries the shown
 * row count from a search into later show-more pages.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.CollegeManager;
import com.albeto.ycjy.info.ResultInfo.ItemsResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherJBXXListResult;
import com.albeto.ycjy.ui.R;

import java.util.List;

public class StudentBaseInfoActivity extends Activity {
	/**
	 * Message kinds for the handler; MSG_SEARCH replaces the shown rows, while MSG_LOADMORE
	 * appends to them.
	 */
	private static final int MSG_ITEMS = 1;
	private static final int MSG_SEARCH = 2;
	private static final int MSG_LOADMORE = 3;
	
	
	private Spinner mSpinner = null;
	private EditText mTextProfessional = null;
	private EditText mTextName = null;
	private EditText mTextNum = null;
	private Button mImageButtonQuery = null;
	private ImageButton ImageButtonShowMore = null;
	private Button mImageButtonReturn = null;
	private TableLayout table;
	private TableLayout tableTitle;
	
	private ItemsResult itemRet;
	
	private ProgressDialog mprocess;
	private Handler getHandler = null;
	
	/**
	 * A fresh search asks for positions "1" to this value, so 1 to 40.
	 */
	private int defaultGetNums = 40;
	/**
	 * Rows now in the table: a search sets it to its count and each show-more page adds to it, and
	 * the next page's range starts from it.
	 */
	private int lastNums = 0;
	/**
	 * Width of each show-more step, added on top of lastNums+1 to form the end of the range.
	 */
	private int addNUms = 20;
	
	private boolean isClear = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set first because uiInitial looks up its views; the handler is built
		// here so it exists before onStart starts the first worker that posts to it.
		setContentView(R.layout.teacher_common_query_edueducational);

		uiInitial();
		
		mprocess = new ProgressDialog(this);
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		
		// Every message dismisses the progress dialog first, whatever its kind; a failed result
		// only shows the network error toast and leaves the spinner and table as they were.
		getHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message arg0) {
				if(mprocess.isShowing()){
					mprocess.dismiss();
				}
				if(this != null){
					switch(arg0.what){
					case MSG_ITEMS:
					    itemRet = (ItemsResult ) arg0.obj;
					    if(itemRet.isSuccess()){
					    	setSpinnerAdapter(mSpinner, getKSPCItems(itemRet));	
					    	// Enabling the query only after a successful option list keeps itemRet
					    	// non-null and valid for the search threads that read it.
					    	mImageButtonQuery.setEnabled(true);
					    }else{
					    	Toast.makeText(StudentBaseInfoActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					    }
						break;
					case MSG_SEARCH:
					case MSG_LOADMORE:
						// Taken from the message kind, which no other worker can overwrite.
						isClear = arg0.what == MSG_SEARCH;
						TeacherJBXXListResult netRet = (TeacherJBXXListResult ) arg0.obj;
						if(netRet.isSuccess()){
							// An empty page hides show-more; after a fresh search it also empties
							// the table, while after show-more the earlier rows stay.
							if(netRet.getItmeNums() > 0){
							    addTableRow(netRet,isClear);
							}else{
								ImageButtonShowMore.setVisibility(View.INVISIBLE);
								if(isClear){//第一次查找，无结果
									removeAllSearchResult();
								    Toast.makeText(StudentBaseInfoActivity.this, getString(R.string.search_no_result), Toast.LENGTH_SHORT).show();
								}else{//载入更多后，无更多结果
								    Toast.makeText(StudentBaseInfoActivity.this, getString(R.string.search_no_more_result), Toast.LENGTH_SHORT).show();
								}
							}
						}else{
							Toast.makeText(StudentBaseInfoActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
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
	protected void onStart(){
		// Options that loaded are kept on a return to the screen, so the spinner keeps the choice
		// that the shown rows, and their show-more pages, were searched with.
		if(itemRet != null && itemRet.isSuccess()){
			super.onStart();
			return;
		}
		// Fetches the option list off the main thread; getHandler is copied to a local so a null
		// set by onDestroy is checked once and the result is dropped.
		Thread t = new Thread(new Runnable(){
			@Override
			public void run(){
				Message msg = Message.obtain();
				CollegeManager mTeacher = new CollegeManager(); 
				ItemsResult ret = mTeacher.getZXNCInfo();
				msg.obj = ret;
				msg.what = MSG_ITEMS;
				Handler handler = getHandler;
				if(handler != null){
					handler.sendMessage(msg);
				}
			}
		});
		t.start();
		// Shown after the thread starts; the handler dismisses it when any result arrives.
		mprocess.show();
		super.onStart();
	}
	
	private String[] getKSPCItems(ItemsResult itemRet){
		String[] ret = itemRet.getSelectItems();
	    return ret;
	}
	
	private void setSpinnerAdapter(Spinner s,String[] items){
    	ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
    	s.setAdapter(mArrayAdapter);
	}
	
	private void uiInitial(){
		
		mTextProfessional = (EditText) findViewById(R.id.teacher_input_Professional);
		mTextName = (EditText) findViewById(R.id.teacher_input_name);
		mTextNum = (EditText) findViewById(R.id.teacher_input_num);
		
		mSpinner = (Spinner) findViewById(R.id.teacher_common_query_spinner3);
		mImageButtonQuery = (Button) findViewById(R.id.teacher_common_query_3);
		ImageButtonShowMore = (ImageButton) findViewById(R.id.teacher_common_query_student_showmore3);
		mImageButtonReturn = (Button) findViewById(R.id.teacher_common_query_back_bt_3);
		
		mImageButtonQuery.setOnClickListener(ButtonQueryListener);
		mImageButtonQuery.setEnabled(false);
		mImageButtonReturn.setOnClickListener(ButtonReturnListener);		
		ImageButtonShowMore.setOnClickListener(ButtonShowMoreListener);
		
		table = (TableLayout) findViewById(R.id.mytable_3);
		tableTitle = (TableLayout) findViewById(R.id.teacher_common_quer_edueduanciaon_title);
		
		tableTitle.setVisibility(View.INVISIBLE);
		
		ImageButtonShowMore.setVisibility(View.INVISIBLE);
	}
	
	View.OnClickListener ButtonQueryListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0) {
	    	
	    	Thread t = new Thread(new Runnable(){
				@Override
				public void run(){
					// itemRet turns the spinner position into the option ID sent to the server;
					// two other parameters get empty strings and the range is "1" to
					// defaultGetNums.
					String index = itemRet.getSelectIDBySelectItem(mSpinner.getSelectedItemPosition());
					String inputProfessional = mTextProfessional.getText().toString();
					String inputName = mTextName.getText().toString();
					String inputNum = mTextNum.getText().toString();
					CollegeManager mTeacher = new CollegeManager(); 
					TeacherJBXXListResult ret = mTeacher.getJBXXInfo(index, inputProfessional, "", inputName, inputNum, "", "1", String.valueOf(defaultGetNums));
					Message msg = Message.obtain();
					msg.obj = ret;
					msg.what = MSG_SEARCH;
					// Set before the message is sent; the handler sets it again from the message
					// kind, MSG_SEARCH, so it clears the table before adding these rows.
					isClear = true;
					Handler handler = getHandler;
					if(handler != null){
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
			mprocess.show();
	    }
	};
	
	View.OnClickListener ButtonReturnListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0) {
	    	StudentBaseInfoActivity.this.finish();
	    }
	};
	
	private void removeAllSearchResult(){
		 table.removeAllViews();
	}
	
	View.OnClickListener ButtonShowMoreListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View arg0) {
	    	// The dialog is shown before the worker starts, and the handler dismisses it when the
	    	// page arrives.
	    	if(mprocess != null){
			    mprocess.show();
	    	}
	    	Thread t = new Thread(new Runnable(){
				@Override
				public void run(){
					String index = itemRet.getSelectIDBySelectItem(mSpinner.getSelectedItemPosition());
					
					String inputProfessional = mTextProfessional.getText().toString();
					String inputName = mTextName.getText().toString();
					String inputNum = mTextNum.getText().toString();
					
					CollegeManager mTeacher = new CollegeManager(); 
					// The next range starts just after the shown rows: with lastNums at 40 and
					// addNUms at 20, this asks for "41" to "61".
					String startFloor = String.valueOf(lastNums+1);
					String endFloor = String.valueOf(lastNums+1+addNUms);
					
					TeacherJBXXListResult ret = mTeacher.getJBXXInfo(index, inputProfessional, "", inputName, inputNum, "", startFloor, endFloor);
					// Sent as MSG_LOADMORE, so the handler appends to the existing rows and adds
					// this page's count to lastNums.
					isClear = false;//加载更多
					Message msg = Message.obtain();
					msg.obj = ret;
					msg.what = MSG_LOADMORE;
					Handler handler = getHandler;
					if(handler != null){
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
	    }
	};
	
    /**
     * Column widths in dp, one per cell, in the same order as the fields that getPlaceInfo fills.
     */
    private static final int[] TBL_CELL_WIDTH = new int[]{
        200,100,100,100,100,
        100,50,100,150,150,
        150,100,100,100,90,
        100
    };
    /**
     * Sixteen columns, which is also the size of the array that getPlaceInfo returns.
     */
    private static final int TBL_CELL_MAX = TBL_CELL_WIDTH.length;
	/**
	 * Reached only for a successful, non-empty page. A search clears old rows and sets lastNums to
	 * this count, and show-more adds to it: a search of 40 and then a page of 15 leaves lastNums
	 * at 55. Show-more is made visible each time rows are added.
	 */
	private void addTableRow(TeacherJBXXListResult items,boolean isClear){
		table.setStretchAllColumns(true);
		ImageButtonShowMore.setVisibility(View.VISIBLE);
		showTitle();
		if(isClear){
			removeAllSearchResult();
			lastNums = items.getItmeNums();
		}else{
			lastNums += items.getItmeNums();
		}
		
		List<TeacherJBXXListResult.TeacherJBXXListItem> itemRet = items.getTeacherJBXXListItem();

		for(int i=0;i<itemRet.size();i++){
			TableRow tablerow = new TableRow(this);
			tablerow.setBackgroundColor(Color.BLACK);
			tablerow.setGravity(Gravity.CENTER);
			String[] placeInfo = getPlaceInfo(itemRet.get(i));
			for (int j = 0; j < TBL_CELL_MAX; j++)
			{
				TextView testview = new TextView(this);
				testview.setText(placeInfo[j]);

				// The dp width becomes pixels for this screen; 200 dp at a density of 2 gives 400
				// px.
				float xPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						TBL_CELL_WIDTH[j], getResources().getDisplayMetrics());
				
				LinearLayout.LayoutParams ls = new TableRow.LayoutParams((int)xPx,
						TableRow.LayoutParams.WRAP_CONTENT);
				//设置边距
				int onePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
				ls.setMargins(onePx, onePx, onePx, onePx);
				testview.setLayoutParams (ls);
				testview.setTextSize(12);
				testview.setBackgroundColor(Color.WHITE);
				testview.setGravity(Gravity.CENTER);
				tablerow.addView(testview);
			}
			TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
					TableLayout.LayoutParams.WRAP_CONTENT);
			table.addView(tablerow, lp);
		}
	}
	
	/**
	 * Turns one record into 16 cell strings, where index j is drawn with TBL_CELL_WIDTH[j].
	 */
	private String[] getPlaceInfo(TeacherJBXXListResult.TeacherJBXXListItem item){
		String[] ret = new String[TBL_CELL_MAX];
		ret[0] = item.learningCenter;
		ret[1] = item.enrolBatch;
		ret[2] = item.specialty;
		ret[3] = item.teachBatch;
		ret[4] = item.stuNbr;
		ret[5] = item.name;//姓名
		// A sex value of "2" gets the male label string; any other value gets the female label.
		if(item.sex.equals("2")){
			ret[6] = getString(R.string.jwgl_view_table_male);//性别
		}else{
			ret[6] = getString(R.string.jwgl_view_table_female);//性别
		}
		ret[7] = item.mobilePhone;
		ret[8] = item.homePhone;
		ret[9] = item.workPhone;
		ret[10] = item.IDNbr;
		ret[11] = item.recordBatch;
		ret[12] = item.studStatus;
		ret[13] = item.studProp;
		ret[14] = item.isDelay;
		ret[15] = item.applyAge;
		return ret;
	}
	
    private void showTitle(){
		tableTitle.setVisibility(View.VISIBLE);
	}
    
    @Override
    protected void onDestroy() {
    	// The dialog is dismissed here so it is not left attached to a window that is closing.
    	if(mprocess != null && mprocess.isShowing()){
    		mprocess.dismiss();
    	}
    	// Pending results of all three kinds are dropped, so none of them reaches views that are
    	// being torn down.
    	getHandler.removeMessages(MSG_ITEMS);
    	getHandler.removeMessages(MSG_LOADMORE);
    	getHandler.removeMessages(MSG_SEARCH);
    	
    	// Workers that finish after this see a null handler and skip sendMessage.
    	getHandler = null;
    	super.onDestroy();
    }
}
