/*
 * Shows the enrollment-brochure page. A worker thread asks Customer for the brochure document
 * while a spinner dialog is shown. The result comes back through a Handler on the main thread,
 * which loads the downloaded HTML file into the WebView or shows a failure toast. The Handler is
 * built in onCreateView and the thread is started in the later onActivityCreated, so the field is
 * set before any result is posted. onDestroy dismisses the dialog and clears the Handler so that a
 * late result is dropped.
 */
package com.albeto.ycjy.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.Customer;
import com.albeto.ycjy.info.ResultInfo.EnrollmentResult;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;
import com.albeto.ycjy.ui.common.ButtonWather;

/*
 * 主要实现远程招生界面的初始化，采用WebView加载招生简章
 */
public class YCZSFragment extends Fragment {

	/**
	 * Tags the posted result, and onDestroy uses the same code to remove any result still queued.
	 */
	private static final int MSG_GET=1;
	private ImageButton bt_login;
	private ImageButton bt_set;
	private WebView webView;
	/**
	 * Set to null in onDestroy; the worker checks it before posting.
	 */
	private Handler getRetHandler;
	private ProgressDialog mprocess ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.yczs_view, null);
		uiInitial(v);
		// 处理返回招生简章的结果
		getRetHandler =new Handler(new Handler.Callback(){
			@Override
			public boolean handleMessage(Message arg0) {
				if(this!=null){
					EnrollmentResult ret = (EnrollmentResult) arg0.obj;
					// mprocess is already assigned at this point, because onActivityCreated sets
					// it on the main thread and finishes before this Handler can process the
					// worker's message.
					if(mprocess.isShowing())mprocess.dismiss();

					if(ret.isSuccess()){
						 WebSettings settings = webView.getSettings();
						 settings.setLoadsImagesAutomatically(true);
						 // Zoom is enabled with built-in controls so the user can enlarge the page
						 // from its fixed initial scale.
						 settings.setSupportZoom(true); 
				         settings.setBuiltInZoomControls(true);
				         settings.setUseWideViewPort(true);
					     webView.setInitialScale(39);
					     webView.loadUrl("file://"+ret.getHtmlURL());//显示界面
					     System.out.println("下载完成");
					}else{
						Toast.makeText(getActivity(), getResources().getString(R.string.get_netinfo_fail),
								Toast.LENGTH_SHORT).show();
					}
				}
				return false;
			}});
		return v;
	}

	@Override
	public void onResume(){
		if(AlbetoApplication.getInstance().isLogined()){
			bt_login.setImageResource(R.drawable.learn);
		}else{
			bt_login.setImageResource(R.drawable.login);	
		}		
    	super.onResume();	
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Runnable getRetRun =new Runnable(){
			@Override
			public void run() {
				Customer myCustomer = new Customer();
				EnrollmentResult ret = myCustomer.getZSJZDoc();
				// The field is read once into a local, so a null set by onDestroy between the
				// check and the send cannot cause a NullPointerException.
				Handler handler = getRetHandler;
				if(handler != null){
					Message msg = handler.obtainMessage();
					msg.obj = ret;
					msg.what = MSG_GET;
					// Posting at the front of the queue makes the result run before any messages
					// already waiting.
					handler.sendMessageAtFrontOfQueue(msg);
				}
			}};
		// The download runs off the main thread. The dialog can be shown after the thread starts,
		// because the result cannot be handled until this method returns.
		Thread getTheThread = new Thread(getRetRun);
		getTheThread.start();
		//进度条显示
		mprocess =new ProgressDialog(getActivity());
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.net_download));
		// Touches outside the dialog do not close it; the result handler dismisses it when the
		// download ends.
		mprocess.setCanceledOnTouchOutside(false);
	    mprocess.show();

		super.onActivityCreated(savedInstanceState);
	}
	
	private void uiInitial(View v){
		webView = (WebView) v.findViewById(R.id.yczs_view_web);
		bt_login = (ImageButton) v.findViewById(R.id.yczs_view_imagebt_start);
		bt_set = (ImageButton) v.findViewById(R.id.yczs_view_imagebt_set);
		
		// Both buttons work as on the distance-education page, except that the logout screen is
		// tagged with VIEW_YCZS.
		bt_login.setOnTouchListener(btLoginListener);
		bt_set.setOnTouchListener(btSetListener);
	}
	
	/*
	 * 定义监听器，实现学习和登录的控制
	 */
	View.OnTouchListener btLoginListener = new View.OnTouchListener() {	
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				if(AlbetoApplication.getInstance().isLogined()){
					bt_login.setImageResource(R.drawable.learn_1);
				}else{				
					bt_login.setImageResource(R.drawable.login_1);
				}
			}else if(event.getAction()==MotionEvent.ACTION_UP){
				if(AlbetoApplication.getInstance().isLogined()){
					bt_login.setImageResource(R.drawable.learn);	
					
					/*根据用户权限跳转到相应界面*/           
		            if (AlbetoApplication.getInstance().getUserInfoOfRole().equals("5")) {
		            	
		               Intent i = new Intent(getActivity(), StudentNavigationActivity.class);
		               startActivity(i);
		               		           
		            }else if (AlbetoApplication.getInstance().getUserInfoOfRole().equals("1")) {
		            	
		            	Intent i = new Intent(getActivity(), TeacherNavigationActivity.class);
		               startActivity(i);  		           
		            }else if (AlbetoApplication.getInstance().getUserInfoOfRole().equals("2")) {
		            	
		               Intent i = new Intent(getActivity(), TeacherNavigationActivity.class);
		               startActivity(i);  		           
		            }else if (AlbetoApplication.getInstance().getUserInfoOfRole().equals("3")) {
		            	
		               Intent i = new Intent(getActivity(), TeacherNavigationActivity.class);
		               startActivity(i);  		           
		            }
				}else{
					bt_login.setImageResource(R.drawable.login);	
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			return false;
		}
	};
	
	View.OnTouchListener btSetListener = new View.OnTouchListener() {		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_UP && !ButtonWather.isFastDoubleClick()){
				Intent i = new Intent(getActivity(), LogoutActivity.class);
				// The view tag tells LogoutActivity which tab started it.
				i.putExtra(MainTabViewActivity.KEY_VIEWINDEX, MainTabViewActivity.VIEW_YCZS);
				startActivity(i);
			}
			return false;
		}
	};

	@Override
	public void onDestroy() {
		// Dismissing a dialog that is still showing here covers a fragment destroyed before the
		// download ends.
		if(mprocess!=null&&mprocess.isShowing())mprocess.dismiss();
		// Queued results are removed and the field is nulled, so a result posted later is dropped
		// by the worker's null check instead of reaching destroyed views.
		getRetHandler.removeMessages(MSG_GET);
		getRetHandler = null;
		super.onDestroy();
	}
}
