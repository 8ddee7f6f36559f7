/*
 * Runs a contact-list lookup by center, ID and name, and shows each match as a seven-cell table
 * row. The query listener refuses to search when all three fields are empty and shows an alert
 * instead; otherwise a worker thread calls CollegeManager.getTXLInfo and posts the result to
 * getSearch. That handler runs on the main thread, closes the progress dialog and either redraws
 * the table or shows a message. onDestroy removes any queued reply and nulls the handler, so a
 * search that finishes later is dropped.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.CollegeManager;
import com.albeto.ycjy.info.ResultInfo.teacher.collegemanager.TXLListResult;
import com.albeto.ycjy.ui.R;

import java.util.List;

public class TeacherTXLhandlerActivity extends Activity {
	private static final int MSG_GET = 1;
	
	/**
	 * Column widths in dp, seven entries to match TBL_CELL_MAX and the array built by
	 * getPlaceInfo.
	 */
	private static final int[] TBL_CELL_WIDTH = new int[]{180,100,100, 50, 120,120,120};
    private static final int TBL_CELL_MAX = 7;
	private static final int TBL_CELL_HEIGH = 20;
	
	private EditText mCenterText = null;
	private EditText mIDText = null;
	private EditText mNameText = null;
	private Button mImageButtonQuery = null;
	private Button mImageButtonReturn = null;
	private TableLayout table,tblTitle;
	private ProgressDialog mprocess;
	private AlertDialog.Builder mAlertDialog;
	/**
	 * Created in onCreate on the main thread; worker threads read it once and skip sending when it
	 * is null.
	 */
	private Handler getSearch=null;

	View.OnClickListener ButtonQueryListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			final String inputCenter = mCenterText.getText().toString();
			final String inputID = mIDText.getText().toString();
			final String inputName = mNameText.getText().toString();
			// The search runs when at least one of the three fields has text; only when all are
			// empty does the alert appear.
			if((inputCenter==null||"".equals(inputCenter))&&(inputID==null||"".equals(inputID))&&(inputName==null||"".equals(inputName)))
			{
				mAlertDialog = new AlertDialog.Builder(TeacherTXLhandlerActivity.this);
				mAlertDialog.setTitle(getResources().getString(R.string.error_studycenter_title));
				mAlertDialog.setMessage(getResources().getString(R.string.error_studycenter_addresslist));
				// The button listener does nothing, and AlertDialog closes itself when a button is
				// pressed.
				mAlertDialog.setNegativeButton(getResources().getString(R.string.bt_comfig),new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface arg0, int arg1) {	
					}
				});
				mAlertDialog.show();
			}
			else{
				Thread t=new Thread(new Runnable() {
					public void run() {
						// The values checked above are the ones sent, whatever is typed meanwhile.
						CollegeManager mTeacher = new CollegeManager();
						TXLListResult ret=mTeacher.getTXLInfo(inputCenter,inputID,inputName);
						Message msg = new Message();
						msg.obj=ret;
						msg.what=MSG_GET;
						Handler handler = getSearch;
						if(handler != null){
							handler.sendMessage(msg);
						}
					}
				});
				t.start();
			 	// Shown after the thread starts; the reply is handled on the main thread, so the
			 	// dismiss in the handler cannot come before this call.
			 	mprocess.show();
			}
			
		}
	};
	View.OnClickListener ButtonReturnListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			TeacherTXLhandlerActivity.this.finish();
		}
	};
	protected void onCreate(Bundle savedInstanceState) {
		// The content view must be set before uiInitial, which looks up its views with
		// findViewById.
		setContentView(R.layout.teacher_common_query_txl);
		uiInitial();
		mprocess=new ProgressDialog(TeacherTXLhandlerActivity.this);
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		// Built before any click can happen, so a search thread always finds a handler until
		// onDestroy.
		getSearch=new Handler(new Handler.Callback() {
			
			public boolean handleMessage(Message msg) {
				if(this!=null){
					if(mprocess.isShowing())
						mprocess.dismiss();
	                TXLListResult netRet=(TXLListResult)msg.obj;
	            	if(netRet.isSuccess()){
	                    // Zero matches clear the previous results so old rows are not left under
	                    // the message.
	                    if(netRet.getItemNums()>0){
	                    	
                        addTableRow(netRet);
	                    }
	                    else{
	                    	table.removeAllViews();
	                        Toast.makeText(TeacherTXLhandlerActivity.this, getString(R.string.search_no_result), Toast.LENGTH_SHORT).show();

	                    }
	                }else{
	                	Toast.makeText(TeacherTXLhandlerActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
	                }
				}
				return false;
			}
		});
		super.onCreate(savedInstanceState);
	}

	private void uiInitial() {
		mCenterText = (EditText) findViewById(R.id.teacher_input_stdaycenter);
		mIDText = (EditText) findViewById(R.id.teacher_input_teacherid);
		mNameText = (EditText) findViewById(R.id.teacher_input_teachername);
		mImageButtonQuery = (Button) findViewById(R.id.teacher_common_query_addresslist);
		mImageButtonReturn = (Button) findViewById(R.id.teacher_common_query_back_bt_7);
		table = (TableLayout) findViewById(R.id.mytable_5);
		
		mImageButtonQuery.setOnClickListener(ButtonQueryListener);
		mImageButtonReturn.setOnClickListener(ButtonReturnListener);
		tblTitle = (TableLayout) findViewById(R.id.teacher_common_query_addresslist_title);
		tblTitle.setVisibility(View.INVISIBLE);
		
		
	}
    public void onBackPressed(){
        finish();
    }

	/**
	 * Each result set replaces the table's rows, and the header is shown once there are rows to
	 * label.
	 */
	private void addTableRow(TXLListResult items){
		
		tblTitle.setVisibility(View.VISIBLE);
		table.removeAllViews();
		table.setStretchAllColumns(true);
        List<TXLListResult.TeacherTXLListItem> itemRet = items.getTeacherTXLListItem();
        for (int i = 0; i < itemRet.size(); i++) {
            TableRow tablerow = new TableRow(TeacherTXLhandlerActivity.this);
            tablerow.setBackgroundColor(Color.BLACK);
            tablerow.setGravity(Gravity.CENTER);
            String[] placeInfo = getPlaceInfo(itemRet.get(i));
            for (int j = 0; j < TBL_CELL_MAX; j++) {
                TextView testview = new TextView(TeacherTXLhandlerActivity.this);
                testview.setText(placeInfo[j]);
                float xPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_WIDTH[j], getResources().getDisplayMetrics());
                float yPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TBL_CELL_HEIGH, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams ls = new TableRow.LayoutParams((int)xPx, (int)yPx);
                // The 1 dp margin around each white cell lets the black row background show as
                // grid lines.
                int onePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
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
	 * The array order is the column order, and its length must match TBL_CELL_MAX.
	 */
	private String[] getPlaceInfo(TXLListResult.TeacherTXLListItem items){
        String[] ret ={items.learningCenter,
        			   items.code,
        			   items.name,
        			   items.sex,
        			   items.workPhone,
        			   items.mobilePhone,
        			   items.email,
        };
        return ret;
    }
	
	protected void onDestroy() {
    	if(mprocess!=null&&mprocess.isShowing()){
    		mprocess.dismiss();
    	}
    	// A reply still queued is removed before the handler is nulled, so no message runs against
    	// a destroyed activity.
    	getSearch.removeMessages(MSG_GET);
    	getSearch=null;
		super.onDestroy();
	}
}
