/*
 * Shows the distance-education page, with a text body read from an asset file and two image
 * buttons that react to touches. The start button's picture follows the application's login state
 * on each resume and while it is pressed. On release it opens the login screen, or, for a
 * logged-in user, a navigation screen chosen by role code. The settings button opens the logout
 * screen, tagged with this tab. onCreateView must run first, because onActivityCreated, onResume
 * and the listeners all use the views that uiInitial binds.
 */
package com.albeto.ycjy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.albeto.ycjy.AlbetoApplication;
import com.albeto.ycjy.ui.R;
import com.albeto.ycjy.ui.activity.student.navigation.StudentNavigationActivity;
import com.albeto.ycjy.ui.activity.teacher.navigation.TeacherNavigationActivity;
import com.albeto.ycjy.ui.common.ButtonWather;

import java.io.IOException;
import java.io.InputStream;

/*
 * 主要实现远程教育界面的初始化，加载assets中的distance.txt
 */
public class YCJYFragment extends Fragment {
	
	/**
	 * Bound once in uiInitial and filled by onActivityCreated.
	 */
	private TextView text_content ;
	/**
	 * The touch listener and onResume both change this button's picture to show the login state.
	 */
	private ImageButton bt_login ;
	private ImageButton bt_set;
	
	private final static String YCJY_FILE_NAME = "distance.txt";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.distance_education, null);
		uiInitial(v);
		return v;
	}
	
	@Override
	public void onResume(){
		// The picture is reset here so that returning from the login or logout screen shows the
		// current state: learn when logged in, login otherwise.
		if(AlbetoApplication.getInstance().isLogined()){
			bt_login.setImageResource(R.drawable.learn);
		}else{
			bt_login.setImageResource(R.drawable.login);	
		}		
    	super.onResume();	
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			// The whole asset is read into one buffer sized by available() and decoded as GB2312,
			// so the file must be stored in that charset.
			InputStream is= this.getActivity().getAssets().open(YCJY_FILE_NAME);
	        int size = is.available();
	        byte[] buffer = new byte[size];
	        is.read(buffer);       
	        is.close();
	        String text = new String(buffer,"GB2312");      
	        text_content.setText(text) ;      
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		super.onActivityCreated(savedInstanceState);
	}
	
	private void uiInitial(View v){
		text_content = (TextView) v.findViewById(R.id.distance_education_textView_content);
		bt_login = (ImageButton) v.findViewById(R.id.distance_education_imagebt_start);
		bt_set = (ImageButton) v.findViewById(R.id.distance_education_imagebt_set);
		
		// Touch listeners are used instead of click listeners so that the press and release can
		// each swap the button picture.
		bt_login.setOnTouchListener(btLoginListener);
		bt_set.setOnTouchListener(btSetListener);
	}
	
	/*
	 * 定义监听器，实现学习和登录的控制
	 */
	View.OnTouchListener btLoginListener = new View.OnTouchListener() {	
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// A press swaps in the _1 variant of the current picture, and a release restores the
			// normal picture before navigating.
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
					// A user who is not logged in is sent to the login screen, and onResume
					// updates the picture when they come back.
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
			// Returning false leaves the event unconsumed, so the button's own press handling
			// still runs.
			return false;
		}
	};
	
	View.OnTouchListener btSetListener = new View.OnTouchListener() {		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Opens the logout screen when the finger lifts, at most once per burst of taps.
			if(event.getAction() == MotionEvent.ACTION_UP && !ButtonWather.isFastDoubleClick()){
				Intent i = new Intent(getActivity(), LogoutActivity.class);
				// The view tag tells LogoutActivity which tab started it.
				i.putExtra(MainTabViewActivity.KEY_VIEWINDEX, MainTabViewActivity.VIEW_YCJY);
				startActivity(i);
			}
			return false;
		}
	};
	
}
