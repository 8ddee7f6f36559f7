/*
 * Shows one news item. It takes the news id and title from the launching intent, fetches the
 * item's HTML on a worker thread through Customer, and renders it in a WebView once the result
 * reaches the main thread through a Handler. A spinner dialog covers the wait; the handler or
 * onDestroy dismisses it. The start button's image and target follow the login state held by
 * AlbetoApplication, and the back button closes the screen. The handler field links the worker to
 * the UI, and onDestroy clears it so that late results are dropped.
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
import com.albeto.ycjy.info.ResultInfo.NewsContentResult;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;

public class XWXQActivity extends Activity {
	private ImageButton btRet;
	private ImageButton btStart;
	private WebView newsWeb;
	private TextView newsTitle;
	private int newsid;
	private static final int MSG_GET = 1;
	private Handler getResultHandler;// 本页面生命周期内的消息回调
	private ProgressDialog mprocess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout must be set before uiInitial, because uiInitial looks up views that exist
		// only once the content view is inflated.
		setContentView(R.layout.xwxq_view);
		this.uiInitial();
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// When the "newsid" extra is absent this is 0, and 0 is passed to the fetch unchanged.
		newsid = intent.getIntExtra("newsid", 0);
		String title = intent.getStringExtra("title");
		newsTitle.setText(title);
		// 初始化新闻内容回调函数
		getResultHandler = new Handler(new Handler.Callback() {

			// Runs on the main thread, where onCreate created the handler, so it cannot run before
			// onCreate returns; by then mprocess has been built.
			@Override
			public boolean handleMessage(Message arg0) {
				if (this != null) {
					if (mprocess.isShowing()) {
						mprocess.dismiss();
					}
					// The worker below is the only sender and always puts a NewsContentResult in
					// obj, so this cast matches.
					NewsContentResult ret = (NewsContentResult) arg0.obj;
					if (ret.isSuccess()) {
						WebSettings mWebSettings = newsWeb.getSettings();
						// 设置WebView属性
						mWebSettings.setLoadsImagesAutomatically(true);
						mWebSettings.setSupportZoom(false);
						mWebSettings.setBuiltInZoomControls(false);
						mWebSettings.setDefaultTextEncodingName("UTF-8");

						// The HTML string is rendered from memory with no base URL and no history
						// URL. UTF-8 is set both as the WebView's default encoding and as the load
						// encoding.
						newsWeb
								.loadDataWithBaseURL(null, ret.getContent(),
										"text/html", "UTF-8", null);
					} else {

						Toast.makeText(
								XWXQActivity.this,
								XWXQActivity.this.getResources().getString(
										R.string.get_netinfo_fail),
								Toast.LENGTH_SHORT).show();
					}
				}
				// Returning false lets the Handler fall through to its own handleMessage, which
				// does nothing for this plain Handler.
				return false;
			}
		});

		// 启动新的后台线程获取页面数据
		Thread getThread = new Thread(new Runnable() {

			@Override
			public void run() {

				// The fetch runs off the main thread so that the network call does not block the
				// UI.
				Customer customer = new Customer();

				NewsContentResult ret = customer
						.getNewsContentByIndex(newsid);

				// The field is read once into a local. It is null after onDestroy, so a result
				// that arrives late is not posted.
				Handler handler = getResultHandler;
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_GET;

					handler.sendMessage(msg);

				}
			}
		});
		// The thread starts before the dialog is built. This is fine because its message can only
		// be handled after onCreate returns.
		getThread.start();

		// 进度条对话框
		mprocess = new ProgressDialog(this);
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(this.getResources().getText(R.string.net_download));
		mprocess.setCanceledOnTouchOutside(false);
		mprocess.show();
	}

	/**
	 * 初始化ui资源并对资源进行监听
	 */
	private void uiInitial() {
		this.btStart = (ImageButton) findViewById(R.id.xwxq_view_imagebt_start);
		this.btRet = (ImageButton) findViewById(R.id.xwxq_view_imagebt_ret);
		this.newsWeb = (WebView) findViewById(R.id.xwxq_view_web);
		this.newsTitle = (TextView) findViewById(R.id.xwxq_view_title);
		// 赋值返回按钮为默认图片
		this.btRet.setImageResource(R.drawable.back_default);
		// 对返回按钮进行事件监听
		this.btRet.setOnTouchListener(btRetListener);
		// 对登陆或学习按钮进行事件监听
		this.btStart.setOnTouchListener(btStartListener);

	}

	/**
	 * ACTION_DOWN shows the pressed image. ACTION_UP restores the normal image and navigates: when
	 * logged in, role "5" opens student navigation, roles "1", "2" and "3" open teacher
	 * navigation, and any other role opens nothing; when not logged in, it opens LoginActivity.
	 */
	View.OnTouchListener btStartListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {// 当按下登陆按钮时
				if (AlbetoApplication.getInstance().isLogined()) {// 如果已经登陆
					XWXQActivity.this.btStart
							.setImageResource(R.drawable.learn_1);
				} else {
					XWXQActivity.this.btStart
							.setImageResource(R.drawable.login_1);
				}
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {// 当松开登陆按钮时
				if (AlbetoApplication.getInstance().isLogined()) {
					XWXQActivity.this.btStart.setImageResource(R.drawable.learn);
					if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("5")) {
						Intent i = new Intent(XWXQActivity.this,
								StudentNavigationActivity.class);
						XWXQActivity.this.startActivity(i);
					} else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("1")) {
						Intent i = new Intent(XWXQActivity.this,
								TeacherNavigationActivity.class);
						XWXQActivity.this.startActivity(i);
					}else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("2")) {
						Intent i = new Intent(XWXQActivity.this,
								TeacherNavigationActivity.class);
						XWXQActivity.this.startActivity(i);
					}else if (AlbetoApplication.getInstance().getUserInfoOfRole()
							.equals("3")) {
						Intent i = new Intent(XWXQActivity.this,
								TeacherNavigationActivity.class);
						XWXQActivity.this.startActivity(i);
					}
				} else {
					XWXQActivity.this.btStart
							.setImageResource(R.drawable.login);
					Intent intent = new Intent(XWXQActivity.this,
							LoginActivity.class);
					XWXQActivity.this.startActivity(intent);
				}
			}
			// Returning false leaves the touch unconsumed, so the button's own handling still
			// receives it.
			return false;
		}
	};

	/**
	 * Shows the pressed image on ACTION_DOWN; on ACTION_UP it restores the default image and
	 * finishes the activity.
	 */
	View.OnTouchListener btRetListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {// 返回按钮被按下
				XWXQActivity.this.btRet.setImageResource(R.drawable.back_press);
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
				XWXQActivity.this.btRet
						.setImageResource(R.drawable.back_default);

				XWXQActivity.this.finish();

			}

			return false;
		}
	};

	@Override
	protected void onResume() {
		// Runs on every resume, so after returning from LoginActivity the button shows the learn
		// image if the login succeeded.
		boolean isLogined = AlbetoApplication.getInstance().isLogined();
		if (isLogined) {
			this.btStart.setImageResource(R.drawable.learn);
		} else {
			this.btStart.setImageResource(R.drawable.login);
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
		// to a destroyed screen.
		this.getResultHandler.removeMessages(MSG_GET);
		this.getResultHandler = null;
		super.onDestroy();
	}

}
