/*
 * Looks up one student by a typed number and shows a photo page in a WebView and eleven detail
 * fields in a table. A query click starts a worker thread that makes both Teacher calls and packs
 * the results into a QueryResult. The worker posts it as MSG_PHOTO to the handler built in
 * onCreate. On the main thread the handler dismisses the progress dialog, loads the photo URL and
 * fills the text views from the first record, or hides the table and shows a toast. onDestroy
 * clears pending messages and nulls the handler.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.teacher.StudentPhotoResult;
import com.albeto.ycjy.info.ResultInfo.teacher.TeacherJBXXListResult;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.ui.R;

import java.util.List;

public class StudentPhotoQueryActivity extends Activity{

	private Button bt_ret;
	private Button bt_query;
	private EditText ed_id;
	private WebView web;
	private TableLayout mInfoview;
	/**
	 * Sizes infoView and getShowInfo's array and bounds both loops; textViewId holds the same 11
	 * ids.
	 */
	private static final int INFO_NUM=11;
	private TextView[] infoView = new TextView[INFO_NUM];
	private ProgressDialog mprocess;

	private Handler getHandler;
	private static final int MSG_PHOTO = 1;
	
	/**
	 * A null in either field sends the handler down the network-error path.
	 */
	private class QueryResult{
		public StudentPhotoResult photoRet=null;
		public TeacherJBXXListResult infoRet = null;
	}

	/**
	 * Index i here binds infoView[i], which shows getShowInfo's ret[i].
	 */
	private int[] textViewId = {R.id.teacher_common_query_studentphoto_tx_name,
			R.id.teacher_common_query_studentphoto_tx_sex,
			R.id.teacher_common_query_studentphoto_tx_id,
			R.id.teacher_common_query_studentphoto_tx_major,
			R.id.teacher_common_query_studentphoto_tx_stuIndex,
			R.id.teacher_common_query_studentphoto_tx_stuCenter,
			R.id.teacher_common_query_studentphoto_tx_mobileNum,
			R.id.teacher_common_query_studentphoto_tx_idNum,
			R.id.teacher_common_query_studentphoto_tx_trainLevel,
			R.id.teacher_common_query_studentphoto_tx_stuType,
			R.id.teacher_common_query_studentphoto_tx_isOK};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.teacher_common_query_studentphoto_view);
		uiInitail();
		
		mprocess = new ProgressDialog(this);
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		
		// Created on the main thread in onCreate, so handleMessage may update views.
		getHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if(mprocess.isShowing())
				{
					mprocess.dismiss();	
				}
				if(this!=null)
				{
					QueryResult ret = (QueryResult)msg.obj;
					// Both results must be present, or the table is hidden with a network-error
					// toast.
					if(ret.photoRet!=null&&ret.infoRet!=null)
					{
						if(ret.photoRet.isSuccess())
						{
							// An empty URL from a successful lookup gives a toast; a failed photo
							// lookup gives no message, and the details are still shown.
							if(ret.photoRet.getPhotoUrl().equals(""))
							{
								Toast.makeText(StudentPhotoQueryActivity.this,StudentPhotoQueryActivity.this.getString(R.string.teacher_query_studentphoto_fail ),Toast.LENGTH_SHORT).show();
							}
							else
							{
								String url = ret.photoRet.getPhotoUrl();
								web.loadUrl(url);
							}
						}
						if(ret.infoRet.isSuccess())
						{
							showInfo(ret.infoRet);
						}
						else
						{
							mInfoview.setVisibility(View.INVISIBLE);
							Toast.makeText(StudentPhotoQueryActivity.this,StudentPhotoQueryActivity.this.getString(R.string.network_error),Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						mInfoview.setVisibility(View.INVISIBLE);
						Toast.makeText(StudentPhotoQueryActivity.this,StudentPhotoQueryActivity.this.getString(R.string.network_error),Toast.LENGTH_SHORT).show();
					}
				}
				
				return false;
			}

			private void showInfo(TeacherJBXXListResult infoRet) {
				List<TeacherJBXXListResult.TeacherJBXXListItem> infoList = infoRet.getTeacherJBXXListItem();
				// An empty list hides the table rather than showing stale text.
				if(!infoList.isEmpty())
				{
					mInfoview.setVisibility(View.VISIBLE);
					// Only the first matching record is shown.
					TeacherJBXXListResult.TeacherJBXXListItem info = infoList.get(0);
					String[] showInfo = getShowInfo(info);
					for (int i = 0; i < INFO_NUM; i++) {
						infoView[i].setText(showInfo[i]);
					}
				}
				else
				{
					mInfoview.setVisibility(View.INVISIBLE);
				}
			}
		
			private String[] getShowInfo(TeacherJBXXListResult.TeacherJBXXListItem info) {
				String[] ret = new String[INFO_NUM];
				ret[0] = info.name;
				// Code "2" picks the jwgl_view_table_male string and any other value the female
				// one.
				if(info.sex.equals("2"))
					ret[1] = StudentPhotoQueryActivity.this.getString(R.string.jwgl_view_table_male);
				else
					ret[1] = StudentPhotoQueryActivity.this.getString(R.string.jwgl_view_table_female);
				ret[2] = info.stuNbr;
				ret[3] = info.specialty;
				ret[4] = info.enrolBatch;
				ret[5] = info.learningCenter;
				ret[6] = info.mobilePhone;
				ret[7] = info.IDNbr;
				ret[8] = info.teachBatch;
				ret[9] = info.studProp;
				ret[10] = info.isDelay;
				return ret;
			}
		});
		super.onCreate(savedInstanceState);
	}
	
	
	
	@SuppressLint("SetJavaScriptEnabled") private void uiInitail()
	{	
		bt_ret = (Button)findViewById(R.id.teacher_common_query_studentphoto_bt_back);
		bt_query = (Button)findViewById(R.id.teacher_query_studentphoto_view_bt_query);
		ed_id = (EditText)findViewById(R.id.teacher_query_studentphoto_view_ed_id);
		web = (WebView)findViewById(R.id.teacher_query_studentphoto_view_web);
		mInfoview = (TableLayout)findViewById(R.id.teacher_query_studentphoto_view_infoview);
		mInfoview.setVisibility(View.INVISIBLE);
		bt_ret.setOnClickListener(ButtonReturnListener);
		bt_query.setOnClickListener(ButtonQueryListener);
		// Binds each text view by the id at the same index in textViewId.
		for (int i = 0; i < INFO_NUM; i++) {
			infoView[i] = (TextView)findViewById(textViewId[i]);
		}
		WebSettings ws = web.getSettings();
		ws.setJavaScriptEnabled(true);
		 // 设置可以支持缩放   
         ws.setSupportZoom(true);   
         // 设置出现缩放工具   
         ws.setBuiltInZoomControls(true);   
         ws.setUseWideViewPort(true);
         web.setInitialScale(39);
	}
	
	View.OnClickListener ButtonQueryListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			final String temp = ed_id.getText().toString();
			// Empty input shows a toast and starts no thread.
			if(temp != null && temp.length() > 0){
				Thread t = new Thread(new  Runnable() {
					
					@Override
					public void run() {
						// The value checked above is the one sent, whatever is typed meanwhile.
						String id = temp;
						Teacher t = new Teacher();
						QueryResult ret = new QueryResult();
						ret.photoRet = t.getStudentPhotoByStudentNum(id);
						// The typed id is the only non-empty filter passed to getJBXXInfo.
						ret.infoRet = t.getJBXXInfo("", "", "", "", id, 
								 "", "1", "1");
						Message ms = new Message();
						ms.what = MSG_PHOTO;
						ms.obj = ret;
						// Read once, since onDestroy nulls the field; a reply arriving after that is
						// dropped.
						Handler handler = getHandler;
						if(handler != null)
						{
							handler.sendMessage(ms);
						}
					}
				});
				t.start();
				// Shown after the worker starts; the handler dismisses it on the reply.
				mprocess.show();
			}else{
				Toast.makeText(StudentPhotoQueryActivity.this, StudentPhotoQueryActivity.this.getString(R.string.teacher_query_studentphoto_inputerr ),Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	View.OnClickListener ButtonReturnListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			StudentPhotoQueryActivity.this.finish();
		}
	};
	@Override
	protected void onDestroy() {
		if(mprocess != null && mprocess.isShowing()){
			mprocess.dismiss();
		}
		// Pending replies are removed before the field is nulled, so none reach a destroyed
		// activity.
		getHandler.removeMessages(MSG_PHOTO);
		getHandler=null;
		super.onDestroy();
	}
}
