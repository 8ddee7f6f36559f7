/*
 * Shows a fee page fetched from the network in a WebView, shows the amount due, and starts a
 * payment through the AliPay SDK. Each onStart launches a worker thread that asks a Student object
 * for the page content and then the fee, and posts them to getHandler as MSG_GET and MSG_GET_FEE.
 * The handler runs on the main thread: it closes the progress dialog and fills the views. The pay
 * button builds an order string from the displayed fee, runs the payment on another thread and
 * posts the result back as MSG_PAY. onDestroy clears getHandler, and the workers skip posting once
 * they read it as null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.albeto.ycjy.alipay.ApliInfoHelp;
import com.albeto.ycjy.alipay.Result;
import com.albeto.ycjy.info.ResultInfo.NetPageContentResult;
import com.albeto.ycjy.info.ResultInfo.student.StudentFeeResult;
import com.albeto.ycjy.info.Student;
import com.albeto.ycjy.ui.R;

public class MoneyBaseInfoActivity extends Activity {
	/**
	 * Message codes that tell the three results apart in the shared handler callback.
	 */
	private static final int MSG_GET = 1;
	private static final int MSG_PAY = 2;
	private static final int MSG_GET_FEE = 3;
	/**
	 * Spinner shown in onStart and dismissed by whichever result message arrives first.
	 */
	private ProgressDialog mprocess;
	private Handler getHandler;
	private Button bt_ret = null;
	private Button bt_pay = null;
	private WebView web = null;
	private TextView tx_fee = null;
	
	/**
	 * Container for a payment area that UIinitial hides, so the user never sees it.
	 */
	private RelativeLayout mLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.student_moneybaseinfo_view);
		UIinitial();
		// The callback is built on the main thread, so every result posted by a worker is handled
		// here, where touching the views is allowed.
		getHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if (this != null) {
					// The dialog is shared by all message kinds, so any result closes it,
					// including a pay result that arrives after loading has ended.
					if (mprocess.isShowing()) {
						mprocess.dismiss();
					}
					switch (msg.what) {
					case MSG_GET:

						NetPageContentResult ret = (NetPageContentResult) msg.obj;
						if (ret == null) {
							// 如果没有联网退出
							break;
						}else {
							if (ret.isSuccess()) {
								// A null base URL is used, so the page is rendered straight from
								// the downloaded HTML string.
								web.loadDataWithBaseURL(null, ret.getContent(),
										"text/html", "UTF-8",
										null);
								
							}else {
								//联网失败
								Toast.makeText(
										MoneyBaseInfoActivity.this,
										getResources().getString(
												R.string.get_netinfo_fail),
										Toast.LENGTH_SHORT).show();
							}
						}
						
						break;

						case MSG_PAY:
					
							// The raw string returned by the payment call is wrapped in Result,
							// and only its getResult text reaches the user.
							Result result = new Result((String) msg.obj);
							Toast.makeText(MoneyBaseInfoActivity.this, result.getResult(), Toast.LENGTH_SHORT).show();
							break;
						
					case MSG_GET_FEE:
						
						StudentFeeResult feeRet = (StudentFeeResult) msg.obj;
						// On failure nothing is shown, and the fee text keeps whatever the layout
						// or an earlier load put there.
						if (feeRet.isSuccess()) {
							// The unit string is appended after the amount; the pay listener
							// strips this same suffix before building the order.
							tx_fee.setText(feeRet.getFeeInString()+MoneyBaseInfoActivity.this.getString(R.string.student_moneybaseinfo_view_tx_pay_unit));
						}
						break;
					}
				}
				// Returning false lets the Handler also run its own handleMessage, which does
				// nothing here.
				return false;
			}
		});
		super.onCreate(savedInstanceState);
	}
	
	private void UIinitial(){
		bt_ret=(Button)this.findViewById(R.id.student_moneybaseinfo_view_imagebt_set);
		bt_pay = (Button)this.findViewById(R.id.student_moneybaseinfo_view_pay);
		web =(WebView)this.findViewById(R.id.student_moneybaseinfo_view_web);
		tx_fee=(TextView)this.findViewById(R.id.student_moneybaseinfo_view_tx_fee);
		bt_ret.setOnClickListener(btRetListener);
		bt_pay.setOnClickListener(btPayListener);
		//对webwiew进行设置
		WebSettings ws = web.getSettings();  
		 ws.setSupportZoom(true);
		 ws.setBuiltInZoomControls(true);  
		 ws.setUseWideViewPort(true);  
		 web.setInitialScale(39); 
		 mprocess = new ProgressDialog(this);
		 mprocess.setMessage(getResources().getString(R.string.net_download));
		 mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		 // With outside touches ignored, only a result message or onDestroy closes the dialog.
		 mprocess.setCanceledOnTouchOutside(false);
		 
		 mLayout = (RelativeLayout)findViewById(R.id.student_moneybaseinfo_view_ly_alipay);
		 mLayout.setVisibility(View.GONE);
	}
	
	View.OnClickListener btPayListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			//调用支付的接口
			ApliInfoHelp info = new ApliInfoHelp();
			// Strips the unit suffix from the shown fee so that only the amount goes into the
			// order. For example, "120" followed by the unit string becomes "120".
			final String oder =  info.getOrderInfo((tx_fee.getText().toString()).replace(MoneyBaseInfoActivity.this.getString(R.string.student_moneybaseinfo_view_tx_pay_unit), ""));
			System.out.println("-0-"+oder);
			// pay is called on its own thread so the main thread keeps running while the payment
			// runs.
			Thread t = new Thread(new Runnable() {
				
				@Override
				public void run() {
				
					// 构造AliPay 对象
					AliPay pay = new AliPay(MoneyBaseInfoActivity.this, getHandler);
					// 调用支付接口
					String result = pay.pay(oder);
					// The field is read once into a local, so the null check and the send use the
					// same reference even if onDestroy clears the field in between.
					Handler handler = getHandler;
					if (handler != null) {
						Message msg = handler.obtainMessage();
						System.out.println("-0-"+result);
						msg.obj = result;
						// 2 is the value of MSG_PAY.
						msg.what = 2;
						handler.sendMessage(msg);
					}
				}
			});
			t.start();
		
			
			
		}
	};
	
	/*+++++++++++++++++++++++++++++++++++++++++++++++
	 * OnClickListener
	 */
	View.OnClickListener btRetListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			MoneyBaseInfoActivity.this.finish();
			
		}
	};
	@Override
	protected void onStart() {
		// onStart runs each time the activity becomes visible, so returning to this screen
		// downloads the page and fee again and shows the spinner again.
		Thread ret = new Thread(new Runnable() {
			
			@Override
			public void run() {
				Student student = new Student();
				NetPageContentResult netRet = student.getMomneyManagementOfBaseInfo();
				Handler handler = getHandler;
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.obj = netRet;
					msg.what  = MSG_GET;
					handler.sendMessage(msg);
					
					// The fee is requested only after the page result has been posted, so the
					// WebView can fill in before the amount arrives.
					StudentFeeResult Ret = student.getPayFee();
					// 查询费用期间Activity可能已销毁
					handler = getHandler;
					if (handler != null) {
						Message msg1 = handler.obtainMessage();
						msg1.obj = Ret;
						msg1.what = MSG_GET_FEE;
						handler.sendMessage(msg1);
					}
				}
			}
		});
		ret.start();
		// The dialog is shown after the thread starts; its messages are queued on the main thread
		// and handled only after this method returns.
		mprocess.show();
		super.onStart();
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	@Override
	protected void onDestroy() {
		if (mprocess != null) {
			if (mprocess.isShowing()) {
				mprocess.dismiss();
			}
		}
		// Pending MSG_GET messages are dropped. Setting the field to null makes running workers
		// skip their later posts.
		getHandler.removeMessages(MSG_GET);
		getHandler = null;
		super.onDestroy();
	}
}
