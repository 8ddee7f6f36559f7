/*
 * Shows one text notice. onCreate reads the title and code extras, shows a non-cancelable progress
 * dialog and starts getContent, which fetches the text with Teacher.getBgtzContent(code) on a
 * worker thread. handler closes the dialog. On success it fills tv with the text, or with the
 * no-data string when the text is empty; on failure it shows a network-error toast.
 */
package com.albeto.ycjy.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.WDTZContentResult;
import com.albeto.ycjy.info.Teacher;
import com.albeto.ycjy.ui.R;

/**
 * 教师发的通知的文本类型
 */
public class CommonWDTZTextActivity extends Activity implements View.OnClickListener {

	private String code;
	private Button backBt;
	private TextView titleTv;
	private TextView tv;

	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_personal_notice_detail_text);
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

	private void init() {
		backBt = (Button) findViewById(R.id.common_personal_notice_detail_text_back_bt);
		titleTv = (TextView) findViewById(R.id.common_personal_notice_detail_text_title_tv);
		tv = (TextView) findViewById(R.id.common_personal_notice_detail_text_tv);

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
			Teacher teacher = new Teacher();
			msg.obj = teacher.getBgtzContent(code);
			handler.sendMessage(msg);
		}

	};

	/**
	 * A Handler built without a looper binds to the thread that creates the activity, so
	 * handleMessage runs on the UI thread and can update the views.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			pd.dismiss();
			WDTZContentResult result = (WDTZContentResult) msg.obj;

			if (result.isSuccess()) {
				// An empty but successful result is shown as the no-data message, not as a blank
				// view.
				if (result.getResult().isEmpty()) {
					tv.setText(R.string.wdtz_nodata);
				} else {
					tv.setText(result.getResult());
				}
			} else {
				Toast.makeText(
						CommonWDTZTextActivity.this,
						getResources().getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			}
		}

	};
}
