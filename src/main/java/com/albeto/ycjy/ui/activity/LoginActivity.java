/*
 * Login screen: fills the id and password from saved preferences, runs Customer.login on a worker
 * thread when the login button is released, and handles the result on the main thread. On success
 * it may save the credentials, sets the global logged-in flag, sends an access notice through User
 * on another thread, and finishes. The two check boxes write their flags at once to the same
 * preference file that LogoActivity reads for auto login at startup. A failed result is split into
 * a network error toast or the password error dialog.
 */
package com.albeto.ycjy.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.info.Customer;
import com.albeto.ycjy.info.ResultInfo.LogInResult;
import com.albeto.ycjy.info.User;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

public class LoginActivity extends FragmentActivity {
	private static final int MSG_GET=1;
	private ProgressDialog mprocess;
	private ImageButton btCancel;
	private ImageButton btLogin;
	private EditText etID;
	private EditText etPW;
	private CheckBox cbSavePW;
	private CheckBox cbAutoLogin;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private AlertDialog.Builder mAlertDialog; 
	private LogInResult isLoginSuccess;
	private Handler getResultHandler;
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) { 
		setContentView(R.layout.login); 
		// The same preference file is read by LogoActivity, so keys written here decide whether
		// startup logs in on its own.
		preferences = getSharedPreferences(UIConstant.SP_NAME, MODE_PRIVATE);  
		editor = preferences.edit(); 
		uiInitial();
		getResultHandler = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message arg0) {
				if(LoginActivity.this != null){
					if(mprocess.isShowing()){
						mprocess.dismiss();
					}
					isLoginSuccess = (LogInResult)arg0.obj;
					// isLogined() is checked first; only when it is false does isSuccess() tell a
					// failed request apart from rejected credentials.
					if(isLoginSuccess.isLogined()){
						// Credentials are written only when saving is checked; this branch only
						// ever sets AUTO_FLG to true, and clearing it is left to the auto-login
						// check box.
						if(cbSavePW.isChecked()){
							editor.putString(UIConstant.USER_ID, etID.getText().toString());
							editor.putString(UIConstant.USER_PW, etPW.getText().toString());
							if(cbAutoLogin.isChecked()){
								editor.putBoolean(UIConstant.AUTO_FLG, true);
							}
							editor.commit();
						}
						AlbetoApplication.getInstance().setLogined(true);
						// The access notice runs on its own thread and is not waited on, so
						// finish() closes the screen without blocking on the network.
						Thread t = new Thread(new Runnable(){
							@Override
							public void run() {
								User u = new User();
								u.noticeUserAceess();								
							}
						});
						t.start();
						finish();
					}else if(!isLoginSuccess.isSuccess()){//comm error
				 		Toast.makeText(LoginActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					}else{//pw or id error   	
						mAlertDialog.show();
					}
				}
				return false;
			} 
		});
		super.onCreate(savedInstanceState);
	}  
	
	private void uiInitial(){
		etID = (EditText)findViewById(R.id.login_edittext_id);
		etPW = (EditText)findViewById(R.id.login_edittext_pw);
		cbSavePW = (CheckBox)findViewById(R.id.login_checkbox_savepw);
		cbAutoLogin = (CheckBox)findViewById(R.id.login_checkbox_autologin);
		btCancel = (ImageButton)findViewById(R.id.login_bt_cancel);
		btLogin = (ImageButton)findViewById(R.id.login_bt_login);
		
		btCancel.setOnTouchListener(btCancelListener);
		btLogin.setOnTouchListener(btLoginListener);
		cbAutoLogin.setOnCheckedChangeListener(cbAutoLoginListener);
		cbSavePW.setOnCheckedChangeListener(cbSavePWListener);
		
		// Saved values are restored only if the save flag is set; missing keys fall back to empty
		// text.
		if(preferences.getBoolean(UIConstant.SAVE_PW_FLG, false) == true){
			etID.setText(preferences.getString(UIConstant.USER_ID, ""));
			etPW.setText(preferences.getString(UIConstant.USER_PW, ""));
			cbSavePW.setChecked(true);
		}
		if(preferences.getBoolean(UIConstant.AUTO_FLG, false) == true){
			cbAutoLogin.setChecked(true);
		}
		mprocess = new ProgressDialog(this);
		mprocess.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mprocess.setMessage(getResources().getText(R.string.network_logining));
		// The spinner cannot be dismissed by touching outside it, so it stays up until the result
		// handler closes it.
		mprocess.setCanceledOnTouchOutside(false);
		
		// One builder serves both empty input and rejected credentials, so both show the same
		// password error message; each show() creates a new dialog.
		mAlertDialog = new AlertDialog.Builder(this);
		mAlertDialog.setTitle(getResources().getString(R.string.login_warning));
		mAlertDialog.setMessage(getResources().getString(R.string.login_pwerror));
		// The listener is empty, so the button just closes the dialog.
		mAlertDialog.setNegativeButton(getResources().getString(R.string.login_bt_ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}	
		});	
	}
	
	View.OnTouchListener btCancelListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				btCancel.setImageResource(R.drawable.login_cancel_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				btCancel.setImageResource(R.drawable.login_cancel_default);
				finish();
			} else {
				return false;
			}
			return false;
		}
	};
	
	View.OnTouchListener btLoginListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				btLogin.setImageResource(R.drawable.login_press);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				btLogin.setImageResource(R.drawable.login_default);
				
				// Both fields must be non-empty before a thread starts; for example an id of "a"
				// with an empty password shows the error dialog and sends nothing. The values are
				// captured as finals for the worker.
				final String id = etID.getText().toString();
				final String pw = etPW.getText().toString();
				if(id != null && id.length()>0){
					if(pw != null && pw.length()>0){
						Runnable getRetRun = new Runnable(){
							@Override
							public void run() {
								Customer myCustomer = new Customer();
								LogInResult ret = myCustomer.login(id, pw);
								// Read into a local because onDestroy nulls the field; if the
								// screen is gone the result is dropped.
								Handler handler = getResultHandler;
								if(handler != null){
									Message msg = handler.obtainMessage();     
									msg.obj = ret; 
									msg.what = MSG_GET;
									handler.sendMessage(msg);
								}
								
							}
						};
						Thread getTheThread = new Thread(getRetRun);
						getTheThread.start();
						// The spinner is shown after the thread starts, but the result is handled
						// on the main thread only after this listener returns, so it is showing by
						// then.
						mprocess.show();
					}else{
						mAlertDialog.show();
					}
				}else{
					mAlertDialog.show();
				}
			} else {
				return false;
			}
			return false;
		}
	};	
	
	//for save pw
	CheckBox.OnCheckedChangeListener cbSavePWListener = new CheckBox.
			OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Each toggle is written and committed at once, so the flag persists even if login is
			// never pressed.
			editor.putBoolean(UIConstant.SAVE_PW_FLG, isChecked);
			editor.commit();
		}
	};
	
	//for auto login
	CheckBox.OnCheckedChangeListener cbAutoLoginListener = new CheckBox.
			OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Turning auto login on also checks save-password, since LogoActivity logs in with the
			// saved id and password; that setChecked call also fires the save listener if the box
			// was unchecked. Turning it off leaves save-password as it was.
			if(isChecked == true){
				cbSavePW.setChecked(true);
				editor.putBoolean(UIConstant.AUTO_FLG, isChecked);
				editor.putBoolean(UIConstant.SAVE_PW_FLG, isChecked);
			}else{
				editor.putBoolean(UIConstant.AUTO_FLG, isChecked);
			}
			editor.commit();
		}
	};
	
	@Override
	public void onBackPressed(){
		// Back simply closes the screen, the same as the cancel button.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Nulling the handler makes a login that finishes later skip its message instead of
		// updating a destroyed screen.
		getResultHandler.removeMessages(MSG_GET);
		getResultHandler = null;
		super.onDestroy();
	}  
	
 }
