/*
 * Shows the school calendar. onCreate binds the views, builds a main-thread Handler, starts a
 * worker thread that fetches the calendar through Customer, and shows a spinner until the result
 * arrives. The Handler dismisses the spinner, configures the WebView and loads the returned HTML
 * text, or shows a failure toast. The back button and the back key both finish the activity.
 * onDestroy clears the Handler so that a late result is ignored.
 */
package com.albeto.ycjy.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.albeto.ycjy.info.Customer;
import com.albeto.ycjy.info.ResultInfo.SchoolCalenderResult;
import com.albeto.ycjy.ui.R;

/*
 * 功能：从网络获取校历信息，通过WebView进行显示。
 */
public class YLCXActivity extends Activity {

	private static final int MSG_GET=1;
	private WebView mWebView;
	private ImageButton btRet;
	private ProgressDialog mprocess;
	private Handler getHandler;
	@SuppressLint({"HandlerLeak", "SetJavaScriptEnabled"})
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ylcx_view);
		uiInitail();
		getHandler = new Handler(new Handler.Callback(){
			@Override
			public boolean handleMessage(Message ret) {
				// The dialog exists by now, because onCreate assigns it on the main thread before
				// this Handler can run.
				if(this!=null){
					if(mprocess.isShowing())mprocess.dismiss();
					// The WebView settings are applied on every result, before the success check,
					// so they also hold when loading fails.
					WebSettings ws =mWebView.getSettings();
					ws.setJavaScriptEnabled(true);
					ws.setSupportZoom(true); 
					ws.setBuiltInZoomControls(true);
				    ws.setUseWideViewPort(true);
				    mWebView.setInitialScale(39);
					SchoolCalenderResult schoolInfo = (SchoolCalenderResult)ret.obj;
					if(schoolInfo.isSuccess()){
						// The calendar arrives as an HTML string rather than a file, so it is
						// loaded directly as UTF-8 data with no base URL.
						mWebView.loadDataWithBaseURL(null, 
								schoolInfo.getInfo(), "text/html", "UTF-8", null);
					}else{
						Toast.makeText(YLCXActivity.this, 
								getResources().getString(R.string.get_netinfo_fail),
								Toast.LENGTH_SHORT).show();
					}
				}
				return false;
			}
			
		});
		
		Thread getThread = new Thread(new Runnable(){
			@Override
			public void run() {			
				Customer customer=new Customer();
				SchoolCalenderResult ret = customer.getSchCalender();
				// The field is read into a local once, so onDestroy nulling it cannot break the
				// send.
				Handler handler = getHandler;
				if(handler!=null){
					Message msg =handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_GET;
					handler.sendMessage(msg);
				}
			}});
		getThread.start();
		
		mprocess =new ProgressDialog(this);
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		mprocess.show();
		super.onCreate(savedInstanceState);
	}

	private void uiInitail(){
		btRet = (ImageButton) findViewById(R.id.ylcx_view_imagebt_set);
		mWebView = (WebView) findViewById(R.id.ylcx_view_web);
		btRet.setOnTouchListener(btRetListener);
	}
	
	View.OnTouchListener btRetListener = new View.OnTouchListener() {		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The pressed and default pictures give touch feedback, and the release also closes
			// the page.
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				btRet.setImageResource(R.drawable.back_orange_press);
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				btRet.setImageResource(R.drawable.back_orange_default);
				YLCXActivity.this.finish();
			}

			return false;
		}
	};

	@Override
	public void onBackPressed() {
		// Finishes directly, the same as the on-screen back button.
		YLCXActivity.this.finish();
	}

	@Override
	protected void onDestroy() {
		if(mprocess!=null && mprocess.isShowing())mprocess.dismiss();
		// With pending results removed and the field null, a download that finishes after
		// destruction is dropped by the worker's null check.
		getHandler.removeMessages(MSG_GET);
		getHandler=null;
		super.onDestroy();
	}
	
}
