/*
 * Shows a mock test for the current course in a WebView in two timed steps. A worker thread asks
 * Student for the login and mock-test URLs and sends MSG_LOGIN. The handler loads the login page,
 * then a Timer posts MSG_MN two seconds later, and the handler loads the mock-test page. onResume
 * stops the study-time refresh service if the application reports it running.
 */
package com.albeto.ycjy.ui.activity.student.courselearning;

import android.annotation.SuppressLint;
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
import com.albeto.ycjy.info.ResultInfo.student.StudentTKMNUrlResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("SetJavaScriptEnabled")
public class StudentTKMNActivity extends Activity {
	
	private Button backBt;//返回键
	private WebView tkmnWv;//webView显示
	private TextView titleTv;//显示课程标题名称
	/**
	 * Both start empty and are filled only in the MSG_LOGIN branch; MSG_MN reads mnUrl, which is
	 * set because the timer is scheduled only after that assignment.
	 */
	private String loginUrl = "";//登陆url
	private String mnUrl = "";//模拟测试链接
	
	/**
	 * what codes that select the step in handleMessage: 1 loads the login page, 2 loads the test
	 * page.
	 */
	private final int MSG_LOGIN = 1;//登陆
	private final int MSG_MN = 2;//模拟测试
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_tkmn);
		init();
	}

	
	

	/** 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		//停止正在运行的刷新学习时长服务
		if(AlbetoApplication.getInstance().isRefreshStudyTimeRuning()){
			// Stops the service by its action name and clears the application flag so the started
			// state matches; StudentNavigationActivity does the same on resume.
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			stopService(i);
			AlbetoApplication.getInstance().setRefreshStudyTimeStarted(false);
		}
		super.onResume();
	}




	/** 
	 * 初始化界面 
	 */
	private void init() {
		titleTv = (TextView) findViewById(R.id.student_tkmn_title_tv);
		backBt = (Button) findViewById(R.id.student_tkmn_back_bt);
		tkmnWv = (WebView) findViewById(R.id.student_tkmn_wv);
		
		//允许调用js脚本
		WebSettings settings = tkmnWv.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		//在WebView中直接打开网页，避免调用系统的浏览器
		tkmnWv.setWebViewClient(new WebViewClient(){
			// Loading the URL here and returning true keeps every link inside this WebView instead
			// of handing it to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		
		titleTv.setText(AlbetoApplication.getInstance().getCourseName());//设置课程名称the title belong to course
		
		backBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The URL lookup runs on a worker thread; its result reaches handler through a message.
		new Thread(runnable).start();//进行线程处理
	}
	
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LOGIN:
				// The cast relies on runnable, the only sender of MSG_LOGIN, putting a
				// StudentTKMNUrlResult in obj.
				StudentTKMNUrlResult result = (StudentTKMNUrlResult) msg.obj;
				loginUrl = result.getLoginUrl();
				mnUrl = result.getMnUrl();
				
				tkmnWv.loadUrl(loginUrl);//设置加载url
				
				// The task runs on the Timer's own thread, so it posts MSG_MN to handler rather
				// than touching the WebView directly.
				TimerTask timerTask = new TimerTask() {//创建一个时间控制器
					@Override
					public void run() {
						Message m = handler.obtainMessage();
						m.what = MSG_MN;
						handler.sendMessage(m);
					}
				};
				Timer timer = new Timer();
				// Example: loginUrl starts loading at t=0 and mnUrl is requested at about t=2000
				// ms.
				timer.schedule(timerTask, 2 * 1000);//2秒后加载模拟测试页面，给登陆足够的时间
				break;
			case MSG_MN:
				tkmnWv.loadUrl(mnUrl);
				break;

			default:
				break;
			}
		}
	};
	
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Student student = new Student();
			Message msg = handler.obtainMessage();
			msg.obj = student.getStudentTKMNUrl(AlbetoApplication.getInstance()
					.getCourseCode());
			// Sets what so handleMessage takes the login branch.
			msg.what = MSG_LOGIN;
			handler.sendMessage(msg);
		}
	};

}
