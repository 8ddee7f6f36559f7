/*
 * Loads an HTML page off the main thread and shows it in a WebView with JavaScript and zoom turned
 * on, keeping a spinner up until the result arrives. onCreate creates a Handler on the UI thread
 * and starts a worker that calls Teacher.getTeacherViewOfBaseInfo and sends back the
 * NetPageContentResult as MSG_GET. The Handler callback closes the dialog, applies the WebView
 * settings, and then loads the content or shows a failure toast. onDestroy removes pending
 * messages and nulls the Handler, which the worker checks first.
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
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.NetPageContentResult;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.ui.R;

public class TeacherJSYLhandlerActivity extends Activity{
	private final static int MSG_GET=1;
	private ProgressDialog mprocess;
	private Thread getTheThread;
	/**
	 * Built on the UI thread so its callback can use the WebView; nulled in onDestroy to stop a
	 * late delivery.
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
			
        	@SuppressLint("SetJavaScriptEnabled")
			@Override
			public boolean handleMessage(Message msg) {
				if(this!=null)
				{
					if(mprocess.isShowing())
					{
						mprocess.dismiss();
					}
					WebSettings ws=mWebView.getSettings();
					// JavaScript is enabled before the content loads so that scripts in the
					// fetched page can run.
					ws.setJavaScriptEnabled(true);
					ws.setSupportZoom(true);
					ws.setBuiltInZoomControls(true);
					ws.setUseWideViewPort(true);
					mWebView.setInitialScale(39);
					NetPageContentResult ret=(NetPageContentResult) msg.obj;
					// A null result loads nothing and shows no toast.
					if(ret!=null)
					{
						if(ret.isSuccess())
						{
							mWebView.loadDataWithBaseURL(null, ret.getContent(), "text/html", "UTF-8", null );
						}
						else {
							Toast.makeText(TeacherJSYLhandlerActivity.this,
									getResources().getString(R.string.get_netinfo_fail),Toast.LENGTH_SHORT).show();
						}
					}
				}
				
				// Returning false also runs Handler.handleMessage, which does nothing by default.
				return false;
			}
		});
        
		super.onCreate(savedInstanceState);
		
		getTheThread=creatGetThread();
		
		// A fast worker cannot be handled before show(): its message sits in the UI queue until
		// onCreate returns.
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
				// Copying the field to a local keeps a null set by onDestroy after the check from
				// causing a NullPointerException.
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
			TeacherJSYLhandlerActivity.this.finish();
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
		// Removes a queued result; with the field null, a worker that finishes afterwards sends
		// nothing.
		getHandler.removeMessages(MSG_GET);
		getHandler=null;
		super.onDestroy();
	}
}
