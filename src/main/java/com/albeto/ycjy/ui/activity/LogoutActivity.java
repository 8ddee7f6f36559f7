/*
 * Runs the settings screen opened from the main screen's settings button. It shows a greeting
 * built from the logged-in user's name and role, a version label, a logout button and two switches
 * whose states are kept in the app's private SharedPreferences. The switch listeners write into
 * that file through one shared editor and commit after every change, so the stored flags, user id
 * and password follow each toggle. Logout itself is handed to LogoutDialogFragment, which ends the
 * session and then closes this activity.
 */
package com.albeto.ycjy.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.common.UIConstant;

public class LogoutActivity extends FragmentActivity {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private Button btLogout;
	private TextView txName;
	private TextView txVersion;
	private ImageButton btRet;
	private Switch swSavePW;
	private Switch swAutoLogin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.logout_view);
		// Both switch listeners write through this one editor, so it has to exist before uiInitail
		// attaches them and restores the switch states.
		preferences = this.getSharedPreferences(UIConstant.SP_NAME, Context.MODE_PRIVATE);
		editor = preferences.edit();
		uiInitail();
		super.onCreate(savedInstanceState);
	}
	private void uiInitail(){
		btLogout = (Button) this.findViewById(R.id.logout_view_btlogout);
		txName = (TextView) this.findViewById(R.id.logout_view_name);
		txVersion = (TextView)this.findViewById(R.id.logout_view_version);
		btRet = (ImageButton) this.findViewById(R.id.logout_view_imagebt_ret);
		swSavePW = (Switch) this.findViewById(R.id.logout_sw_pw);
		swAutoLogin = (Switch)this.findViewById(R.id.logout_sw_auto);
		
		btRet.setOnTouchListener(btRetListener);
		btLogout.setOnClickListener(btLogoutListener);
		// The listeners are attached before the saved states are restored below. A stored true
		// flips a switch from false and runs its listener right here, and with a logged-in user
		// that rewrites the saved id and password from the session.
		swSavePW.setOnCheckedChangeListener(swSavePWListener);
		swSavePW.setOnCheckedChangeListener(swSavePWListener);
		swAutoLogin.setOnCheckedChangeListener(autoLogoinSavePWListener);
				
		swSavePW.setChecked(preferences.getBoolean(UIConstant.SAVE_PW_FLG, false));
		swAutoLogin.setChecked(preferences.getBoolean(UIConstant.AUTO_FLG, false));
		
		// When logged in, the template's <NAME> and <ROLE> placeholders take the user's name and
		// role. Otherwise both are replaced with empty text, leaving only the template's fixed
		// words.
		if(AlbetoApplication.getInstance().isLogined()){
			btLogout.setEnabled(true);
			btLogout.setTextColor(Color.BLACK);
			String temp = this.getResources().getString(R.string.option_welcom);
			String name = temp.replace("<NAME>", AlbetoApplication.getInstance().getUserInfoOfName());
			name = name.replace("<ROLE>", AlbetoApplication.getInstance().getUserInfoOfRoleInChinese());
			txName.setText(name);
		}
		else{
			String temp = this.getResources().getString(R.string.option_welcom);
			String name = temp.replace("<NAME>", "");
			name = name.replace("<ROLE>", "");
			txName.setText(name);
		}
		// The label is the soft_version string followed by the fixed text 1.0.
		String version = getString(R.string.soft_version) + "1.0";
		txVersion.setText(version);
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	View.OnClickListener btLogoutListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LogoutDialogFragment dialog = new LogoutDialogFragment();
			dialog.setRequestActivity(LogoutActivity.this);
			dialog.show(LogoutActivity.this.getSupportFragmentManager(), "dialog");
		}
	};
	
	
	View.OnTouchListener btRetListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A press shows the back_press image, and the release restores back_default and closes
			// the screen. Returning false leaves the event to the button's own handling.
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				btRet.setImageResource(R.drawable.back_press);
			}
			else if((event.getAction() == MotionEvent.ACTION_UP)){
				btRet.setImageResource(R.drawable.back_default);
				finish();
			}
			return false;
		}
	};
	
	OnCheckedChangeListener swSavePWListener = new OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Checking stores the session's id and password only when someone is logged in;
			// otherwise just the flag is saved. Unchecking replaces both stored values with empty
			// strings.
			if(isChecked){
				if(AlbetoApplication.getInstance().isLogined()){
					editor.putString(UIConstant.USER_ID, AlbetoApplication.getInstance().getUserInfoOfID());
					editor.putString(UIConstant.USER_PW, AlbetoApplication.getInstance().getUersInfoOfPW());
					
				}
			}
			else{
				editor.putString(UIConstant.USER_ID, "");
				editor.putString(UIConstant.USER_PW, "");
			}
			// The flag is written on both branches, and commit writes to storage before returning.
			editor.putBoolean(UIConstant.SAVE_PW_FLG, isChecked);
			editor.commit();
		}
	};
	
	
	OnCheckedChangeListener autoLogoinSavePWListener = new OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				// auto login needs the saved password, so saving is switched on too
				swSavePW.setChecked(true);
				editor.putBoolean(UIConstant.SAVE_PW_FLG, true);
				if(AlbetoApplication.getInstance().isLogined()){
					editor.putString(UIConstant.USER_ID, AlbetoApplication.getInstance().getUserInfoOfID());
					editor.putString(UIConstant.USER_PW, AlbetoApplication.getInstance().getUersInfoOfPW());
				}
			}
			
			// Unchecking stores only this flag as false; the save-password switch and the stored
			// credentials stay as they are.
			editor.putBoolean(UIConstant.AUTO_FLG, isChecked);
			editor.commit();
		}
	};
}
