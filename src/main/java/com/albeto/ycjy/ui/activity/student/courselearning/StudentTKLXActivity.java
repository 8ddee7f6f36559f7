/*
 * Opens a practice page in a WebView after a login page. init enables JavaScript, keeps link
 * navigation inside the WebView and loads the loginUrl extra; a Timer fires 2000 ms later and
 * sends a message to getHander, which then loads the lxUrl extra on the main thread. onResume
 * stops the study-time refresh service when the application reports it running.
 */
package com.albeto.ycjy.ui.activity.student.courselearning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

import java.util.Timer;
import java.util.TimerTask;

public class StudentTKLXActivity extends Activity{
	
	private WebView tkmnWv;
	private Button backBt;
	private TextView titleTv;
	private String loginUrl = "";
	private String mnUrl = "";
	private Handler getHander;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_tkmn);
		
		init();
		
		// Assigned after init has scheduled the timer; the TimerTask reads this field only when it
		// fires, 2000 ms later.
		getHander = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				// Runs on the main thread, where the WebView must be used; the Timer thread only
				// sends the message.
				tkmnWv.loadUrl(mnUrl);
				return false;
			}
		});
	}
	
	
	@Override
	protected void onResume() {
		if (AlbetoApplication.getInstance().isRefreshStudyTimeRuning()) {
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			stopService(i);
			AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
		}
		super.onResume();
	}

	private void init(){
		titleTv = (TextView) findViewById(R.id.student_tkmn_title_tv);
		backBt = (Button) findViewById(R.id.student_tkmn_back_bt);
		tkmnWv = (WebView) findViewById(R.id.student_tkmn_wv);
		
		WebSettings settings = tkmnWv.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// WebView拦截页面跳转，在WebView中响应链接
		tkmnWv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps every followed link inside this
				// WebView.
				view.loadUrl(url);
				return true;
			}
		});

		titleTv.setText(AlbetoApplication.getInstance().getCourseName());
		
		backBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		loginUrl = getIntent().getStringExtra("loginUrl");
		// The practice URL from the lxUrl extra is kept for the handler and not loaded until the
		// delay ends.
		mnUrl = getIntent().getStringExtra("lxUrl");
		
		tkmnWv.loadUrl(loginUrl);
		
		// 登录页加载两秒后再打开练习页
		TimerTask timerTask = new TimerTask() {
			
			@Override
			public void run() {
				// The handler ignores the message's what value; any message loads the practice
				// page.
				getHander.sendEmptyMessage(1);
			}
		};
		
		Timer timer = new Timer();
		
		// One-shot delay on the Timer's own thread.
		timer.schedule(timerTask, 2000);
		
	}
}
