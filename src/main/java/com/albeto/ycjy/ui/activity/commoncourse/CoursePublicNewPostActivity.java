/*
 * Lets the user write a new post for the section code passed in the starting intent and sends it
 * off the main thread. A post click reads both fields into title and content. An empty title stops
 * at an alert dialog; otherwise postRunnable calls User.publicNewPost and reports the outcome
 * through handler, which shows a toast and closes the screen only on success.
 */
package com.albeto.ycjy.ui.activity.commoncourse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.service.RefreshStudyTimeService;
import com.albeto.ycjy.ui.R;

public class CoursePublicNewPostActivity extends Activity implements View.OnClickListener{

	private Button postBt;
	private Button cancelBt;
	private EditText titleEt;
	private EditText contentEt;
	
	/**
	 * Carried in msg.arg1 from postRunnable to the handler.
	 */
	private static final int SUCCESS = 1;
	private static final int FALSE = 0;
	
	/**
	 * Read once in onCreate; a missing "sectionCode" extra leaves it null, and it is passed on as
	 * is.
	 */
	private String sectionCode;
	/**
	 * Written on the main thread just before the post thread starts, which is what lets that
	 * thread read them.
	 */
	private String title;
	private String content;
	
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// On failure the activity stays open with the typed text, so the user can post again.
			if(msg.arg1 == SUCCESS)
			{
				Toast.makeText(CoursePublicNewPostActivity.this, getResources().getString(R.string.course_common_kclt_reply_success), Toast.LENGTH_LONG).show();
				CoursePublicNewPostActivity.this.finish();
			}
			else
				Toast.makeText(CoursePublicNewPostActivity.this, getResources().getString(R.string.course_common_kclt_reply_nodata), Toast.LENGTH_LONG).show();
			return false;
		}
	});
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_common_kclt_public_new_post);
		init();
		sectionCode = this.getIntent().getStringExtra("sectionCode");
	}
	
		
	@Override
	protected void onResume() {
		// The service is started again by its action name only when the application reports that
		// it needs a restart.
		if(AlbetoApplication.getInstance().isRefreshStudyTimeServieRestart())
		{
			// 重启刷新学习时间service
        	Intent i = new Intent(RefreshStudyTimeService.NAME);
    		this.startService(i);
		}
		super.onResume();
	}



	private void init()
	{
		postBt = (Button)findViewById(R.id.course_common_kclt_public_bt_post);
		titleEt = (EditText)findViewById(R.id.course_common_kclt_pubilc_post_title_et);
		contentEt = (EditText)findViewById(R.id.course_common_kclt_public_post_content_et);
		cancelBt = (Button)findViewById(R.id.course_common_kclt_public_post_back_bt);
		postBt.setOnClickListener(this);
		cancelBt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.course_common_kclt_public_post_back_bt:
			finish();
			break;
		case R.id.course_common_kclt_public_bt_post:
			title = titleEt.getText().toString();
			content = contentEt.getText().toString();
			// Only the title is required, so empty content is sent as is; a title made only of
			// spaces also passes this check.
			if(title.isEmpty())
			{
				AlertDialog.Builder ad = new AlertDialog.Builder(this);
				ad.setTitle(R.string.alertdialog_title);
				ad.setMessage(R.string.alertdialog_public_post_limit);
				ad.setPositiveButton(R.string.alertdialog_public_post_ok, null);
				ad.show();
				break;
			}
			new Thread(postRunnable).start();
			break;	
		}
		
	}
	private Runnable postRunnable = new Runnable() {
		@Override
		public void run() {
			Message msg = handler.obtainMessage();
			User user = new User();
			// Turns the call's boolean into SUCCESS or FALSE for handler.
			msg.arg1 = user.publicNewPost(sectionCode,title,content) ? SUCCESS : FALSE;	
			handler.sendMessage(msg);
		}
	};
	
	
	
	
}
