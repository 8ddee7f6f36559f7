/*
 * Splash screen that opens MainTabViewActivity on its main view three seconds after it becomes
 * visible. If the auto-login flag is saved, it also logs in with the stored id and password on a
 * worker thread; the result sets the global logged-in flag and, on success, sends an access
 * notice. The timer and the login run apart, so the main screen can open before the login result
 * arrives.
 */
package com.albeto.ycjy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.Customer;
import com.albeto.ycjy.info.ResultInfo.LogInResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

public class LogoActivity extends Activity {
	
	private static final int MSG = 1;
	private String id;
	private String pw;
	private static final int MSG_TIMEUP = 2;
	/**
	 * Delay in milliseconds before the main screen opens.
	 */
	private final int WAIT_SENCOND = 3000; 
	
	/**
	 * Created with the activity on the main thread; it both receives the login result and runs the
	 * delayed startRun.
	 */
	Handler getRetHandler = new Handler(new Handler.Callback(){
		@Override
		public boolean handleMessage(Message arg0) {
			if(LogoActivity.this != null){
				switch(arg0.what){
					case MSG://得到登陆的结果
						LogInResult ret = (LogInResult)arg0.obj;
						// The flag is set on failure too, so a failed auto login leaves it false.
						AlbetoApplication.getInstance().setLogined(ret.isLogined());
						if(ret.isLogined()){
							Thread t = new Thread(new Runnable(){

								@Override
								public void run() {
									User u = new User();
									u.noticeUserAceess();								
								}
							});
							t.start();												
						}								
						break;
					default:
						break;
				}
			}
			return false;
		}			
	});
	
	Runnable startRun = new Runnable() {

		@Override
		public void run() {
			Intent intent = new Intent(LogoActivity.this, MainTabViewActivity.class);
			intent.putExtra(MainTabViewActivity.KEY_VIEWINDEX, MainTabViewActivity.VIEW_MAIN);
			startActivity(intent);				
			finish();//activity can not back show
		}
	};
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		setContentView(R.layout.logo);
		SharedPreferences preferences = getSharedPreferences(UIConstant.SP_NAME, MODE_PRIVATE);
		if(preferences.getBoolean(UIConstant.AUTO_FLG, false) == true){
			id = preferences.getString(UIConstant.USER_ID, "");
			pw = preferences.getString(UIConstant.USER_PW, "");
			//kept here, since onDestroy clears the field when the splash ends before the login does
			final Handler handler = getRetHandler;
			Runnable getRetRun = new Runnable(){

				@Override
				public void run() {
					Customer myCustomer = new Customer();
					LogInResult ret = myCustomer.login(id, pw);
					if(handler != null){
						Message msg = handler.obtainMessage();
						msg.obj = ret; 
						msg.what = MSG;
						// Placed at the front of the queue so it is handled before messages
						// already waiting on the main thread.
						handler.sendMessageAtFrontOfQueue(msg);
					}
				}	
			};
			Thread getTheThread = new Thread(getRetRun);
			//登陆就直接启动一个独立线程
			getTheThread.start();

		}
		super.onCreate(savedInstanceState);
	}  
	
	@Override
	protected void onStart() {
		// Removing first keeps only one pending start, even when onStart runs again.
		getRetHandler.removeCallbacks(startRun);
		getRetHandler.postDelayed(startRun, WAIT_SENCOND);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		// Cancelled while the splash is hidden, so the main screen does not open in the
		// background.
		getRetHandler.removeCallbacks(startRun);
		super.onStop();
	}
	
	@Override  
    protected void onRestart() {
		// onStart runs right after this and replaces the runnable posted here, so still only one
		// delayed start is pending.
		getRetHandler.postDelayed(startRun, WAIT_SENCOND);
		super.onRestart();
	}

	
	@Override
	protected void onDestroy() {
		getRetHandler.removeMessages(MSG);
		getRetHandler = null;
		super.onDestroy();
	}  
	

}
