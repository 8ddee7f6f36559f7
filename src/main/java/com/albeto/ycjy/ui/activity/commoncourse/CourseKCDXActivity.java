/*
 * Shows the course syllabus as HTML in a WebView. onCreate wires the back button to finish, shows
 * a progress dialog and fetches the HTML on a background thread. handler then dismisses the dialog
 * and loads the page, or it shows a network error toast when the fetch returned null. onResume
 * restarts the study time service when the application flags it for a restart.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

@SuppressLint("HandlerLeak")
public class CourseKCDXActivity extends Activity {
	private WebView wv;

	private Button backBt;

	private ProgressDialog pd;

	@Override
	protected void onResume() {
		if (AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart()) {
			Intent i = new Intent(
					RefreshStudyTimeService.NAME);
			startService(i);
		}
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_common_kcdx);
		wv = (WebView) findViewById(R.id.course_common_kcdx_wv);
		backBt = (Button) findViewById(R.id.course_common_kcdx_back_bt);
		backBt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		pd = new ProgressDialog(this);
		pd.setIndeterminate(false);
		pd.setCancelable(false);
		pd.setMessage(getResources().getString(R.string.net_download));
		pd.show();
		new Thread(getKCDXHtml).start();
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			pd.dismiss();
			String kcdx = (String) msg.obj;
			if (kcdx != null) {
				// A "noData" reply leaves the WebView empty and shows no message.
				if (!kcdx.equals("noData")) {
					final WebSettings ws = wv.getSettings();
					ws.setSupportZoom(true);
					ws.setBuiltInZoomControls(true);
					ws.setUseWideViewPort(true);
					// Zoom is enabled, and the page opens at 39 percent scale with a wide
					// viewport.
					wv.setInitialScale(39);
					// With a null base URL the page loads as about:blank, so relative links and
					// resources in the HTML do not resolve against any server.
					wv.loadDataWithBaseURL(null, kcdx, "text/html", "UTF-8",
							null);
				}
			} else {
				Toast.makeText(CourseKCDXActivity.this,
						getResources().getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
			}
		}
	};

	Runnable getKCDXHtml = new Runnable() {

		@Override
		public void run() {
			User user = new User();
			Message msg = handler.obtainMessage();
			msg.obj = user.getKCDXHtml();
			handler.sendMessage(msg);
		}
	};
}
