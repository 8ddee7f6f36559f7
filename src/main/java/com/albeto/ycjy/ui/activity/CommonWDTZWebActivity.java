/*
 * Shows one notice as HTML. onCreate reads the title and code extras, shows a progress dialog and
 * starts getContent, which fetches the page with User.getWDTZContent(code) and posts it to
 * handler. handler closes the dialog and loads the HTML into the WebView, or the no-data string
 * when the page is empty; on failure it shows a network-error toast. onResume starts
 * RefreshStudyTimeService again when the application flag asks for it; the notice list fragment
 * stops that service.
 */
package com.albeto.ycjy.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.ResultInfo.WDTZContentResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

/**
 * 我的通知的通知内容的网页类型
 */
public class CommonWDTZWebActivity extends Activity implements View.OnClickListener {

	private Button backBt;
	private TextView titleTv;
	private WebView wv;

	private String code;

	private WDTZContentResult result;
	
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_personal_notice_detail_web);
		init();

		titleTv.setText(this.getIntent().getStringExtra("title"));
		// Must be set before the thread starts, because getContent reads the field when it runs.
		code = this.getIntent().getStringExtra("code");

		pd = new ProgressDialog(this);
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		
		Thread t = new Thread(getContent);
		t.start();
	}
	
	@Override
	protected void onResume() {
		//需要时重新启动课时自动刷新
		if (AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()) {
			Intent i = new Intent(RefreshStudyTimeService.NAME);
			this.startService(i);
		}
		
		super.onResume();
	}

	private void init() {
		backBt = (Button) findViewById(R.id.common_personal_notice_detail_web_back_bt);
		titleTv = (TextView) findViewById(R.id.common_personal_notice_detail_web_title_tv);
		wv = (WebView) findViewById(R.id.common_personal_notice_detail_web_wv);
		WebSettings ws = wv.getSettings();

		ws.setSupportZoom(true); // 设置WebView可触摸放大缩小
		ws.setBuiltInZoomControls(true); // 设置WebView使用内置缩放机制
		ws.setUseWideViewPort(true);
		// setInitialScale takes a percentage, so the page opens at 39%; the built-in zoom controls
		// let the user enlarge it.
		wv.setInitialScale(39);

		backBt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	private Runnable getContent = new Runnable() {

		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			msg.obj = user.getWDTZContent(code);

			handler.sendMessage(msg);
		}

	};
	
	/**
	 * Bound to the thread that creates the activity, so handleMessage can call the WebView and
	 * dismiss pd directly.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			pd.dismiss();
			result = (WDTZContentResult) msg.obj;

			if (result.isSuccess()) {
				if (result.getResult().isEmpty()) {
					// With a null base URL the WebView uses about:blank as the page's origin. The
					// string is loaded as UTF-8 HTML, the same way as a real result.
					wv.loadDataWithBaseURL(null, getString(R.string.wdtz_nodata), "text/html",
							"UTF-8", null);
				} else {
					wv.loadDataWithBaseURL(null, result.getResult(),
							"text/html", "UTF-8", null);
				}
			} else {
				Toast.makeText(
						CommonWDTZWebActivity.this,
						getResources().getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			}
		}

	};

}
