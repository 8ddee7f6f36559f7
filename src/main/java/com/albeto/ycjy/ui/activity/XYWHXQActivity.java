/*
 * Shows the content of one campus culture item. It reads the item id and title from the intent
 * that XYWHFragment builds, fetches the HTML on a worker thread through Customer, and renders it
 * in a WebView when the result reaches the main thread through getResultHandler. A spinner dialog
 * covers the wait. The back button finishes the screen, and the start button opens navigation or
 * login depending on the login state held by AlbetoApplication. onDestroy clears the handler so a
 * result that arrives after the screen closes is not posted.
 */
package com.albeto.ycjy.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.Customer;
import com.albeto.ycjy.info.ResultInfo.CampusCultureContentResult;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;

public class XYWHXQActivity extends Activity {
	private ImageButton btRet;
	private ImageButton btStart;
	private WebView mWebView;
	private TextView title;
	/**
	 * Item id from the "titleID" extra; it is 0 when the extra is missing and is passed to the
	 * fetch as is.
	 */
	private int id;
	private Handler getResultHandler;// 本页面生命周期内的消息回调
	private ProgressDialog mprocess;
	private static final int MSG_GET = 1;// 消息类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before uiInitial, because uiInitial looks up views that exist
		// only after inflation.
		setContentView(R.layout.xywhxq_view);
		this.uiInitial();
		Intent i = getIntent();
		id = i.getIntExtra("titleID", 0);
		String title = i.getStringExtra("title");
		// The intent's title is shown at once, before any content loads, so the heading is visible
		// while the spinner runs.
		this.title.setText(title);
		// 初始化内容回调函数
		getResultHandler = new Handler(new Handler.Callback() {

			// Runs on the main thread, where onCreate built the handler, so it runs only after
			// onCreate has finished and mprocess is set.
			@Override
			public boolean handleMessage(Message arg0) {
				if (this != null) {
					if (mprocess.isShowing()) {
						mprocess.dismiss();
					}
					// The only sender is the worker below, which always sets obj to a
					// CampusCultureContentResult.
					CampusCultureContentResult ret = (CampusCultureContentResult) arg0.obj;
					if (ret.isSuccess()) {

						WebSettings mWebSettings = mWebView.getSettings();
						// 设置WebView属性
						mWebSettings.setLoadsImagesAutomatically(true);
						mWebSettings.setSupportZoom(false);
						mWebSettings.setBuiltInZoomControls(false);
						mWebSettings.setDefaultTextEncodingName("UTF-8");

						// The HTML string is rendered from memory with a null base URL; UTF-8 is
						// the declared encoding both here and in the settings above.
						mWebView.loadDataWithBaseURL(null, ret.getContent(),
								"text/html", "UTF-8", null);
					} else {

						Toast.makeText(
								XYWHXQActivity.this,
								XYWHXQActivity.this.getResources().getString(
										R.string.get_netinfo_fail),
								Toast.LENGTH_SHORT).show();
					}
				}
				// Returning false lets the plain Handler's own handleMessage run as well, which
				// does nothing.
				return false;
			}
		});

		// 启动新的后台线程获取页面数据
		Thread getThread = new Thread(new Runnable() {

			@Override
			public void run() {

				Customer customer = new Customer();
				CampusCultureContentResult ret = customer
						.getCampusCultureContentByIndex(id);

				// A single read into a local followed by a null check, so the worker posts nothing
				// once onDestroy has cleared the field.
				Handler handler = getResultHandler;
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_GET;

					handler.sendMessage(msg);

				}
			}
		});
		// Starting before the dialog exists is fine, since the result is handled only after
		// onCreate returns.
		getThread.start();

		// 进度条对话框
		mprocess = new ProgressDialog(this);
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(this.getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
		mprocess.show();
		super.onCreate(savedInstanceState);
	}

	private void uiInitial() {
		btRet = (ImageButton) this.findViewById(R.id.xywhxq_view_imagebt_ret);
		btStart = (ImageButton) this
				.findViewById(R.id.xywhxq_view_imagebt_start);
		mWebView = (WebView) findViewById(R.id.xywhxq_view_web);
		title = (TextView) findViewById(R.id.xywhxq_view_title);
		btRet.setOnTouchListener(btRetListener);
		btStart.setOnTouchListener(btStartListener);
	}

	/**
	 * Shows the pressed image on ACTION_DOWN; on ACTION_UP it restores the default image and
	 * finishes the screen.
	 */
	View.OnTouchListener btRetListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {// 返回按钮被按下时
				btRet.setImageResource(R.drawable.back_press);
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {// 返回按钮被松开时
				btRet.setImageResource(R.drawable.back_default);
				finish();
			}
			return false;
		}
	};

	/**
	 * On ACTION_UP when logged in, role "5" opens student navigation, roles "1", "2" and "3" open
	 * teacher navigation, and other roles open nothing. When not logged in, it opens
	 * LoginActivity. Returning false leaves the touch unconsumed.
	 */
	View.OnTouchListener btStartListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {// 当按下登陆按钮时
				if (AlbetoApplication.getInstance().isLogined()) {// 如果已经登陆
					btStart.setImageResource(R.drawable.learn_1);
				} else {
					btStart.setImageResource(R.drawable.login_1);
				}
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {// 当松开登陆按钮时
				if (AlbetoApplication.getInstance().isLogined()) {
					btStart.setImageResource(R.drawable.learn);
					if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("5")) {
						Intent i = new Intent(XYWHXQActivity.this,
								StudentNavigationActivity.class);
						XYWHXQActivity.this.startActivity(i);
					} else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("1")) {
						Intent i = new Intent(XYWHXQActivity.this,
								TeacherNavigationActivity.class);
						XYWHXQActivity.this.startActivity(i);
					} else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("2")) {
						Intent i = new Intent(XYWHXQActivity.this,
								TeacherNavigationActivity.class);
						XYWHXQActivity.this.startActivity(i);
					} else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("3")) {
						Intent i = new Intent(XYWHXQActivity.this,
								TeacherNavigationActivity.class);
						XYWHXQActivity.this.startActivity(i);
					}
				} else {
					btStart.setImageResource(R.drawable.login);
					Intent intent = new Intent(XYWHXQActivity.this,
							LoginActivity.class);
					XYWHXQActivity.this.startActivity(intent);
				}
			}
			return false;
		}
	};

	@Override
	protected void onResume() {
		// Checked on each resume, so the image reflects a login made in LoginActivity.
		boolean isLogined = AlbetoApplication.getInstance().isLogined();
		if (isLogined) {
			btStart.setImageResource(R.drawable.learn);
		} else {
			btStart.setImageResource(R.drawable.login);
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {

		// 消除对话框
		if (mprocess != null && mprocess.isShowing()) {
			mprocess.dismiss();
		}
		// Drops any queued result, then nulls the field so the worker's null check skips posting
		// after destroy.
		this.getResultHandler.removeMessages(MSG_GET);
		this.getResultHandler = null;
		super.onDestroy();
	}

}
