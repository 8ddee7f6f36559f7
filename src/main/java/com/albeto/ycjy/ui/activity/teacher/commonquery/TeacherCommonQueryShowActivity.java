/*
 * Shows one HTML page, fetched off the main thread, in a zoomable WebView, with a spinner while it
 * loads. onCreate builds the dialog and a Handler on the UI thread, then starts a worker that
 * calls Teacher.getTeacherViewOfBaseInfo and posts the result as a MSG_GET message. The Handler
 * closes the spinner and then either loads the content or shows a failure toast. onDestroy drops
 * pending messages and clears the Handler field, which the worker reads before it sends.
 */
package com.albeto.ycjy.ui.activity.teacher.commonquery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.NetPageContentResult;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.ui.R;

public class TeacherCommonQueryShowActivity extends Activity{
	private final static int MSG_GET=1;
	private ProgressDialog mprocess;
	private Thread getTheThread;
	/**
	 * Made in onCreate on the UI thread, so its callback runs there and may touch the WebView; set
	 * to null in onDestroy so late results are not delivered.
	 */
	private Handler getHandler;
	private Button btRet;
	private WebView mWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.teacher_commonquery_net_view);
		uiInitail();
		mprocess=new ProgressDialog(this);
		mprocess.setMessage(getResources().getString(R.string.net_download));
        mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mprocess.setCanceledOnTouchOutside(false);
        
        getHandler=new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if(this!=null)
				{
					if(mprocess.isShowing())
					{
						mprocess.dismiss();
					}
					WebSettings ws=mWebView.getSettings();
					ws.setSupportZoom(true);
					ws.setBuiltInZoomControls(true);
					ws.setUseWideViewPort(true);
					mWebView.setInitialScale(39);
					NetPageContentResult ret=(NetPageContentResult) msg.obj;
					// A null result leaves the page empty and shows no toast.
					if(ret!=null)
					{
						if(ret.isSuccess())
						{
							mWebView.loadDataWithBaseURL(null, ret.getContent(), "text/html", "UTF-8", null );
						}
						else {
							Toast.makeText(TeacherCommonQueryShowActivity.this,
									getResources().getString(R.string.get_netinfo_fail),Toast.LENGTH_SHORT).show();
						}
					}
				}
				
				// Returning false lets Handler.handleMessage run as well; the base version does
				// nothing.
				return false;
			}
		});
        
		super.onCreate(savedInstanceState);
		
		getTheThread=creatGetThread();
		
		// Even if the worker finishes first, its message waits in the UI queue until onCreate
		// returns, so the dialog is already showing when the result is handled.
		getTheThread.start();
		mprocess.show();
	}
	
	private Thread creatGetThread()
	{
		Thread ret=new Thread(new Runnable() {
			
			@Override
			public void run() {
				// 尝试连接网络
				Teacher teacher=new Teacher();
				NetPageContentResult netRet=teacher.getTeacherViewOfBaseInfo();
				Message msg=new Message();
				msg.obj=netRet;
				msg.what=MSG_GET;
				// The field is read once into a local, so a null written by onDestroy between the
				// check and the send cannot throw.
				Handler handler=getHandler;
				if(handler!=null)
				{
					handler.sendMessage(msg);
				}
			}
		});
		
		return ret;
	}
	
	private void uiInitail()
	{
		mWebView=(WebView)findViewById(R.id.commonquery_net_view_web_2);
		
		btRet=(Button)findViewById(R.id.student_common_query_back_bt_5);
		btRet.setOnClickListener(btRetListener);
	}
	
	View.OnClickListener btRetListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			TeacherCommonQueryShowActivity.this.finish();
		}
	};

	public void onBackPressed()
	{	
		this.finish();
	}
	
	protected void onDestroy()
	{
		if(mprocess!=null && mprocess.isShowing())
		{
			mprocess.dismiss();
		}
		// Drops a result that is still queued; clearing the field makes a worker that finishes
		// later skip sending.
		getHandler.removeMessages(MSG_GET);
		getHandler=null;
		super.onDestroy();
	}
}
