/*
 * Shows one of five campus-card or academic records in a WebView, chosen by the integer extra
 * stored under QUERYTYPE. onCreate binds the views and title, creates a main-thread Handler,
 * starts a worker thread that calls the matching Student method, and shows a spinner dialog. The
 * worker posts its NetPageContentResult as MSG_GET. The handler then dismisses the dialog and
 * either loads the HTML or shows a failure toast. onDestroy clears the handler field, which the
 * worker checks before sending, so a reply that arrives after the screen is gone is not posted.
 */
package com.albeto.ycjy.ui.activity.student.commonquery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeto.ycjy.info.ResultInfo.NetPageContentResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;

public class CommonQueryShowActivity extends Activity{
	public static final int QUERYTYPE_MONEY_BASEINFO = 0;         //校园一卡通基础信息查询
	public static final int QUERYTYPE_MONEY_SHOPPING = 1;         //校园一卡通消费信息查询
	public static final int QUERYTYPE_EDCATION_STUDENTIFNO = 2;   //学籍信息查询
	public static final int QUERYTYPE_EDCATION_REGISTER = 3;      //注册信息查询
	public static final int QUERYTYPE_EDCATION_PLAN = 4;          //教学计划查询
	
	public static final String QUERYTYPE = "quertype";
	private WebView mWebView;
	private int queryType;
	private TextView title;
	private Button btRet;
	
	/**
	 * queryType indexes this array in uiInitail, so the entries must stay in the same order as the
	 * QUERYTYPE_ constants 0 to 4; any other value fails on the lookup.
	 */
	private int[] TitleInfo = new int[]{
			R.string.student_base_Information,
			R.string.student_money_Information,
			R.string.student_studentInformation,
			R.string.student_regist_erquery,
			R.string.student_teachingplan_query,
	};
	
	View.OnClickListener btRetListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private Thread getTheThread;
	private Handler getHandler;
	private static final int MSG_GET = 1;
	
	private ProgressDialog mprocess;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.commonquery_net_view);
		queryType = getIntent().getIntExtra(QUERYTYPE, 999999);
		
		//初始化控件
		uiInitail();
		// The Handler is created on the main thread, so its callback runs on the main looper and
		// may touch views. It only runs after onCreate returns, so mprocess is already assigned
		// even though the worker thread is started before the dialog is created.
		getHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if (this != null){
					if (mprocess.isShowing()){
						mprocess.dismiss();
					}
					
					//设置网页显示属性
					WebSettings ws = mWebView.getSettings();
					// Zoom controls, a wide viewport and an initial scale of 39 percent are
					// reapplied to the WebView settings each time a result arrives.
					ws.setSupportZoom(true);
					ws.setBuiltInZoomControls(true);
					ws.setUseWideViewPort(true); 
					mWebView.setInitialScale(39);   
					
					NetPageContentResult ret = (NetPageContentResult)msg.obj;
					// An unknown query type reaches the switch default and leaves netRet null, so
					// the page stays blank and no toast appears.
					if (ret != null){
						if (ret.isSuccess()){
							mWebView.loadDataWithBaseURL(null, ret.getContent(), "text/html", "UTF-8", null);
						}else{
							Toast.makeText(CommonQueryShowActivity.this, getResources().getString(R.string.get_netinfo_fail), Toast.LENGTH_SHORT).show();
						}
					}
					
				}
				// Returning false lets the Handler fall through to its own handleMessage, which is
				// not overridden here.
				return false;
			}
		});
		
		
		//开始从服务器获取信息
		super.onCreate(savedInstanceState);
		getTheThread = creatGetThread();
		getTheThread.start();
		
		//显示正在下载
		mprocess = new ProgressDialog(this);
		mprocess.setMessage(getResources().getString(R.string.net_download));
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setCanceledOnTouchOutside(false);
		mprocess.show();
	}

	private Thread creatGetThread(){
		Thread ret = new Thread(new Runnable() {
			@Override
			public void run() {
				// This runs off the main thread, so the Student calls may block on the network; a
				// new Student is built for each fetch.
				Student student = new Student();
				NetPageContentResult netRet = null;
				
				switch (queryType) {
				case QUERYTYPE_MONEY_BASEINFO:
					netRet = student.getMomneyManagementOfBaseInfo();
					break;
				case QUERYTYPE_MONEY_SHOPPING:
					netRet = student.getMomneyManagementOfShoppingInfo();
					break;
				case QUERYTYPE_EDCATION_STUDENTIFNO:
					netRet = student.getEducationOfStudentInfo();
					break;
				case QUERYTYPE_EDCATION_REGISTER:
					netRet = student.getEducationOfRegisterInfo();
					break;
				case QUERYTYPE_EDCATION_PLAN:
					netRet = student.getEducationPlan();
					break;

				default:
					break;
				}
				
				Message msg = new Message();
				msg.obj = netRet;
				msg.what = MSG_GET;
				
				// The field is read once into a local, so the null check and the send see the same
				// value even if onDestroy clears the field in between.
				Handler handler = getHandler;
				if (handler != null){
					handler.sendMessage(msg);
				}
				
			}
		});
		return ret;
	}
	
	
	private void uiInitail(){
		title = (TextView)findViewById(R.id.commonquery_net_view_title);
		mWebView = (WebView)findViewById(R.id.commonquery_net_view_web);
		btRet = (Button)findViewById(R.id.commonquery_net_view_imagebt_set);
		btRet.setOnClickListener(btRetListener);
		
		title.setText(getString(TitleInfo[queryType]));
	}
	
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onDestroy() {
		if (mprocess != null && mprocess.isShowing()){
			mprocess.dismiss();
		}
		// Removing queued MSG_GET messages keeps the callback from reaching views after
		// destruction, and nulling the field makes the worker skip its send.
		getHandler.removeMessages(MSG_GET);
		getHandler = null;
		super.onDestroy();
	}
}
